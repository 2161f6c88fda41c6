/*
 * Stand-in for the sign-in service (Firebase Auth), not the real library: makes a credential
 * from a Google account's ID token (the access token is not used).
 */
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /**
     * Both tokens null is taken here; the real provider throws for that.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}

/*
 * Stand-in for the sign-in service (Google sign-in), not the real library: the signed-in
 * account, as the ID token that Firebase Auth signs in with.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /**
     * Always set here; the real account gives null unless an ID token was requested.
     */
    public String getIdToken() {
        return idToken;
    }
}

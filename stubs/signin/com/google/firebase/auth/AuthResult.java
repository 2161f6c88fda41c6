/*
 * Stand-in for the sign-in service (Firebase Auth), not the real library: the result of a
 * sign-in, the user it signed in.
 */
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

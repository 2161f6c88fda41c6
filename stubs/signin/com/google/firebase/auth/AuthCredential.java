/*
 * Stand-in for the sign-in service (Firebase Auth), not the real library: a credential to sign
 * in with, here a Google ID token.
 */
package com.google.firebase.auth;

/**
 * No provider or sign-in method here, unlike the real abstract AuthCredential.
 */
public final class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}

/*
 * Stand-in for the sign-in service (Google sign-in), not the real library: the failure of a
 * sign-in, e.g. no account came back from the sign-in screen.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}

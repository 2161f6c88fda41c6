/*
 * Stand-in for the sign-in service (Google sign-in), not the real library. The sign-in intent
 * asks the host for an account, as a device's sign-in screen would: action
 * "stubs.signin.SIGN_IN", extras "serverClientId" (String) and "requestEmail" (boolean) saying
 * what the app asked for. The host answers with RESULT_OK and an Intent holding the account (see
 * GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("stubs.signin.SIGN_IN")
            .putExtra("serverClientId", options.serverClientId)
            .putExtra("requestEmail", options.requestEmail);
    }
}

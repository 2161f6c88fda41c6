/*
 * Stand-in for the sign-in service (Google sign-in), not the real library. The account comes from
 * the result that the host hands back for the client's sign-in intent, as a device's sign-in
 * screen would: an Intent with the String extras "email" (required) and "displayName". No
 * account in it (no Intent, no e-mail) fails with ApiException (SIGN_IN_REQUIRED). The account's ID
 * token is the account itself, a JSON object {"email", "displayName"}, which the Firebase Auth
 * stand-in reads. Task, Tasks and ApiException are the real play-services classes.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /**
     * The activity is ignored in this stub; the real library binds the client to it.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (TextUtils.isEmpty(email)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                "No account came back from the sign-in screen")));
        }
        try {
            JSONObject token = new JSONObject()
                .put("email", email)
                .put("displayName", data.getStringExtra("displayName"));
            return Tasks.forResult(new GoogleSignInAccount(token.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR,
                e.getMessage())));
        }
    }
}

/*
 * Stand-in for the sign-in service (Firebase Auth), not the real library: plain, in memory, no
 * network. Signing in with a Google credential reads the user from the ID token that the Google
 * sign-in stand-in issued (a JSON object {"email", "displayName"}) and makes it the current user;
 * a missing or unreadable token fails the sign-in and leaves the current user as it was. Task and
 * Tasks are the real play-services classes.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Needs no FirebaseApp here; the real getInstance throws IllegalStateException when none is
     * initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            if (credential.idToken == null) {
                throw new JSONException("No ID token");
            }
            JSONObject token = new JSONObject(credential.idToken);
            FirebaseUser user = new FirebaseUser(token.getString("email"), token.optString("displayName", null));
            currentUser = user;
            return Tasks.forResult(new AuthResult(user));
        } catch (JSONException e) {
            return Tasks.forException(new IllegalArgumentException("Invalid credential: " + e.getMessage(), e));
        }
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}

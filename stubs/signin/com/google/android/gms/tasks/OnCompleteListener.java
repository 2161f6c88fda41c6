/*
 * Stand-in for the sign-in service (Google sign-in and Firebase Auth), not the real library:
 * told when a sign-in step is complete.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

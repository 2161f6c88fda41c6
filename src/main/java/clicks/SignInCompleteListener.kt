package clicks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import app.ui.ViewHelper

/**
 * Ends the Firebase sign-in with the Google credential: a signed-in user goes on to the student
 * look-up, a failure shows the auth-failure message.
 */
class SignInCompleteListener(private val fragment: LoginFragment) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // A successful task always has a result; its user is passed on as it stands.
            fragment.onUserSignedIn(task.result.user)
        } else {
            // The sign-in button only anchors the message; the screen stays as it was.
            ViewHelper.showMessage(fragment.binding.signInButton, fragment.getString(R.string.msg_AuthFail))
        }
    }
}

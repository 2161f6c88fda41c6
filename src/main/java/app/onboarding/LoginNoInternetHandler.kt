/*
 * Acts on a connectivity result for the login screen: true hides the loading state and shows the
 * sign-in button, while false opens an OK dialog whose callback closes the app.
 */
package app.onboarding

import android.view.View
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import app.ui.DialogFactory
import app.ui.TaskCompletedListener

class LoginNoInternetHandler(private val fragment: LoginFragment) : TaskCompletedListener() {

    override fun <T> onEvent(t: T) {
        if (t as Boolean) {
            fragment.viewModel.loadingState.set(View.GONE)
            fragment.binding.signInButton.visibility = View.VISIBLE
        } else {
            // The dialog is kept in progressDialog so ExitDialogCallback can reach it through the
            // fragment.
            fragment.progressDialog = DialogFactory.showOkDialog(fragment.requireActivity(), fragment.getString(R.string.exit), fragment.getString(R.string.error_no_internet), ExitDialogCallback(fragment))
        }
    }

    class ExitDialogCallback(private val fragment: LoginFragment) : TaskCompletedListener() {
        override fun onStart() {
            fragment.progressDialog?.dismiss()
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            fragment.requireActivity().finishAffinity()
        }
    }
}

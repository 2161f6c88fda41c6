/*
 * Closes the given dialog when its event arrives, ignoring the value, then starts
 * RegisterScreenLoader on the IO dispatcher.
 */
package app.onboarding

import android.app.Dialog
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.TaskCompletedListener

class DismissAndLoadDataHandler(private val dialog: Dialog, private val fragment: LoginFragment) : TaskCompletedListener() {

    override fun <T> onEvent(t: T) {
        dialog.dismiss()
        // GlobalScope ties the load to no lifecycle, so it keeps running after the fragment goes
        // away.
        GlobalScope.launch(Dispatchers.IO) { RegisterScreenLoader(fragment).loadDataAndGoToRegister() }
    }
}

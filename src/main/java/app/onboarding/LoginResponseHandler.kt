/*
 * Handles the server's reply to a login: a 200 response whose parsed student id is non-zero is
 * saved to Prefs as the signed-in user and reported as true to the optional callback; every other
 * outcome reports false.
 */
package app.onboarding

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import com.torvirel.dhansamvaad.server.EStudent
import server.ResponseObj
import com.torvirel.dhansamvaad.service.SyncWorker
import app.ui.Prefs
import app.ui.TaskCompletedListener
import app.ui.ViewHelper

class LoginResponseHandler(private val fragment: LoginFragment, private val callback: TaskCompletedListener?) :
    TaskCompletedListener() {

    override fun <T> onEvent(t: T) {
        if ((t as ResponseObj).responseCode == 200) {
            // The reply is parsed twice, once for this id check and once for the item; an id of 0
            // reports false with no message and leaves the progress dialog open.
            if (EStudent.parseStudent(t.response).id != 0) {
                val user = EStudent.parseStudent(t.response).item
                fragment.progressDialog?.dismiss()
                fragment.progressDialog = null
                Prefs.setUserJson(t.response)
                Prefs.setUserId(user.id)
                Prefs.setEmail(user.email)
                Prefs.setMobNo(user.mobile)
                SyncWorker.hasPendingQuizResults = true
                Prefs.setBoolean("isLoggedIn", true)
                callback?.onEvent(true)
            } else callback?.onEvent(false)
        } else {
            // Any non-200 code shows the server error before reporting false.
            ViewHelper.showMessage(fragment.binding.signInButton, fragment.getString(R.string.error_server_body))
            callback?.onEvent(false)
        }
    }
}

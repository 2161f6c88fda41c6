package app.onboarding

import app.ui.Prefs
import app.ui.TaskCompletedListener
import app.ui.ViewHelper
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import com.torvirel.dhansamvaad.server.EStudent
import server.ResponseObj

/**
 * Parses the server's student response and persists the resulting user profile
 * to Prefs. Reports success/failure to the caller's callback.
 * Displays error messages directly.
 */
internal class StudentSaveResponseHandler(
    private val callback: TaskCompletedListener?,
    private val fragment: RegisterFragment
) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        // A 200 response with an empty body counts as a failure and shows the error message.
        if (respObj.responseCode == 200 && respObj.response.length > 0) {
            val student = EStudent.parseStudent(respObj.response)
            // A 200 response that parses to an id of zero or less counts as a failure too.
            if (student.id > 0) {
                // The raw JSON is stored before the separate fields, so all the profile prefs come
                // from the same response.
                Prefs.setUserJson(respObj.response)
                Prefs.setUserId(student.id)
                Prefs.setEmail(student.email)
                Prefs.setMobNo(student.mobile)
                if (callback != null) callback.onEvent(true)
            } else {
                ViewHelper.showMessage(
                    fragment.binding.btnSubmit,
                    fragment.getString(R.string.error_user_update)
                )
                if (callback != null) callback.onEvent(false)
            }
        } else {
            ViewHelper.showMessage(
                fragment.binding.btnSubmit,
                fragment.getString(R.string.error_user_update)
            )
            if (callback != null) callback.onEvent(false)
        }
    }

}

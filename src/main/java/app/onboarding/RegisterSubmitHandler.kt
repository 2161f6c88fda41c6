/*
 * Submits the register form once a connectivity result arrives. True builds a StudentProfile from
 * the form fields and the stored e-mail; in edit mode an unchanged profile succeeds at once and a
 * changed one is sent with a PUT, while a new registration first searches for an account with that
 * e-mail. RegisterResultHandler receives the final Boolean, closes the progress dialog and
 * navigates on success.
 */
package app.onboarding

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import server.StudentApi
import server.PutRequestTask
import com.torvirel.dhansamvaad.activity.entity.StudentProfile
import app.ui.AppUtils
import app.ui.Prefs
import app.ui.AppState
import app.ui.TaskCompletedListener
import app.ui.ViewHelper

class RegisterSubmitHandler(private val fragment: RegisterFragment) : TaskCompletedListener() {

    public override fun <T> onEvent(t: T) {
        // A null result is treated like false.
        if (t as Boolean? != null && t) {
            val resultHandler = RegisterResultHandler(fragment)
            fragment.isSigningIn = true
            val user = StudentProfile()
            user.name = fragment.binding.etName.text.toString().trim()
            user.mobile = fragment.binding.etMobNo.text.toString().trim()
            // Throws if no e-mail was stored in Prefs.
            user.email = Prefs.email!!
            val emailPrefix = AppUtils.substringBeforeChar(user.email, '@')

            // Last digits of the mobile number joined with the start of the e-mail name
            val username = user.mobile.substring(6) + "#\$#" +
                emailPrefix.substring(0, if (emailPrefix.length > 4) 4 else emailPrefix.length)
            // For mobile 9876543210 and an emailPrefix of abcdef, username becomes 3210#$#abcd; a
            // prefix of four characters or fewer is used whole.
            user.username = username
            // Empty choices fall back to Male, 01/01/1970, and id 0 for both state and district.
            user.gender = if (fragment.viewModel.genderText.get() == null) "Male" else fragment.viewModel.genderText.get().toString()
            user.dateOfBirth = if (fragment.viewModel.typeText.get() == null) "01/01/1970" else fragment.viewModel.typeText.get().toString()
            user.stateId = fragment.viewModel.selectedState?.id ?: 0
            user.districtId = fragment.viewModel.selectedDistrict?.id ?: 0
            if (RegisterFragment.isEditing) {
                // An existing student with a positive id that compares equal to the form's profile
                // skips the request.
                if (fragment.viewModel.student.id > 0 && fragment.viewModel.student == user) {
                    resultHandler.onEvent(true)
                } else {
                    // Assumes AppState.levels holds at least one level with a topic.
                    user.levelId = AppState.levels[0].id
                    user.topicId = AppState.levels[0].topics[0].id
                    val requestData = user.toJson(true)
                    // Prefs.userId fills %d, so user 42 gives /student/update/42.json.
                    val endpoint = String.format("/student/update/%d.json", Prefs.userId)

                    val updateCallback = StudentSaveResponseHandler(resultHandler, fragment)
                    PutRequestTask(requestData, updateCallback).execute(endpoint)
                }
            } else {
                StudentApi.searchStudent(user.email, ExistingAccountHandler(fragment, resultHandler, user))
            }
        } else {
            fragment.progressDialog?.dismiss()
            fragment.progressDialog = null
            fragment.isSigningIn = false
            ViewHelper.showMessage(fragment.binding.btnSubmit, fragment.getString(R.string.error_no_internet))
        }
    }

    internal class RegisterResultHandler(private val fragment: RegisterFragment) : TaskCompletedListener() {

        override fun <T> onEvent(t: T) {
            val success = t as Boolean
            fragment.progressDialog?.dismiss()
            fragment.progressDialog = null
            if (success) {
                // Editing returns to MainActivity; a first registration is recorded in Prefs
                // before LoadingActivity opens.
                if (RegisterFragment.isEditing) fragment.navigateTo(MainActivity::class.java, false) else {
                    Prefs.setRegistered(true)
                    fragment.navigateTo(LoadingActivity::class.java, false)
                }
                RegisterFragment.isEditing = false
            }
            // Cleared whether or not the save succeeded.
            fragment.isSigningIn = false
        }
    }
}

package app.onboarding

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import server.StudentApi
import server.PutRequestTask
import com.torvirel.dhansamvaad.activity.entity.ListEntry
import com.torvirel.dhansamvaad.activity.entity.StudentProfile
import app.ui.AppUtils
import app.ui.Prefs
import app.ui.AppState
import app.ui.TaskCompletedListener
import app.ui.ViewHelper

class RegisterSubmitHandler(private val fragment: RegisterFragment) : TaskCompletedListener() {

    public override fun <T> onEvent(t: T) {
        // A null or false result is taken as no internet.
        if (t as Boolean? != null && t) {
            val builder = RegisterResultHandler(fragment)
            fragment.isSigningIn = true
            val user = StudentProfile()
            user.name = fragment.binding.inputName.text.toString().trim()
            user.mobile = fragment.binding.inputMobile.text.toString().trim()
            // Throws if no e-mail has been stored.
            user.email = Prefs.email!!
            user.emailPrefix = AppUtils.substringBeforeChar(user.email, '@')

            // Last digits of the mobile number joined with the start of the e-mail name
            val username = user.mobile.substring(6) + "#\$#" +
                user.emailPrefix.substring(0, if (user.emailPrefix.length > 4) 4 else user.emailPrefix.length)
            user.username = username
            // Unset fields fall back to "Male" and 01/01/1970.
            user.gender = if (fragment.viewModel.gender.get() == null) "Male" else fragment.viewModel.gender.get().toString()
            user.dateOfBirth = if (fragment.viewModel.dateOfBirth.get() == null) "01/01/1970" else fragment.viewModel.dateOfBirth.get().toString()
            user.firstOptionId = fragment.viewModel.firstOption?.id ?: 0
            user.secondOptionId = fragment.viewModel.secondOption?.id ?: 0
            if (RegisterFragment.isEditing) {
                // An unchanged saved profile skips the server call and counts as success.
                if (fragment.viewModel.profile.id > 0 && fragment.viewModel.profile == user) {
                    builder.onEvent(true)
                } else {
                    // Assumes AppState.entries holds at least one ListEntry.
                    user.entryFirstValue = (AppState.entries[0] as ListEntry).firstValue
                    user.entrySecondValue = (AppState.entries[0] as ListEntry).secondValue
                    val requestData = user.toJson(true)
                    val endpoint = String.format("/student/update/%d.json", Prefs.userId)

                    val updateCallback = UpdateCallback(builder, fragment)
                    PutRequestTask(requestData, updateCallback).execute(endpoint)
                }
            } else {
                // A new registration first checks the e-mail with the server.
                StudentApi.searchStudent(user.email, ResultCallback(fragment, builder, user))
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
                // An edit returns to the main screen; a new user is marked registered and moves
                // on.
                if (RegisterFragment.isEditing) fragment.navigateTo(MainActivity::class.java, false) else {
                    Prefs.setRegistered(true)
                    fragment.navigateTo("Register")
                }
                RegisterFragment.isEditing = false
            }
            // Cleared on both success and failure so submitting can be tried again.
            fragment.isSigningIn = false
        }
    }
}

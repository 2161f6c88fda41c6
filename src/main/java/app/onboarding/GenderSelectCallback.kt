/*
 * Applies a gender chosen in the picker: onEvent expects a String, sets it as the view model's
 * gender text and dismisses the picker dialog; onStart only clears the dialog reference.
 */
package app.onboarding

import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment

class GenderSelectCallback(val fragment: RegisterFragment) : TaskCompletedListener() {
    public override fun onStart() {
        fragment.progressDialog = null
    }

    public override fun <T> onEvent(obj: T) {
        val str = obj as String
        fragment.viewModel.genderText.set(str)
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
    }
}

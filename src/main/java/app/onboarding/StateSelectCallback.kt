/*
 * Applies a state chosen in the picker to the register fragment. onEvent stores the StateItem and
 * its name in the view model, dismisses the picker dialog held in progressDialog, clears focus
 * from the name and mobile fields and hides the soft keyboard. onStart only clears that dialog
 * reference.
 */
package app.onboarding

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.TaskCompletedListener
import android.view.inputmethod.InputMethodManager
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment

class StateSelectCallback(val fragment: RegisterFragment) : TaskCompletedListener() {
    public override fun onStart() {
        fragment.progressDialog = null
    }

    public override fun <T> onEvent(obj: T) {
        val state = obj as StateItem
        fragment.viewModel.selectedState = state
        fragment.viewModel.stateName.set(state.name)
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
        fragment.binding.etName.clearFocus()
        fragment.binding.etMobNo.clearFocus()
        // requireActivity throws if the fragment is detached.
        var activity: FragmentActivity = fragment.requireActivity()
        var view: View? = activity.currentFocus
        if (view != null) {
            var imm: InputMethodManager =

                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // A NullPointerException here is only printed, so the selection still counts as
            // complete.
            try {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}

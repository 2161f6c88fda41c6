/*
 * Applies a district chosen in the picker to the register fragment. onEvent stores the
 * DistrictItem and its name in the view model, dismisses the picker dialog held in progressDialog
 * and hides the soft keyboard. onStart only clears that dialog reference.
 */
package app.onboarding

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.TaskCompletedListener
import android.view.inputmethod.InputMethodManager
import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment

class DistrictSelectCallback(val fragment: RegisterFragment) : TaskCompletedListener() {
    public override fun onStart() {
        fragment.progressDialog = null
    }

    public override fun <T> onEvent(obj: T) {
        var district: DistrictItem = obj as DistrictItem
        fragment.viewModel.selectedDistrict = district
        fragment.viewModel.districtName.set(district.name)
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
        fragment.binding.etName.clearFocus()
        fragment.binding.etMobNo.clearFocus()
        // requireActivity throws if the fragment is detached, so this must run while it is
        // attached.
        var activity: FragmentActivity = fragment.requireActivity()
        var view: View? = activity.currentFocus
        // Without a focused view there is no window token to hide the keyboard from.
        if (view != null) {
            var imm: InputMethodManager =

                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            try {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}

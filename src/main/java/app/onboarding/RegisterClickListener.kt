/*
 * Opens the register form's pickers on click. One is a date picker whose pick and dismissal both
 * go to a single BirthDateHandler. The other is a searchable dialog over the chosen state's
 * districts, wired to the district adapter, filter and select functions. The open dialog is stored
 * in the fragment's progressDialog, so a tap while that field is set opens nothing.
 */
package app.onboarding

import android.app.DatePickerDialog
import android.view.View
import app.ui.DialogFactory
import app.ui.ViewHelper
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import java.util.Calendar

/**
 * The register form's pickers; kind 0 the birth date, 1 the district (from the districts of the
 * chosen state). One picker is open at a time, held in the fragment's progressDialog.
 */
class RegisterClickListener(private val fragment: RegisterFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Clearing progressDialog happens outside this method, so every tap is ignored until it is
        // cleared.
        if (fragment.progressDialog != null) return
        when (kind) {
            0 -> {
                val handler = BirthDateHandler(fragment)
                // The picker opens on today's date.
                val shown = Calendar.getInstance()
                val dialog = DatePickerDialog(fragment.requireActivity(), { _, year, month, day ->
                    val picked = Calendar.getInstance()
                    // Only the year, month and day are replaced; the time of day stays the current
                    // one. The month is zero-based as the picker gives it, so 0 means January.
                    picked.set(year, month, day)
                    handler.onEvent(picked)
                }, shown[Calendar.YEAR], shown[Calendar.MONTH], shown[Calendar.DAY_OF_MONTH])
                // A pick also dismisses the dialog, so onStart follows onEvent after a pick and
                // runs alone after a cancel.
                dialog.setOnDismissListener { handler.onStart() }
                fragment.progressDialog = dialog
                dialog.show()
            }
            1 -> {
                val state = fragment.viewModel.selectedState
                // A district needs a chosen state first. Without one, a snackbar appears on the
                // submit button and no dialog opens.
                if (state == null) {
                    ViewHelper.showMessage(fragment.binding.btnSubmit, fragment.getString(R.string.error_valid_state))
                    return
                }
                // A null district list is shown as an empty one.
                fragment.progressDialog = DialogFactory.showSearchDialog(
                    fragment.requireActivity(),
                    (state.districts ?: ArrayList()).toTypedArray(),
                    DistrictAdapterFunction(fragment),
                    DistrictFilterFunction(fragment),
                    DistrictSelectCallback(fragment)
                )
            }
        }
    }
}

/*
 * Checks a birth date picked for the register form: onEvent receives a Calendar, rejects any day
 * after today with an error message beside the submit button, and otherwise writes the formatted
 * date into the view model's typeText. Both callbacks drop the fragment's progressDialog reference
 * without dismissing it.
 */
package app.onboarding

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import java.util.Calendar
import app.ui.AppUtils
import app.ui.TaskCompletedListener
import app.ui.ViewHelper

class BirthDateHandler(private val fragment: RegisterFragment) : TaskCompletedListener() {

    override fun onStart() {
        fragment.progressDialog = null
    }

    override fun <T> onEvent(t: T) {
        val instance = Calendar.getInstance()
        val calendar = t as Calendar
        val selectedYear = calendar[Calendar.YEAR]
        val selectedMonth = calendar[Calendar.MONTH]
        val selectedDay = calendar[Calendar.DAY_OF_MONTH]

        // A date after today is rejected
        if (selectedYear > instance[Calendar.YEAR] || selectedYear == instance[Calendar.YEAR] && selectedMonth > instance[Calendar.MONTH] || selectedYear == instance[Calendar.YEAR] && selectedMonth == instance[Calendar.MONTH] && selectedDay > instance[Calendar.DAY_OF_MONTH]) {
            // Fields are compared in order: the same year and month as today with a day one
            // greater fails, while any earlier year passes whatever its month.
            ViewHelper.showMessage(fragment.binding.btnSubmit, fragment.getString(R.string.error_invalid))
        } else {
            fragment.viewModel.typeText.set(AppUtils.formatDate(calendar))
        }
        // Cleared on both branches, as onStart does.
        fragment.progressDialog = null
    }
}

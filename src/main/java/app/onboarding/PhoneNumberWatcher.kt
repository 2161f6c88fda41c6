/*
 * Hides the soft keyboard once the mobile number field holds exactly ten characters, checking on
 * every text change.
 */
package app.onboarding

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment

class PhoneNumberWatcher(private val fragment: RegisterFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the field itself rather than charSequence; an eleventh character leaves the
        // keyboard alone, and deleting back to ten hides it again.
        if (fragment.binding.etMobNo.text.toString().length == 10) {
            val activity = fragment.requireActivity()
            val currentFocusedView = activity.currentFocus
            // With no focused view there is no window token to pass, so nothing is hidden.
            if (currentFocusedView != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                try {
                    inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

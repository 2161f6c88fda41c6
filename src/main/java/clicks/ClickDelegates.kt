package clicks

import android.widget.EditText

/** A screen with an icon whose tap ClickDispatcher (op 0) hands on. */
interface IconClickDelegate {
    fun onIconClicked()
}

/** A screen with a password field whose visibility ClickDispatcher (op 1) toggles. */
interface PasswordToggleDelegate {
    /**
     * May be null, so it has to be checked before its visibility is toggled.
     */
    val editText: EditText?
    fun refreshToggleState()
}

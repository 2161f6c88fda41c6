package app.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows short messages to the user at the bottom of the screen that holds a view.
 */
object ViewHelper {

    @JvmStatic
    fun showMessage(view: View, message: String) {
        // The view only serves to find a parent to show the bar in.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}

/**
 * Lets Kotlin callers write view.showMessage(text).
 */
fun View.showMessage(message: String) = ViewHelper.showMessage(this, message)

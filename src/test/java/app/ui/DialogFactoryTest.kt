/*
 * Checks that each DialogFactory dialog closes itself when its button is clicked and calls the
 * matching callback. Each callback records its name in calls, so the test can assert both that it
 * fired and the order of firing.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torvirel.dhansamvaad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = ArrayList<String>()

    /**
     * The dialogs report a click through the listener's onStart, so that is the only method
     * overridden here.
     */
    private fun callback(name: String) = object : TaskCompletedListener() {
        override fun onStart() {
            calls.add(name)
        }
    }

    private fun click(dialog: android.app.Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        // Idling the main looper runs anything the click posted before the asserts read isShowing
        // or calls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun okAndCloseButtonsCloseTheDialogAndCallBack() {
        val ok = DialogFactory.showOkDialog(activity, "No internet", "Try again", callback("ok"))
        click(ok, R.id.btnOk)
        assertFalse(ok.isShowing)

        val info = DialogFactory.showInfoDialog(activity, "", "Server error", callback("info"))
        click(info, R.id.btnClose)
        assertFalse(info.isShowing)
        assertEquals(listOf("ok", "info"), calls)
    }

    @Test
    fun yesAndNoButtonsCallTheirOwnCallbacks() {
        // The label string holds both button labels split by "#$#", and the second one lands on
        // btnNo.
        val first = DialogFactory.showYesNoDialog(activity, "Account", "Use it?", "Yes#\$#No", callback("yes"), callback("no"))
        assertEquals("No", first.findViewById<TextView>(R.id.btnNo).text.toString())
        click(first, R.id.btnYes)
        // A second dialog is needed because the first one closes on its yes click; the calls list
        // shows that each button fired only its own callback.
        val second = DialogFactory.showYesNoDialog(activity, "Account", "Use it?", "Yes#\$#No", callback("yes"), callback("no"))
        click(second, R.id.btnNo)
        assertFalse(first.isShowing || second.isShowing)
        assertEquals(listOf("yes", "no"), calls)
    }
}

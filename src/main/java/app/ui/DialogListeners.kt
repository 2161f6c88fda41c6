package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

/** Closes the dialog. */
class DialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/** Closes the dialog, then calls the callback of the button. */
class DialogOkListener(private val dialog: Dialog, private val callback: TaskCompletedListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismissed first, so the callback runs with this dialog already closed.
        dialog.dismiss()
        callback?.onStart()
    }
}

/** Calls the callback however the dialog was closed. */
class DismissListener(private val callback: TaskCompletedListener?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Fires on every dismissal, including one made by DialogOkListener.
        callback?.onStart()
    }
}

package ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import app.ui.DialogOkListener
import app.ui.TaskCompletedListener
import app.ui.TextFormatter
import com.torvirel.dhansamvaad.R

/**
 * Shows a quiz's result: its picture, title and score line, and four ways on (stay on the topic,
 * the next topic, the answers, home); each button closes the dialog and calls its callback.
 */
fun showResultDialog(activity: Activity, iconRes: Int, title: String, message: CharSequence,
                     stay: TaskCompletedListener?, nextTopic: TaskCompletedListener?,
                     viewAnswers: TaskCompletedListener?, home: TaskCompletedListener?): Dialog {
    val dialog = Dialog(activity)
    dialog.setContentView(R.layout.dialog_result)
    // Neither the back key nor an outside tap closes it; the only ways out are the four buttons.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    dialog.findViewById<ImageView>(R.id.ivHeader).setImageResource(iconRes)
    dialog.findViewById<TextView>(R.id.tvTitle).text = TextFormatter.translate(title)
    // The message is shown as given, whereas the title is translated.
    dialog.findViewById<TextView>(R.id.tvBody).text = message

    dialog.findViewById<View>(R.id.btnStay).setOnClickListener(DialogOkListener(dialog, stay))
    dialog.findViewById<View>(R.id.btnNextTopic).setOnClickListener(DialogOkListener(dialog, nextTopic))
    dialog.findViewById<View>(R.id.btnViewAnswers).setOnClickListener(DialogOkListener(dialog, viewAnswers))
    dialog.findViewById<View>(R.id.btnHome).setOnClickListener(DialogOkListener(dialog, home))

    // It is already showing when returned; callers can dismiss it through this handle.
    dialog.show()
    return dialog
}

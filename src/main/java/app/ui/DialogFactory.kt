/*
 * Builds and shows the app's dialogs: each method puts a layout into a new Dialog, fills in its
 * title, body and buttons, adds listeners and calls show before returning, so callers get back a
 * dialog that is already visible. The info and search dialogs close on back press or an outside
 * touch and pass the callback to a dismiss listener. The OK and yes/no dialogs are not cancelable,
 * so their callbacks go through the button listeners instead. The search dialog pairs a
 * SearchAdapter with a text watcher that filters the list again on each keystroke.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.dhansamvaad.R

/**
 * Static class to produce different type of dialogs used in the application
 */
object DialogFactory {

    fun showInfoDialog(activity: Activity, title: String, body: String,
                       callback: TaskCompletedListener?): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_info)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The dialog spans the screen width, while its height follows the content.
        dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val tvTitle = dialog.findViewById<CustomTextView>(R.id.tvTitle)
        val tvBody = dialog.findViewById<CustomTextView>(R.id.tvBody)

        if (title.isEmpty()) {
            tvTitle.visibility = View.GONE
            // With no title, the body uses the textR size instead. Pixels divided by density give
            // dp, and the textSize setter reads that number as sp. For example, 32 px at density
            // 2.0 gives 16, and any fraction is cut off.
            tvBody.textSize =
                (activity.resources.getDimensionPixelSize(R.dimen.textR) / Resources.getSystem().displayMetrics.density).toInt().toFloat()
        } else {
            tvTitle.text = title
        }

        if (body.isEmpty()) {
            tvBody.visibility = View.GONE
        } else {
            tvBody.text = body
        }

        dialog.findViewById<View>(R.id.btnClose).setOnClickListener(DialogCloseListener(dialog))
        // Dialog calls its dismiss listener on every dismissal, including back press and outside
        // touch, so the callback is attached to every way of closing.
        dialog.setOnDismissListener(DismissListener(callback))

        dialog.show()
        return dialog
    }

    fun showOkDialog(activity: Activity, title: String, body: String,
                     callback: TaskCompletedListener?): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_ok)
        // Not cancelable, so the OK button is the only way out; it closes the dialog and calls the
        // callback.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val tvTitle = dialog.findViewById<CustomTextView>(R.id.tvTitle)
        val tvBody = dialog.findViewById<CustomTextView>(R.id.tvBody)

        if (title.isEmpty()) {
            tvTitle.visibility = View.GONE
            tvBody.textSize =
                (activity.resources.getDimensionPixelSize(R.dimen.textR) / Resources.getSystem().displayMetrics.density).toInt().toFloat()
        } else {
            tvTitle.text = title
        }

        if (body.isEmpty()) {
            tvBody.visibility = View.GONE
        } else {
            tvBody.text = body
        }

        dialog.findViewById<View>(R.id.btnOk).setOnClickListener(DialogOkListener(dialog, callback))

        dialog.show()
        return dialog
    }

    fun <T> showSearchDialog(activity: Activity,
                         list: Array<T>,
                         adapterFunction: (View, T, Int, TaskCompletedListener?) -> Unit,
                         filter: (Array<T>, String) -> List<T>,
                         callback: TaskCompletedListener?): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_search_list)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val etSearch = dialog.findViewById<FontEditText>(R.id.etSearch)
        val rv = dialog.findViewById<RecyclerView>(R.id.rv)

        dialog.findViewById<View>(R.id.btnClose).setOnClickListener(DialogCloseListener(dialog))
        dialog.setOnDismissListener(DismissListener(callback))

        rv.layoutManager = LinearLayoutManager(activity)
        // The size is turned into whole dp because SpacingDecoration multiplies by density again.
        // For example, 22 px at density 2.75 gives 8 dp, which becomes 22 px again.
        val spacing = (activity.resources.getDimensionPixelSize(R.dimen.rowSpacingS) / Resources.getSystem().displayMetrics.density).toInt()
        rv.addItemDecoration(SpacingDecoration(spacing))
        val adapter = SearchAdapter(list, adapterFunction, filter, callback)
        rv.adapter = adapter

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change filters the full rowList, not the previous result, so deleting
                // characters brings rows back. Positions passed to the binder are indexes in the
                // filtered list.
                adapter.filteredRows = adapter.filter(adapter.rowList, s.toString())
                adapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        dialog.show()
        return dialog
    }

    fun showYesNoDialog(activity: Activity, title: String, body: Any, buttons: String,
                        yesCallback: TaskCompletedListener?, noCallback: TaskCompletedListener?): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_yes_no)
        // Back press and outside touch are ignored, which leaves the two buttons as the only way
        // to respond.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val ivHeader = dialog.findViewById<PlaceholderImageView>(R.id.ivHeader)
        val tvTitle = dialog.findViewById<CustomTextView>(R.id.tvTitle)
        val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
        val btnYes = dialog.findViewById<FontButton>(R.id.btnYes)
        val btnNo = dialog.findViewById<FontButton>(R.id.btnNo)

        ivHeader.visibility = View.GONE

        if (title.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
        }

        if (body.toString().isEmpty() && body.toString().isEmpty()) {
            tvBody.visibility = View.GONE
        }

        if (body.toString().isEmpty()) {
            tvBody.visibility = View.GONE
        } else {
            // A Spanned body is set as it is, so its styling is kept. Any other value is turned
            // into a string and passed through TextFormatter.translate.
            tvBody.setText(if (body is Spanned) body else TextFormatter.translate(body.toString()))
        }

        // Button captions are given as "yes#$#no"
        val array = buttons.split("#\$#")
        // buttons must contain the separator, or array[1] throws. FontButton.setText also passes
        // each caption through TextFormatter.
        btnYes.text = array[0]
        btnNo.text = array[1]

        dialog.findViewById<View>(R.id.btnYes).setOnClickListener(DialogOkListener(dialog, yesCallback))
        // Both buttons use the same listener type and differ only in the callback handed to it.
        dialog.findViewById<View>(R.id.btnNo).setOnClickListener(DialogOkListener(dialog, noCallback))

        dialog.show()
        return dialog
    }
}

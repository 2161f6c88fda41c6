package language

import android.view.View
import app.database.LanguageEntity
import app.quiz.ui.ItemClickListener
import app.ui.AdapterFunction
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.select_language.SelectLanguageActivity
import com.torvirel.dhansamvaad.utils.MButtonRR

/**
 * Shows a language of the language screen as a button whose tap hands it to the callback (kind 0).
 */
class LanguageRowBinder(private val activity: SelectLanguageActivity) :
    AdapterFunction<View, LanguageEntity, Int, TaskCompletedListener?> {

    override fun invoke(view: View, item: LanguageEntity, position: Int, callback: TaskCompletedListener?) {
        // The row layout must hold an MButtonRR with id btn; without it the next line fails.
        val btn = view.findViewById<MButtonRR>(R.id.btn)
        btn.text = item.name
        // The tapped language itself is the payload handed to the callback.
        btn.setOnClickListener(ItemClickListener(callback, item, 0))
    }
}

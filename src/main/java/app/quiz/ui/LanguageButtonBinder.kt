/*
 * Binds one language button: shows the language name and sets an ItemClickListener built from the
 * callback, the item and mode 0.
 */
package app.quiz.ui

import android.view.View
import app.ui.AdapterFunction
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.fragment.LanguageFragment
import app.database.LanguageEntity
import com.torvirel.dhansamvaad.utils.MButtonRR
import app.ui.TaskCompletedListener

class LanguageButtonBinder(private val fragment: LanguageFragment) : AdapterFunction<View, LanguageEntity, Int, TaskCompletedListener?> {

    /**
     * position is unused, so every button is bound the same way.
     */
    override fun invoke(view: View, item: LanguageEntity, position: Int, callback: TaskCompletedListener?) {
        val btn = view.findViewById<MButtonRR>(R.id.btn)
        btn.text = item.name

        btn.setOnClickListener(ItemClickListener(callback, item, 0))
    }
}

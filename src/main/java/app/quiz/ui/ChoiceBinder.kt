/*
 * Binds one quiz choice to a list row. The checkbox shows a lettered, translated label and is
 * checked from the item's selected flag on every bind, so a recycled row matches its model. A
 * click passes the item to the adapter's listener.
 */
package app.quiz.ui

import android.view.View
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import com.torvirel.dhansamvaad.utils.MCheckBoxR
import app.ui.AdapterFunction
import app.ui.TaskCompletedListener
import app.ui.TextFormatter

class ChoiceBinder(private val receiver: Any?) :
    AdapterFunction<View, ChoiceItem, Int, TaskCompletedListener?> {

    override fun invoke(
        view: View,
        item: ChoiceItem,
        position: Int,
        listener: TaskCompletedListener?
    ) {
        val fragment = this.receiver as QuizFragment

        val checkBox = view.findViewById<MCheckBoxR>(R.id.cbTitle)

        val letters = "abcdefghijklmnopqrstuvwxyz".toCharArray()
        // Position 0 gives "a" and 25 gives "z". From 26 on the letter is empty, so the label
        // starts with ")".
        val letter = if (position < letters.size) letters[position].toString() else ""

        val formattedText = TextFormatter.translate(item.text)

        checkBox.text = "$letter) $formattedText"
        checkBox.isChecked = item.selected
        checkBox.setOnClickListener(
            ItemClickListener(listener, item, 3)
        )
    }
}

/*
 * Makes a choice exclusive within the quiz: it clears the selected flag on every other item,
 * leaves the picked item's flag as it is, records the answer, then redraws the choice list.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import app.ui.AppState
import app.ui.TaskCompletedListener

class ChoiceSelectListener(val fragment: QuizFragment) : TaskCompletedListener() {

    override fun <T> onEvent(param: T) {
        val selectedChoice = param as ChoiceItem

        (fragment.getViewModel() as QuizViewModel)
            .quizItems
            .filter { it.id != selectedChoice.id }
            .forEach { choice ->
                choice.selected = false
            }
        // The answer is keyed by question, so a later pick for the same question replaces the
        // earlier one.
        AppState.answers[selectedChoice.questionId] = selectedChoice.id

        (fragment.getViewModel() as QuizViewModel)
            .choiceAdapter?.notifyDataSetChanged()
    }
}

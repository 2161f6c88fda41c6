/*
 * When its task starts, clears the quiz view model's dialog; the cast throws for any other view
 * model.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import app.ui.TaskCompletedListener

class QuizDialogDismisser(
    private val quizFragment: QuizFragment
) : TaskCompletedListener() {

    override fun onStart() {
        val vm = quizFragment.viewModel as QuizViewModel

        vm.dialog = null
    }
}

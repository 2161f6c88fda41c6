/*
 * When its task starts, clears the dialog and cancels and drops any running timer, so the timer
 * cannot fire later. Then it shows the quiz result.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import app.ui.TaskCompletedListener

class QuizTimerStopper(private val quizFragment: QuizFragment) : TaskCompletedListener() {

    override fun onStart() {

        val vm = quizFragment.viewModel as QuizViewModel

        vm.dialog = null

        vm.timer?.let {

            it.cancel()

            vm.timer = null
        }

        quizFragment.result()
    }
}

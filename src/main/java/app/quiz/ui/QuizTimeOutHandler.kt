/*
 * On timeout, drops the quiz timer reference and then asks the quiz fragment for its result.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment

class QuizTimeOutHandler(
    private val quizFragment: QuizFragment
) {

    fun run() {
        val vm = quizFragment.viewModel as QuizViewModel

        vm.timer = null

        quizFragment.result()
    }
}

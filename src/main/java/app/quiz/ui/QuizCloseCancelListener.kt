package app.quiz.ui

import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import app.ui.TaskCompletedListener

/**
 * The close prompt's cancel: only clears the dialog reference; the quiz panel stays open.
 */
class QuizCloseCancelListener(val fragment: QuizFragment) : TaskCompletedListener() {

    /**
     * The cast throws ClassCastException unless the fragment's view model is a QuizViewModel.
     */
    override fun onStart() {
        (fragment.getViewModel() as QuizViewModel).dialog = null
    }
}

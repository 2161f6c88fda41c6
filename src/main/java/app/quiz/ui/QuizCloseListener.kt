/*
 * Confirm action of the close prompt: it leaves the quiz screen, then drops the view model's
 * dialog reference.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import app.ui.TaskCompletedListener

class QuizCloseListener(val fragment: QuizFragment) : TaskCompletedListener() {

    override fun onStart() {
        MainActivity.navigateUp()
        (fragment.getViewModel() as QuizViewModel).dialog = null
    }
}

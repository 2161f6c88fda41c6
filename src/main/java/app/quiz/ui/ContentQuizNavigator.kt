/*
 * When its task starts, opens the quiz screen and then drops the dialog held by the content
 * fragment's view model.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.main.fragment.ContentFragment
import app.ui.TaskCompletedListener

class ContentQuizNavigator(
    private val contentFragment: ContentFragment
) : TaskCompletedListener() {

    override fun onStart() {
        MainActivity.navigate(R.id.FQuiz)

        // The cast throws if the fragment's view model is not a DialogViewModel.
        val vm = contentFragment.viewModel as DialogViewModel

        vm.dialog = null
    }
}

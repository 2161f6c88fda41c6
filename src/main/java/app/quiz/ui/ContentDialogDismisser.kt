/*
 * When its task starts, sets the content fragment's DialogViewModel dialog to null so it no longer
 * holds that dialog.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.main.fragment.ContentFragment
import app.ui.TaskCompletedListener

class ContentDialogDismisser(private val contentFragment: ContentFragment) : TaskCompletedListener() {

    override fun onStart() {
        val vm = contentFragment.viewModel as DialogViewModel

        vm.dialog = null
    }
}

package app.sync

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.service.SyncWorker
import app.quiz.ui.ProgressViewModel

// Shows the progress of the content downloads on the Loading screen
class DownloadProgressUpdater(private val worker: SyncWorker) {

    /**
     * Sets all three fields only while LoadingActivity.instance is present; the ratio is worked
     * out first even when it is absent.
     */
    fun showProgress() {
        // Both counts are converted to a float ratio, so 3 of 4 gives 0.75 and a progress of 75; a
        // zero downloadsExpected yields Infinity or NaN instead of throwing.
        val value: Float = worker.downloadsReceived.toFloat() / worker.downloadsExpected
        // toInt truncates, so 2 of 3 gives 66; NaN becomes 0 and Infinity becomes Int.MAX_VALUE.
        val progressValue = (value * 100).toInt()
        // Each step checks the instance again because the Loading screen may not be present; when
        // it is missing, no view model field is updated.
        if (LoadingActivity.instance != null) {
            // The cast throws ClassCastException if the screen's view model is not a
            // ProgressViewModel.
            val viewModel = LoadingActivity.instance!!.viewModel as ProgressViewModel
            // The loading flag is turned off so the progress bar and message are shown instead.
            if (viewModel.indeterminate != null) {
                viewModel.indeterminate!!.set(false)
            }
        }
        if (LoadingActivity.instance != null) {
            val viewModel = LoadingActivity.instance!!.viewModel as ProgressViewModel
            if (viewModel.progress != null) {
                viewModel.progress!!.set(progressValue)
            }
        }
        if (LoadingActivity.instance != null) {
            val viewModel = LoadingActivity.instance!!.viewModel as ProgressViewModel
            if (viewModel.label != null) {
                // The label comes from the instance at this moment, and a null instance sets null.
                viewModel.label!!.set(LoadingActivity.instance?.getString(R.string.msg_loading_02))
            }
        }
    }
}

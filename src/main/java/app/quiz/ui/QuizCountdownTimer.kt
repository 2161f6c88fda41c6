/*
 * Quiz countdown that fires every second. Each tick shows the formatted remaining time and stores
 * the remaining milliseconds in the view model, and finishing runs the timeout handler.
 */
package app.quiz.ui

import android.os.CountDownTimer
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuizCountdownTimer(
    val fragment: QuizFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // Launched on the main dispatcher, so the handler runs after onFinish returns.
        GlobalScope.launch(Dispatchers.Main) {
            QuizTimeOutHandler(fragment).run()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        (fragment.getViewModel() as QuizViewModel).titleText.set(AppUtils.formatDuration(millisUntilFinished))
        (fragment.getViewModel() as QuizViewModel).durationMillis = millisUntilFinished
    }
}

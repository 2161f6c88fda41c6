package app.onboarding

import android.view.View
import app.quiz.ui.ItemClickListener
import app.ui.CustomTextView
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R

/**
 * The gender picker's row: shows the gender in the row and attaches its click listener.
 */
class GenderAdapterFunction(private val receiver: Any?) : Function4<View, String, Int, TaskCompletedListener?, Unit> {
    /**
     * The position argument is not used here. Every row gets a fresh listener, so a recycled view
     * never keeps the click target of an earlier gender.
     */
    public override fun invoke(view: View, gender: String, position: Int, callback: TaskCompletedListener?) {
        view.findViewById<CustomTextView>(R.id.tvTitle).text = gender
        // The third argument 2 is passed to ItemClickListener unchanged and unexplained, so keep
        // it as it is.
        view.setOnClickListener(ItemClickListener(callback, gender, 2))
    }
}

package app.onboarding

import android.view.View
import app.quiz.ui.VideoOrDistrictClickListener
import app.ui.CustomTextView
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.DistrictItem

/**
 * The district picker's row: shows the district name in the row and attaches its click listener.
 */
class DistrictAdapterFunction(private val receiver: Any?) : Function4<View, DistrictItem, Int, TaskCompletedListener?, Unit> {
    public override fun invoke(
        itemLayout: View,
        item: DistrictItem,
        position: Int,
        listener: TaskCompletedListener?
    ) {
        itemLayout.findViewById<CustomTextView>(R.id.tvTitle).text = item.name
        // Unlike the state row, this passes the constant 2 rather than the fragment to its click
        // listener.
        itemLayout.setOnClickListener(VideoOrDistrictClickListener(listener, item, 2))
    }
}

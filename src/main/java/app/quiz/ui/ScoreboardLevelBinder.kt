/*
 * Binds a scoreboard row for one level: icon, name, runs, wickets and a maximum score of six per
 * topic. The badge shows only when runs equal that maximum exactly. A click goes to an
 * ItemClickListener built from the callback, the item and 1.
 */
package app.quiz.ui

import android.view.View
import app.ui.AdapterFunction
import app.ui.PlaceholderImageView
import app.ui.CustomTextView
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.activity.main.fragment.ScoreboardLevelFragment
import app.ui.TaskCompletedListener

class ScoreboardLevelBinder(
    private val fragment: ScoreboardLevelFragment
) : AdapterFunction<View, ScoreboardItem, Int, TaskCompletedListener?> {

    override fun invoke(
        view: View,
        item: ScoreboardItem,
        position: Int,
        callback: TaskCompletedListener?
    ) {
        // A row without a level is left unchanged and gets no click listener.
        if (item.level == null) return

        // Example: a level with 4 topics gives 24, and null topics give 0.
        val maxScore = (item.level?.topics?.size ?: 0) * 6

        val ivIcon: PlaceholderImageView = view.findViewById(R.id.ivIcon)
        ivIcon.setImageBitmap(item.level?.icon)

        val tvLevelName: CustomTextView = view.findViewById(R.id.tvLevelName)
        tvLevelName.text = item.level?.name

        val tvRuns: CustomTextView = view.findViewById(R.id.tvRuns)
        tvRuns.text = item.runs.toString()

        val tvWickets: CustomTextView = view.findViewById(R.id.tvWickets)
        tvWickets.text = item.wickets.toString()

        val tvMaxScore: CustomTextView = view.findViewById(R.id.tvMaxScore)
        tvMaxScore.text = maxScore.toString()

        val ivBadge: View = view.findViewById(R.id.ivBadge)
        // With no topics the maximum is 0, so a row with 0 runs shows the badge.
        if (item.runs == maxScore) {
            ivBadge.visibility = View.VISIBLE
        } else {
            ivBadge.visibility = View.GONE
        }

        view.setOnClickListener(
            ItemClickListener(
                callback,
                item,
                1
            )
        )
    }
}

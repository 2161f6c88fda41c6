/*
 * Binds a topic scoreboard row: the topic name and three lines for runs, wickets and attempts,
 * each number followed by its translated label.
 */
package app.quiz.ui

import android.view.View
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.activity.main.fragment.ScoreboardTopicFragment
import app.ui.TaskCompletedListener
import app.ui.AdapterFunction
import app.ui.CustomTextView
import app.ui.TextFormatter

class ScoreboardTopicBinder(private val fragment: ScoreboardTopicFragment) :
    AdapterFunction<View, ScoreboardItem, Int, TaskCompletedListener?> {

    /**
     * No click listener is set, so callback and position are unused.
     */
    override fun invoke(view: View, item: ScoreboardItem, position: Int, callback: TaskCompletedListener?) {
        // A row without a topic is not touched and keeps whatever text it had.
        if (item.topic != null) {
            val tvTopic = view.findViewById<CustomTextView>(R.id.tvTopic)
            tvTopic.text = item.topic!!.name

            val tvRunsWickets = view.findViewById<CustomTextView>(R.id.tvRunsWickets)

            val runs = item.runs
            val runsLabel = TextFormatter.translate(fragment.getString(R.string.runs2))

            val wicketsLabel = TextFormatter.translate(fragment.getString(R.string.wickets2))
            val wickets = item.wickets

            val attemptsLabel = TextFormatter.translate(fragment.getString(R.string.noOfAttempts2))
            val attempts = item.attempts

            // Example: 12 runs, 2 wickets and 3 attempts give three lines, each the number, a
            // space, then its label.
            val text = runs.toString() + " " + runsLabel + "\n" +
                    wickets + " " + wicketsLabel + "\n" +
                    attempts + " " + attemptsLabel

            tvRunsWickets.text = text
        }
    }
}

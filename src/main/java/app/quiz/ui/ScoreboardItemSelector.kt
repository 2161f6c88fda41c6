/*
 * On a chosen scoreboard level, copies each progress record with the same level id into the topic
 * scores. It then stores the item as the current progress and opens the topic scoreboard.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.activity.main.MainActivity
import app.ui.TaskCompletedListener
import app.ui.AppState

class ScoreboardItemSelector : TaskCompletedListener() {

    override fun <T> onEvent(obj: T) {
        val item: ScoreboardItem = obj as ScoreboardItem

        val list = ArrayList<ScoreboardItem>()

        for (record in AppState.progressRecords) {

            // Records or items without a level are skipped, never matched.
            if (record.level != null &&
                item.level != null &&
                record.level!!.id == item.level!!.id
            ) {
                list.add(record.copy())
            }
        }

        // Appends without clearing, so earlier entries in topicScores stay.
        AppState.topicScores.addAll(list)

        AppState.progress = item

        MainActivity.navigate(R.id.FScoreboardTopic)
    }
}

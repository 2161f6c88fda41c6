/*
 * Stores the picked topic and the chosen flag in AppState, then navigates to the content
 * destination, so the state is already set when navigation starts.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.activity.main.MainActivity
import app.ui.AppState
import app.ui.TaskCompletedListener

class TopicSelectListener : TaskCompletedListener() {

    override fun <T> onEvent(param: T) {
        val topic = param as TopicItem
        AppState.currentTopic = topic
        AppState.topicChosen = true
        MainActivity.navigate(R.id.FContent)
    }
}

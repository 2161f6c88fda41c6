package com.torvirel.dhansamvaad.activity.entity

import app.ui.AppState

/**
 * A topic of a level; [quizId] is the id of its question bank.
 */
class TopicItem(
    var id: Int = 0,
    var name: String = "",
    var levelId: Int = 0,
    var quizId: Int = 0
) {
    companion object {
        /** The topic after [topic] in the order of AppState.levels, or null after the last one. */
        @JvmStatic
        fun next(topic: TopicItem?): TopicItem? {
            // Flattened across levels, so a level's last topic leads to the next level's first; an
            // unknown or null topic gives null.
            val all = AppState.levels.flatMap { it.topics }
            val index = all.indexOfFirst { it.id == topic?.id }
            return if (index >= 0 && index + 1 < all.size) all[index + 1] else null
        }
    }
}

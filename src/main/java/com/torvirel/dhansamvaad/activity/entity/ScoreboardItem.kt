package com.torvirel.dhansamvaad.activity.entity

import app.database.ScoreBoard
import app.ui.AppState

/**
 * The score of one user on one topic of a level; two records are the same record when they are
 * for the same level and topic.
 */
data class ScoreboardItem(
    var level: LevelItem? = null,
    var topic: TopicItem? = null,
    var runs: Int = 0,
    var wickets: Int = 0,
    var attempts: Int = 0,
    var userId: Int = 0,
    var languageId: Int = 0
) {
    /** The body of POST /topicQuizResult/save.json. */
    fun toJson(): Map<String, Any> = hashMapOf(
        "student" to hashMapOf("id" to userId),
        "level" to hashMapOf("id" to (level?.id ?: 0)),
        "topic" to hashMapOf("id" to (topic?.id ?: 0)),
        "runs" to runs,
        "wickets" to wickets,
        "noOfAttempts" to attempts
    )

    /**
     * Only the level and topic ids are compared, so two scores of one topic match whatever their
     * runs; a null level or topic matches only another null.
     */
    override fun equals(other: Any?): Boolean =
        other is ScoreboardItem && other.level?.id == level?.id && other.topic?.id == topic?.id

    override fun hashCode(): Int = 31 * (level?.id ?: 0) + (topic?.id ?: 0)

    companion object {
        /** The record of a stored score row, with its level and topic from AppState.levels. */
        @JvmStatic
        fun create(row: ScoreBoard, userId: Int, languageId: Int): ScoreboardItem {
            // A row whose level or topic is not in AppState.levels leaves that field null.
            val level = AppState.levels.firstOrNull { it.id == row.levelId }
            val topic = level?.topics?.firstOrNull { it.id == row.topicId }
            return ScoreboardItem(level, topic, row.runs, row.wickets, row.noOfAttempts, userId, languageId)
        }
    }
}

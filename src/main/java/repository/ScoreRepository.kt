package repository

import app.database.ScoreBoard
import app.database.ScoreBoardDao
import app.database.TableRepository
import app.ui.AppState
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.activity.entity.ResultInfo
import com.torvirel.dhansamvaad.database.DB

/**
 * The quiz's scores in the scoreBoard table, one row per level and topic.
 */
object ScoreRepository {
    val database: TableRepository<ScoreBoard, ScoreBoardDao> by lazy {
        TableRepository(DB.getInstance(ApplicationBase.mContext).getScoreboardDao())
    }

    /**
     * Adds one quiz's result to the current topic's row (runs, a wicket when out, one attempt),
     * stores it as not yet synced and returns it under its local id.
     */
    suspend fun addResult(resultInfo: ResultInfo): ScoreBoard {
        val levelId = AppState.currentTopic?.levelId ?: 0
        val topicId = AppState.currentTopic?.id ?: 0
        // With no row for this level and topic, the sums start at 0 and a new row is made.
        val stored = database.getAll().firstOrNull { it.levelId == levelId && it.topicId == topicId }
        // Totals accumulate: a first result of 4 runs, out, gives 4 runs, 1 wicket, 1 attempt;
        // synced goes false.
        val row = ScoreBoard(
            stored?.id,
            levelId,
            topicId,
            (stored?.runs ?: 0) + resultInfo.score,
            (stored?.wickets ?: 0) + resultInfo.outFlag,
            (stored?.noOfAttempts ?: 0) + 1,
            false
        )
        val id = database.dao.insert(row).toInt()
        // Rebuilt with the id that insert returned, since row may carry a null id.
        return ScoreBoard(id, row.levelId, row.topicId, row.runs, row.wickets, row.noOfAttempts, row.synced)
    }
}

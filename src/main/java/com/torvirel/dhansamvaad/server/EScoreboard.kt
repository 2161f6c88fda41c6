package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.j_2
import app.database.ScoreBoard

/**
 * Server form of a scoreboard entry. Level and topic arrive nested, and only their ids are stored.
 */
class EScoreboard {
    var level: j_2? = null

    var topic: j_2? = null

    var id: Int = 0

    var noOfAttempts: Int = 0

    var runs: Int = 0

    var wickets: Int = 0

    fun getTableObj(pk: Int?): ScoreBoard {
        // The trailing true is always set for rows built from server data.
        return ScoreBoard(pk, levelId, topicId, runs, wickets, noOfAttempts, true)
    }

    /**
     * A missing level or topic yields id 0.
     */
    private val levelId: Int
        get() = level?.j()?.e() ?: 0

    private val topicId: Int
        get() = topic?.j()?.e() ?: 0

    companion object {
        val gSon = Gson()

        /**
         * Parses a single scoreboard object, not a list.
         */
        fun parseScoreboard(jsonString: String): EScoreboard {
            return gSon.fromJson(jsonString, EScoreboard::class.java) as EScoreboard
        }
    }
}

/*
 * Holds a scoreboard entry parsed from server JSON and converts it into a ScoreBoard row. The
 * nested level and topic objects are reduced to their ids.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.database.ScoreBoard

class EScoreboard {
    var level: JsonObject? = null

    var topic: JsonObject? = null

    var id: Int = 0

    var noOfAttempts: Int = 0

    var runs: Int = 0

    var wickets: Int = 0

    fun getTableObj(pk: Int? = null): ScoreBoard {
        // The argument order differs from the field order: noOfAttempts comes after wickets. The
        // last argument is fixed at true for every row built here.
        return ScoreBoard(pk, levelId, topicId, runs, wickets, noOfAttempts, true)
    }

    private val levelId: Int
        get() = level?.get("id")?.asInt ?: 0

    private val topicId: Int
        get() = topic?.get("id")?.asInt ?: 0

    companion object {
        val gSon = Gson()

        /**
         * Parses one JSON object, not a list.
         */
        fun parseScoreboard(jsonString: String): EScoreboard {
            return gSon.fromJson(jsonString, EScoreboard::class.java)
        }
    }
}

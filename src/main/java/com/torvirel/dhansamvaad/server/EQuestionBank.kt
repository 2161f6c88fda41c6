/*
 * Holds a question bank parsed from server JSON and converts it into a TQuestionBank row. Its
 * questions array is kept as JSON text.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import app.database.TQuestionBank

class EQuestionBank {
    var questions: JsonArray? = null

    var id: Int = 0

    var name: String = ""

    var dateCreated: String = ""

    var lastUpdated: String = ""

    fun getTableObj(pk: Int? = null): TQuestionBank {
        return TQuestionBank(
            pk,
            id,
            name,
            questionIds,
            dateCreated,
            lastUpdated
        )
    }

    /**
     * A null questions field gives "[]". Otherwise the array's serialized JSON is stored
     * unchanged.
     */
    private val questionIds: String
        get() = if (questions == null || questions.toString().isEmpty()) "[]" else questions.toString()

    companion object {
        val gSon = Gson()
    }
}

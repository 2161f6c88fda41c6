/*
 * Holds a choice parsed from server JSON and converts it into a Choice row. The nested question
 * object is reduced to its id.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.database.Choice

class EChoice {
    var question: JsonObject? = null
    var id: Int = 0
    var content: String = ""

    fun getTableObj(pk: Int? = null): Choice {
        return Choice(
            pk,
            id,
            content,
            questionId
        )
    }

    /**
     * Gives 0 when the question object or its id field is missing.
     */
    private val questionId: Int
        get() = question?.get("id")?.asInt ?: 0

    companion object {
        val gSon = Gson()
    }
}

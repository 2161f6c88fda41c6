/*
 * Holds a question parsed from server JSON and converts it into a TQuestion row. The nested
 * question bank and answer objects are reduced to their ids, and the choices array is stored as
 * JSON text.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.database.TQuestion

class EQuestion {
    var questionBank: JsonObject? = null

    var choices: JsonArray? = null

    var answer: JsonObject? = null

    var id: Int = 0

    var content: String = ""

    var dateCreated: String = ""

    var lastUpdated: String = ""

    fun getTableObj(pk: Int? = null): TQuestion {
        return TQuestion(
            pk,
            id,
            content,
            questionBankId,
            answerId,
            choiceIds,
            dateCreated,
            lastUpdated
        )
    }

    /**
     * Gives 0 when the answer object or its id field is missing.
     */
    private val answerId: Int
        get() = answer?.get("id")?.asInt ?: 0

    /**
     * A null choices field gives "[]". Otherwise the array's full serialized JSON is stored.
     */
    private val choiceIds: String
        get() = if (choices == null || choices.toString().isEmpty()) "[]" else choices.toString()

    /**
     * Gives 0 when the question bank object or its id field is missing.
     */
    private val questionBankId: Int
        get() = questionBank?.get("id")?.asInt ?: 0

    companion object {
        val gSon = Gson()
    }
}

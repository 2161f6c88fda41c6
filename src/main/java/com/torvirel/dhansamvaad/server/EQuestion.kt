package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.e_2
import com.google.gson.j_2
import app.database.TQuestion

/**
 * Server form of a question. Its bank, answer and choices are nested objects reduced to ids or
 * text.
 */
class EQuestion {
    var questionBank: j_2? = null

    var choices: e_2? = null

    var answer: j_2? = null

    var id: Int = 0

    var content: String = ""

    var dateCreated: String = ""

    var lastUpdated: String = ""

    fun getTableObj(pk: Int?): TQuestion {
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
     * Each id getter falls back to 0 when its nested object is absent.
     */
    private val answerId: Int
        get() = answer?.j()?.e() ?: 0

    /**
     * A missing or empty choices value becomes "[]", so stored rows always hold a list literal.
     */
    private val choiceIds: String
        get() = if (choices == null || choices.toString().isEmpty()) "[]" else choices.toString()

    private val questionBankId: Int
        get() = questionBank?.j()?.e() ?: 0

    companion object {
        val gSon = Gson()
    }
}

package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.j_2
import app.database.Choice

/**
 * Server form of a choice. getTableObj maps it to a Choice row, with pk as the local key.
 */
class EChoice {
    var question: j_2? = null
    var id: Int = 0
    var content: String = ""

    fun getTableObj(pk: Int?): Choice {
        return Choice(
            pk,
            id,
            content,
            questionId
        )
    }

    /**
     * Falls back to 0 when the question is absent.
     */
    private val questionId: Int
        get() = question?.j()?.e() ?: 0

    companion object {
        val gSon = Gson()
    }
}

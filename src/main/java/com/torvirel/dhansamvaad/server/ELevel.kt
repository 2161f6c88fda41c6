/*
 * Holds a level parsed from server JSON and converts it into a TLevel row. The topics array is
 * stored as JSON text, and the icon bytes pass through unchanged.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import app.database.TLevel

class ELevel {
    var topics: JsonArray? = null

    var iconBytes: ByteArray? = null

    var id: Int = 0

    var name: String = ""

    var dateCreated: String = ""

    var lastUpdated: String = ""

    fun getTableObj(pk: Int? = null): TLevel {
        return TLevel(
            pk,
            id,
            name,
            topicIds,
            iconBytes,
            dateCreated,
            lastUpdated
        )
    }

    /**
     * A null topics field gives "[]". Otherwise the array's own serialized JSON is stored, with
     * any nested objects included.
     */
    private val topicIds: String
        get() = if (topics == null || topics.toString().isEmpty()) "[]" else topics.toString()

    companion object {
        val gSon = Gson()
    }
}

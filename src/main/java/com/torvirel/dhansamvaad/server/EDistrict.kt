/*
 * Holds a district parsed from server JSON and converts it into a District row. The nested state
 * object is reduced to its id.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.database.District

class EDistrict {
    var state: JsonObject? = null

    var id: Int = 0

    var districtName: String = ""

    var districtNameHindi = ""

    fun getTableObj(pk: Int? = null): District {
        return District(
            pk,
            id,
            stateId,
            districtName,
            districtNameHindi
        )
    }

    /**
     * Gives 0 when the state object or its id field is missing.
     */
    private val stateId: Int
        get() = state?.get("id")?.asInt ?: 0

    companion object {
        val gSon = Gson()
    }
}

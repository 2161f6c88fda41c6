/*
 * Holds a state parsed from server JSON and converts it field for field into a State row.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import app.database.State

class EState {
    var id = 0

    var stateName: String = ""

    var stateNameHindi = ""

    fun getTableObj(pk: Int? = null): State {
        return State(
            pk,
            id,
            stateName,
            stateNameHindi
        )
    }

    companion object {
        val gSon = Gson()
    }
}

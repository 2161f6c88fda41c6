/*
 * Holds a role parsed from server JSON and converts it into a TRole row. The companion merges
 * several JSON responses into one list.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import app.database.TRole
import java.util.ArrayList

class ERole {
    var id = 0

    var name: String = ""

    var authority: String = ""

    fun getTableObj(pk: Int? = null): TRole {
        return TRole(
            pk,
            id,
            name,
            authority
        )
    }

    companion object {
        private val gSon = Gson()

        /**
         * Each string is read as a JSON list of roles, and the results are appended in input order
         * with duplicates kept. An empty input list gives an empty result.
         */
        fun parseRoles(jsonStringList: List<String>): List<ERole> {
            val roles: MutableList<ERole> = ArrayList()
            for (jsonString in jsonStringList) {
                val roleList =
                    gSon.fromJson<Any>(jsonString, RoleListTypeToken().type) as List<ERole>
                roles.addAll(roleList)
            }
            return roles
        }
    }
}

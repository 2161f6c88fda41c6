/*
 * Holds a language parsed from server JSON and converts it into a LanguageEntity row. The
 * companion parses several JSON responses into one flat list.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import app.database.LanguageEntity
import java.util.ArrayList

class ELanguage {
    var id = 0

    var name: String = ""

    var shortName: String = ""

    var dateCreated: String = ""

    var lastUpdated: String = ""

    /**
     * The pk argument passes straight through and defaults to null. The server id goes into a
     * separate column.
     */
    fun getTableObj(pk: Int? = null): LanguageEntity {
        return LanguageEntity(
            pk,
            id,
            name,
            shortName,
            dateCreated,
            lastUpdated
        )
    }

    override fun toString(): String {
        return "ELanguage(id=$id, name='$name', shortName='$shortName', dateCreated='$dateCreated', lastUpdated='$lastUpdated')"
    }

    companion object {
        private val gSon = Gson()

        /**
         * Each string is read as a JSON list of languages, and the results are concatenated in
         * input order with no de-duplication. An empty input list gives an empty result.
         */
        fun parseLanguages(jsonStringList: List<String>): List<ELanguage> {
            val languages: MutableList<ELanguage> = ArrayList()
            for (jsonString in jsonStringList) {
                val languageList =
                    gSon.fromJson<Any>(jsonString, LanguageListTypeToken().type) as List<ELanguage>
                languages.addAll(languageList)
            }
            return languages
        }
    }
}

/*
 * Holds a translation entry decoded from server JSON and turns it into a TTranslation row, with
 * the language reduced to its id, or 0 if it is absent.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.database.TTranslation
import com.google.gson.reflect.TypeToken

class ETranslation {
    var id: Int = 0
    var language: JsonObject? = null
    var originalText: String = ""
    var translatedText: String? = null

    private val languageId: Int
        get() = language?.get("id")?.asInt ?: 0

    /**
     * originalText is trimmed, and a null translatedText becomes an empty string before the row is
     * built.
     */
    fun getTableObj(localId: Int? = null): TTranslation {
        return TTranslation(
            localId,
            id,
            languageId,
            originalText.trim(),
            translatedText ?: ""
        )
    }

    companion object ETranslationDeserializer {
        private val gSon: Gson = Gson()
        /**
         * Each string must hold a JSON array. The results are joined in input order, so strings
         * with 2 and 3 entries give 5, and an empty input list gives an empty list.
         */
        fun parseTranslations(jsonStringList: List<String>): List<ETranslation> {
            val translations: ArrayList<ETranslation> = arrayListOf()
            for (list in jsonStringList) {
                val translationListType = object : TypeToken<List<ETranslation>>() {}.type
                val translationList: List<ETranslation> = gSon.fromJson(list, translationListType)
                translations.addAll(translationList)
            }
            return translations
        }
    }

    override fun toString(): String {
        return "ETranslation(id=$id, originalText='$originalText', language='$language', translatedText='$translatedText')"
    }
}

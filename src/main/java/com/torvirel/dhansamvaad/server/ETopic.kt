/*
 * Holds a topic record decoded from server JSON and converts it into a Topic database row. The
 * nested language, level and question-bank objects are reduced to their id values, which are 0
 * when the object or its id key is missing.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.database.Topic
import com.google.gson.reflect.TypeToken

class ETopic {
    var id: Int = 0
    var language: JsonObject? = null
    var level: JsonObject? = null
    var questionBank: JsonObject? = null
    var name: String = ""
    var noOfQuizQuestions: Int = 0
    var content: String? = null
    var dateCreated: String = ""
    var lastUpdated: String = ""

    private val languageId: Int
        get() = language?.get("id")?.asInt ?: 0
    private val questionBankId: Int
        get() = questionBank?.get("id")?.asInt ?: 0
    val levelId: Int
        get() = level?.get("id")?.asInt ?: 0

    /**
     * Arguments are passed by position, so their order must match the Topic constructor. localId
     * defaults to null, while id carries the server id.
     */
    fun getTableObj(localId: Int? = null): Topic {
        return Topic(
            localId,
            id,
            name,
            languageId,
            levelId,
            questionBankId,
            noOfQuizQuestions,
            content,
            dateCreated,
            lastUpdated
        )
    }

    companion object ETopicDeserializer {
        private val gSon: Gson = Gson()
        fun parseTopics(jsonString: String): List<ETopic> {
            // An anonymous subclass keeps the List<ETopic> generic type available to Gson at
            // runtime.
            val topicListType = object : TypeToken<List<ETopic>>() {}.type
            return gSon.fromJson(jsonString, topicListType)
        }
    }
}

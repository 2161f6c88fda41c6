/*
 * Checks that server JSON, parsed by the server entity classes, turns into the same table rows the
 * DAOs store. Paged lists go through parse helpers that take one JSON array string per page and
 * join them. Single objects go through their own parse methods, and other lists through each
 * class's gSon with a list type token. getTableObj then maps each parsed object to its table
 * entity. Nested references such as {"id":2} become plain ids, while lists of references are kept
 * as their JSON text.
 */
package com.torvirel.dhansamvaad.server

import app.database.Choice
import app.database.District
import app.database.ScoreBoard
import app.database.State
import app.database.TRole
import app.database.TTranslation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ServerJsonTest {

    @Test
    fun masterDataPagesParseIntoTableRows() {
        // Two pages, each a JSON array, give one list in page order. The server id goes to the
        // second field and the local id stays null.
        assertEquals(listOf(TRole(null, 2, "ROLE_USER", "user"), TRole(null, 3, "ROLE_ADMIN", "admin")),
            ERole.parseRoles(listOf("""[{"id":2,"name":"ROLE_USER","authority":"user"}]""",
                """[{"id":3,"name":"ROLE_ADMIN","authority":"admin"}]""")).map { it.getTableObj() })

        // getTableObj takes the local id as an argument, so the row gets id 7 while serverId 2
        // comes from the JSON.
        val language = ELanguage.parseLanguages(listOf(
            """[{"id":2,"name":"Hindi","shortName":"hi","dateCreated":"c","lastUpdated":"u"}]""")).single().getTableObj(7)
        assertEquals(listOf(7, 2), listOf(language.id, language.serverId))
        assertEquals(listOf("Hindi", "hi", "c", "u"), listOf(language.name, language.shortName, language.dateCreated, language.lastUpdated))

        // The original text is stored trimmed and a missing translation as "".
        assertEquals(TTranslation(null, 5, 2, "Home", ""), ETranslation.parseTranslations(listOf(
            """[{"id":5,"language":{"id":2},"originalText":" Home ","translatedText":null}]""")).single().getTableObj())

        // These lists have no parse helper, so the class's gSon is used with the type from
        // StateListTypeToken. That type carries the List<EState> element type, which fromJson
        // needs at run time.
        assertEquals(State(null, 4, "Kerala", "केरल"), EState.gSon.fromJson<List<EState>>(
            """[{"id":4,"stateName":"Kerala","stateNameHindi":"केरल"}]""", StateListTypeToken().type).single().getTableObj())
        // The nested state object becomes stateId 4, the third field.
        assertEquals(District(null, 9, 4, "Kochi", "कोच्चि"), EDistrict.gSon.fromJson<List<EDistrict>>(
            """[{"id":9,"state":{"id":4},"districtName":"Kochi","districtNameHindi":"कोच्चि"}]""", DistrictListTypeToken().type).single().getTableObj())

        val level = ELevel.gSon.fromJson<List<ELevel>>(
            """[{"id":3,"name":"Level 1","topics":[{"id":4}],"iconBytes":[1,2],"dateCreated":"c","lastUpdated":"u"}]""",
            LevelListTypeToken().type).single().getTableObj()
        // The topics array is kept as its JSON text, not reduced to ids, while iconBytes turns
        // from a JSON number array into a byte array.
        assertEquals(listOf("Level 1", """[{"id":4}]""", "u"), listOf(level.name, level.topicIds, level.lastUpdated))
        assertArrayEquals(byteArrayOf(1, 2), level.icon)
        // A level without topics stores an empty list.
        assertEquals("[]", ELevel.gSon.fromJson<List<ELevel>>("""[{"id":3}]""", LevelListTypeToken().type).single().getTableObj().topicIds)

        // Unlike the other helpers, parseTopics takes one JSON string rather than a list of pages.
        val topic = ETopic.parseTopics("""[{"id":4,"language":{"id":2},"level":{"id":3},"questionBank":{"id":5},"name":"Budget",""" +
            """"noOfQuizQuestions":5,"content":"c.zip","dateCreated":"c","lastUpdated":"u"}]""").single().getTableObj()
        // The nested language, level and questionBank objects become ids 2, 3 and 5, and
        // noOfQuizQuestions is stored as noOfQuestions.
        assertEquals(listOf(4, 2, 3, 5, 5), listOf(topic.serverId, topic.languageId, topic.levelId, topic.questionBankId, topic.noOfQuestions))
        assertEquals(listOf("Budget", "c.zip"), listOf(topic.name, topic.content))

        val bank = EQuestionBank.gSon.fromJson<List<EQuestionBank>>("""[{"id":5,"name":"Bank","questions":[{"id":6}]}]""",
            QuestionBankListTypeToken().type).single().getTableObj()
        assertEquals(listOf("Bank", """[{"id":6}]"""), listOf(bank.languageId, bank.questionIds))

        val question = EQuestion.gSon.fromJson<List<EQuestion>>("""[{"id":6,"content":"Why?","questionBank":{"id":5},""" +
            """"answer":{"id":8},"choices":[{"id":7},{"id":8}]}]""", QuestionListTypeToken().type).single().getTableObj()
        // answerId comes from the nested answer object, 8, which is also the id of the second
        // choice.
        assertEquals(listOf(5, 8), listOf(question.questionBankId, question.answerId))
        assertEquals(listOf("Why?", """[{"id":7},{"id":8}]"""), listOf(question.content, question.choiceIds))

        // The nested question reference becomes the last field, 6.
        assertEquals(Choice(null, 8, "Save", 6), EChoice.gSon.fromJson<List<EChoice>>(
            """[{"id":8,"content":"Save","question":{"id":6}}]""", ChoiceListTypeToken().type).single().getTableObj())
    }

    @Test
    fun scoreAndStudentObjectsParseWithTheirReferencesAsIds() {
        // A score from the server is stored as synced.
        assertEquals(ScoreBoard(null, 1, 2, 6, 0, 3, true), EScoreboard.parseScoreboard(
            """{"id":11,"level":{"id":1},"topic":{"id":2},"runs":6,"wickets":0,"noOfAttempts":3}""").getTableObj(4))

        // parseStudent returns a wrapper whose item is the student. Role, state and district
        // become ids 2, 4 and 9. The JSON has no level or topic, so both read 0.
        val student = EStudent.parseStudent("""{"id":12,"role":{"id":2},"name":"Asha","mobile":"9876543210",""" +
            """"email":"a@b.in","dateOfBirth":"05-03-2001","state":{"id":4},"district":{"id":9},"enabled":true}""").item
        assertEquals(listOf(12, 2, 4, 9, 0, 0), listOf(student.id, student.roleId, student.stateId, student.districtId, student.levelId, student.topicId))
        assertEquals(listOf("Asha", "9876543210", "a@b.in", "05-03-2001"), listOf(student.name, student.mobile, student.email, student.dateOfBirth))
        // accountLocked is absent from the JSON and reads false.
        assertFalse(student.accountLocked)
    }
}

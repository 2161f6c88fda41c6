/*
 * Exercises the Room database under Robolectric. Each DAO goes through an insert, read, update and
 * delete cycle. The scoreboard DAO's unsynced query and returned ids are checked, and
 * ScoreRepository is shown to merge quiz results into one unsynced row. The translation
 * repository's map is checked for its language filter and lowercase keys, and the stored schema is
 * reopened at version 0 so Room validates it. All tests share the single instance from
 * DB.getInstance, so the tables are emptied before each one; the last test closes that instance
 * and clears its static field, so the next getInstance builds a new one.
 */
package com.torvirel.dhansamvaad.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database.Choice
import app.database.Content
import app.database.District
import app.database.LanguageEntity
import app.database.ScoreBoard
import app.database.State
import app.database.TLevel
import app.database.TQuestion
import app.database.TQuestionBank
import app.database.TRole
import app.database.TTranslation
import app.database.TTranslationRepository
import app.database.TableDao
import app.database.Topic
import app.ui.AppState
import com.torvirel.dhansamvaad.activity.entity.ResultInfo
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import repository.ScoreRepository
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBTest {
    /**
     * Robolectric's application context, used to reach the shared database instance.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The database outlives a test, so each test starts on empty tables (cleared off the main thread). */
    @Before
    fun clearTables() {
        // Room throws if clearAllTables runs on the main thread, which is the thread Robolectric
        // tests run on. Joining makes the test wait until every table is empty.
        Thread { DB.getInstance(context).clearAllTables() }.apply { start() }.join()
    }

    /** Inserts row(1), reads it back, updates it to row(2) under its local id, deletes it, clears. */
    private fun <T> roundTrip(dao: TableDao<T>, idOf: (T) -> Int?, row: (Int?, Int) -> T) = runBlocking {
        // The row goes in with a null id; the next line reads back the id the database assigned.
        dao.insertAll(listOf(row(null, 1)))
        // single() fails unless exactly one row exists, which holds because the tables were
        // cleared before the test.
        val id = idOf(dao.getAll().single())
        assertNotNull(id)
        // The expected row keeps a null id while the stored one has a real id, so this check
        // relies on the entity's equality leaving the local id out.
        assertEquals(row(null, 1), dao.getAll().single())
        // The update carries the id read back. Afterwards there is one row, holding value 2, so
        // the stored row was replaced in place and no second row was added.
        dao.updateAll(listOf(row(id, 2)))
        assertEquals(listOf(row(null, 2)), dao.getAll())
        dao.delete(row(id, 2))
        assertTrue(dao.getAll().isEmpty())
        // Two rows are inserted so that deleteAll is checked on more than one row.
        dao.insertAll(listOf(row(null, 1), row(null, 3)))
        assertEquals(2, dao.getAll().size)
        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun everyTableWritesReadsUpdatesAndDeletesThroughItsDao() {
        val db = DB.getInstance(context)
        // Each builder puts v into at least one stored field: the lastUpdated text, a name, or a
        // number for ScoreBoard and Content. That way the row after updateAll differs from the
        // inserted one, and the equality checks can tell them apart.
        roundTrip(db.getLanguageDao(), { it.id }) { id, v -> LanguageEntity(id, 1, "Hindi", "hi", "d", "u$v") }
        roundTrip(db.getTranslationDao(), { it.id }) { id, v -> TTranslation(id, 2, 1, "home", "घर$v") }
        roundTrip(db.getLevelDao(), { it.id }) { id, v -> TLevel(id, 3, "Level 1", "[1]", byteArrayOf(1), "d", "u$v") }
        roundTrip(db.getTopicDao(), { it.id }) { id, v -> Topic(id, 4, "Budget", 1, 3, 5, 5, null, "d", "u$v") }
        roundTrip(db.getQuestionBankDao(), { it.id }) { id, v -> TQuestionBank(id, 5, "1", "[6]", "d", "u$v") }
        roundTrip(db.getQuestionDao(), { it.id }) { id, v -> TQuestion(id, 6, "Why?", 5, 7, "[7]", "d", "u$v") }
        roundTrip(db.getChoiceDao(), { it.id }) { id, v -> Choice(id, 7, "Because $v", 6) }
        roundTrip(db.getScoreboardDao(), { it.id }) { id, v -> ScoreBoard(id, 3, 4, v, 0, 1, false) }
        roundTrip(db.getRoleDao(), { it.id }) { id, v -> TRole(id, 8, "ROLE_$v", "user") }
        roundTrip(db.getStateDao(), { it.id }) { id, v -> State(id, 9, "State $v", "राज्य") }
        roundTrip(db.getDistrictDao(), { it.id }) { id, v -> District(id, 10, 9, "District $v", "ज़िला") }
        roundTrip(db.getContentDao(), { it.id }) { id, v -> Content(id, 3, v, 1, "/html/hi/4_$v") }
    }

    @Test
    fun scoreboardKeepsUnsyncedScoresApartAndReturnsIds() = runBlocking {
        val dao = DB.getInstance(context).getScoreboardDao()
        // insert returns the new row id as a Long, which is narrowed with toInt for the update
        // below.
        val id = dao.insert(ScoreBoard(null, 1, 2, 6, 0, 1, false))
        dao.insert(ScoreBoard(null, 1, 3, 4, 1, 2, true))
        // Only the row stored with synced false is returned, compared as an id-less ScoreBoard
        // with the same values.
        assertEquals(listOf(ScoreBoard(null, 1, 2, 6, 0, 1, false)), dao.getUnsynced())
        // update returns the count of changed rows: one, matched by the id from insert. Setting
        // synced to true leaves no unsynced row.
        assertEquals(1, dao.update(ScoreBoard(id.toInt(), 1, 2, 6, 0, 1, true)))
        assertTrue(dao.getUnsynced().isEmpty())
    }

    @Test
    fun quizResultsAddUpInTheCurrentTopicsUnsyncedRow() = runBlocking {
        // addResult takes its level and topic from AppState.currentTopic. Here that is level 3 and
        // topic 4, which appear as the ScoreBoard's second and third fields below.
        AppState.currentTopic = TopicItem(id = 4, levelId = 3)
        val first = ScoreRepository.addResult(ResultInfo().apply { score = 6 })
        val second = ScoreRepository.addResult(ResultInfo().apply { outFlag = 1 })
        // Both calls return the same row, so the second result is added to the first instead of
        // being stored apart.
        assertEquals(first.id, second.id)
        // Traced: runs 6 + 0 = 6, wickets 0 + 1 = 1, one attempt per call gives 2, and the row is
        // still unsynced.
        assertEquals(listOf(ScoreBoard(null, 3, 4, 6, 1, 2, false)), DB.getInstance(context).getScoreboardDao().getUnsynced())
    }

    @Test
    fun translationMapHoldsOneLanguageUnderLowercaseKeys() = runBlocking {
        val repository = TTranslationRepository(DB.getInstance(context).getTranslationDao())
        // Both rows have the original text "Home" but belong to languages 2 and 3, the third
        // constructor argument.
        repository.insertAll(listOf(TTranslation(null, 1, 2, "Home", "घर"), TTranslation(null, 2, 3, "Home", "Casa")))
        // getMap(2) keeps only language 2 and lowercases the key, so "Home" becomes "home" and the
        // language-3 row is absent.
        assertEquals(hashMapOf("home" to "घर"), repository.getMap(2))
    }

    @Test
    fun storedSchemaPassesRoomValidationWhenOpenedAgain() {
        // The file path is read while the instance is still open, before it is closed below.
        val path = DB.getInstance(context).openHelper.writableDatabase.path!!
        DB.getInstance(context).close()
        // At version 0 Room takes the file for a pre-packaged database and checks every table.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.version = 0 }
        // Clearing the private static instance makes getInstance build and open a new database
        // instead of returning the closed one.
        DB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Opening for writing runs that check. The test has no assertion, so it passes unless
        // opening throws.
        DB.getInstance(context).openHelper.writableDatabase
    }
}

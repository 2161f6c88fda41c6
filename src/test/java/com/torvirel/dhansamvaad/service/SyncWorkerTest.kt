/*
 * Runs the app's start-up sync end to end under Robolectric. A WorkManager whose factory builds
 * SyncWorker, and keeps it in a field, runs the sync the loading screen starts. The worker fetches
 * from a StubServer on port 8088 serving a JSON file, while the test idles the main looper until
 * the loading screen starts the next activity. The full-sync test checks row counts against that
 * file, the content files on disk and the intro-to-home navigation. It then changes the server
 * data and checks that a second sync renames, removes, re-downloads and posts only unsynced
 * scores. Two more tests cover a recent stored sync and a start with no network.
 */
package com.torvirel.dhansamvaad.service

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.binding.DrawerToolbarBinding
import app.data.DataLoader
import app.database.LanguageEntity
import app.database.ScoreBoard
import app.database.TLevel
import app.database.Topic
import app.ui.AppState
import app.ui.Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.database.DB
import java.io.File
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.HttpHelper
import storage.FileStore
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = DB.getInstance(context)
    private var stub: StubServer? = null
    @Volatile private var worker: SyncWorker? = null

    /** Empty tables, never synced, English chosen, as after sign-in; WorkManager set up (as its startup provider does) on this test's app. */
    @Before
    fun freshInstall() {
        // WorkManager's own factory (Kotlin names it like the class, so it is reached by its JVM name).
        val create = Class.forName("androidx.work.impl.WorkManagerImplExtKt").getMethod("createWorkManager", Context::class.java, Configuration::class.java)
        // The factory ignores workerClassName and builds a SyncWorker for every request, keeping
        // it so the tests can read its syncStatus.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                SyncWorker(appContext, workerParameters).also { worker = it }
        }
        // setDelegate makes this instance the one WorkManager.getInstance returns, so work the app
        // enqueues is built by the factory above.
        WorkManagerImpl.setDelegate(create.invoke(null, context, Configuration.Builder().setWorkerFactory(factory).build()) as WorkManagerImpl)
        // Room refuses clearAllTables on the main thread, so it runs on a separate thread that is
        // joined.
        Thread { db.clearAllTables() }.apply { start() }.join()
        // A zero last-sync time is the first-install case; the second test stores the current time
        // instead.
        Prefs.editor.putLong("lastSyncMills", 0).apply()
        Prefs.setInt("languageId", 1)
        // User 7 is the id whose posted quiz results the full-sync test later looks up on the
        // server.
        Prefs.setInt("userId", 7)
        Prefs.setBoolean("introSeen", false)
        // A static flag on SyncWorker, reset so a value left by an earlier test does not carry
        // over.
        SyncWorker.hasPendingQuizResults = false
    }

    @After
    fun stopStub() {
        // Stopping the server frees port 8088 for the next test's server.
        stub?.stop()
    }

    /** Opens the loading screen and runs the main thread until it starts the next screen or [until] holds. */
    private fun load(until: () -> Boolean = { false }): Intent? =
        runUntil(Robolectric.buildActivity(LoadingActivity::class.java).setup().get(), until)

    /**
     * With a null activity the started-activity check is skipped, so only [until] or the 30-second
     * limit ends the loop.
     */
    private fun runUntil(activity: LoadingActivity?, until: () -> Boolean): Intent? {
        // The limit is wall-clock time, because the sync runs on real background threads that the
        // loop has to wait for.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the queued intent, so the loop returns as soon as the
            // screen asks to open another one.
            activity?.let { shadowOf(it).nextStartedActivity }?.let { return it }
            // The sleep gives worker and network threads time to move on between looper passes.
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Reads the stub data file, an object of arrays named after the tables, from which the
     * expected row counts are taken.
     */
    private fun lists(file: String): JsonObject = JsonParser.parseString(File(file).readText()).asJsonObject

    @Test
    fun fullSyncFillsEveryTableThenResyncReconcilesAndPostsScoresOnce() = runBlocking {
        // The path is relative to the test's working directory; the server answers from the arrays
        // in this file.
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)
        // The languages as the splash screen stored them, loaded at sign-in.
        db.getLanguageDao().insertAll(listOf(LanguageEntity(null, 1, "English", "en", "", ""), LanguageEntity(null, 2, "Hindi", "hi", "", "")))
        DataLoader.loadData()

        // The first start runs the full sync and ends when the loading screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, load()?.component?.className)
        // The content downloads showed on the loading screen as a full bar under their label.
        val screen = LoadingActivity.instance!!
        shadowOf(Looper.getMainLooper()).idle()
        val bar = screen.findViewById<ProgressBar>(R.id.progressBar)
        // A finished download leaves the bar at 100 and no longer indeterminate.
        assertEquals(listOf(100, false), listOf(bar.progress, bar.isIndeterminate))
        assertEquals(context.getString(R.string.msg_loading_02), screen.findViewById<TextView>(R.id.tvLabel).text.toString())
        val data = lists("stubs/data.json")
        val counts = mapOf(
            "role" to db.getRoleDao().getAll().size, "language" to db.getLanguageDao().getAll().size,
            "translation" to db.getTranslationDao().getAll().size, "state" to db.getStateDao().getAll().size,
            "district" to db.getDistrictDao().getAll().size, "level" to db.getLevelDao().getAll().size,
            "topic" to db.getTopicDao().getAll().size, "questionBank" to db.getQuestionBankDao().getAll().size,
            "question" to db.getQuestionDao().getAll().size, "choice" to db.getChoiceDao().getAll().size,
            "content" to db.getContentDao().getAll().size)
        // Each table must hold exactly as many rows as the JSON array of the same name.
        assertEquals(counts.keys.associateWith { data.getAsJsonArray(it).size() }, counts)
        for (content in db.getContentDao().getAll()) {
            // Each content row's path, appended to the storage base path, must lead to an unpacked
            // content/index.html.
            assertTrue(File(FileStore.instance.getBasePath(context) + content.path + "/content/index.html").exists())
        }
        // A completed sync stores a non-zero time.
        assertTrue(Prefs.getLong("lastSyncMills", 0) > 0)
        // The synced levels are also loaded into AppState.levels, two for this data.
        assertEquals(2, AppState.levels.size)
        // The main screen opens the intro (the first topic, no questions): Proceed opens Home and stores it seen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With introSeen still false, the main screen starts on FContent.
        assertEquals(R.id.FContent, main.navController.currentDestination?.id)
        val proceed = main.findViewById<TextView>(R.id.btnTakeQuiz)
        assertEquals(context.getString(R.string.proceed), proceed.text.toString())
        proceed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.FHome, main.navController.currentDestination?.id)
        // Proceed both navigates and records that the intro was seen.
        assertTrue(Prefs.getBoolean("introSeen"))

        // On the server state 1 is renamed and district 6 removed; here one score is synced, one is not.
        val changed = File.createTempFile("data", ".json")
        // The first state entry gets a new name and the entry at index 5 is dropped. The changed
        // JSON is written to a temp file, which a new server on the same port serves.
        data.getAsJsonArray("state")[0].asJsonObject.addProperty("stateName", "Maharashtra State")
        data.getAsJsonArray("district").remove(5)
        changed.writeText(data.toString())
        // The old server has to stop before the new one can bind port 8088.
        stub!!.stop()
        stub = StubServer.start(changed.toPath(), 8088)
        // The row's local id is kept to check that the rename updates this row in place rather
        // than inserting another.
        val stateRowId = db.getStateDao().getAll().first { it.serverId == 1 }.id
        // Only the row with synced false, for level 1 and topic 2, should reach the server.
        db.getScoreboardDao().insertAll(listOf(ScoreBoard(null, 1, 1, 4, 1, 2, true), ScoreBoard(null, 1, 2, 6, 0, 1, false)))
        // A topic's content row is lost, so that topic alone is downloaded again.
        val topic = db.getTopicDao().getAll().first()
        // The content row is matched on the topic's serverId and languageId.
        db.getContentDao().delete(db.getContentDao().getAll().first { it.topicId == topic.serverId && it.languageId == topic.languageId })
        // Resetting the time makes the second start sync again.
        Prefs.editor.putLong("lastSyncMills", 0).apply()

        assertEquals(MainActivity::class.java.name, load()?.component?.className)
        // Each of the twelve steps counts once, the content step too.
        val end = System.currentTimeMillis() + 3_000
        // The loop runs only while the status is 12, so it spends up to three seconds watching for
        // a late step that would push the count past twelve.
        while (System.currentTimeMillis() < end && worker!!.syncStatus == 12) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(12, worker!!.syncStatus)
        val state = db.getStateDao().getAll().first { it.serverId == 1 }
        // The row keeps the same id under the new name, so the state was updated in place.
        assertEquals("Maharashtra State" to stateRowId, state.stateName to state.id)
        assertEquals((1..5).toList(), db.getDistrictDao().getAll().map { it.serverId }.sorted())
        // HttpHelper asks the server directly for user 7's results; the response is a JSON array
        // of posted results.
        val posted = JsonParser.parseString(HttpHelper.request("/topicQuizResult/search.json?id=7", "GET", null).response).asJsonArray
        // Only topic 2 was posted; the already synced topic 1 row was not sent again.
        assertEquals(listOf(2), posted.map { it.asJsonObject["topic"].asJsonObject["id"].asInt })
        // After posting, every local score is marked synced.
        assertTrue(db.getScoreboardDao().getAll().all { it.synced })
    }

    @Test
    fun aLaterStartWithinTwoDaysOpensLearnWithTheStoredLevels() = runBlocking {
        db.getLevelDao().insertAll(listOf(TLevel(null, 1, "Level 1", "1", null, "", "")))
        // A topic in language 1, the chosen languageId, under level 1, with 5 questions.
        db.getTopicDao().insertAll(listOf(Topic(null, 1, "Saving", 1, 1, 1, 5, null, "", "")))
        // A sync time of now makes this a recent start, so the loading screen goes to MainActivity
        // using stored data.
        Prefs.editor.putLong("lastSyncMills", System.currentTimeMillis()).apply()
        Prefs.setBoolean("introSeen", true)

        val next = load()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // MainActivity is built from the intent the loading screen asked for, as a device would
        // start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // menu_03 is picked through the drawer's navigation view, as a tap on that item would.
        main.onNavigationItemSelected((main.binding as DrawerToolbarBinding).navView.menu.findItem(R.id.menu_03))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.FLevel, main.navController.currentDestination?.id)
        // One stored level gives one list item.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun noNetworkAndNoStoredDataGivesTheRetryDialog() {
        // With no default network active, the device counts as offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

        // Stops once any dialog has been shown, or after 30 seconds.
        load { ShadowDialog.getLatestDialog() != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(context.getString(R.string.error_no_internet_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())

        // OK enqueues the sync again; it runs (offline again) before the test ends.
        dialog.findViewById<TextView>(R.id.btnOk).performClick()
        // Work is looked up by the tag named after SyncWorker: the first run plus the one OK
        // enqueues makes two.
        val work = { WorkManager.getInstance(context).getWorkInfosByTag(SyncWorker::class.java.name).get() }
        // Waits until both runs are finished, so none is still running when the test ends.
        runUntil(null) { work().size == 2 && work().all { it.state.isFinished } }
        assertEquals(2, work().size)
    }
}

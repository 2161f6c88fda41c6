/*
 * Robolectric tests of the app's first screens: the splash checks for a rooted device, a missing
 * network and a server error, the first sync of roles, languages and translations, and the
 * language and welcome screens. freshInstall empties the database and resets the language prefs,
 * the last screen and HttpHelper's cookie. Tests that need a backend start a StubServer, or a bare
 * HttpServer that fails every request, on port 8088. run() drives the main looper and returns the
 * first intent an activity starts; open() checks that intent's class and builds the activity, so a
 * test follows the chain screen by screen.
 */
package com.torvirel.dhansamvaad.activity.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.ActivitySelectLanguageBinding
import app.binding.PagerBinding
import app.database.LanguageEntity
import app.database.TTranslation
import app.ui.ActivityId
import app.ui.AppState
import app.ui.Prefs
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity
import com.torvirel.dhansamvaad.activity.select_language.SelectLanguageActivity
import com.torvirel.dhansamvaad.activity.welcome.WelcomeActivity
import com.torvirel.dhansamvaad.database.DB
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import server.HttpHelper
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = DB.getInstance(context)
    private var stub: StubServer? = null

    /** A first start: nothing stored, no session. */
    @Before
    fun freshInstall() {
        // Clears the tables on a separate thread and joins it before any activity is built.
        Thread { db.clearAllTables() }.apply { start() }.join()
        Prefs.setBoolean("gotLangTrans", false)
        Prefs.setInt("languageId", 0)
        Prefs.setLastActivity(ActivityId.Default)
        // Clearing the cookie means no session; the rooted test relies on it still being null
        // afterwards.
        HttpHelper.cookie = null
    }

    @After
    fun stopStub() {
        stub?.stop()
    }

    /** Runs the main thread until [activity] starts another screen or [until] holds; up to [millis]. */
    private fun run(activity: Activity, millis: Long = 15_000, until: () -> Boolean = { false }): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun dialogTitle(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    private fun splash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * A null or different intent fails the class-name check before any activity is built.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent?): T {
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun rowTexts(recyclerView: RecyclerView): List<String> {
        // Measure and layout make the RecyclerView create its rows; each row's text is read from
        // its btn view.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it).findViewById<TextView>(R.id.btn).text.toString() }
    }

    @Test
    fun firstStartStoresRolesLanguagesTranslationsAndListsTheLanguages() = runBlocking {
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)

        val next = run(splash())

        val language = open(SelectLanguageActivity::class.java, next)
        assertTrue(Prefs.getBoolean("gotLangTrans"))
        // Three roles, two languages and twenty-four translations are the counts the stub data
        // yields after the first sync.
        assertEquals(listOf(3, 2, 24), listOf(db.getRoleDao().getAll().size, db.getLanguageDao().getAll().size, db.getTranslationDao().getAll().size))
        assertEquals(listOf("English", "हिन्दी"), rowTexts((language.binding as ActivitySelectLanguageBinding).recyclerView))
    }

    @Test
    fun aLaterStartWaitsThenOpensTheLastScreen() {
        Prefs.setBoolean("gotLangTrans", true)
        Prefs.setLastActivity(ActivityId.OnBoarding)

        // No server is started in this test; with the sync already done and OnBoarding stored as
        // the last screen, splash opens OnBoarding.
        assertEquals(OnBoardingActivity::class.java.name, run(splash())?.component?.className)
    }

    @Test
    fun aRootedDeviceGetsTheRootedDialogAndGoesNoFurther() {
        // Build tags of "test-keys" are what make splash treat this device as rooted in this test.
        ShadowBuild.setTags("test-keys")
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)

        val activity = splash()
        // For 3 s no screen is started, and the session cookie stays unset.
        assertNull(run(activity, 3_000))
        assertEquals(context.getString(R.string.error_rooted_title), dialogTitle())
        assertNull(HttpHelper.cookie)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the rooted dialog finishes the splash activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noNetworkGivesTheRetryDialogAndRetryRunsTheChecksAgain() {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Marks the default network inactive, so splash shows the no-internet dialog.
        connectivity.setDefaultNetworkActive(false)
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)

        val activity = splash()
        run(activity) { dialogTitle() != null }
        assertEquals(context.getString(R.string.error_no_internet_title), dialogTitle())

        connectivity.setDefaultNetworkActive(true)
        // The network is active again before the dialog's OK is pressed; the checks then pass and
        // lead to language selection.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals(SelectLanguageActivity::class.java.name, run(activity)?.component?.className)
    }

    @Test
    fun aServerErrorGivesTheServerErrorDialog() {
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 8088), 0)
        // Every path answers 500; a length of -1 sends no body.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        try {
            val activity = splash()
            run(activity) { dialogTitle() != null }
            assertEquals(context.getString(R.string.error_server_title), dialogTitle())
        } finally {
            // Stopping in finally frees port 8088 even when the assertion fails.
            failing.stop(0)
        }
    }

    @Test
    fun pickingALanguageOpensWelcomeInThatLanguageAndTheLastSlideOpensOnBoarding() = runBlocking {
        // Language 2 is Hindi, and the single translation gives the welcome title a Hindi text for
        // it.
        db.getLanguageDao().insertAll(listOf(LanguageEntity(null, 1, "English", "en", "", ""), LanguageEntity(null, 2, "हिन्दी", "hi", "", "")))
        db.getTranslationDao().insertAll(listOf(TTranslation(null, 1, 2, "Money Managed Well", "अच्छी तरह से प्रबंधित धन")))
        AppState.languages.clear()
        AppState.languages.addAll(db.getLanguageDao().getAll())
        val language = Robolectric.buildActivity(SelectLanguageActivity::class.java).setup().get()
        val rows = (language.binding as ActivitySelectLanguageBinding).recyclerView
        // Called only so the rows are laid out and can be clicked.
        rowTexts(rows)

        rows.getChildAt(1).findViewById<View>(R.id.btn).performClick()
        val welcome = open(WelcomeActivity::class.java, run(language))

        assertEquals(2, Prefs.languageId)
        val binding = welcome.binding as PagerBinding
        val page = ((binding.viewPager.getChildAt(0) as RecyclerView).getChildAt(0))
        // The first slide's title begins with the Hindi text for language 2.
        assertTrue(page.findViewById<TextView>(R.id.tvTitle).text.startsWith("अच्छी तरह से प्रबंधित धन = "))
        assertEquals(View.GONE, binding.btnPrev.visibility)

        // Two presses reach slide 2, where the previous button shows and next reads "proceed";
        // back one slide, then two more presses leave the pager and open OnBoarding.
        binding.btnNext.performClick()
        binding.btnNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2 to View.VISIBLE, binding.viewPager.currentItem to binding.btnPrev.visibility)
        assertEquals(context.getString(R.string.proceed), binding.btnNext.text.toString())
        binding.btnPrev.performClick()
        assertEquals(1, binding.viewPager.currentItem)
        binding.btnNext.performClick()
        binding.btnNext.performClick()
        assertEquals(OnBoardingActivity::class.java.name, run(welcome)?.component?.className)
    }
}

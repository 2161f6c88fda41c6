/*
 * Robolectric tests that drive MainActivity through the home list, level cards, topic pages, the
 * quiz entry, the drawer menu, sharing and the fullscreen video player. Before each test, synced()
 * refills the shared AppState lists and Prefs and writes one HTML page per content folder under
 * filesDir. start() then builds the activity and drains the main looper so that posted navigation
 * has run. The helpers reach the current RecyclerView, the nested ContentFragment and the drawer
 * menu. Each test checks the NavController destination, the toolbar, the WebView URL or the intent
 * the activity started.
 */
package com.torvirel.dhansamvaad.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.DrawerToolbarBinding
import app.binding.WebBinding
import app.database.Content
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.torvirel.dhansamvaad.activity.entity.Question
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.activity.main.fragment.ContentFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** AppState as a finished sync leaves it: two levels with a topic each (the first without questions), their unpacked pages. */
    @Before
    fun synced() {
        // With introSeen false, start() lands on FContent rather than FHome, as the second test
        // shows, so the other tests need it true.
        Prefs.setBoolean("introSeen", true)
        Prefs.setInt("languageId", 1)
        AppState.levels.clear()
        AppState.levels.add(LevelItem(1, "Budgeting", null, arrayListOf(TopicItem(11, "Saving", 1, 4))))
        AppState.levels.add(LevelItem(2, "Investing", null, arrayListOf(TopicItem(21, "Stocks", 2, 5))))
        // Adds every MasterDataType value to loadedTypes; this list is not cleared first, so it
        // only grows across tests.
        AppState.loadedTypes.addAll(MasterDataType.values())
        AppState.sheets.clear()
        // The last TopicItem argument matches the sheet id in each pair: topic 11 goes with sheet
        // 4 and topic 21 with sheet 5.
        AppState.sheets.add(AnswerSheet().apply { id = 4; topicId = 11 })
        AppState.sheets.add(AnswerSheet().apply { id = 5; topicId = 21; questions.add(Question(1, "Q?", 2, arrayListOf(ChoiceItem(2, 1, "A")))) })
        AppState.contents.clear()
        AppState.contents.add(Content(1, 11, 1, "/html/en/11_1"))
        AppState.contents.add(Content(2, 21, 1, "/html/en/21_2"))
        AppState.topicChosen = false
        // The intro test shows this first topic when introSeen is false.
        AppState.lastTopic = AppState.levels[0].topics[0]
        for (folder in listOf("11_1", "21_2")) {
            // Writes real files so that the page the WebView is pointed at exists on disk.
            val page = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "html/en/$folder/content/index.html")
            page.parentFile!!.mkdirs()
            page.writeText("<html><body>$folder</body></html>")
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idle() then runs
     * whatever those steps posted to the main looper.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Runs only the tasks that are due now; the looper clock is not advanced, so delayed tasks
     * need idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.list(): RecyclerView = findViewById(R.id.rv)

    /**
     * Two hops: the activity's primary navigation fragment is the nav host, and the nav host's
     * child primary is the screen shown. The cast fails unless that screen is a ContentFragment.
     */
    private fun MainActivity.content(): ContentFragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ContentFragment

    /**
     * Calls the drawer's item listener directly with the menu item, without opening the drawer,
     * then drains the looper so the navigation completes.
     */
    private fun MainActivity.select(id: Int) {
        onNavigationItemSelected((binding as DrawerToolbarBinding).navView.menu.findItem(id))
        idle()
    }

    @Test
    fun opensOnHomeAndLearnListsTheLevelsAndTheirTopicsThenATopicOpensItsPage() {
        val activity = start()
        assertEquals(R.id.FHome, activity.navController.currentDestination?.id)
        // With this setup the home list has three rows: the first leads to FLevel and the second
        // expands to a video footer, as the last test shows.
        assertEquals(3, activity.list().adapter!!.itemCount)

        activity.list().getChildAt(0).performClick()
        idle()
        assertEquals(R.id.FLevel, activity.navController.currentDestination?.id)
        assertEquals("Levels", (activity.binding as DrawerToolbarBinding).toolbar.title.toString())
        val cards = activity.list()
        // Measuring and laying out gives the RecyclerView a size so it creates child views; a
        // height of 4000 leaves room for both cards.
        cards.measure(0, 0); cards.layout(0, 0, 1080, 4000)
        assertEquals(2, cards.adapter!!.itemCount)
        val card = cards.getChildAt(1)
        assertEquals("Investing", card.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Clicking the card expands it, and that makes its footer of topic rows visible.
        card.performClick()
        val footer = card.findViewById<View>(R.id.llFooter)
        assertEquals(View.VISIBLE, footer.visibility)

        // The topic row is taken as the footer's last child; Investing has one topic, so the last
        // child is Stocks.
        val topicRow = (footer as android.view.ViewGroup).getChildAt(footer.childCount - 1)
        assertEquals("Stocks", topicRow.findViewById<TextView>(R.id.tvTitle).text.toString())
        topicRow.performClick()
        idle()
        assertEquals(R.id.FContent, activity.navController.currentDestination?.id)
        val url = shadowOf((activity.content().binding as WebBinding).webView).lastLoadedUrl
        assertEquals("file://" + activity.filesDir.absolutePath + "/html/en/21_2/content/index.html", url)
    }

    @Test
    fun untilTheIntroIsSeenTheFirstTopicShowsAndProceedMarksItSeen() {
        Prefs.setBoolean("introSeen", false)
        val activity = start()
        assertEquals(R.id.FContent, activity.navController.currentDestination?.id)
        val button = (activity.content().binding as WebBinding).button
        assertEquals("Proceed", button.text.toString())
        button.performClick()
        idle()
        assertEquals(R.id.FHome, activity.navController.currentDestination?.id)
        assertTrue(Prefs.getBoolean("introSeen"))
    }

    @Test
    fun takeQuizShowsTheInstructionsAndContinueOpensTheQuizWithoutTheAppBar() {
        // Stocks is the topic whose sheet holds a question; with topicChosen true, the content
        // page's button reads Take Quiz.
        AppState.currentTopic = AppState.levels[1].topics[0]
        AppState.topicChosen = true
        val activity = start()
        // navigate is called on MainActivity itself, not on the instance; the idle() that follows
        // lets the navigation run.
        MainActivity.navigate(R.id.FContent)
        idle()
        val button = (activity.content().binding as WebBinding).button
        assertEquals("Take Quiz", button.text.toString())
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnYes).performClick()
        idle()
        assertEquals(R.id.FQuiz, activity.navController.currentDestination?.id)
        // An app bar height of 0 is how this test confirms the bar is hidden on the quiz screen.
        assertEquals(0, (activity.binding as DrawerToolbarBinding).appBar.layoutParams.height)
    }

    @Test
    fun drawerItemsReachTheirScreensAndProfileHandsOverToOnBoarding() {
        val activity = start()
        // menu_01 comes last, so the loop ends back on FHome before the onboarding items are
        // tried.
        for ((item, destination) in listOf(R.id.menu_03 to R.id.FLevel, R.id.menu_05 to R.id.FContactUs,
                R.id.menu_settings_01 to R.id.FLanguage, R.id.menu_01 to R.id.FHome)) {
            activity.select(item)
            assertEquals(destination, activity.navController.currentDestination?.id)
        }
        for ((item, tagKey) in listOf(R.id.menu_settings_02 to "Profile", R.id.menu_settings_03 to "Logout")) {
            activity.select(item)
            // Advances the looper clock by 10 ms so a short delayed task posted by the selection
            // runs; select's own idle() does not advance time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // nextStartedActivity consumes the intent, so each pass of the loop sees only the
            // intent its own item started.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals("com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity", next.component?.className)
            assertEquals(tagKey, next.getStringExtra("tagKey"))
        }
    }

    @Test
    fun shareSendsTheImageThroughTheFileProvider() {
        val activity = start()
        activity.select(R.id.menu_icons_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI goes through the FileProvider authority and points at dhansamvaad.jpg
        // under the cache path.
        assertEquals("content://com.torvirel.dhansamvaad.provider/cache/dhansamvaad.jpg", uri.toString())
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.torvirel.dhansamvaad"))
    }

    @Test
    fun fullscreenVideoOpensYoutubeActivityWithTheVideoId() {
        val activity = start()
        val videos = activity.list().getChildAt(1)
        videos.performClick()
        val footer = videos.findViewById<android.view.ViewGroup>(R.id.llFooter)
        assertEquals(View.VISIBLE, footer.visibility)
        // The fullscreen button sits inside the first child of the expanded video footer.
        footer.getChildAt(0).findViewById<View>(R.id.fullscreen_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(YoutubeActivity::class.java.name, intent.component?.className)

        // Builds the player from the captured intent, then compares its view model's videoId with
        // the first entry of AppState.videos.
        val player = Robolectric.buildActivity(YoutubeActivity::class.java, intent).setup().get()
        assertEquals(AppState.videos[0].id, (player.viewModel as app.frame.YoutubeViewModel).videoId)
    }
}

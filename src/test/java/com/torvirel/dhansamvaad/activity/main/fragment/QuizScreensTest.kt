/*
 * Robolectric tests of the quiz as MainActivity runs it: answering, the result dialog, the
 * timeout, the answers review, the scoreboard and the language switch. setUp empties the database
 * on a worker thread and sets the user id and intro flag. It adds one level with two topics and a
 * five-question sheet for topic 1, then builds the activity. Tests navigate with
 * MainActivity.navigate, read the shown fragment through screen(), and use await to poll for work
 * that finishes off the main thread. tearDown stops the stub server if one was started and clears
 * the AppState lists the tests fill.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.DrawerToolbarBinding
import app.binding.FragmentQuizBinding
import app.database.LanguageEntity
import app.database.TTranslation
import com.torvirel.dhansamvaad.activity.entity.ResultInfo
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.database.DB
import kotlinx.coroutines.runBlocking
import repository.ScoreRepository
import app.ui.AppState
import app.ui.Prefs
import app.ui.ActivityId
import app.ui.MasterDataType
import com.google.gson.JsonParser
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.torvirel.dhansamvaad.activity.entity.Question
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.activity.main.MainActivity
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The quiz as the main screen runs it: five questions of topic 1, choice "right" or "wrong". */
@RunWith(RobolectricTestRunner::class)
class QuizScreensTest {
    /**
     * Only the test that checks the server starts a stub; the field is nullable so tearDown stops
     * the server just when one was started.
     */
    private var stub: StubServer? = null
    /**
     * The controller is kept so a test can pause and resume the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The thread is joined, so the tables are empty before the activity is built.
        Thread { DB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.apply { start() }.join()
        Prefs.setLastActivity(ActivityId.Main)
        Prefs.setInt("userId", 7)
        Prefs.setBoolean("introSeen", true)
        AppState.loadedTypes.addAll(MasterDataType.values())
        val topic = TopicItem(1, "Saving", 1, 1)
        AppState.levels.add(LevelItem(1, "Level 1", null, arrayListOf(topic, TopicItem(2, "Budget", 1, 2))))
        AppState.sheets.add(AnswerSheet().apply {
            id = 1
            topicId = 1
            // Question q has choices with ids q*10+1 ("right") and q*10+2 ("wrong"), and its third
            // argument is q*10+1; for q = 3 the choices are 31 and 32, with 31 as that argument.
            for (q in 1..5) questions.add(Question(q, "Question $q", q * 10 + 1,
                arrayListOf(ChoiceItem(q * 10 + 1, q, "right"), ChoiceItem(q * 10 + 2, q, "wrong"))))
        })
        // Topic 1 is the topic whose id matches the sheet's topicId, so the quiz opens on these
        // five questions.
        AppState.currentTopic = topic
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() {
        stub?.stop()
        AppState.levels.clear(); AppState.sheets.clear(); AppState.progressRecords.clear(); AppState.languages.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms, draining the main looper each time, for up to 30 s. The final assertTrue
     * checks the condition once more and reports the message if it still fails.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertTrue(what, condition())
    }

    /**
     * Idles first so that a pending navigate has replaced the fragment before it is read.
     */
    private fun screen(): Fragment {
        idle()
        return activity.requireNavHostFragment().childFragmentManager.primaryNavigationFragment!!
    }

    private fun openQuiz(): QuizFragment {
        MainActivity.navigate(R.id.FQuiz)
        return screen() as QuizFragment
    }

    /** Ticks "right" or "wrong" on each question, then submits and confirms. */
    private fun answerAll(quiz: QuizFragment, right: Boolean) {
        val binding = quiz.binding as FragmentQuizBinding
        // Each pass idles so the list shows the current question, ticks child 0 for "right" or
        // child 1 for "wrong", then presses next.
        for (i in 0 until 5) {
            idle()
            (binding.rvList.getChildAt(if (right) 0 else 1) as CheckBox).performClick()
            binding.btnNext.performClick()
        }
        // After the fifth next a confirm dialog appears; its yes button submits the answers.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        idle()
    }

    private fun resultTitle(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun allRightGivesSixRunsAndTheResultReachesTheServer() {
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)
        answerAll(openQuiz(), right = true)

        assertEquals(activity.getString(R.string.quiz_result_six), resultTitle())
        await("the result on the server") {
            // Asks the stub for the results stored under id 7, the user id set in setUp.
            val saved = JsonParser.parseString(URL("http://127.0.0.1:8088/topicQuizResult/search.json?id=7").readText()).asJsonArray
            // Five right answers are expected to store exactly one row with 6 runs and 0 wickets.
            saved.size() == 1 && saved[0].asJsonObject["runs"].asInt == 6 && saved[0].asJsonObject["wickets"].asInt == 0
        }
    }

    @Test
    fun noneRightIsOut() {
        answerAll(openQuiz(), right = false)

        assertEquals(activity.getString(R.string.quiz_result_out), resultTitle())
        // Five wrong answers are expected to record one wicket in a single scoreboard entry.
        await("the wicket in the scoreboard") { AppState.progressRecords.singleOrNull()?.wickets == 1 }
    }

    @Test
    fun theTimeOutAfterAPauseOpensTheResultAndTwoRightGiveTwoRuns() {
        val binding = openQuiz().binding as FragmentQuizBinding
        for (i in 0 until 2) {
            (binding.rvList.getChildAt(0) as CheckBox).performClick()
            binding.btnNext.performClick()
            idle()
        }
        // Pausing and resuming before the wait shows that the timeout still fires after a pause.
        controller.pause().resume()
        // Advances the looper clock by five minutes and one second, so any delayed callback due in
        // that window runs; the two answered questions then count as 2 runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1))
        idle()

        assertEquals(activity.getString(R.string.quiz_result_two), resultTitle())
        await("the two runs in the scoreboard") { AppState.progressRecords.singleOrNull()?.runs == 2 }
    }

    @Test
    fun viewAnswersMarksAWrongPick() {
        val quiz = openQuiz()
        val binding = quiz.binding as FragmentQuizBinding
        (binding.rvList.getChildAt(1) as CheckBox).performClick()
        for (i in 0 until 4) binding.btnNext.performClick()
        binding.btnNext.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnViewAnswers).performClick()

        val answers = screen() as ViewAnswerFragment
        val rows = answers.requireView().findViewById<android.widget.LinearLayout>(R.id.llAnswers)
        val first = rows.getChildAt(0).findViewById<android.widget.LinearLayout>(R.id.llChoices)
        val right = first.getChildAt(0) as CheckBox
        val wrong = first.getChildAt(1) as CheckBox
        // Both boxes of the first question are checked: one is the right choice and the other is
        // the wrong pick, which the next assertion checks for its secondary tint.
        assertTrue(right.isChecked && wrong.isChecked)
        assertEquals(activity.getColor(R.color.checkbox_tint_secondary),
            wrong.buttonTintList!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        // The questions left unanswered are coloured.
        assertEquals(activity.getColor(R.color.unattempted_questions),
            rows.getChildAt(1).findViewById<TextView>(R.id.tvQuestion).currentTextColor)

        // Close goes back to the quiz, which shows its result again.
        rows.getChildAt(rows.childCount - 1).performClick()
        assertTrue(screen() is QuizFragment && ShadowDialog.getLatestDialog().isShowing)
        assertEquals(activity.getString(R.string.quiz_result_out), resultTitle())
    }

    @Test
    fun theScoreboardShowsASavedResultUnderItsLevelAndTopic() {
        // addResult is a suspend call, so runBlocking waits for the stored row before a scoreboard
        // item is built from it.
        val row = runBlocking { ScoreRepository.addResult(ResultInfo().apply { score = 4 }) }
        AppState.progressRecords.add(ScoreboardItem.create(row, 7, 1))
        MainActivity.navigate(R.id.FScoreboardLevel)

        val levelRow = screen().requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0)
        assertEquals("Level 1", levelRow.findViewById<TextView>(R.id.tvLevelName).text.toString())
        assertEquals("4", levelRow.findViewById<TextView>(R.id.tvRuns).text.toString())
        assertEquals("12", levelRow.findViewById<TextView>(R.id.tvMaxScore).text.toString())
        levelRow.performClick()

        val topicRow = (screen() as ScoreboardTopicFragment).requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0)
        assertEquals("Saving", topicRow.findViewById<TextView>(R.id.tvTopic).text.toString())
        // The topic row puts runs, wickets and attempts on three lines of one text.
        assertEquals("4 runs\n0 wickets\n1 attempts", topicRow.findViewById<TextView>(R.id.tvRunsWickets).text.toString())
    }

    @Test
    fun aLanguageChangeTranslatesTheMenuTitles() {
        val db = DB.getInstance(activity)
        runBlocking {
            // Language 5 is English and language 6 is Hindi; the translation row gives "Home" a
            // Hindi text for language 6.
            db.getLanguageDao().insertAll(listOf(LanguageEntity(null, 5, "English", "en", "", ""),
                LanguageEntity(null, 6, "Hindi", "hi", "", "")))
            db.getTranslationDao().insertAll(listOf(TTranslation(null, 1, 6, "Home", "होम")))
            AppState.languages.addAll(db.getLanguageDao().getAll())
        }
        MainActivity.navigate(R.id.FLanguage)
        // Row 1 is the Hindi entry; tapping its button switches the language, which the test
        // checks through Prefs.languageId and the first menu title.
        screen().requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(1).findViewById<View>(R.id.btn).performClick()

        val menu = (activity.binding as DrawerToolbarBinding).navView.menu
        await("the translated menu") { menu.getItem(0).title.toString() == "होम" }
        assertEquals(6, Prefs.languageId)
    }
}


/*
 * Runs a timed quiz of at most five shuffled questions for the current topic, scores the answers
 * and shows a result dialog whose buttons navigate on. onViewCreated builds the shuffled sheet,
 * wires the buttons and choice grid, and starts the countdown, but only when the view model's
 * answersViewed flag is still false. onPause and onResume cancel the timer and start a new one.
 * result() counts the correct answers and maps them to a run score. On the first pass it also
 * saves the result locally and posts it to the server, storing the server's scoreboard row when
 * the server answers.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import base.BaseViewModel
import app.binding.FragmentQuizBinding
import clicks.QuizObserver
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.server.EScoreboard
import app.ui.showMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.activity.entity.Question
import com.torvirel.dhansamvaad.activity.entity.ResultInfo
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import server.PostRequestTask
import server.ResponseObj
import app.quiz.ui.ChoiceBinder
import app.quiz.ui.ChoiceSelectListener
import app.quiz.ui.QuizCountdownTimer
import app.quiz.ui.QuizDialogDismisser
import app.quiz.ui.QuizTimerStopper
import app.ui.DialogFactory
import app.quiz.ui.QuizViewModel
import app.quiz.ui.Position
import repository.ScoreRepository
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.FragmentId
import app.ui.dialog.DialogClickListener
import clicks.ClickDispatcher
import app.ui.RowAdapter
import app.ui.SpacingDecoration
import app.ui.TaskCompletedListener
import app.ui.TextFormatter
import ui.showResultDialog
import java.net.InetAddress
import java.util.ArrayList
import java.util.Collections

/**
 * The layout and the data-binding variable id go to BaseFragment. Each member below casts the base
 * binding and view model to their quiz types.
 */
class QuizFragment : BaseFragment(R.layout.fragment_quiz, BR.viewModel) {

    companion object {
        /**
         * Passed as the second argument of setSelectedIndex when the next button moves forward.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * The provider is scoped to this fragment, so the view model outlives a destroyed view. This
     * lets the sheet, timer, dialog and answersViewed flag survive a trip to the answers screen
     * and back.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this).get(QuizViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check runs only when some master data types are loaded. If QuestionBank, Question or
        // Choice is missing, the quiz cannot be built. An empty loadedTypes set skips the check
        // entirely.
        if (AppState.loadedTypes.isNotEmpty() && (!AppState.loadedTypes.contains(
                MasterDataType.QuestionBank
            ) || !AppState.loadedTypes.contains(MasterDataType.Question) || !AppState.loadedTypes.contains(
                MasterDataType.Choice
            ))
        ) {
            (binding as FragmentQuizBinding).tvHeader.showMessage(getString(R.string.info_loading))
            MainActivity.navigateUp()
            return
        }

        // This is set only after the data check passes, so a fragment that bails out at once is
        // not recorded as the last one.
        Prefs.setLastFragment(FragmentId.Quiz)

        // answersViewed is set to true by the view-answers action. When the view comes back in
        // that state, the existing sheet and timer setup are kept and nothing is reshuffled.
        if (!(viewModel as QuizViewModel).answersViewed) {

            // Both are cleared before a new attempt, so answers and the sheet from an earlier quiz
            // do not carry over.
            AppState.currentSheet = null
            AppState.answers.clear()

            if (AppState.currentTopic != null) {
                // Work on a shuffled copy of the topic's sheet, limited to five questions
                for (sheet in AppState.sheets) {
                    // Only the first sheet whose topicId matches the current topic is used. The
                    // break after it ends the search.
                    if (AppState.currentTopic!!.id != sheet.topicId) {
                        continue
                    }
                    val copy = AnswerSheet()
                    val questions = ArrayList<Question>()
                    copy.id = sheet.id
                    copy.topicId = sheet.topicId
                    for (question in sheet.questions) {
                        // The shuffle reorders only this new list of question copies. The order of
                        // sheet.questions is left as it was.
                        questions.add(question.copyOf())
                    }
                    Collections.shuffle(questions)
                    // The sheet is capped at five questions. With eight questions, the first five
                    // of the shuffled list are kept. With three, all three are kept in shuffled
                    // order.
                    if (sheet.questions.size >= 5) {
                        for (i in 0 until 5) {
                            copy.questions.add(questions[i])
                        }
                    } else {
                        copy.questions.addAll(questions)
                    }
                    (viewModel as QuizViewModel).currentSheet = copy
                    AppState.currentSheet = copy
                    break
                }
            } else {
                (binding as FragmentQuizBinding).tvHeader.showMessage(getString(R.string.info_no_topic))
                MainActivity.navigateUp()
                return
            }

            // This is read back from the view model. An empty or absent sheet leaves before any
            // listener, adapter or timer is set up.
            val sheet = (viewModel as QuizViewModel).currentSheet
            if (sheet == null || sheet.questions.isEmpty()) {
                (binding as FragmentQuizBinding).tvHeader.showMessage(getString(R.string.info_no_quiz))
                MainActivity.navigateUp()
                return
            }

            (binding as FragmentQuizBinding).tvMinuteSecond.text =
                "${TextFormatter.translate("Minutes")} : ${TextFormatter.translate("Seconds")}"

            (binding as FragmentQuizBinding).btnClose.setOnClickListener {
                DialogClickListener(this, 1).onClick(it)
            }

            (binding as FragmentQuizBinding).btnPrev.setOnClickListener {
                ClickDispatcher(this, 3).onClick(it)
            }

            (binding as FragmentQuizBinding).btnNext.setOnClickListener {
                // On the last question the button reads submit: it asks, then shows the result.
                if ((viewModel as QuizViewModel).selectedIndex.value == sheet.questions.size - 1) {
                    // A yes/no confirmation is raised only when no dialog is already held, so
                    // repeated taps do not stack confirmations. The two listener objects are
                    // handed to the dialog for its buttons.
                    if ((viewModel as QuizViewModel).dialog == null) (viewModel as QuizViewModel).dialog = DialogFactory.showYesNoDialog(
                        requireActivity(), "", getString(R.string.ask_sure_quiz_submit), "Yes#\$#Cancel",
                        QuizTimerStopper(this), QuizDialogDismisser(this))
                } else
                (viewModel as QuizViewModel).setSelectedIndex(Position.NEXT, DEFAULT_POSITION)
            }

            (binding as FragmentQuizBinding).rvList.layoutManager = GridLayoutManager(
                context, 2
            )

            // The row spacing in pixels is divided by the screen density, and the result is
            // truncated by toInt before it reaches SpacingDecoration. For example, 16 px at
            // density 2.0 gives 8.0, which becomes 8.
            val spacing =
                resources.getDimensionPixelSize(R.dimen.rowSpacingS) / Resources.getSystem().displayMetrics.density
            (binding as FragmentQuizBinding).rvList.addItemDecoration(
                SpacingDecoration(spacing.toInt())
            )

            (viewModel as QuizViewModel).quizItems =
                (viewModel as QuizViewModel).currentSheet!!.questions[(viewModel as QuizViewModel).selectedIndex.value!!].choices.toTypedArray()

            (viewModel as QuizViewModel).choiceAdapter = RowAdapter(
                R.layout.grid_item_choice,
                (viewModel as QuizViewModel).quizItems,
                true, ChoiceBinder(this), ChoiceSelectListener(this)
            )

            (binding as FragmentQuizBinding).rvList.adapter = (viewModel as QuizViewModel).choiceAdapter

            (viewModel as QuizViewModel).selectedIndex.observe(viewLifecycleOwner, QuizObserver(this))

            (viewModel as QuizViewModel).timer =
                QuizCountdownTimer(this, (viewModel as QuizViewModel).durationMillis).start()
        }

    }

    /**
     * The dialog, timer and answersViewed state all live in the view model, so resuming rebuilds
     * only what a pause stopped.
     */
    override fun onResume() {
        super.onResume()
        // A dialog that still shows is kept, so result() below does not stack a second one on it.
        if ((viewModel as QuizViewModel).dialog?.isShowing != true) (viewModel as QuizViewModel).dialog = null
        // A countdown that the pause stopped goes on from the time it had left.
        (viewModel as QuizViewModel).timer?.let {
            // The old timer is cancelled before a new one replaces it, so two countdowns never
            // drive the same fragment. No timer is started if none was ever created.
            it.cancel()
            (viewModel as QuizViewModel).timer = QuizCountdownTimer(this, (viewModel as QuizViewModel).durationMillis).start()
        }
        // The result dialog is shown again on resume only when returning from the answers screen,
        // because viewAnswers set answersViewed.
        if ((viewModel as QuizViewModel).answersViewed) {
            // result() shows a dialog only when the dialog field is null. A result dialog still
            // showing at this point is therefore not duplicated.
            result()
        }
    }

    /**
     * The timer is cancelled before the fragment pauses so that it does not tick while the view is
     * hidden; onResume starts it again.
     */
    override fun onPause() {
        (viewModel as QuizViewModel).timer?.cancel()
        super.onPause()
    }

    /**
     * Called from outside this file's shown flow, for example by the submit confirmation or the
     * timer, and again on resume after viewing the answers. It recomputes the score from the
     * choices' selected flags every time.
     */
    fun result() {
        // scoreQ can never exceed the number of questions on the sheet. A three-question sheet can
        // score at most 3, so it never reaches the 5 or 4 branches.
        var scoreQ = 0
        (viewModel as QuizViewModel).currentSheet?.questions?.forEach { question ->
            for (choice in question.choices) {
                // A question scores only if the user picked the choice that is the question's
                // correctAnswerId. The break stops any question from counting more than once.
                if (choice.selected && question.correctAnswerId == choice.id) {
                    scoreQ++
                    break
                }
            }
        }

        // The translated prefix, the score and the translated suffix are joined and parsed as
        // legacy HTML. For example, 3 correct out of 5 reads "<prefix> 3/5 <suffix>".
        val message = HtmlCompat.fromHtml(
            TextFormatter.translate(getString(R.string.quiz_result_01)) + " $scoreQ/${(viewModel as QuizViewModel).currentSheet!!.questions.size} " + TextFormatter.translate(
                getString(R.string.quiz_result_02)
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The currentSheet!! above runs before this check, so result() needs a current sheet even
        // when a dialog already exists.
        if ((viewModel as QuizViewModel).dialog == null) {
            val resultInfo = ResultInfo()
            // The score can be 0 to 5 because the sheet is capped at five questions. Five correct
            // earns 6 runs and two correct earns 2. Only 1 or 0 correct sets outFlag.
            when (scoreQ) {
                5 -> {
                    resultInfo.iconRes = R.drawable.i_run_six
                    resultInfo.title = getString(R.string.quiz_result_six)
                    resultInfo.score = 6
                    resultInfo.outFlag = 0
                }

                4 -> {
                    resultInfo.iconRes = R.drawable.i_run_four
                    resultInfo.title = getString(R.string.quiz_result_four)
                    resultInfo.score = 4
                    resultInfo.outFlag = 0
                }

                3 -> {
                    resultInfo.iconRes = R.drawable.i_run_three
                    resultInfo.title = getString(R.string.quiz_result_three)
                    resultInfo.score = 3
                    resultInfo.outFlag = 0
                }

                2 -> {
                    resultInfo.iconRes = R.drawable.i_run_two
                    resultInfo.title = getString(R.string.quiz_result_two)
                    resultInfo.score = 2
                    resultInfo.outFlag = 0
                }

                1, 0 -> {
                    resultInfo.iconRes = R.drawable.i_run_out
                    resultInfo.title = getString(R.string.quiz_result_out)
                    resultInfo.score = 0
                    resultInfo.outFlag = 1
                }
            }

            // Each of the four dialog actions first nulls the dialog field. That way the next
            // result() call, or the next confirmation from the next button, can open a fresh
            // dialog.
            val stayOnPage =
                object : TaskCompletedListener() {
                    override fun onStart() {
                        (viewModel as QuizViewModel).dialog = null
                        MainActivity.navigateUp()
                    }
                }
            // The topic advances to TopicItem.next of the current one. A null next topic means
            // none are left, so the user goes home with the completion message; otherwise
            // navigation goes back up.
            val submitAndGoBack =
                object : TaskCompletedListener() {
                    override fun onStart() {
                        (viewModel as QuizViewModel).dialog = null
                        // AppState.currentTopic is overwritten here, so the next quiz screen
                        // opened will build its sheet from the next topic.
                        AppState.currentTopic = TopicItem.next(AppState.currentTopic)
                        if (AppState.currentTopic == null) {
                            MainActivity.navigate(R.id.FHome)
                            (binding as FragmentQuizBinding).tvPageInfo.showMessage(
                                getString(
                                    R.string.all_topics_completed
                                )
                            )
                        } else {
                            MainActivity.navigateUp()
                        }
                    }
                }
            // Setting answersViewed before navigating matters. When this fragment's view returns,
            // onViewCreated skips the rebuild and onResume calls result() again to restore the
            // dialog.
            val viewAnswers =
                object : TaskCompletedListener() {
                    override fun onStart() {
                        (viewModel as QuizViewModel).dialog = null
                        (viewModel as QuizViewModel).answersViewed = true
                        MainActivity.navigate(R.id.FViewAnswers)
                    }
                }

            // Only clears the dialog and goes home. The topic is left unchanged.
            val goHome = object : TaskCompletedListener() {
                override fun onStart() {
                    (viewModel as QuizViewModel).dialog = null
                    MainActivity.navigate(R.id.FHome)
                }
            }

            (viewModel as QuizViewModel).dialog = showResultDialog(
                requireActivity(), resultInfo.iconRes, resultInfo.title, message, stayOnPage, submitAndGoBack, viewAnswers, goHome
            )

            // The score is stored and posted only on the first pass. After viewAnswers sets
            // answersViewed, reopening the result does not submit again.
            if (!(viewModel as QuizViewModel).answersViewed) {
                // Runs on the IO dispatcher. The result is saved to the repository first, and the
                // returned row feeds both the progress record and the later scoreboard insert.
                GlobalScope.launch(Dispatchers.IO) {
                    val scoreRow = ScoreRepository.addResult(resultInfo)
                    // The progress record carries the stored row together with the current user
                    // and language ids from Prefs.
                    val progress = ScoreboardItem.create(scoreRow, Prefs.userId, Prefs.languageId)

                    // A record already in the list, found by ScoreboardItem equality, is replaced
                    // at the same index so the list order is kept. Otherwise the new record is
                    // appended.
                    val index = AppState.progressRecords.indexOf(progress)
                    // indexOf returns -1 when no equal record exists, which sends control to the
                    // append branch.
                    if (index > -1) {
                        AppState.progressRecords.removeAt(index)
                        AppState.progressRecords.add(index, progress)
                    } else {
                        AppState.progressRecords.add(progress)
                    }

                    // There are two steps: first an active network must exist, then a host lookup
                    // must succeed. Any exception during the lookup is treated as offline, and
                    // nothing is posted.
                    val connectivityManager =
                        ApplicationBase.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    var online = connectivityManager.activeNetwork != null
                    if (online) {
                        // A public host that resolves counts as a working connection
                        online = try {
                            !InetAddress.getByName("google.com").equals("")
                        } catch (e: Exception) {
                            false
                        }
                    }
                    if (online) {

                        val completedListener =
                            object : TaskCompletedListener() {
                                override fun onResponse(respObj: ResponseObj) {
                                    var eScoreboard = EScoreboard()
                                    // Only a 201 response is parsed. Any other code leaves a
                                    // freshly constructed EScoreboard, which then goes through the
                                    // same attempt check below.
                                    if (respObj.responseCode == 201) {
                                        eScoreboard = EScoreboard.parseScoreboard(respObj.response)
                                    }

                                    // The row is inserted only when the parsed scoreboard reports
                                    // at least one attempt. It is fetched with scoreRow.id, so the
                                    // stored server row is keyed to the local result saved above.
                                    if (eScoreboard.getTableObj(null).noOfAttempts > 0) {
                                        GlobalScope.launch(Dispatchers.IO) {
                                            val row = eScoreboard.getTableObj(scoreRow.id)
                                            ScoreRepository.database.dao.insert(row)
                                        }
                                    }
                                }
                            }

                        // The same progress record that was put into AppState.progressRecords is
                        // serialised and posted.
                        val req = progress.toJson()
                        PostRequestTask(req, completedListener).execute("/topicQuizResult/save.json")
                    }
                }
            }
        }
    }

}

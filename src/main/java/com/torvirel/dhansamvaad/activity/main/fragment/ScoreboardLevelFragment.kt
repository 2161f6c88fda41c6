/*
 * Shows a scoreboard with one row per level, built by merging the stored progress records that
 * share a level. onViewCreated first checks that level and topic data are loaded and that records
 * exist, and otherwise shows a message and navigates up. It then clears AppState.topicScores,
 * which ScoreboardTopicFragment later reads to build its list. The merged rows go to a RowAdapter,
 * with ScoreboardLevelBinder filling each row and ScoreboardItemSelector as the row callback.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import base.BaseViewModel
import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.FragmentId
import app.ui.RowAdapter
import app.ui.SpacingDecoration
import app.binding.FragmentScoreboardLevelBinding
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import app.quiz.ui.ScoreboardItemSelector
import app.quiz.ui.ScoreboardLevelBinder
import app.quiz.ui.ScoreboardLevelViewModel
import app.ui.ViewHelper

class ScoreboardLevelFragment : BaseFragment(R.layout.fragment_scoreboard_level, BR.viewModel) {
    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(ScoreboardLevelViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check applies only once some master data type has loaded. An empty loadedTypes
        // passes through, while a set missing Level or Topic sends the user back.
        if (AppState.loadedTypes.size != 0 && (!AppState.loadedTypes
                .contains(MasterDataType.Level) || !AppState.loadedTypes
                .contains(MasterDataType.Topic))
        ) {
            ViewHelper.showMessage((binding as FragmentScoreboardLevelBinding).recyclerView, getString(R.string.info_loading))
            MainActivity.navigateUp()
            return
        }
        Prefs.setLastFragment(FragmentId.ScoreboardLevel)
        // AppState.progressRecords holds one record per stored run, so one level can appear
        // several times.
        val scores: ArrayList<ScoreboardItem> = AppState.progressRecords
        if (scores.size == 0) {
            ViewHelper.showMessage((binding as FragmentScoreboardLevelBinding).recyclerView, getString(R.string.info_no_scoreboard))
            MainActivity.navigateUp()
            return
        }
        val instance = MainActivity.instance
        if (instance != null) instance.supportActionBar?.show()
        instance?.updateMenuTitles()
        // Clearing here means the topic list never keeps rows from an earlier visit to this
        // screen.
        AppState.topicScores.clear()
        (binding as FragmentScoreboardLevelBinding).recyclerView.layoutManager = LinearLayoutManager(activity)
        // The pixel size is divided by the screen density, turning it back into a dp-sized number.
        // For example, 32 px at density 2.0 gives 16.
        val spacing =
            (resources.getDimensionPixelSize(R.dimen.rowSpacingL) / Resources.getSystem().displayMetrics.density).toInt()
        (binding as FragmentScoreboardLevelBinding).recyclerView
            .addItemDecoration(
                SpacingDecoration(
                    spacing
                )
            )
        // Sum up the records that belong to the same level
        val mergedScores = mutableMapOf<Int, ScoreboardItem>()
        // Records are grouped by level id, and records with a null level are skipped. For example,
        // level 1 with runs 3 and wickets 1, then level 2 with runs 5, then level 1 with runs 2
        // and wickets 0, gives level 1 with runs 5 and wickets 1, and level 2 with runs 5.
        for (score in scores) {
            score.level?.let { level ->
                if (mergedScores.containsKey(level.id)) {
                    mergedScores[score.level!!.id]?.let { existingRecord ->
                        existingRecord.runs += score.runs
                        existingRecord.wickets += score.wickets
                    }
                } else {
                    // The first record of a level is copied so that adding points and totals later
                    // does not change the records in AppState.progressRecords.
                    mergedScores[score.level!!.id] = score.copy()
                }
            }
        }
        // mutableMapOf keeps insertion order, so the rows follow the order in which each level
        // first appears in the records.
        val arrayList = ArrayList<ScoreboardItem>()
        for (entry in mergedScores.entries) {
            arrayList.add(entry.value)
        }
        val result = arrayList.toTypedArray()
        // useRowType is passed as true, the same as on the topic scoreboard.
        val adapter = RowAdapter(
            layoutRes = R.layout.row_item_scoreboard_level,
            rowList = result,
            useRowType = true,
            binder = ScoreboardLevelBinder(this),
            callback = ScoreboardItemSelector()
        )
        (binding as FragmentScoreboardLevelBinding).recyclerView.adapter = adapter
    }
}

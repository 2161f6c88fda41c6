/*
 * Lists the per-topic scores held in AppState.topicScores with a RowAdapter and
 * ScoreboardTopicBinder. EmptyAction is the row callback, unlike the level list's
 * ScoreboardItemSelector.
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
import app.ui.Prefs
import app.ui.FragmentId
import app.ui.RowAdapter
import app.ui.SpacingDecoration
import app.binding.FragmentScoreboardTopicBinding
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import app.quiz.ui.EmptyAction
import app.quiz.ui.ScoreboardTopicViewModel
import app.quiz.ui.ScoreboardTopicBinder

class ScoreboardTopicFragment : BaseFragment(R.layout.fragment_scoreboard_topic, BR.viewModel) {
    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(ScoreboardTopicViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored so the app can tell that this screen was the last fragment shown.
        Prefs.setLastFragment(FragmentId.ScoreboardTopic)
        val instance = MainActivity.instance
        if (instance != null) instance.supportActionBar?.show()
        instance?.updateMenuTitles()
        (binding as FragmentScoreboardTopicBinding).recyclerView.layoutManager = LinearLayoutManager(activity)
        // rowSpacingR is converted from pixels to a dp-sized number by dividing by density. For
        // example, 24 px at density 1.5 gives 16.
        val spacing =
            (resources.getDimensionPixelSize(R.dimen.rowSpacingR) / Resources.getSystem().displayMetrics.density).toInt()
        (binding as FragmentScoreboardTopicBinding).recyclerView
            .addItemDecoration(
                SpacingDecoration(
                    spacing
                )
            )
        // ScoreboardLevelFragment clears this list when it opens. An empty list is not checked
        // here and simply shows no rows.
        val topicScores = AppState.topicScores
        val result = topicScores.toTypedArray<ScoreboardItem>() // Array<ScoreboardItem>
        val adapter = RowAdapter(
            layoutRes = R.layout.row_item_scoreboard_topic,
            rowList = result,
            useRowType = true,
            binder = ScoreboardTopicBinder(this),
            callback = EmptyAction()
        )
        (binding as FragmentScoreboardTopicBinding).recyclerView.adapter = adapter
    }
}

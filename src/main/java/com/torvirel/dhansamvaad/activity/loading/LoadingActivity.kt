/*
 * Shows a loading screen that records itself in Prefs as the last activity, enqueues one
 * SyncWorker run whose input names that activity, and sets a translated progress label. The
 * companion holds the live activity so that loadData, once called, can run DataLoader.loadData on
 * GlobalScope and then open MainActivity on the main dispatcher. onDestroy clears that reference,
 * so no navigation happens if the screen is gone when loading ends.
 */
package com.torvirel.dhansamvaad.activity.loading

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import base.BaseActivity
import base.BaseViewModel
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.service.SyncWorker
import app.data.DataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.ActivityId
import app.ui.Prefs
import app.ui.TextFormatter
import app.quiz.ui.ProgressViewModel
import java.util.Collections
import java.util.HashMap

class LoadingActivity : BaseActivity(R.layout.activity_loading, false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in the companion so loadData and ExitAppTask can reach the activity; cleared when
        // it is destroyed.
        instance = this
        Prefs.setLastActivity(ActivityId.Loading)
        val lastActivityId = Prefs.lastActivity
        val taskMap = HashMap<String, Any?>()
        // SyncEnqueueTask builds its request with the same key, so the worker gets input of the
        // same shape from both places.
        taskMap["wm_key_activity"] = lastActivityId.name
        val builder = OneTimeWorkRequest.Builder(SyncWorker::class.java)
        val inputData = Data(taskMap)
        // The input data is serialised once (as WorkManager stores it) before being attached to the request.
        Data.toByteArrayInternal(inputData)
        builder.setInputData(inputData)
        val myWorkRequest = builder.build()
        WorkManager.getInstance(ApplicationBase.mContext).enqueue(Collections.singletonList(myWorkRequest))
        (viewModel as ProgressViewModel).label.set(TextFormatter.translate(getString(R.string.msg_loading_01)) + "...")
    }

    override fun onDestroy() {
        // The identity check keeps a newer LoadingActivity's reference when an older one is
        // destroyed after the newer one was created.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(ProgressViewModel::class.java)
    }

    companion object {
        var instance : LoadingActivity? = null

        fun loadData() {
            // The coroutine is not tied to this activity's lifecycle, so it keeps running after
            // the activity is destroyed.
            GlobalScope.launch { loadDataCoroutine() }
        }

        private suspend fun loadDataCoroutine() {
            DataLoader.loadData()
            // Navigation is posted to the main dispatcher because DataLoader.loadData runs on the
            // scope's own context.
            GlobalScope.launch(Dispatchers.Main) { navigateMainCoroutine() }
        }

        private suspend fun navigateMainCoroutine() {
            // With no live instance this does nothing, and the app stays where it is.
            instance?.navigateTo(MainActivity::class.java, false)
        }
    }
}

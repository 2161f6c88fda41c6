package com.torvirel.dhansamvaad.activity.loading

import android.os.Bundle
import androidx.activity.f_2
import androidx.lifecycle.i0_2
import base.BaseActivity
import base.BaseViewModel
import builders.launch
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.service.SyncWorker
import coroutines.CoroutineScopeHolder
import data.DataLoader
import dispatchers.CoroutineContextHolder
import request.SingleWorkRequest
import scheduler.WorkScheduler
import app.ui.Prefs
import app.ui.TextFormatter
import app.quiz.ui.ProgressViewModel
import java.util.Collections
import java.util.HashMap

class LoadingActivity : BaseActivity(R.layout.activity_loading, false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in the companion so loadData and ExitAppTask can reach the activity; it is never
        // cleared here.
        instance = this
        // The stored id is written and read back so the worker input carries the same value.
        Prefs.setLastActivity(3)
        val lastActivityId = Prefs.lastActivity
        val taskMap = HashMap<String, Any?>()
        taskMap["wm_key_activity"] = f_2.i(lastActivityId)
        val builder = SingleWorkRequest.Builder(SyncWorker::class.java)
        val inputData = androidx.work.b_2(taskMap)
        // The input data is handed to b_2.b before being attached to the request.
        androidx.work.b_2.b(inputData)
        builder.spec.input = inputData
        val myWorkRequest = builder.build()
        // The application context is used so the scheduler does not hold this activity.
        WorkScheduler.getInstance(ApplicationBase.mContext).enqueue(Collections.singletonList(myWorkRequest))
        (viewModel as ProgressViewModel).label.set(TextFormatter.translate(getString(R.string.msg_loading_01)) + "...")
    }

    override fun createViewModel(): BaseViewModel {
        return i0_2(this).a(ProgressViewModel::class.java)
    }

    companion object {
        var instance : LoadingActivity? = null

        fun loadData() {
            CoroutineScopeHolder.launch { loadDataCoroutine() }
        }

        private suspend fun loadDataCoroutine() {
            DataLoader.load()
            // Navigation is posted to the main dispatcher because DataLoader.load runs on the
            // scope's own context.
            CoroutineScopeHolder.launch(CoroutineContextHolder.mainDispatcher) { navigateMainCoroutine() }
        }

        private suspend fun navigateMainCoroutine() {
            // Does nothing if no LoadingActivity has been created.
            instance?.navigateTo(MainActivity::class.java, false)
        }
    }
}

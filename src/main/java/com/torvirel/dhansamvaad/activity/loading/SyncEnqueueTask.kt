package com.torvirel.dhansamvaad.activity.loading

import androidx.activity.f_2
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.service.SyncWorker
import java.util.Collections
import java.util.HashMap
import request.SingleWorkRequest
import scheduler.WorkScheduler
import app.ui.Prefs
import app.ui.TaskCompletedListener

class SyncEnqueueTask : TaskCompletedListener() {

    /**
     * Builds the same one-off sync request as LoadingActivity.onCreate, keyed by the last stored
     * activity id.
     */
    override fun onStart() {
        // Enqueue
        val lastActivityId = Prefs.lastActivity
        val taskMap = HashMap<String, Any?>()
        taskMap["wm_key_activity"] = f_2.i(lastActivityId)
        val builder = SingleWorkRequest.Builder(SyncWorker::class.java)
        val inputData = androidx.work.b_2(taskMap)
        androidx.work.b_2.b(inputData)
        builder.spec.input = inputData
        val myWorkRequest = builder.build()
        // Uses ApplicationBase.mContext, so this must run after the application's onCreate.
        val workManager = WorkScheduler.getInstance(ApplicationBase.mContext)

        workManager.enqueue(Collections.singletonList(myWorkRequest))
    }

}

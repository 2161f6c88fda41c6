/*
 * When started, enqueues one SyncWorker run whose input carries the last activity's name from
 * Prefs. The request is built as in LoadingActivity.onCreate, except that the last activity is not
 * updated first.
 */
package com.torvirel.dhansamvaad.activity.loading

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.service.SyncWorker
import java.util.Collections
import java.util.HashMap
import app.ui.Prefs
import app.ui.TaskCompletedListener

class SyncEnqueueTask : TaskCompletedListener() {

    override fun onStart() {
        // Enqueue
        val lastActivityId = Prefs.lastActivity
        val taskMap = HashMap<String, Any?>()
        taskMap["wm_key_activity"] = lastActivityId.name
        val builder = OneTimeWorkRequest.Builder(SyncWorker::class.java)
        val inputData = Data(taskMap)
        // Serialises the input once, as LoadingActivity does; the returned bytes are discarded.
        Data.toByteArrayInternal(inputData)
        builder.setInputData(inputData)
        val myWorkRequest = builder.build()
        val workManager = WorkManager.getInstance(ApplicationBase.mContext)

        // The work has no unique name, so each start queues another run.
        workManager.enqueue(Collections.singletonList(myWorkRequest))
    }

}

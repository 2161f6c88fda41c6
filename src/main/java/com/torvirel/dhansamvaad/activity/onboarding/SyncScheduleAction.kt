/*
 * When started, enqueues one SyncWorker run through WorkManager. The name of the last stored
 * activity goes in under "wm_key_activity". It builds the same request as
 * OnBoardingActivity.onCreate, but without checking or resetting the gotStateDistrict flag.
 */
package com.torvirel.dhansamvaad.activity.onboarding

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.service.SyncWorker
import app.ui.Prefs
import app.ui.TaskCompletedListener
import java.util.Collections
import java.util.Objects

class SyncScheduleAction : TaskCompletedListener() {
    override fun onStart() {
        val map = HashMap<String, Any?>()
        map["wm_key_activity"] = Prefs.lastActivity.name
        val inputData = Data(map)
        Data.toByteArrayInternal(inputData)

        val workRequestBuilder = OneTimeWorkRequest.Builder(SyncWorker::class.java)
        workRequestBuilder.setInputData(inputData) // Provide the data map to the work request
        val workRequest = workRequestBuilder.build()

        val workManager = WorkManager.getInstance(ApplicationBase.mContext)
        Objects.requireNonNull(workManager)
        workManager.enqueue(Collections.singletonList(workRequest))
    }
}

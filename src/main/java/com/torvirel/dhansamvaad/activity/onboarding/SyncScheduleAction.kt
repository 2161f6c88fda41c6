package com.torvirel.dhansamvaad.activity.onboarding

import androidx.activity.f_2
import androidx.work.Data
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.service.SyncWorker
import app.ui.Prefs
import app.ui.TaskCompletedListener
import w1.j_2
import app.work.db.a0_2
import java.util.Collections
import java.util.Objects

/**
 * Queues the same one-off sync job as OnBoardingActivity, carrying the last activity code as
 * input.
 */
class SyncScheduleAction : TaskCompletedListener() {
    override fun onStart() {
        val map = HashMap<String, Any?>()
        map["wm_key_activity"] = f_2.i(Prefs.lastActivity)
        val inputData = Data(map)
        Data.toByteArrayInternal(inputData)

        val workRequestBuilder = j_2.a_2(SyncWorker::class.java)
        workRequestBuilder.b.e = inputData // Provide the data map to the work request
        val workRequest = workRequestBuilder.a()

        val workManager = a0_2.b(ApplicationBase.contextProvider.get())
        Objects.requireNonNull(workManager)
        workManager.a(Collections.singletonList(workRequest))
    }
}

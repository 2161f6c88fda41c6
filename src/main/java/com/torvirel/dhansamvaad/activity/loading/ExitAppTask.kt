package com.torvirel.dhansamvaad.activity.loading

import app.ui.TaskCompletedListener

class ExitAppTask : TaskCompletedListener() {
    override fun onTaskCompleted() {
        // Throws if no LoadingActivity has been created yet.
        LoadingActivity.instance!!.finishAffinity()
    }

}

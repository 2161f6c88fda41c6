/*
 * When started, finishes the loading activity and the activities beneath it that share its
 * affinity.
 */
package com.torvirel.dhansamvaad.activity.loading

import app.ui.TaskCompletedListener

class ExitAppTask : TaskCompletedListener() {
    override fun onStart() {
        LoadingActivity.instance!!.finishAffinity()
    }

}

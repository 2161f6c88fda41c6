/*
 * When started, closes the on-boarding activity and every activity below it in the same task
 * through finishAffinity. This needs OnBoardingActivity.instance to be set.
 */
package com.torvirel.dhansamvaad.activity.onboarding

import app.ui.TaskCompletedListener

class FinishAppAction : TaskCompletedListener() {
    override fun onStart() {
        OnBoardingActivity.instance!!.finishAffinity()
    }
}

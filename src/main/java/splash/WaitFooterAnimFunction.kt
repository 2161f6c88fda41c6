/*
 * This function blocks the calling thread for the activity's minSplashMillis and reports whether
 * the whole wait passed.
 */
package splash

import com.torvirel.dhansamvaad.activity.splash.SplashActivity

class WaitFooterAnimFunction(private val activity: SplashActivity) :
    (Array<out Unit>) -> Boolean {
    override fun invoke(p1: Array<out Unit>): Boolean {
        // true once the footer animation delay has fully elapsed
        var finished = false
        try {
            Thread.sleep(activity.minSplashMillis)
            finished = true
        } catch (e: InterruptedException) {
        }
        // An interruption ends the wait early and returns false.
        return finished
    }
}

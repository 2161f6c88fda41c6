/*
 * When its task completes, this listener fades in the splash image and ignores whatever event
 * object it receives.
 */
package splash

import android.view.animation.AnimationUtils
import app.binding.ImageProgressTextBinding
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.splash.SplashActivity

class FadeInCallback(val activity: SplashActivity) : TaskCompletedListener() {
    override fun <T> onEvent(obj: T) {
        val fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        // The duration comes from the activity's transitionMillis and overrides the duration
        // declared in the fade_in resource.
        fadeInAnim.duration = activity.transitionMillis
        (activity.binding as ImageProgressTextBinding).imageView.startAnimation(fadeInAnim)
    }
}

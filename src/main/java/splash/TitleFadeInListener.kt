package splash

import android.view.View
import android.view.animation.Animation
import app.binding.ImageProgressTextBinding
import com.torvirel.dhansamvaad.activity.splash.SplashActivity

/**
 * Attach this to the title's fade-in; only the end of the animation is acted on.
 */
class TitleFadeInListener(val activity: SplashActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * Reveals the title and image after the title's fade-in ends. It throws ClassCastException if the
     * activity's binding is not an ImageProgressTextBinding.
     */
    override fun onAnimationEnd(animation: Animation?) {
        (activity.binding as ImageProgressTextBinding).titleText.visibility = View.VISIBLE
        (activity.binding as ImageProgressTextBinding).imageView.visibility = View.VISIBLE
    }
}

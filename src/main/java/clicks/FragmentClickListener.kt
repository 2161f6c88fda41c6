package clicks

import android.view.View
import app.binding.PagerBinding
import com.torvirel.dhansamvaad.activity.welcome.WelcomeActivity

/** A click listener of the screens' own controls; kind selects the action. */
class FragmentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Welcome: back to the previous slide.
            5 -> {
                val activity = target as WelcomeActivity
                (activity.binding as PagerBinding).viewPager.currentItem--
            }
        }
    }
}

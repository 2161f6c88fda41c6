package clicks

import android.view.View
import app.binding.PagerBinding
import com.torvirel.dhansamvaad.activity.main.fragment.LevelFragment
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import com.torvirel.dhansamvaad.activity.welcome.WelcomeActivity

/**
 * One click listener for several screens; kind chooses the target: 2 a level card (shows or hides
 * its topic rows), 4 the sign-in button (opens the Google sign-in screen), 5 the welcome slides'
 * back button (the slide before).
 */
class FragmentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val footer = (target as LevelFragment).viewCache[view.id] ?: return
                footer.visibility = if (footer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            4 -> {
                val fragment = target as LoginFragment
                val client = fragment.viewModel.repository ?: return
                fragment.resultLauncher.launch(client.signInIntent)
            }
            5 -> {
                val activity = target as WelcomeActivity
                (activity.binding as PagerBinding).viewPager.currentItem--
            }
        }
    }
}

package clicks

import android.view.View
import app.binding.PagerBinding
import com.torvirel.dhansamvaad.R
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
        // Any other kind does nothing.
        when (kind) {
            2 -> {
                // The tapped card's footer opens or closes; opening it closes the other cards'
                // footers (the cards share one view id, so the card's own footer is looked up).
                val fragment = target as LevelFragment
                // Looked up inside the tapped view, so the listener must be set on the card
                // itself.
                val footer = view.findViewById<View>(R.id.llFooter)
                if (footer.visibility == View.VISIBLE) {
                    footer.visibility = View.GONE
                } else {
                    footer.visibility = View.VISIBLE
                    for (other in fragment.viewCache.values) {
                        if (other !== footer) other.visibility = View.GONE
                    }
                }
            }
            4 -> {
                val fragment = target as LoginFragment
                // Without a sign-in client the tap does nothing.
                val client = fragment.viewModel.googleSignInClient ?: return
                // The sign-in result arrives in the fragment's launcher callback, not here.
                fragment.resultLauncher.launch(client.signInIntent)
            }
            5 -> {
                // On the first slide this asks for item -1, which the pager clamps to 0.
                val activity = target as WelcomeActivity
                (activity.binding as PagerBinding).viewPager.currentItem--
            }
        }
    }
}

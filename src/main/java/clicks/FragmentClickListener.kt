package clicks

import android.view.View
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.fragment.LevelFragment

/** One click listener for several screens; kind selects the target's type and the action. */
class FragmentClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                // A level card: its footer (video and topic rows) opens or closes, and opening it
                // closes the footers of the other cards.
                val fragment = target as LevelFragment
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
        }
    }
}

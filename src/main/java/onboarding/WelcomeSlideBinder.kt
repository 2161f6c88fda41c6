/*
 * Binds one welcome slide's page view to its SlideItem each time the adapter calls invoke, filling
 * in the image resource, the title and the description.
 */
package onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.AdapterFunction
import app.ui.TaskCompletedListener
import app.ui.TextFormatter
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.SlideItem
import com.torvirel.dhansamvaad.activity.welcome.WelcomeActivity

/**
 * Shows one welcome slide (page layout fragment_welcome): its picture, headline and translated body.
 */
class WelcomeSlideBinder(private val activity: WelcomeActivity) :
    AdapterFunction<View, SlideItem, Int, TaskCompletedListener?> {

    /**
     * Each view is looked up by id in the given page, so the page layout must contain ivSlide,
     * tvTitle and tvBody.
     */
    override fun invoke(view: View, item: SlideItem, position: Int, callback: TaskCompletedListener?) {
        view.findViewById<ImageView>(R.id.ivSlide).setImageResource(item.image)
        view.findViewById<TextView>(R.id.tvTitle).text = item.title
        // Only the body goes through TextFormatter.translate; the title is shown as stored.
        view.findViewById<TextView>(R.id.tvBody).text = TextFormatter.translate(item.description)
    }
}

/*
 * Binds one home card: its icon, title and description, then a footer. Only the card with key 1
 * gets a footer of YouTube video cards, picked by app language. Each video card gets a title, a
 * fullscreen button handled by VideoOrDistrictClickListener, and a player that loads its video
 * through YouTubeVideoLoader. Old footer players are released and removed before anything is
 * added. A click on the whole card goes to a HomeItemClickListener built from the callback, the
 * item and the footer.
 */
package app.quiz.ui

import android.view.View
import android.widget.LinearLayout
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.HomeItem
import com.torvirel.dhansamvaad.activity.entity.YouTubeItem
import com.torvirel.dhansamvaad.activity.main.fragment.HomeFragment
import app.ui.TaskCompletedListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.ui.AdapterFunction
import app.ui.AppState
import app.ui.CustomTextView
import app.ui.PlaceholderImageView

class HomeCardBinder(private val fragment: HomeFragment) :
    AdapterFunction<View, HomeItem, Int, TaskCompletedListener?> {

    override fun invoke(view: View, item: HomeItem, key: Int, callback: TaskCompletedListener?) {
        val iv = view.findViewById<PlaceholderImageView>(R.id.iv)
        iv.setImageResource(item.icon)

        val tvTitle = view.findViewById<CustomTextView>(R.id.tvTitle)
        tvTitle.text = item.title

        val tvDesc = view.findViewById<CustomTextView>(R.id.tvDesc)
        tvDesc.text = item.description

        val llFooter = view.findViewById<LinearLayout>(R.id.llFooter)
        // Clears earlier video cards, releasing their players, so rebinding does not add them twice
        // and a recycled card of another key does not keep them.
        for (i in 0 until llFooter.childCount) llFooter.getChildAt(i).findViewById<YouTubePlayerView>(R.id.youtubePlayer)?.release()
        llFooter.removeAllViews()

        // Every key other than 1 leaves the footer empty after the clearing above.
        if (key == 1) {
            // The language code is compared ignoring case, so "EN" also picks the English list;
            // any other code picks the Hindi list.
            val videos: Array<YouTubeItem> = if (AppState.getLanguage().equals("en", true)) {
                AppState.videos
            } else {
                AppState.hindiVideos
            }

            if (videos.isNotEmpty()) {
                for (video in videos) {
                    // Videos with a blank id get no card and no player.
                    if (!video.id.isBlank()) {
                        // Inflated with attachToRoot false so the footer supplies layout params,
                        // but the view is added below only after setup.
                        val videoView =
                            fragment.layoutInflater.inflate(R.layout.view_youtube_card, llFooter, false)

                        val videoTitle = videoView.findViewById<CustomTextView>(R.id.tvTitle)
                        val fullscreenButton = videoView.findViewById<View>(R.id.fullscreen_button)
                        val youTubePlayerView = videoView.findViewById<YouTubePlayerView>(R.id.youtubePlayer)

                        videoTitle.text = video.title

                        fullscreenButton.setOnClickListener(VideoOrDistrictClickListener(video, fragment, 0))

                        youTubePlayerView.initialize(YouTubeVideoLoader(video))
                        youTubePlayerView.isEnabled = false

                        llFooter.addView(videoView)
                    }
                }

                // The margin is added whenever the list is non-empty, even if every id was blank
                // and no video card was added.
                fragment.layoutInflater.inflate(R.layout.view_margin_12dp, llFooter, true)
            }
        }

        view.setOnClickListener(HomeItemClickListener(callback, item, llFooter, fragment))
    }
}

/*
 * Fills one level card with an optional tip, a title and an icon, then rebuilds the footer from
 * scratch. The footer gets a cued video card when the item has a video id, followed by one row per
 * topic; rows keep a book icon until a progress record shows the topic done. The footer is then
 * cached in the fragment under the card's view id.
 */
package app.quiz.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.torvirel.dhansamvaad.activity.main.fragment.LevelFragment
import app.ui.AppState
import app.ui.CustomTextView
import com.torvirel.dhansamvaad.utils.MImageViewCard
import com.torvirel.dhansamvaad.utils.MTextViewHS
import app.ui.TaskCompletedListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.ui.AdapterFunction
import clicks.FragmentClickListener

class LevelItemBinder(private val receiver: Any?) :
    AdapterFunction<View, LevelItem, Int, TaskCompletedListener?> {

    override fun invoke(
        view: View,
        item: LevelItem,
        position: Int,
        listener: TaskCompletedListener?
    ) {
        // This throws ClassCastException unless the receiver is a LevelFragment; the inflater, the
        // cache and the card click all come from it.
        val fragment = this.receiver as LevelFragment

        val tvDesc = view.findViewById<CustomTextView>(R.id.tvDesc)
        val descriptions = AppState.tips
        // Tips are matched by position: with three tips, position 2 shows the third tip, and
        // position 3 hides the view with GONE, so it takes no space.
        if (position < descriptions.size) {
            tvDesc.text = descriptions[position]
            tvDesc.visibility = View.VISIBLE
        } else {
            tvDesc.visibility = View.GONE
        }

        view.findViewById<MTextViewHS>(R.id.tvTitle).text = item.name

        val iv = view.findViewById<MImageViewCard>(R.id.iv)
        iv.setImageBitmap(item.icon)
        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE

        val llFooter: ViewGroup = view.findViewById<LinearLayout>(R.id.llFooter)
        // Footer views are cleared first, their video players released, so a rebound card never
        // keeps rows or a video from a previous item.
        for (i in 0 until llFooter.childCount) llFooter.getChildAt(i).findViewById<YouTubePlayerView>(R.id.youtubePlayer)?.release()
        llFooter.removeAllViews()

        // A blank or whitespace-only id adds no video card.
        if (item.videoId.isNotBlank()) {
            // The card is inflated against the footer for its layout params but not attached, so
            // it is added only after setup.
            val videoView = fragment.layoutInflater.inflate(
                R.layout.view_youtube_card,
                llFooter,
                false
            )

            val videoTitle = videoView.findViewById<CustomTextView>(R.id.tvTitle)
            val fullscreenButton = videoView.findViewById<View>(R.id.fullscreen_button)
            val youTubePlayerView = videoView.findViewById<YouTubePlayerView>(R.id.youtubePlayer)

            videoTitle.text = item.videoTitle

            fullscreenButton.setOnClickListener(VideoOrDistrictClickListener(item, fragment, 1))
            youTubePlayerView.initialize(CueVideoListener(item))
            youTubePlayerView.isEnabled = false

            llFooter.addView(videoView)
        }

        // Topic rows follow the video card. An item with no topics leaves only the video, or an
        // empty footer.
        for (topic in item.topics) {
            val rowView = fragment.layoutInflater.inflate(R.layout.row_item, llFooter, false)

            val tvTitle = rowView.findViewById<CustomTextView>(R.id.tvTitle)
            tvTitle.text = topic.name

            // A topic counts as done once a record for it reaches three
            val completed = AppState.progressRecords.any {
                // Records with a null topic never match, and a record with runs of 2 leaves the
                // book icon in place.
                it.topic?.id == topic.id && it.runs >= 3
            }
            if (!completed) {
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_book, 0, 0, 0)
            }

            rowView.setOnClickListener(TopicOrStateClickListener(listener, topic, 0))
            llFooter.addView(rowView)
        }

        // A later card with the same view id replaces this entry.
        fragment.viewCache[view.id] = llFooter
        view.setOnClickListener(FragmentClickListener(fragment, 2))
    }
}

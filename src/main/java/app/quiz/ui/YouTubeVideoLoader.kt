/*
 * Once the YouTube player reports ready, loads this item's video by its id, starting at zero
 * seconds.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.entity.YouTubeItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubeVideoLoader(private val video: YouTubeItem) : AbstractYouTubePlayerListener() {

    /**
     * Loading waits for onReady because the player cannot take commands before it is ready.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        val videoId = video.id
        val startSeconds = 0f
        youTubePlayer.loadVideo(videoId, startSeconds)
    }
}

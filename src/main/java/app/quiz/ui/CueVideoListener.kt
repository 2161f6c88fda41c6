/*
 * Once the player is ready, cues the level's video at 0 seconds, which loads it without starting
 * playback.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CueVideoListener(val item: LevelItem) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        val videoId = item.videoId
        youTubePlayer.cueVideo(videoId, 0f)
    }
}

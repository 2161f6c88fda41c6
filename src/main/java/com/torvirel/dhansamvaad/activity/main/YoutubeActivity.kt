/*
 * Plays one YouTube video full screen and keeps the playback position in a view model, so a
 * recreated activity resumes near where it stopped. At creation the player view is inflated into
 * the frame. Its ready callback then loads the video at the saved second, and its time callback
 * keeps updating that second. The player view is released when the activity is destroyed.
 */
package com.torvirel.dhansamvaad.activity.main

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.binding.FrameBinding
import com.torvirel.dhansamvaad.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.frame.YoutubeViewModel

class YoutubeActivity : BaseActivity(R.layout.activity_youtube, true) {
	var youTubePlayerView: YouTubePlayerView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//
		//  The full screen player is inflated into the existing frame layout
		//
		val fullscreenView =
			layoutInflater.inflate(R.layout.view_youtube_fullscreen, (binding as FrameBinding).frameLayout, true)
		val playerView = fullscreenView.findViewById<View>(R.id.youtubePlayer) as YouTubePlayerView
		youTubePlayerView = playerView
		playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
			override fun onReady(youTubePlayer: YouTubePlayer) {
				Log.d(
					"m_log",
					"Class: " + this::class.java.simpleName + "  Method: onCreate Msg: " + (viewModel as YoutubeViewModel).currentSecond
				)
				// A saved position of five seconds or less restarts from zero. For example, 4.2
				// starts at 0 and 12.5 resumes at 12.5.
				val startSecond = if ((viewModel as YoutubeViewModel).currentSecond > 5) (viewModel as YoutubeViewModel).currentSecond else 0f
				youTubePlayer.loadVideo((viewModel as YoutubeViewModel).videoId, startSecond)
			}

			// This is called repeatedly during playback, and each value overwrites the position
			// that onReady reads.
			override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
				(viewModel as YoutubeViewModel).currentSecond = second
			}
		})
	}

	override fun onDestroy() {
        youTubePlayerView?.let {
            it.release()
        }
		super.onDestroy()
	}

	/**
	 * The model is scoped to this activity through ViewModelProvider, so currentSecond survives
	 * configuration changes such as rotation.
	 */
	override fun createViewModel() = ViewModelProvider(this).get(YoutubeViewModel::class.java)

}

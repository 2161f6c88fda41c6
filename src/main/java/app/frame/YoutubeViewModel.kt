package app.frame

import app.ui.AppState
import base.BaseViewModel

/** The video screen's view model: the video picked on a card and the position reached, kept across rotation. */
class YoutubeViewModel : BaseViewModel() {
    /**
     * Read once at construction, so later changes to AppState do not reach a model that already
     * exists.
     */
    var videoId: String = AppState.selectedVideoId
    var currentSecond: Float = 0f
}

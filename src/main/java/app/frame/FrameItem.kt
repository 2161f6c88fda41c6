package app.frame

import base.BaseViewModel

/** The video screen's view model: the video and the position reached, kept across rotation. */
class FrameItem : BaseViewModel() {
    var videoId: String = ""
    var currentSecond: Float = 0f
}

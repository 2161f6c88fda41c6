package com.torvirel.dhansamvaad.activity.entity

import android.graphics.Bitmap

/**
 * A level card: its topics and an optional video ([videoId] blank when there is none).
 */
class LevelItem(
    var id: Int = 0,
    var name: String = "",
    var icon: Bitmap? = null,
    var topics: ArrayList<TopicItem> = ArrayList()
) {
    /**
     * Starts blank, so a level counts as having no video until set.
     */
    var videoId: String = ""
    var videoTitle: String = ""
    var previewId: String = ""
}

package com.torvirel.dhansamvaad.activity.entity

/**
 * A video shown on a card: its title and its YouTube video id.
 */
class YouTubeItem(var title: String, var id: String)

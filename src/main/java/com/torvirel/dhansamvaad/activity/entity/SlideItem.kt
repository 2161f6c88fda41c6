package com.torvirel.dhansamvaad.activity.entity

/**
 * One welcome slide: picture, styled headline and body text.
 */
class SlideItem(var image: Int, var title: CharSequence, var description: String)

package com.torvirel.dhansamvaad.activity.entity

/**
 * One answer choice of a quiz question; [selected] is the user's pick.
 */
data class ChoiceItem(
    var id: Int = 0,
    var questionId: Int = 0,
    var text: String = "",
    var selected: Boolean = false
)

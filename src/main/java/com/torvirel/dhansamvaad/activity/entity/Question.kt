package com.torvirel.dhansamvaad.activity.entity

/**
 * A quiz question with its choices and the id of the right one.
 */
class Question(
    var id: Int = 0,
    var text: String = "",
    var correctAnswerId: Int = 0,
    var choices: ArrayList<ChoiceItem> = ArrayList()
) {
    /** A copy with copied choices, so picks made on it leave this question as it is. */
    fun copyOf(): Question = Question(id, text, correctAnswerId, ArrayList(choices.map { it.copy() }))
}

package com.torvirel.dhansamvaad.activity.entity

/**
 * The questions of one topic's quiz (a question bank): [id] is the bank's id.
 */
class AnswerSheet {
    var id: Int = 0
    var topicId: Int = 0
    /**
     * Non-null and starts empty, so readers need no null check.
     */
    var questions: ArrayList<Question> = ArrayList()
}

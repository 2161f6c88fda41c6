package app.quiz.ui

/** The direction a quiz button moves the question index: one back or one on. */
enum class Position {
    /**
     * PREV has ordinal 0 and NEXT has ordinal 1, so reordering changes any stored ordinals.
     */
    PREV, NEXT
}

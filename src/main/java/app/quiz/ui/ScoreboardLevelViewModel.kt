package app.quiz.ui

import base.BaseViewModel

/**
 * View model with no state of its own.
 */
class ScoreboardLevelViewModel : BaseViewModel()

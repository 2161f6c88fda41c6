package app.quiz.ui

import viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel beyond giving it a concrete type.
 */
class DefaultTaskListener : BaseViewModel()

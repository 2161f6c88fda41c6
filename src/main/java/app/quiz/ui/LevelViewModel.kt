/*
 * View model for the level screen, with no state beyond BaseViewModel.
 */
package app.quiz.ui

import base.BaseViewModel

class LevelViewModel : BaseViewModel()

/*
 * View model for the home screen, with no state beyond BaseViewModel.
 */
package app.quiz.ui

import base.BaseViewModel

class HomeViewModel : BaseViewModel()

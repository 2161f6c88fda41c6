package app.quiz.ui

import app.base.BaseViewModel

class LevelViewModel : BaseViewModel()

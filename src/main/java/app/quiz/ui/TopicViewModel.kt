package app.quiz.ui

import app.base.BaseViewModel

class TopicViewModel : BaseViewModel()

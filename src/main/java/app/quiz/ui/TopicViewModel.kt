package app.quiz.ui

import base.BaseViewModel

class TopicViewModel : BaseViewModel()

package app.quiz.ui

import app.base.BaseViewModel
import app.ui.AppState
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet

/**
 * Takes the current level record from app state when created.
 */
class ProgressViewModel : BaseViewModel() {

    var progressLevel: AnswerSheet? = null

    init {

        progressLevel = AppState.currentSheet
    }
}

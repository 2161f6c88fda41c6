package app.quiz.ui

import androidx.databinding.ObservableField
import base.BaseViewModel
import app.ui.AppState
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet

/**
 * Takes the current quiz sheet from app state when created. The loading screen shows its
 * progress, whether that progress is still unknown, and a label.
 */
class ProgressViewModel : BaseViewModel() {

    val progress: ObservableField<Int> = ObservableField(0)

    val indeterminate: ObservableField<Boolean> = ObservableField(true)

    val label: ObservableField<String> = ObservableField()

    var currentSheet: AnswerSheet? = null

    init {

        currentSheet = AppState.currentSheet
    }
}

package app.quiz.ui

import android.app.Dialog
import androidx.databinding.ObservableField
import base.BaseViewModel

/**
 * Holds the content screen's button text, its instructions dialog, and whether the button only
 * proceeds (the topic's quiz has no questions).
 */
class DialogViewModel : BaseViewModel() {

    var messageText: ObservableField<String> = ObservableField()

    var dialog: Dialog? = null

    var proceedOnly: Boolean = false
}

package app.quiz.ui

import android.app.Dialog
import androidx.databinding.ObservableField
import base.BaseViewModel

/**
 * Holds a dialog's message text, its dialog, and whether it is shown.
 */
class DialogViewModel : BaseViewModel() {

    var messageText: ObservableField<String> = ObservableField()

    var dialog: Dialog? = null

    var isDialogShown: Boolean = false
}

/*
 * Holds observable question and answer text for a screen to bind; both start unset.
 */
package app.quiz.ui

import androidx.databinding.ObservableField
import base.BaseViewModel

class TextStateViewModel : BaseViewModel() {
    var questionText: ObservableField<String> = ObservableField()
    var answerText: ObservableField<String> = ObservableField()
}

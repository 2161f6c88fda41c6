/*
 * Holds a quiz screen's state: the choice adapter, the open dialog, the countdown timer, the bound
 * texts and the selected question index. The index moves only within the current sheet's
 * questions, so currentSheet must be set before it changes.
 */
package app.quiz.ui

import android.app.Dialog
import android.os.CountDownTimer
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.ui.AppUtils
import app.ui.RowAdapter
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet

class QuizViewModel : BaseViewModel() {

    var choiceAdapter: RowAdapter<ChoiceItem>? = null

    var dialog: Dialog? = null

    var timer: CountDownTimer? = null

    var answersViewed: Boolean = false

    /**
     * Default length of 300000 ms, which is five minutes.
     */
    var durationMillis: Long = 300000

    val titleText: ObservableField<String> = ObservableField()

    val scoreText: ObservableField<String> = ObservableField()

    val statusText: ObservableField<String> = ObservableField()

    val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)

    var currentSheet: AnswerSheet? = null

    var quizItems: Array<ChoiceItem> = emptyArray()

    init {

        // The title starts at a zero duration until it is updated.
        titleText.set(
            AppUtils.formatDuration(0L)
        )
    }

    /**
     * Ignores indexes outside 0..questions.size - 1; currentSheet must be set before calling or
     * this throws.
     */
    fun setSelectedIndex(index: Int) {

        // Example: with 5 questions, index 5 or -1 returns without changing selectedIndex.
        if (index < 0 || index > currentSheet!!.questions.size - 1) {

            return
        }

        // setValue must be called on the main thread, as LiveData requires.
        selectedIndex.setValue(index)
    }

    /** Moves one question back or on from the current one; [defaultPosition] is not used. */
    fun setSelectedIndex(position: Position, defaultPosition: Int) =
        setSelectedIndex(selectedIndex.value!! + if (position == Position.NEXT) 1 else -1)
}

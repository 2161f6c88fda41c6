package app.quiz.ui

import android.view.View
import app.onboarding.StateAdapterFunction
import app.onboarding.StateFilterFunction
import app.onboarding.StateSelectCallback
import app.ui.DialogFactory
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import com.torvirel.dhansamvaad.utils.MCheckBoxR
import app.ui.TaskCompletedListener

/**
 * Click listener whose behavior depends on kind: 0 a level's topic row, 1 answer checkbox, other
 * values the register form's state picker.
 */
class TopicOrStateClickListener : View.OnClickListener {

    private val kind: Int
    private val target: Any?
    private val item: Any?

    constructor(
        target: Any?,
        item: Any?,
        kind: Int
    ) {

        // The kind fixed here picks the casts in onClick; a mismatched target or item throws
        // ClassCastException on click.
        this.kind = kind
        this.target = target
        this.item = item
    }

    /**
     * This form always builds kind 1, with the choice as item and the callback as target.
     */
    constructor(
        item: ChoiceItem,
        callback: TaskCompletedListener?
    ) {

        kind = 1
        this.item = item
        target = callback
    }

    override fun onClick(v: View?) {

        when (kind) {

            0 -> {

                // Kind 0 expects a callback and a TopicItem.
                val callback = target as TaskCompletedListener?
                val topicItem = item as TopicItem

                // A null callback makes the click do nothing.
                callback?.onEvent(topicItem)
            }

            1 -> {

                // Kind 1 expects an ChoiceItem and the clicked view to be an MCheckBoxR.
                val answerChoice = item as ChoiceItem
                val callback = target as TaskCompletedListener?

                answerChoice.selected = (v as MCheckBoxR).isChecked

                callback?.onEvent(answerChoice)
            }

            else -> {

                // Other kinds expect a RegisterFragment target and a list of StateItem.
                val fragment = target as RegisterFragment
                // The element type is not checked here; a list of other items fails only when the
                // array is built.
                @Suppress("UNCHECKED_CAST")
                val stateList = item as List<StateItem>

                // one picker at a time: the select callback clears it when the picker closes
                if (fragment.progressDialog == null) {
                    fragment.progressDialog = DialogFactory.showSearchDialog(
                        fragment.requireActivity(),
                        stateList.toTypedArray(),
                        StateAdapterFunction(fragment),
                        StateFilterFunction(fragment),
                        StateSelectCallback(fragment)
                    )
                }
            }
        }
    }
}

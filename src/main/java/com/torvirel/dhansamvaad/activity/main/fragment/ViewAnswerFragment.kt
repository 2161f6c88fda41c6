/*
 * Rebuilds the answer review list from scratch each time the view is created. It inflates one row
 * per question of the current sheet and one checkbox per choice. The correct choice is always
 * checked, and a different choice the user picked is also checked, with secondary tints. Questions
 * with no entry in AppState.answers get the unattempted title color. A close button that navigates
 * up is always appended at the end.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.BaseViewModel
import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.utils.MTextViewR
import app.ui.AppState
import app.ui.CustomTextView
import app.ui.FontCheckBox
import app.ui.Prefs
import app.ui.FragmentId
import app.ui.TextFormatter
import app.binding.LinearTextBinding
import app.quiz.ui.NavigateUpClickListener
import app.quiz.ui.ProgressViewModel

/**
 * Lists each question of the current quiz sheet with its choices, marking the correct answer and any
 * wrong answer the user picked.
 */
class ViewAnswerFragment : BaseFragment(R.layout.fragment_view_answer, BR.viewModel) {
    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(ProgressViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Prefs.setLastFragment(FragmentId.ViewAnswers)
        (binding as LinearTextBinding).headerText.text = getString(R.string.view_answers_note)
        (binding as LinearTextBinding).linearLayout.removeAllViews()
        val sheet = (viewModel as ProgressViewModel).currentSheet
        // With no sheet or no questions, only the close button is added.
        if (sheet?.questions != null) {
            // Questions are numbered from 1 in sheet order, for example "1. ", "2. ".
            var qCount = 1
            for (question in sheet.questions!!) {
                val questionView = layoutInflater.inflate(
                    R.layout.row_answer,
                    (binding as LinearTextBinding).linearLayout,
                    false
                )
                val llChoices = questionView.findViewById<LinearLayout>(R.id.llChoices)
                val title = "$qCount. ${TextFormatter.translate(question.text)}"
                val tvTitle = questionView.findViewById<CustomTextView>(R.id.tvQuestion)
                tvTitle.text = title
                // A question id with no entry in the answers map counts as unattempted.
                if (!AppState.answers.containsKey(question.id)) {
                    tvTitle.setTextColor(
                        resources.getColor(
                            R.color.unattempted_questions,
                            requireContext().theme
                        )
                    )
                }
                // cIndex gives each choice's position, which picks its letter label.
                for ((cIndex, answer) in question.choices!!.withIndex()) {
                    val choiceView = layoutInflater.inflate(
                        R.layout.item_choice,
                        llChoices,
                        false
                    )
                    val letters = "abcdefghijklmnopqrstuvwxyz"
                    // Index 0 gives "a" and index 2 gives "c". From the 27th choice on, the label
                    // is empty, so the text starts with ") ".
                    val alphabetLabel =
                        if ((cIndex < letters.length)) letters.toCharArray()[cIndex].toString() else ""
                    val text = "$alphabetLabel) ${TextFormatter.translate(answer.text)}"
                    val cbTitle = choiceView.findViewById<FontCheckBox>(R.id.cbTitle)
                    cbTitle.text = text
                    // The correct choice is checked with the checkbox's default tints, whatever
                    // the user picked.
                    if (question.correctAnswerId == answer.id) {
                        cbTitle.isChecked = true
                    }
                    val pickedId = AppState.answers[question.id]
                    if (pickedId != null && answer.id == pickedId) {
                        // Only a wrong pick gets the secondary tints. A correct pick is already
                        // checked above and looks the same as the correct answer.
                        if (question.correctAnswerId != pickedId) {
                            cbTitle.isChecked = true
                            cbTitle.setCheckedTints(
                                resources.getColor(
                                    R.color.checkbox_tint_secondary,
                                    requireContext().theme
                                ),
                                resources.getColor(
                                    R.color.text_color_secondary,
                                    requireContext().theme
                                )
                            )
                        }
                    }
                    llChoices.addView(choiceView)
                }
                (binding as LinearTextBinding).linearLayout.addView(questionView)
                qCount++
            }
        }
        // The close button is added even when there is no sheet or no questions.
        val tvClose = MTextViewR(requireContext(), null)
        tvClose.text = getString(R.string.close)
        tvClose.setOnClickListener(NavigateUpClickListener.INSTANCE)
        val lpClose = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lpClose.gravity = Gravity.CENTER_HORIZONTAL
        // 16 is divided by the screen density. For example, at density 2.0 this gives a margin of
        // 8 px.
        lpClose.topMargin = (16 / Resources.getSystem().displayMetrics.density).toInt()
        tvClose.layoutParams = lpClose
        (binding as LinearTextBinding).linearLayout.addView(tvClose)
    }
}

package clicks

import androidx.lifecycle.Observer
import app.binding.FragmentQuizBinding
import app.quiz.ui.QuizViewModel
import app.ui.TextFormatter
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment

/**
 * Shows the question at the selected index: its number, its text and its choices; the back button
 * works from the second question on, and on the last one the next button reads submit.
 */
class QuizObserver(private val fragment: QuizFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        val viewModel = fragment.viewModel as QuizViewModel
        val binding = fragment.binding as FragmentQuizBinding
        // currentSheet must be set before an index is posted, or this throws.
        val questions = viewModel.currentSheet!!.questions
        // value must be a valid index into questions; out of range throws.
        val question = questions[value]

        // Shown counting from 1: index 0 of 10 questions reads "Question 1/10".
        viewModel.scoreText.set("${TextFormatter.translate("Question")} ${value + 1}/${questions.size}")
        viewModel.statusText.set(TextFormatter.translate(question.text))
        viewModel.quizItems = question.choices.toTypedArray()
        viewModel.choiceAdapter?.rowList = viewModel.quizItems
        // A full refresh, because every choice row may change with the question.
        viewModel.choiceAdapter?.notifyDataSetChanged()

        binding.btnPrev.isEnabled = value > 0
        // With 5 questions, index 4 is the last one, so the button reads submit.
        binding.btnNext.text = fragment.getString(if (value == questions.size - 1) R.string.submit else R.string.next)
    }
}

/*
 * Handles clicks for several screens with one listener, where the opCode picks the action and
 * fixes the type that target is cast to. The actions are: forward an icon tap, toggle password
 * masking, advance past a question-less topic or open the quiz instructions dialog, step back in
 * the quiz, validate and submit the registration form, advance the welcome pager, or start a
 * TaskCompletedListener. The content branch shares state through AppState and Prefs. The other
 * branches read or write the fragment's viewModel, binding and progressDialog. Each cast happens
 * at click time, so a target that does not match its opCode fails only when the view is tapped.
 */
package clicks

import android.app.Dialog
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.main.fragment.ContentFragment
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment
import com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import com.torvirel.dhansamvaad.activity.welcome.WelcomeActivity

import app.binding.FragmentQuizBinding
import app.binding.PagerBinding
import app.binding.ProfileFormBinding
import app.onboarding.RegisterNetworkCheckFunction
import app.onboarding.RegisterSubmitHandler
import app.quiz.ui.ContentDialogDismisser
import app.quiz.ui.ContentQuizNavigator
import app.quiz.ui.DialogViewModel
import app.quiz.ui.QuizViewModel
import app.ui.AppState
import app.ui.CustomTextView
import app.ui.DialogOkListener
import app.ui.FontButton
import app.ui.FunctionAsyncTask
import app.ui.Prefs
import app.ui.TaskCompletedListener
import app.ui.TextFormatter

import com.torvirel.dhansamvaad.activity.entity.TopicItem
import schema.FormChecks
import app.ui.ViewHelper

// One click listener shared by several screens; opCode selects the action
internal class ClickDispatcher(private val target: Any?, private val opCode: Int) : View.OnClickListener {

    /**
     * Codes 0 to 5 have fixed branches, and any other code falls to the listener branch. A wrong
     * target type throws ClassCastException here, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (opCode) {
            0 -> {
                val fragment = target  as IconClickDelegate
                fragment.onIconClicked()
            }

            1 -> {
                val fragment = target  as PasswordToggleDelegate
                if (fragment.editText != null) {
                    // The caret position is saved before the transformation changes and is put
                    // back afterwards, so toggling does not move the caret.
                    val cursorPosition: Int = fragment.editText!!.selectionEnd
                    // When the text is masked, clearing the method shows it in plain text. In
                    // every other case, including no method at all, the text is masked.
                    if (fragment.editText != null && fragment.editText!!.transformationMethod is PasswordTransformationMethod) {
                        fragment.editText!!.transformationMethod = null
                    } else {
                        fragment.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, so this guard skips
                    // restoring in that case.
                    if (cursorPosition >= 0) fragment.editText!!.setSelection(cursorPosition)
                    // This runs after the transformation is swapped, so the toggle sees the new
                    // masked or plain state.
                    fragment.refreshToggleState()
                }
            }

            2 -> {
                val fragment = target as ContentFragment

                // A topic whose quiz has no questions only proceeds to the next topic; the first
                // such tap sends the user home and records the intro as seen.
                if ((fragment.viewModel as DialogViewModel).proceedOnly) {
                    // The topic advances before either branch, so when loadContent runs the
                    // current topic has already moved on.
                    AppState.currentTopic = TopicItem.next(AppState.currentTopic)
                    if (!AppState.introSeen) {
                        AppState.introSeen = true
                        // The in-memory flag and the stored "introSeen" preference are set
                        // together, so only the first such tap goes home.
                        Prefs.setBoolean("introSeen", true)
                        MainActivity.navigate(R.id.FHome)
                    } else {
                        fragment.loadContent()
                    }
                } else if ((fragment.viewModel as DialogViewModel).dialog == null) {
                    val dialogViewModel = fragment.viewModel as DialogViewModel

                    val context = fragment.requireActivity()
                    // The navigator and dismisser are created before the dialog because its two
                    // buttons take them as their actions.
                    val navigator = ContentQuizNavigator(fragment)
                    val dismisser = ContentDialogDismisser(fragment)

                    val dialog = Dialog(context).apply {

                        setContentView(R.layout.dialog_instructions)
                        setCancelable(true)
                        // The back button can cancel the dialog, but a touch outside it cannot.
                        setCanceledOnTouchOutside(false)
                        // The dialog fills the window.
                        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        findViewById<CustomTextView>(R.id.tvTitle).
                        run {
                            this.text = context.getString(R.string.quiz_instruction_title)
                        }
                        findViewById<CustomTextView>(R.id.tvBody).run {
                            val bullet = context.getString(R.string.bullet)

                            // Each instruction is translated and followed by a blank line. Each
                            // sub-instruction is one bullet line tagged with a score from 0/5 to
                            // 5/5.
                            val instruction1 = TextFormatter.translate(context.getString(R.string.quiz_instruction_01)) + "\n\n"
                            val instruction2 = TextFormatter.translate(context.getString(R.string.quiz_instruction_02)) + "\n\n"
                            val instruction3 = TextFormatter.translate(context.getString(R.string.quiz_instruction_03)) + "\n\n"
                            val instruction4 = TextFormatter.translate(context.getString(R.string.quiz_instruction_04)) + "\n\n"

                            val subInstruction1 = bullet + " 0/5 " +  TextFormatter.translate(context.getString(R.string.quiz_sub_instruction_01)) + "\n"
                            val subInstruction2 = bullet + " 1/5 " + TextFormatter.translate(context.getString(R.string.quiz_sub_instruction_02)) + "\n"
                            val subInstruction3 = bullet + " 2/5 " + TextFormatter.translate(context.getString(R.string.quiz_sub_instruction_03)) + "\n"
                            val subInstruction4 = bullet + " 3/5 "  + TextFormatter.translate(context.getString(R.string.quiz_sub_instruction_04)) + "\n"
                            val subInstruction5 = bullet + " 4/5 "   + TextFormatter.translate(context.getString(R.string.quiz_sub_instruction_05)) + "\n"
                            val subInstruction6 = bullet + " 5/5 "   + TextFormatter.translate(context.getString(R.string.quiz_sub_instruction_06)) + "\n"


                            // This lets the long body text scroll inside its view.
                            movementMethod = ScrollingMovementMethod()
                            text = instruction1 + instruction2 + instruction3 + instruction4 +

                                    subInstruction1 + subInstruction2 + subInstruction3 + subInstruction4 + subInstruction5 +
                                    subInstruction6

                        }
                        findViewById<CustomTextView>(R.id.tvFooter).
                        run {
                            this.text = context.getString(R.string.ask_continue)
                        }
                        // Splitting on "#$#" gives ["Continue", "Cancel"], for the yes and no
                        // buttons in that order.
                        val btnTitle = "Continue#$#Cancel".split("#$#")

                        findViewById<FontButton>(R.id.btnYes).text = btnTitle[0]
                        findViewById<FontButton>(R.id.btnNo).text = btnTitle[1]

                        // Both buttons get a DialogOkListener over this dialog. Yes runs the
                        // navigator and No runs the dismisser.
                        findViewById<View>(R.id.btnYes).setOnClickListener(DialogOkListener(this, navigator))
                        findViewById<View>(R.id.btnNo).setOnClickListener(DialogOkListener(this, dismisser))
                        show()

                    }
                    // The dialog is stored after show(), and the null check above depends on it.
                    dialogViewModel.dialog = dialog

                }
            }

            3 -> {

                val fragment = target as QuizFragment

                (fragment.viewModel as QuizViewModel).run {
                    // This steps the selected question back by one. The `!!` requires
                    // selectedIndex to already hold a value.
                    setSelectedIndex(selectedIndex.value!! - 1)
                    // Landing on index 0 disables the tapped back button. For example, index 1
                    // becomes 0 and the button is disabled.
                    if (selectedIndex.value!! == 0) {
                        view.isEnabled = false
                    } else {
                        // Otherwise, a forward button that still shows the submit label is
                        // relabelled to the next label.
                        if ((fragment.binding as FragmentQuizBinding).btnNext.text ==
                            fragment.getString(R.string.submit)) {
                            (fragment.binding as FragmentQuizBinding).btnNext.text =
                                fragment.getString(R.string.next)
                        }
                    }
                }
            }

            4 -> {

                val fragment = target as RegisterFragment
                // Taps are ignored while a sign-in is in progress.
                if (!fragment.isSigningIn) {

                    // Errors on fields that now pass are cleared before validating again. The name
                    // needs at least 3 characters after trimming, so "Al " fails.
                    if ((fragment.binding as ProfileFormBinding).etName.text.toString().trim().length >= 3) {
                        (fragment.binding as ProfileFormBinding).etName.error = null
                    }
                    if (FormChecks.isValidMobile((fragment.binding as ProfileFormBinding).etMobNo.text.toString().trim())) {
                        (fragment.binding as ProfileFormBinding).etMobNo.error = null
                    }

                    // The checks run in a fixed order and stop at the first failure, so only one
                    // error shows at a time. The name and mobile checks set a field error and
                    // focus. The later checks show a message on the submit button when a label is
                    // empty.
                    var valid = true
                    if ((fragment.binding as ProfileFormBinding).etName.text.toString().trim().length<3) {
                        (fragment.binding as ProfileFormBinding).etName.error = fragment.getString(R.string.error_valid_name)
                        (fragment.binding as ProfileFormBinding).etName.requestFocus()
                        valid = false
                    } else if (!FormChecks.isValidMobile((fragment.binding as ProfileFormBinding).etMobNo.text.toString().trim())) {
                        (fragment.binding as ProfileFormBinding).etMobNo.error = fragment.getString(R.string.error_valid_mob)
                        (fragment.binding as ProfileFormBinding).etMobNo.requestFocus()
                        valid = false
                    }
                    else if ((fragment.binding as ProfileFormBinding).tvNameLabel.text.toString().isEmpty()) {
                        ViewHelper.showMessage((fragment.binding as ProfileFormBinding).btnSubmit, fragment.getString(R.string.error_valid_dob))
                        valid = false
                    } else if ((fragment.binding as ProfileFormBinding).tvMobileLabel.text.toString().isEmpty()) {
                        ViewHelper.showMessage((fragment.binding as ProfileFormBinding).btnSubmit, fragment.getString(R.string.error_valid_gender))

                        valid = false
                    } else if ((fragment.binding as ProfileFormBinding).tvFooterNote.text.toString().isEmpty()) {
                        ViewHelper.showMessage((fragment.binding as ProfileFormBinding).btnSubmit, fragment.getString(R.string.error_valid_state))

                        valid = false
                    } else if ((fragment.binding as ProfileFormBinding).tvTitle.text.toString().isEmpty()) {
                        ViewHelper.showMessage((fragment.binding as ProfileFormBinding).btnSubmit, fragment.getString(R.string.error_valid_district))

                        valid = false
                    }


                    if (valid) {
                        val activity = fragment.requireActivity()
                        val view = activity.currentFocus
                        if (view != null) {
                            // The soft keyboard is hidden through the focused view's window token
                            // before the progress dialog appears.
                            val imm = activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            try {
                                imm.hideSoftInputFromWindow(view.windowToken, 0)
                            } catch (e: NullPointerException) {
                                // A NullPointerException from hiding the keyboard is printed, and
                                // the submission continues.
                                e.printStackTrace()
                            }
                        }

                        val context = fragment.requireActivity()
                        val dialog = Dialog(context).apply {
                            setContentView(R.layout.dialog_progress)
                            // The progress dialog cannot be cancelled by back or by an outside
                            // touch while the request runs.
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            // The progress dialog is full width but only as tall as its content.
                            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                            show()
                        }
                        // The dialog is kept on the fragment, so code outside this branch can
                        // reach it.
                        fragment.progressDialog = dialog

                        // One task is built from the network check function and the submit
                        // handler, and execute() starts it.
                        FunctionAsyncTask(
                            RegisterNetworkCheckFunction(fragment),
                            RegisterSubmitHandler(fragment)
                        ).execute()
                    }
                }
            }

            5 -> {
                val activity = target as WelcomeActivity
                val page = (activity.binding as PagerBinding).viewPager.currentItem

                // The last slide is index slides.size - 1. With 3 slides, page 2 opens onboarding,
                // while page 1 moves to page 2.
                if (page >= activity.slides.size - 1) {
                    activity.navigateTo(OnBoardingActivity::class.java, false)
                } else {
                    (activity.binding as PagerBinding).viewPager.currentItem++
                }
            }

            else -> {
                // Through the nullable cast, a null target does nothing. A non-null target of
                // another type still throws.
                val listener = target as TaskCompletedListener?
                listener?.onStart()
            }
        }
    }
}

/*
 * One click listener class serves three buttons, with a kind code choosing the behaviour and the
 * meaning of the target object. Kind 1 asks for confirmation before leaving a quiz fragment, kind
 * 2 opens a cancellable list dialog of AppState.items on a register fragment, and any other kind
 * dismisses the target dialog. Both fragment cases store the dialog they open, on the view model
 * or on the fragment, and do nothing while one is stored, so repeated taps don't stack dialogs.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.activity.main.fragment.QuizFragment;
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment;

import app.quiz.ui.QuizCloseListener;
import app.quiz.ui.QuizCloseCancelListener;
import app.quiz.ui.QuizViewModel;

import app.onboarding.GenderAdapterFunction;
import app.onboarding.GenderSelectCallback;

import app.ui.AppState;
import app.ui.DialogCloseListener;
import app.ui.DialogFactory;
import app.ui.DismissListener;
import app.ui.RowAdapter;
import app.ui.SpacingDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind: a Dialog for the default case, a QuizFragment for 1,
     * a RegisterFragment for 2; a mismatch throws ClassCastException on click.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind){
            default:{
                // The default case covers kind 0 and every unlisted code, so an unknown kind
                // treats its target as a dialog.
                Dialog dialog=(Dialog)target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            case 1:{
                QuizFragment fragment=(QuizFragment)target;
                Intrinsics.checkNotNullParameter(fragment,"this$0");
                // A prompt opens only when the view model holds no dialog; storing the new one
                // blocks further prompts until something clears it.
                if (((QuizViewModel) fragment.getViewModel()).getDialog() == null) {
                    QuizViewModel viewModelQuiz = (QuizViewModel) fragment.getViewModel();
                    FragmentActivity requireActivity =  fragment.requireActivity();
                    String question =  fragment.getString(R.string.ask_sure_quiz_exit);
                    Intrinsics.checkNotNullExpressionValue(question, "getString(R.string.ask_sure_quiz_exit)");
                    // Both button labels go in one string, and the two listeners get the fragment
                    // so they can act on the confirm and cancel paths.
                    viewModelQuiz.setDialog(DialogFactory.INSTANCE.showYesNoDialog(requireActivity, "", question, "Yes#$#Cancel", new QuizCloseListener(fragment), new QuizCloseCancelListener(fragment)));
                }
                break;
            }
            case 2:{
                RegisterFragment fragment=(RegisterFragment)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.getProgressDialog() == null) {
                    Context context = fragment.requireActivity();
                    // An empty item collection still opens the dialog, just with no rows.
                    String[] array = AppState.items.toArray(new String[0]);
                    GenderAdapterFunction function = new GenderAdapterFunction(fragment);
                    GenderSelectCallback genderSelectCallback = new GenderSelectCallback(fragment);
                    Intrinsics.checkNotNullParameter(array, "list");
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_list);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    // getWindow can return null, so the layout is set only when a window exists.
                    if (window != null) {
                        // Full width, height fitted to content.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    RecyclerView recyclerView = dialog.findViewById(R.id.rv);
                    // The close button dismisses the dialog, and every dismissal, including back
                    // press or touch outside, reaches the select callback through the dismiss
                    // listener.
                    dialog.findViewById(R.id.btnClose).setOnClickListener(new DialogCloseListener(dialog));
                    dialog.setOnDismissListener(new DismissListener(genderSelectCallback));
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // Row spacing converted from pixels to dp
                    int spacing = (int) (context.getResources().getDimensionPixelSize(R.dimen.rowSpacingS) / Resources.getSystem().getDisplayMetrics().density);
                    // Example: 24 pixels at density 3.0 gives a spacing of 8; the cast drops any
                    // fraction.
                    recyclerView.addItemDecoration(new SpacingDecoration(spacing));
                    // The same select callback is shared by the row adapter and the dismiss
                    // listener.
                    recyclerView.setAdapter(new RowAdapter<>(R.layout.row_search_item, array, true, function, genderSelectCallback));
                    dialog.show();
                    // Storing the dialog makes the null check above skip later taps while this
                    // reference stays set.
                    fragment.setProgressDialog(dialog);
                }
                break;
            }
        }
    }
}

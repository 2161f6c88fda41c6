/*
 * Abstract base for QuestionAnswersBinding that exposes the LinearLayout from slot 5 and the
 * MTextViewHS from slot 4 of that subclass's mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.utils.MTextViewHS;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final MTextViewHS headerText;

    public LinearTextBinding(View root, LinearLayout linearLayout, MTextViewHS headerText) {
        // One observable slot; QuestionAnswersBinding's onFieldChange dispatches on index 0 only.
        super(null, root, 1);
        this.linearLayout = linearLayout;
        this.headerText = headerText;
    }

}

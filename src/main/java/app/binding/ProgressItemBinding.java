/*
 * Base binding for one progress row. It exposes the ProgressBar and label text view as final
 * fields and holds the ProgressViewModel; the 4 passed to ViewDataBinding reserves slots for three
 * model fields and the model.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.quiz.ui.ProgressViewModel;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

public abstract class ProgressItemBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final MTextViewRCustom tvLabel;
    public ProgressViewModel viewModel;

    public ProgressItemBinding(View view,
                               ProgressBar progressBar,
                               MTextViewRCustom tvLabel) {
        super(null, view, 4);
        this.progressBar = progressBar;
        this.tvLabel = tvLabel;
    }
}

/*
 * Abstract base for FooterBinding that holds its image, progress bar and title views plus the
 * FooterViewModel. It reserves two observable slots: slot 0 for the model's visibility field and
 * slot 1 for the model itself.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.utils.MImageViewR;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

import splash.FooterViewModel;

public abstract class ImageProgressTextBinding extends ViewDataBinding {

    public final MImageViewR imageView;
    public final ProgressBar progressBar;
    public final MTextViewRCustom titleText;
    /**
     * Set by FooterBinding.setVariable and read without a lock in executeBindings.
     */
    public FooterViewModel viewModel;

    public ImageProgressTextBinding(View root, MImageViewR imageView, ProgressBar progressBar, MTextViewRCustom titleText) {
        super(null, root, 2);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}

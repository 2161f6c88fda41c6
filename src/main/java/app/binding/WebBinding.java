/*
 * Abstract base for WebViewBinding that holds a button, a ProgressBar, a WebView and the
 * DialogViewModel. It reserves two observable slots, used as slot 0 for the model and slot 1 for
 * its messageText field.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.utils.MButtonRF;

import app.quiz.ui.DialogViewModel;

public abstract class WebBinding extends ViewDataBinding {

    public final MButtonRF button;
    public final ProgressBar progressBar;

    public final WebView webView;
    /**
     * Read by WebViewBinding.executeBindings without holding the lock.
     */
    public DialogViewModel viewModel;

    public WebBinding(View root, MButtonRF button, ProgressBar progressBar, WebView webView) {
        super(null, root, 2);
        this.button = button;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}

/*
 * Abstract sign-in binding that holds the progress bar, the Google sign-in button and the current
 * LoginViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.onboarding.LoginViewModel;
import com.google.android.gms.common.SignInButton;

public abstract class SignInBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final SignInButton signInButton;
    public LoginViewModel viewModel;

    public SignInBaseBinding(View root, ProgressBar progressBar, SignInButton signInButton) {
        // Two observable local fields: slot 0 for the loading field and slot 1 for the view model.
        super(null, root, 2);
        this.progressBar = progressBar;
        this.signInButton = signInButton;
    }
}

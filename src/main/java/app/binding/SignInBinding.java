/*
 * Binds the sign-in layout and keeps the progress bar's visibility in step with the
 * LoginViewModel's loading field. setVariable stores the model, observes it in local slot 1 and
 * marks it dirty. executeBindings then re-reads the loading field, observes that field in slot 0
 * and applies its Integer as the bar's visibility. onFieldChange turns notifications from either
 * slot into dirty bits, so any change to the field or the model leads to another pass through
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.onboarding.LoginViewModel;
import com.google.android.gms.common.SignInButton;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewNormal;
import com.torvirel.dhansamvaad.utils.MImageViewR;

public final class SignInBinding extends SignInBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        // Slot 1, the progress bar, has no entry here, and slot 0 is the root.
        viewIds.put(R.id.iv_header, 2);
        viewIds.put(R.id._iv_01, 3);
        viewIds.put(R.id.signInButton, 4);
    }

    public SignInBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIds));
    }

    // The views are looked up once and handed to the base class from the same array
    private SignInBinding(View view, Object[] bindings) {
        super(view, (ProgressBar) bindings[1], (SignInButton) bindings[4]);
        MImageViewR iv01 = (MImageViewR) bindings[3];
        MImageViewNormal ivHeader = (MImageViewNormal) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the invalidate-all bit, so the first executeBindings passes the 7 mask and
            // sets the bar's visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during the rest of
            // the pass sets new bits and gets a rebind of its own.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        // Bits 1, 2 and 4 all affect the loading field. For example, after setVariable the flags
        // are 2, 7 & 2 gives 2, and the block below runs.
        long loadingState = 7 & dirtyFlags;
        int progressBarViewVisibility = 0;
        ObservableField loadingField = null;
        if (loadingState != 0) {
            if (loginViewModel != null) {
                loadingField = loginViewModel.getLoadingState();
            }
            // Registering slot 0 moves the observation to the current field, or to none when the
            // model is null.
            updateRegistration(0, loadingField);
            // The progress bar's visibility is taken from the view model's loading field
            progressBarViewVisibility = ViewDataBinding.safeUnbox(loadingField != null ? (Integer) loadingField.get() : null);
        }
        if ((dirtyFlags & loadingState) != 0) {
            this.progressBar.setVisibility(progressBarViewVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the loading field and a change there sets bit 1. Slot 1 is the view
                // model and a change there sets bit 2.
                ObservableField loadingField = (ObservableField) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                LoginViewModel vm = (LoginViewModel) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        LoginViewModel vm = (LoginViewModel) variable;
        // Registering the new model in slot 1 before storing it keeps its change notifications
        // flowing into onFieldChange.
        updateRegistration(1, vm);
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}

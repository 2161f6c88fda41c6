/*
 * Binds the on-boarding activity layout to an OnBoardingViewModel without writing any view. The
 * constructor maps the single root view, links it to this binding and schedules a first pass, and
 * every pass in executeBindings only clears dirtyFlags. Bit 0x2 marks a full rebind, set by the
 * constructor or invalidateAll, and bit 0x1 marks a change reported through onFieldChange at slot
 * 0. hasPendingBindings stays true while either bit remains.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;

import onboard.OnBoardingViewModel;

public final class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {


    /**
     * Starts with every bit set, so the binding reports pending work until the constructor narrows
     * it to 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivityOnBoardingBindingImpl(View view) {
        // mapBindings fills a one-slot array whose slot 0 is the root, which the private
        // constructor casts to ConstraintLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private ActivityOnBoardingBindingImpl(View view, Object[] bindings) {
        super(view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // view.
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                dirtyFlags = 0x2L;
         }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeItem((OnBoardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(OnBoardingViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                    // the item is not bound to any view; only its type is checked
                    OnBoardingViewModel item = (OnBoardingViewModel) object;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

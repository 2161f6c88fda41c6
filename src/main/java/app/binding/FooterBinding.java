/*
 * Binds the footer layout to a FooterViewModel and drives only the ProgressBar's visibility, taken
 * from the model's observable visibility field. setVariable stores the model, observes it on slot
 * 1 and requests a rebind. executeBindings then reads visibility, observes that field on slot 0
 * and applies its value. Later changes to the field or the model come back through onFieldChange,
 * which sets bit 0x1 or 0x2 so the next pass runs; bit 0x4 marks a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewR;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

import splash.FooterViewModel;

public final class FooterBinding extends ImageProgressTextBinding {



    /**
     * No entry for slot 1: that is the ProgressBar, whose tag is cleared and whose visibility
     * executeBindings sets.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvFooter, 2);
        viewIdMap.put(R.id.ivFooter, 3);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public FooterBinding(View view) {
        // Four slots: 0 is the root, 1 the ProgressBar found by its tag, 2 the title text and 3
        // the image.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private FooterBinding(View view, Object[] bindings) {
        super(view, (MImageViewR) bindings[3], (ProgressBar) bindings[1], (MTextViewRCustom) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                // Bit 0x4 is the full-rebind bit; 0x1 and 0x2 are left for the field and
                // view-model changes.
                dirtyFlags = 0x4L;
         }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField viewModelVisibility = null;
        int integerValueOfViewModel = 0;
        FooterViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelVisibilityGet = null;

        // The mask 0x7 covers bits 0x1, 0x2 and 0x4, so any pending change re-reads the field and
        // reapplies visibility.
        if ((dirtyFlags & 0x7) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                // Slot 0 here must match case 0 in onFieldChange, which sets bit 0x1.
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read the current value of viewModel.visibility
                    viewModelVisibilityGet = (Integer) viewModelVisibility.get();
                }


                // safeUnbox turns a null Integer into 0, so a missing model or empty field yields
                // 0, which is View.VISIBLE; a stored View.GONE, 8, hides the bar.
                integerValueOfViewModel = ViewDataBinding.safeUnbox(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x7) != 0) {
            this.progressBar.setVisibility(integerValueOfViewModel);
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeViewModelVisibility((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((FooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableField visibility, int fieldId) {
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
    private boolean onChangeViewModel(FooterViewModel footerViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
                    FooterViewModel viewModel = (FooterViewModel) object;
                    // Slot 1 matches case 1 in onFieldChange, which marks 0x2 just as this setter
                    // does.
                    updateRegistration(1, viewModel);
                    // Stored before the flag is set so the pass scheduled below reads this model.
                    this.viewModel = viewModel;
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    // Tells observers of this binding that its viewModel variable changed.
                    notifyPropertyChanged(BR.viewModel);
                    requestRebind();
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewNormal;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

import onboarding.PagerItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PagerControlsBinding extends PagerBinding {



    /**
     * Slot 1, btnNext, has no id entry; it is the view whose tag is cleared and whose text
     * executeBindings sets.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id._fl_01, 3);
        viewIdMap.put(R.id.btnPrev, 4);
        viewIdMap.put(R.id.ivFooter, 5);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public PagerControlsBinding(View view) {
        // Size 6 is one past ivFooter at slot 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private PagerControlsBinding(View view, Object[] bindings) {
        // btnNext comes from slot 1, btnPrev from slot 4 and viewPager from slot 2.
        super(view, (MTextViewRCustom) bindings[1], (MTextViewRCustom) bindings[4], (ViewPager2) bindings[2]);
        // these views are not bound; only their types are checked
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        MImageViewNormal footerImage = (MImageViewNormal) bindings[5];
        this.btnNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                // Bits: 0x1 view model set or changed, 0x2 buttonText changed, 0x4 initial pass.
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
        // Copy and clear under one lock so changes during this pass are kept for the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField viewModelButtonText = null;
        PagerItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelButtonTextGet = null;

        // 0x7 spans every bit, so any change rebinds btnNext.
        if ((dirtyFlags & 0x7) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
                // Observed at slot 1, which onFieldChange routes to the handler setting 0x2.
                updateRegistration(1, viewModelButtonText);


                if (viewModelButtonText != null) {
                    // read the current value of viewModel.buttonText
                    viewModelButtonTextGet = (String) viewModelButtonText.get();
                }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // A null view model or buttonText passes null here.
            TextViewBindingAdapter.setText(this.btnNext, viewModelButtonTextGet);
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeViewModel((PagerItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the view model itself; changes to it set 0x1, the same bit setVariable sets.
     */
    private boolean onChangeViewModel(PagerItemViewModel pagerItemViewModel, int fieldId) {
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
    private boolean onChangeViewModelButtonText(ObservableField buttonText, int fieldId) {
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
        // Only variableId 1 sets the view model and returns true; any other id leaves state
        // unchanged.
        boolean variableSet = false;
            if (BR.viewModel == variableId) {
                    PagerItemViewModel viewModel = (PagerItemViewModel) object;
                    updateRegistration(0, viewModel);
                    this.viewModel = viewModel;
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(BR.viewModel);
                    requestRebind();
                    variableSet = true;
            }
            return variableSet;
    }

}

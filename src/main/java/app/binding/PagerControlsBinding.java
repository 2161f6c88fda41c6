package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewNormal;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

import pager.PagerItemViewModel;
import adapters.BindingAdapters;

public final class PagerControlsBinding extends PagerBinding {



    /**
     * Slot 1, the first text view, has no id entry; it is the view whose tag is cleared and whose
     * text d() sets.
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
        Object[] bindings = ViewDataBinding.i(null, view, 6, viewIdMap);
        // these views are not bound; only their types are checked
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        MImageViewNormal footerImage = (MImageViewNormal) bindings[5];
        // secondText comes from slot 4, btnPrev, and viewPager from slot 2.
        super(view, (MTextViewRCustom) bindings[1], (MTextViewRCustom) bindings[4], (ViewPager2) bindings[2]);
        this.firstText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                // Bits: 0x1 view model set or changed, 0x2 pageText changed, 0x4 initial pass.
                dirtyFlags = 0x4L;
         }
        l();
    }


    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        // Copy and clear under one lock so changes during this pass are kept for the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.i_2 viewModelPageText = null;
        PagerItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelPageTextGet = null;

        // 0x7 spans every bit, so any change rebinds firstText.
        if ((dirtyFlags & 0x7) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageText
                    viewModelPageText = viewModel.pageText;
                }
                // Observed at slot 1, which j() routes to the handler setting 0x2.
                p(1, viewModelPageText);


                if (viewModelPageText != null) {
                    // read the current value of viewModel.pageText
                    viewModelPageTextGet = (String) viewModelPageText.q;
                }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // A null view model or pageText passes null here.
            BindingAdapters.bindText(this.firstText, viewModelPageTextGet);
        }
    }
    @Override
    public final boolean j(int index, Object object, int resultValue) {
        switch (index) {
            case 0 :
                return onChangeViewModelVisible((PagerItemViewModel) object, resultValue);
            case 1 :
                return onChangeViewModelPageText((androidx.databinding.i_2) object, resultValue);
        }
        return false;
    }
    /**
     * Slot 0 holds the view model itself; changes to it set 0x1, the same bit o() sets.
     */
    private boolean onChangeViewModelVisible(PagerItemViewModel pagerItemViewModel, int resultValue) {
        switch (resultValue) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPageText(androidx.databinding.i_2 pageText, int resultValue) {
        switch (resultValue) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean o(int variableId, Object object) {
        // Only variableId 1 sets the view model and returns true; any other id leaves state
        // unchanged.
        boolean variableSet = false;
            if (1 == variableId) {
                    PagerItemViewModel viewModel = (PagerItemViewModel) object;
                    p(0, viewModel);
                    this.viewModel = viewModel;
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    b();
                    l();
                    variableSet = true;
            }
            return variableSet;
    }

}

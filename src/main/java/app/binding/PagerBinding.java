package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

import onboarding.PagerItemViewModel;

public abstract class PagerBinding extends ViewDataBinding {

    public final MTextViewRCustom btnNext;
    public final MTextViewRCustom btnPrev;
    public final ViewPager2 viewPager;
    /**
     * Written by PagerControlsBinding.setVariable and read in executeBindings.
     */
    public PagerItemViewModel viewModel;

    public PagerBinding(View root, MTextViewRCustom btnNext, MTextViewRCustom btnPrev, ViewPager2 viewPager) {
        // Two observable slots; PagerControlsBinding puts the view model at 0 and its buttonText at
        // 1.
        super(null, root, 2);
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.viewPager = viewPager;
    }
}

package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

import onboarding.PagerItemViewModel;

public abstract class PagerBinding extends ViewDataBinding {

    public final MTextViewRCustom firstText;
    public final MTextViewRCustom secondText;
    public final ViewPager2 viewPager;
    /**
     * Written by PagerControlsBinding.o() and read in d().
     */
    public PagerItemViewModel viewModel;

    public PagerBinding(View root, MTextViewRCustom firstText, MTextViewRCustom secondText, ViewPager2 viewPager) {
        // Two observable slots; PagerControlsBinding puts the view model at 0 and its pageText at
        // 1.
        super(null, root, 2);
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewPager = viewPager;
    }
}

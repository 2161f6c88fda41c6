/*
 * Base binding for the profile form. It holds the submit button, the name and mobile number inputs
 * and four text views, plus the RegisterViewModel the subclass reads them from. The 5 passed to
 * ViewDataBinding reserves four text-field slots and one model slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onboarding.RegisterViewModel;
import com.torvirel.dhansamvaad.utils.MButtonRF;
import com.torvirel.dhansamvaad.utils.MTextInputEditTextR;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public final MButtonRF btnSubmit;
    public final MTextInputEditTextR etName;
    public final MTextInputEditTextR etMobNo;
    public final MTextViewRCustom tvTitle;
    public final MTextViewRCustom tvNameLabel;

    public final MTextViewRCustom tvMobileLabel;

    public final MTextViewRCustom tvFooterNote;

    public RegisterViewModel viewModel;

    /**
     * The parameter order differs from the field order: the mobile number input comes before the
     * name input.
     */
    public ProfileFormBinding(View view,
                              MButtonRF btnSubmit, MTextInputEditTextR etMobNo, MTextInputEditTextR etName,
                              MTextViewRCustom tvTitle, MTextViewRCustom tvNameLabel, MTextViewRCustom tvMobileLabel, MTextViewRCustom tvFooterNote) {
        super(null, view, 5);
        this.btnSubmit = btnSubmit;
        this.etMobNo = etMobNo;
        this.etName = etName;
        this.tvTitle = tvTitle;
        this.tvNameLabel = tvNameLabel;
        this.tvMobileLabel = tvMobileLabel;
        this.tvFooterNote = tvFooterNote;
    }
}

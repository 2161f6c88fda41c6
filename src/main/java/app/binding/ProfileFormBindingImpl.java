/*
 * Fills four text views of the profile form from RegisterViewModel fields: districtName to
 * tvTitle, typeText to tvNameLabel, genderText to tvMobileLabel and stateName to tvFooterNote.
 * Slots 0 to 3 observe type, gender, state and district in that order, and slot 4 observes the
 * model. A change in slot n sets dirty bit 1<<n, and bit 32 requests a full rebind.
 * executeBindings reads and writes only the views whose mask meets the taken flags; the name,
 * mobile and submit views receive no values here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.onboarding.RegisterViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MButtonRF;
import com.torvirel.dhansamvaad.utils.MImageViewNormal;
import com.torvirel.dhansamvaad.utils.MImageViewR;
import com.torvirel.dhansamvaad.utils.MTextInputEditTextR;
import com.torvirel.dhansamvaad.utils.MTextViewH;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

public final class ProfileFormBindingImpl extends ProfileFormBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 type, 2 gender, 4 state, 8 district, 16 model replaced, 32 full rebind; changed
     * under synchronized(this).
     */
    public long dirtyFlags;

    public ProfileFormBindingImpl(View view) {
        // Fourteen views are collected: slots 0 to 4 (the root and the four bound text views) come
        // from binding tags, and 5 to 13 come from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, viewIdMap));
    }

    private ProfileFormBindingImpl(View view, Object[] bindings) {
        // Slots 12 and 11 go to the mobile and name parameters, which the base constructor stores
        // as etMobNo and etName.
        super(view, (MButtonRF) bindings[13], (MTextInputEditTextR) bindings[12],
                (MTextInputEditTextR) bindings[11], (MTextViewRCustom) bindings[4], (MTextViewRCustom) bindings[1]
                , (MTextViewRCustom) bindings[2], (MTextViewRCustom) bindings[3]);
        this.dirtyFlags = -1L;
        // views without bindings are only type-checked
        MImageViewR icon = (MImageViewR) bindings[6];
        MTextViewH heading = (MTextViewH) bindings[8];
        View underline = (View) bindings[9];
        Guideline guideline = (Guideline) bindings[7];
        MImageViewNormal headerImage = (MImageViewNormal) bindings[5];
        LinearLayout formLayout = (LinearLayout) bindings[10];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvNameLabel.setTag(null);
        this.tvMobileLabel.setTag(null);
        this.tvFooterNote.setTag(null);
        this.setRootTag(view);
        synchronized (this) {

            // The full-rebind bit alone makes the first executeBindings refresh all four text
            // views.
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Case numbers match the updateRegistration slots in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0:
                return this.onChangeTypeText((ObservableField) object, fieldId);
            case 1:
                return this.onChangeGenderText((ObservableField) object, fieldId);
            case 2:
                return this.onChangeStateName((ObservableField) object, fieldId);
            case 3:
                return this.onChangeDistrictName((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModel((RegisterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all marks bit 1; notifications for other field ids return false.
     */
    private boolean onChangeTypeText(ObservableField typeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGenderText(ObservableField genderText, int fieldId) {
        if (fieldId != BR._all) {
            return false;

        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
            return true;
        }

    }

    private boolean onChangeStateName(ObservableField stateName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }
            return true;
        }

    }

    private boolean onChangeDistrictName(ObservableField districtName, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        } else {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }
            return true;
        }

    }

    private boolean onChangeViewModel(RegisterViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(RegisterViewModel viewModel) {
        // Slot 4 must hold the model so that a later _all notification from it reaches
        // onChangeViewModel and sets bit 16.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Other variable ids return false and leave the binding unchanged.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((RegisterViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change that arrives during the pass
     * sets fresh bits and leads to another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableField typeText = null;
        ObservableField stateName = null;
        String typeValue = null;
        ObservableField genderText = null;
        String genderValue = null;
        String stateValue = null;
        ObservableField districtName = null;
        String districtValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


        RegisterViewModel viewModel = this.viewModel;
        // 63 joins all six bits. Each mask below pairs one field bit with 16 and 32; for example,
        // 49 = 32 + 16 + 1 for typeText.
        if ((63L & dirtyFlags) != 0L) {
            // Example: a gender update sets bit 2. 2 & 49 is zero but 2 & 50 is not, so only
            // genderText is read and only tvMobileLabel is rewritten.
            if ((dirtyFlags & 49L) != 0L) {

                if (viewModel != null) {
                    typeText = viewModel.getTypeText();
                }

                // Registering with a null field, when the model or its getter gives none, drops
                // the listener left from an earlier field.
                this.updateRegistration(0, typeText);
                if (typeText != null) {
                    typeValue = (String) typeText.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    genderText = viewModel.getGenderText();
                }

                this.updateRegistration(1, genderText);
                if (genderText != null) {
                    genderValue = (String) genderText.get();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {

                if (viewModel != null) {
                    stateName = viewModel.getStateName();
                }

                this.updateRegistration(2, stateName);
                if (stateName != null) {
                    stateValue = (String) stateName.get();
                }
            }

            if ((dirtyFlags & 56L) != 0L) {

                if (viewModel != null) {
                    districtName = viewModel.getDistrictName();
                }

                this.updateRegistration(3, districtName);
                if (districtName != null) {
                    districtValue = (String) districtName.get();
                }
            }
        }

        // Each view is written only if its mask matched; otherwise its local is still null, and
        // setting it would replace the shown text.
        if ((56L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, districtValue);
        }

        if ((49L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvNameLabel, typeValue);
        }

        if ((50L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvMobileLabel, genderValue);
        }

        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFooterNote, stateValue);
        }

    }

    static {
        // Only untagged views are listed; slots 0 to 4 come from binding tags, so the four bound
        // text views need no entry.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_header, 5);
        viewIdMap.put(R.id._iv_01, 6);
        viewIdMap.put(R.id.guideline, 7);
        viewIdMap.put(R.id._tv_01, 8);
        viewIdMap.put(R.id._v_underline, 9);
        viewIdMap.put(R.id.ll_01, 10);
        viewIdMap.put(R.id.etName, 11);
        viewIdMap.put(R.id.etMobNo, 12);
        viewIdMap.put(R.id.btnSubmit, 13);
    }

}

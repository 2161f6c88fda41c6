/*
 * Pushes three QuizViewModel text fields into the quiz screen: scoreText to tvHeader, statusText
 * to tvPageInfo and titleText to tvFooter. Observable slots 0, 1 and 2 hold those fields and slot
 * 3 holds the model. onFieldChange turns a change in slot n into dirty bit 1<<n, and bit 16
 * requests a full rebind. executeBindings tests each view's mask, so a single field change
 * rewrites only its own view, while a new model or a full rebind rewrites all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.quiz.ui.QuizViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MButtonRS;
import com.torvirel.dhansamvaad.utils.MTextViewDCustom;
import com.torvirel.dhansamvaad.utils.MTextViewH;
import com.torvirel.dhansamvaad.utils.MTextViewHLLight;
import com.torvirel.dhansamvaad.utils.MTextViewR;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

public final class FragmentQuizBindingImpl extends FragmentQuizBinding {
    /**
     * Bits: 1 scoreText, 2 statusText, 4 titleText, 8 model replaced, 16 full rebind; changed
     * under synchronized(this).
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;


    public FragmentQuizBindingImpl(View view) {
        // Twelve views are collected: slots 0 to 3 come from the layout's binding tags, and 4 to
        // 11 come from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap));
    }

    private FragmentQuizBindingImpl(View view, Object[] bindings) {
        super(view, (MTextViewR) bindings[11], (MButtonRS) bindings[10],
                (MButtonRS) bindings[9], (RecyclerView) bindings[7],
                (MTextViewDCustom) bindings[6], (MTextViewRCustom) bindings[3],
                (MTextViewH) bindings[1], (MTextViewHLLight) bindings[2]);
        this.dirtyFlags = -1L;
        // views without bindings are only type-checked
        View underline = (View) bindings[5];
        Guideline guideline = (Guideline) bindings[4];
        LinearLayout buttonsLayout = (LinearLayout) bindings[8];

        ((NestedScrollView) bindings[0]).setTag(null);
        this.tvPageInfo.setTag(null);
        this.tvHeader.setTag(null);
        this.tvFooter.setTag(null);
        this.setRootTag(view);

        synchronized (this) {
            // Only the full-rebind bit is set, and it falls inside every mask tested in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableField statusText = null;
        ObservableField scoreText = null;
        String pageInfoText = null;
        String tvHeaderScoreText = null;
        String footer = null;
        QuizViewModel viewModel = null;
        ObservableField titleText = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;
        // 31 is the union of all five bits; each of the three masks below combines one field bit
        // with 8 and 16.
        if ((31L & dirtyFlags) != 0L ) {

            // Example: a score update sets bit 1. 1 & 25 is nonzero while 1 & 26 and 1 & 28 are
            // zero, so only scoreText is read and only the header is rewritten.
            if ((dirtyFlags & 25L ) != 0L) {


                if (viewModel != null) {
                    // read viewModel.scoreText
                    scoreText = viewModel.getScoreText();
                }
                // Re-registers slot 0 on whichever field object is current, and drops the old
                // listener when the model or field is null.
                updateRegistration(0, scoreText);

                if (scoreText != null) {
                    tvHeaderScoreText = (String) scoreText.get();
                }
            }
            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    statusText = viewModel.getStatusText();
                }
                updateRegistration(1, statusText);

                if (statusText != null) {
                    pageInfoText = (String) statusText.get();
                }
            }
            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    titleText = viewModel.getTitleText();
                }
                updateRegistration(2, titleText);

                if (titleText != null) {
                    footer = (String) titleText.get();
                }
            }
        }

        // Views are written only for masks that matched, so a view whose bits are clear keeps its
        // current text instead of being set to a null local.
        if ((26L & dirtyFlags ) != 0L) {
            TextViewBindingAdapter.setText(this.tvPageInfo, pageInfoText);
        }
        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvHeader, tvHeaderScoreText);
        }
        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFooter, footer);
        }
    }

    /**
     * Marks the changed observable dirty and returns true when the whole object changed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Case numbers follow the slots passed to updateRegistration: 0 score, 1 status, 2 title,
        // 3 model.
        switch (localFieldId) {
            case 0: {
                return onChangeScoreText((ObservableField)object, fieldId);
            }
            case 1: {
                return onChangeStatusText((ObservableField)object, fieldId);
            }
            case 2: {
                return onChangeTitleText((ObservableField)object, fieldId);
            }
            case 3: {
                return onChangeViewModel((QuizViewModel)object, fieldId);
            }
        }
        // Any other slot reports no change.
        return false;
    }

    private boolean onChangeScoreText(ObservableField scoreText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(ObservableField statusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField titleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(QuizViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(QuizViewModel viewModel) {
        // Registering in slot 3 first means later _all notifications from this model reach
        // onChangeViewModel and set bit 8.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Announces the variable change to listeners of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for any variable id other than viewModel and leaves the binding untouched.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((QuizViewModel)value);
        }else {
            handled = false;
        }

        return handled;
    }

    static {
        // Lists only views without binding tags; the header, footer and page-info views reach
        // slots 1 to 3 through their tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline, 4);
        viewIdMap.put(R.id._v_underline, 5);
        viewIdMap.put(R.id.tvMinuteSecond, 6);
        viewIdMap.put(R.id.rv, 7);
        viewIdMap.put(R.id.ll_btn, 8);
        viewIdMap.put(R.id.btnPrev, 9);
        viewIdMap.put(R.id.btnNext, 10);
        viewIdMap.put(R.id.btnClose, 11);

    }

}

/*
 * Binds a question-and-answers layout to a ProgressViewModel. It exposes the answers LinearLayout
 * and note text through the base class, while the title, underline and guideline are only
 * type-checked. The constructor maps six views, links the root to this binding and schedules a
 * pass; executeBindings only clears dirtyFlags. Bit 0x2 is the full-rebind bit from the
 * constructor and invalidateAll, and bit 0x1 comes from onFieldChange on slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MTextViewH;
import com.torvirel.dhansamvaad.utils.MTextViewHS;

import app.quiz.ui.ProgressViewModel;

public final class QuestionAnswersBinding extends LinearTextBinding {



    /**
     * Holds ids for slots 1 to 5 of the mapped array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline, 1);
        viewIdMap.put(R.id._tv_01, 2);
        viewIdMap.put(R.id._v_underline, 3);
        viewIdMap.put(R.id.tvNote, 4);
        viewIdMap.put(R.id.llAnswers, 5);
    }

    /**
     * Starts all ones; replaced by 0x2, the initial-pass bit, before requestRebind is called.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public QuestionAnswersBinding(View view) {
        // Six slots cover the root and the five ids in viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private QuestionAnswersBinding(View view, Object[] bindings) {
        // llAnswers at slot 5 and tvNote at slot 4 become the base class's linearLayout and
        // headerText.
        super(view, (LinearLayout) bindings[5], (MTextViewHS) bindings[4]);
        // these views are not bound; only their types are checked
        MTextViewH tvTitle = (MTextViewH) bindings[2];
        View vUnderline = (View) bindings[3];
        Guideline guideline = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                dirtyFlags = 0x2L;
         }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-rebind bit alone, discarding a pending 0x1, and schedules a pass.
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
        // Indexes other than 0 report no change.
        switch (index) {
            case 0 :
                return onChangeViewModel((ProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProgressViewModel progressViewModel, int fieldId) {
        // Only fieldId 0 sets 0x1; executeBindings here clears flags without updating any view.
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
                    // the view model is not bound to any view; only its type is checked
                    ProgressViewModel viewModel = (ProgressViewModel) object;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

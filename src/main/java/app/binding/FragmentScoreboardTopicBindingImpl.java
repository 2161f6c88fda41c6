/*
 * Binds the scoreboard-topic fragment layout to a ScoreboardTopicViewModel and exposes only its
 * RecyclerView. The constructor maps three views, links the root to this binding and schedules a
 * pass. executeBindings only clears dirtyFlags, so no view content changes. Bit 0x2 is set by the
 * constructor and invalidateAll for a full rebind, and bit 0x1 by onFieldChange for a whole-object
 * change on slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.ScoreboardTopicViewModel;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;

public final class FragmentScoreboardTopicBindingImpl extends FragmentScoreboardTopicBinding {


    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_01, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public FragmentScoreboardTopicBindingImpl(View view) {
        // Size 3: the root at 0, the LinearLayout at 1 and the RecyclerView at 2, as listed in
        // viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private FragmentScoreboardTopicBindingImpl(View view, Object[] bindings) {
        // Slot 2, the RecyclerView, becomes the recyclerView field in the base class.
        super(view, (RecyclerView) bindings[2]);
        // the layout is not bound; only its type is checked
        LinearLayout layout = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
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
        // Only the full-rebind bit remains, then a pass is scheduled.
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
        // Indexes other than 0 fall through and report no change.
        switch (index) {
            case 0 :
                return onChangeViewModel((ScoreboardTopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ScoreboardTopicViewModel scoreboardTopicViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change.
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
                    ScoreboardTopicViewModel viewModel = (ScoreboardTopicViewModel) object;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

/*
 * Binds the scoreboard level layout, which has no model-driven views: executeBindings only clears
 * the dirty flags, and setVariable accepts the viewModel id without storing it. onFieldChange
 * forwards slot 0 to a handler that sets bit 1 on an _all change, so hasPendingBindings then
 * reports work until the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.ScoreboardLevelViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;

public final class FragmentScoreboardLevelBindingImpl extends FragmentScoreboardLevelBinding {
    /**
     * Bits: 1 means the model changed, 2 a full rebind.
     */
    public long dirtyFlags;

    public FragmentScoreboardLevelBindingImpl(View view) {
        // Two views are collected: the root ConstraintLayout at 0, and the RecyclerView at 1
        // through viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private FragmentScoreboardLevelBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]
                );
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {

            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The && short-circuits, so any slot other than 0 returns false without casting the
        // object.
        return localFieldId == 0 && this.onChangeViewModel((ScoreboardLevelViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ScoreboardLevelViewModel viewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;

        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            // the variable is accepted, but no view is bound to it
            ScoreboardLevelViewModel viewModel = (ScoreboardLevelViewModel) value;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags is the whole rebind; afterwards hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Read by the instance constructor; the static block below fills it when the class loads,
     * before any instance exists.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv, 1);
    }
}

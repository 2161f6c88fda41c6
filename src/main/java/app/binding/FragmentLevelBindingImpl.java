/*
 * Binds the level screen, a ConstraintLayout root holding one RecyclerView. The constructor maps
 * the two views by id, gives the RecyclerView to the base class, tags the root with this binding
 * and requests a rebind with a full-invalidate flag. The dirty flags are the only state, read by
 * hasPendingBindings and cleared by executeBindings, since no view takes values from the
 * LevelViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.LevelViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;

public final class FragmentLevelBindingImpl extends FragmentLevelBinding {

    /**
     * Only rv is listed, at slot 1, and slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Kept at -1 until the constructor stores 2, so pending work is reported from the start.
     */
    public long mDirtyFlags = -1;


    static {
        viewIds.put(R.id.rv, 1);
    }

    public FragmentLevelBindingImpl(View view) {
        // Two slots: the root and the RecyclerView.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    // The views are looked up once and handed to the base class from the same array
    private FragmentLevelBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag lets the binding be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return  false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int id) {
        // Only local field 0 is observed, and a BR._all change on it sets bit 1 and returns true.
        if (index != 0) {
            return false;
        }
        LevelViewModel vm = (LevelViewModel) obj;
        if (id != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        boolean result;
        // Variable id 1 must be a LevelViewModel or null, or the cast throws. The value is
        // not stored.
        if (BR.viewModel == index) {
            LevelViewModel vm = (LevelViewModel) obj;
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}

/*
 * Binds the home fragment layout. The constructor maps the layout's views into an array, hands the
 * RecyclerView to the base class, tags the root with this binding, and marks everything dirty
 * before requesting a rebind. Bindings carry no expressions, so executeBindings only clears the
 * dirty flags, and the view model passed to setVariable is accepted but not kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.HomeViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewNormal;

public final class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Maps layout ids to slots in the bindings array: iv_01 to slot 1 and rv to slot 2, while slot
     * 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true until the constructor writes 2.
     * Bit 1 marks a view model change and bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1;


    static {
        viewIds.put(R.id.iv_01, 1);
        viewIds.put(R.id.rv, 2);
    }

    public FragmentHomeBindingImpl(View view) {
        // The array size of 3 covers the root plus the two mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    // The views are looked up once and handed to the base class from the same array
    private FragmentHomeBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[2]);
        MImageViewNormal iv01 = (MImageViewNormal) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets it be looked up from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on the flags, so a rebind only resets them.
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
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int id) {
        // Only local field 0, the view model, is observed, and only a BR._all change marks bit 1.
        if (index != 0) {
            return false;
        }
        HomeViewModel vm = (HomeViewModel) obj;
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
        if (BR.viewModel == index) {
            HomeViewModel vm = (HomeViewModel) obj;
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}

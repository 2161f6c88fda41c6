/*
 * Binds the language screen layout, whose views are a guideline, two images, a text view, an
 * underline and a RecyclerView. The constructor looks them up by id through mapBindings, passes
 * the RecyclerView to the base class and requests a first rebind. Dirty flags drive
 * hasPendingBindings, but executeBindings only resets them because nothing in the layout is bound
 * to the LevelViewModel. setVariable accepts that model under BR.viewModel without storing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.LevelViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MTextViewH;

public final class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    /**
     * Slots 1 to 6 follow the order of the puts, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits are set at first so a binding reports pending work even before the constructor runs
     * its own flag write.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.guideline, 1);
        viewIds.put(R.id._iv_01, 2);
        viewIds.put(R.id._tv_01, 3);
        viewIds.put(R.id._v_underline, 4);
        viewIds.put(R.id._iv_02, 5);
        viewIds.put(R.id.rv, 6);
    }

    public FragmentLanguageBindingImpl(View view) {
        // Seven slots: the root plus the six mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    // The views are looked up once and handed to the base class from the same array
    private FragmentLanguageBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[6]);
        // Each cast checks that the layout holds the expected view type, and throws
        // ClassCastException if it does not.
        ImageView iv01 = (ImageView) bindings[2];
        ImageView iv02 = (ImageView) bindings[5];
        MTextViewH tv01 = (MTextViewH) bindings[3];
        View viewUnderline = (View) bindings[4];
        Guideline guideline = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 means invalidate all, and requestRebind then schedules executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // True for any nonzero value, so the initial -1 or a bit set by onFieldChange both
            // count as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int id) {
        // Local field 0 is the only observed field, and it marks bit 1 for a BR._all change.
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
        // Returns true only for BR.viewModel, which tells the caller the variable was recognised.
        if (BR.viewModel == index) {
            LevelViewModel vm = (LevelViewModel) obj;
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}

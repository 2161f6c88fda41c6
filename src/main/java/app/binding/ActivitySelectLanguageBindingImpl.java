/*
 * Binds the language-selection layout to a SelectLanguageViewModel, exposing only the
 * RecyclerView; the other mapped views are only type-checked. The constructor maps seven views,
 * links the root to this binding and schedules a pass. executeBindings then clears dirtyFlags
 * without touching any view. Bit 0x2 stands for a full rebind, set by the constructor and
 * invalidateAll, and bit 0x1 for a whole-object change on slot 0 from onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MTextViewH;

import language.SelectLanguageViewModel;

public final class ActivitySelectLanguageBindingImpl extends ActivitySelectLanguageBinding {


    /**
     * Maps ids to slots 1 to 6 of the array mapBindings returns; slot 0 is the root, and slot 6
     * becomes the recyclerView.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline, 1);
        viewIdMap.put(R.id._iv_01, 2);
        viewIdMap.put(R.id._tv_01, 3);
        viewIdMap.put(R.id._v_underline, 4);
        viewIdMap.put(R.id._iv_02, 5);
        viewIdMap.put(R.id.rv, 6);
    }

    /**
     * All bits set until the constructor leaves just 0x2, so hasPendingBindings reports pending
     * work until executeBindings runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectLanguageBindingImpl(View view) {
        // The size 7 covers the root at slot 0 plus the six mapped ids, so the highest index, 6,
        // has a slot.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private ActivitySelectLanguageBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[6]);
        // these views are not bound; only their types are checked
        ImageView ivIcon = (ImageView) bindings[2];
        ImageView ivIcon2 = (ImageView) bindings[5];
        MTextViewH tvTitle = (MTextViewH) bindings[3];
        View vUnderline = (View) bindings[4];
        Guideline guideline = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so a later lookup from the view returns it.
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                dirtyFlags = 0x2L;
         }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to only the full-rebind bit, dropping any pending 0x1, then schedules
            // executeBindings.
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
        // Any index other than 0 reports no change, so no rebind follows.
        switch (index) {
            case 0 :
                return onChangeItem((SelectLanguageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SelectLanguageViewModel viewModel, int fieldId) {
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
            // Accepts only variableId 1; the view model is type-checked by the cast but not kept, so
            // no dirty bit changes.
            if (BR.viewModel == variableId) {
                    // the item is not bound to any view; only its type is checked
                    SelectLanguageViewModel item = (SelectLanguageViewModel) object;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

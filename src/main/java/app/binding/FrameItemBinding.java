/*
 * Binds a layout whose root is a FrameLayout to a YoutubeViewModel without writing any view. The
 * constructor maps that single view into frameLayout, links it to this binding and schedules a
 * pass that only clears dirtyFlags. Bit 0x2 marks a full rebind and bit 0x1 a slot-0 change
 * reported through onFieldChange.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;

import app.frame.YoutubeViewModel;

public final class FrameItemBinding extends FrameBinding {


    public long dirtyFlags = 0xffffffffffffffffL;

    public FrameItemBinding(View view) {
        // One slot, the root FrameLayout, so no id map is needed.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private FrameItemBinding(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[0]);
        // The root is also the base class's frameLayout, so its tag is cleared through that field.
        this.frameLayout.setTag(null);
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
            // No view depends on the flags, so the pass only clears them, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeItem((YoutubeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(YoutubeViewModel youtubeViewModel, int fieldId) {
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
            // Only variableId 1 returns true; the YoutubeViewModel is cast but not stored, so no
            // update follows.
            if (BR.viewModel == variableId) {
                    // the item is not bound to any view; only its type is checked
                    YoutubeViewModel item = (YoutubeViewModel) object;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

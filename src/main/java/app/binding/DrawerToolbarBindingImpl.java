/*
 * Keeps the toolbar title in step with the view model's title ObservableField. setViewModel
 * registers the model in observable slot 0 and sets dirty bit 1. The library calls onFieldChange
 * with a slot number, and the handlers set bit 1 for the model or bit 2 for the title field.
 * requestRebind schedules executeBindings, which takes and zeroes the flags under the lock,
 * re-reads the title, re-registers the field in slot 1 and sets the toolbar text. Bit 4 requests a
 * full rebind at construction and from invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.drawerlayout.widget.DrawerLayout;

import app.frame.DrawerToolbarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.CenteredToolbar;

public final class DrawerToolbarBindingImpl extends DrawerToolbarBinding {
    /**
     * Maps layout ids to slots in the array mapBindings returns: the app bar goes to 2 and the
     * navigation view to 3. Slots 0 and 1 are filled from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-change bits, changed only under synchronized(this): 1 means the model was replaced,
     * 2 the title changed, 4 a full rebind.
     */
    public long dirtyFlags;

    public DrawerToolbarBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private DrawerToolbarBindingImpl(View view, Object[] bindings) {
        super(view, (AppBarLayout) bindings[2]
               , (DrawerLayout) bindings[0], (NavigationView) bindings[3], (CenteredToolbar) bindings[1]
               );
        this.dirtyFlags = -1L;

        this.drawerLayout.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        synchronized(this) {

            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((DrawerToolbarViewModel) object, fieldId);
            case 1:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DrawerToolbarViewModel viewModel, int fieldId) {
        // Only BR._all counts; notifications for any other field id are reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField title, int fieldId) {
        if (fieldId != BR._all) {
            return false;

        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
            return true;
        }

    }

    public void setViewModel(DrawerToolbarViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            this.setViewModel((DrawerToolbarViewModel) value);
            handled = true;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title = null;
        ObservableField titleField = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DrawerToolbarViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so a title change (bit 2 only) re-reads the field just as
        // a new model (bit 1) does.
        long changed = dirtyFlags & 7L;

        if (changed != 0L) {

            if (viewModel != null) {
                // read viewModel.title
                titleField = viewModel.getTitle();
            }

            // Registering even when titleField is null drops the listener on a previous model's
            // title, so that field no longer marks this binding dirty.
            this.updateRegistration(1, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            }
        }


        if (changed != 0L) {
            this.toolbar.setTitle(title);
        }

    }

    static {
        viewIdMap.put(R.id.appBar, 2);
        viewIdMap.put(R.id.nav_view, 3);

    }
}

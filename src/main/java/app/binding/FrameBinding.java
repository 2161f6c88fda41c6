/*
 * Abstract binding base that exposes the layout's root FrameLayout and reserves one observable
 * slot; FrameItemBinding supplies the concrete mapping.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameBinding(View root, FrameLayout frameLayout) {
        // One observable slot; FrameItemBinding's onFieldChange handles index 0 only.
        super(null, root, 1);
        this.frameLayout = frameLayout;
    }

}

package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding class without view references.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(View view) {
        super(null, view, 1);
    }
}

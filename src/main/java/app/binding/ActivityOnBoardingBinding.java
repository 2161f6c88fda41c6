package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_on_boarding; it holds no view references.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
    public ActivityOnBoardingBinding(View view) {
        // No component, and one observable slot, index 0.
        super(null, view, 1);
    }
}

/*
 * Abstract base for ScrollDetailBinding that reserves three observable slots and holds the
 * TextStateViewModel read during rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.ui.TextStateViewModel;

public abstract class ScrollBaseBinding extends ViewDataBinding {

    public TextStateViewModel viewModel;

    public ScrollBaseBinding(View root) {
        super(null, root, 3);
    }
}

/*
 * Abstract binding for the language screen that exposes its RecyclerView and declares one
 * observable local field to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentLanguageBinding(View root, RecyclerView recyclerView) {
        super(null, root, 1);
        this.recyclerView = recyclerView;
    }
}

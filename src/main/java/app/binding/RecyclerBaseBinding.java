package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView is fixed here and exposed unchanged to subclasses and callers.
     */
    public RecyclerBaseBinding(View root, RecyclerView binding) {
        super(null, root, 1);
        this.recyclerView = binding;
    }
}

package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;


    public RecyclerOnlyBinding(View root, RecyclerView recyclerView) {
        // The final 1 gives one observable slot, index 0.
        super(null, root, 1);
        this.recyclerView = recyclerView;
    }
}

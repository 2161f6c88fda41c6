/*
 * Abstract binding base that holds the layout's RecyclerView and reserves one observable slot for
 * subclasses through the ViewDataBinding constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;


    public FragmentHomeBinding(View root, RecyclerView recyclerView) {
        super(null, root, 1);
        this.recyclerView = recyclerView;
    }
}

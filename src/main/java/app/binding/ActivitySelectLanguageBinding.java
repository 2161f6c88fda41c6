package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the language list screen; only the RecyclerView is exposed.
 */
public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ActivitySelectLanguageBinding(View root, RecyclerView recyclerView) {
        // One observable slot, matching index 0, the only index the subclass onFieldChange handles.
        super(null, root, 1);
        this.recyclerView = recyclerView;
    }

}

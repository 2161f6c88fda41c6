package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the topic scoreboard layout. The RecyclerView is set once and stays final.
 */
public abstract class FragmentScoreboardTopicBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentScoreboardTopicBinding(View root, RecyclerView recyclerView) {
        // The final 1 is the slot count; the subclass onFieldChange handles only index 0.
        super(null, root, 1);
        this.recyclerView = recyclerView;
    }

}

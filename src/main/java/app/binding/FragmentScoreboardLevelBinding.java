/*
 * Base binding that exposes the scoreboard level screen's RecyclerView as a final field; the 1
 * passed to ViewDataBinding reserves one observable slot for the subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentScoreboardLevelBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentScoreboardLevelBinding(View view,
                           RecyclerView recyclerView
                                   ) {
        super(null, view, 1);
        this.recyclerView = recyclerView;
    }
}

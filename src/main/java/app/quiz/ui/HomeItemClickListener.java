/*
 * Handles a tap on a home row by toggling that row's footer; when opening it, it also collapses
 * the footers of the other rows that are currently attached to the fragment's recycler view. The
 * item is first handed to the optional callback, so the callback always runs before any visibility
 * changes. Which rows are visited depends on the length of AppState.homeItems.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.activity.main.fragment.HomeFragment;

import app.binding.FragmentHomeBinding;
import com.torvirel.dhansamvaad.activity.entity.HomeItem;
import app.ui.AppState;
import app.ui.TaskCompletedListener;

public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeItem item;
    public final HomeFragment fragment;
    public final TaskCompletedListener callback;
    public final LinearLayout footer;


    @Override
    public final void onClick(View view) {
        // A null callback is allowed; the footer toggle still happens.
        if(callback != null){
            callback.onEvent(item);
        }

        if(footer.getVisibility() == View.VISIBLE){
            footer.setVisibility(View.GONE);
        }else{
            footer.setVisibility(View.VISIBLE);
            // indexOfChild gives the position among attached child views, not the adapter
            // position. It returns -1 when the tapped view is not a direct child, and then no
            // other footer is touched.
            int clickedIndex = ((FragmentHomeBinding) fragment.getBinding()).recyclerView.indexOfChild(view);
            if (clickedIndex != -1) {
                // collapse the footers of all other items
                int itemCount = AppState.homeItems.length;
                // The loop runs to the number of home items, but only attached children are found;
                // getChildAt returns null past the last one, and that case is skipped.
                for (int j = 0; j < itemCount; j++) {
                    if (j != clickedIndex) {
                        View row = ((FragmentHomeBinding) fragment.getBinding()).recyclerView.getChildAt(j);
                        if (row != null) {
                            // Every row is expected to contain an llFooter view, since the result
                            // is used without a null check.
                            View rowFooter = row.findViewById(R.id.llFooter);
                            rowFooter.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public HomeItemClickListener(TaskCompletedListener callback, HomeItem item, LinearLayout footer, HomeFragment fragment) {
        this.callback=callback;
        this.item=item;
        this.footer=footer;
        this.fragment=fragment;
    }
}

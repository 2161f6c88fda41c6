/*
 * On every navigation destination change, resizes the main activity's app bar: the quiz and
 * view-answers destinations get a zero-height, collapsed bar, and all others get the theme's
 * action bar height and an expanded bar.
 */
package app.frame;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.AppBarLayout;
import com.torvirel.dhansamvaad.ApplicationBase;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.activity.main.MainActivity;

import app.binding.DrawerToolbarBinding;
import app.ui.AppUtils;

public final class DestinationAppBarListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationAppBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int actionBarSize;
        AppBarLayout appBarLayoutMainActivity = ((DrawerToolbarBinding) activity.getBinding()).appBar;

        boolean shouldHideAppBar = destination.getId() == R.id.FQuiz || destination.getId() == R.id.FViewAnswers;

        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references to the final value. If the theme lacks the
        // attribute, the height falls back to 0, so even visible destinations get a zero-height
        // bar.
        if (ApplicationBase.mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int actionBarSizeLocal = typedValue.data;
            // Display metrics are fetched once into a shared static field and reused by later
            // calls.
            if (AppUtils.displayMetrics == null) {
                AppUtils.displayMetrics = ApplicationBase.mContext.getResources().getDisplayMetrics();
            }

            // Turns the packed dimension into whole pixels; for example, 56dp at density 3.0 gives
            // 168 px.
            actionBarSize = TypedValue.complexToDimensionPixelSize(actionBarSizeLocal, AppUtils.displayMetrics);
        } else {
            actionBarSize = 0;
        }

        ViewGroup.LayoutParams layoutParams = appBarLayoutMainActivity.getLayoutParams();
        layoutParams.height = shouldHideAppBar ? 0 : actionBarSize;


        // The modified params are assigned back because changing the height field alone does not
        // trigger a new layout pass.
        appBarLayoutMainActivity.setLayoutParams(layoutParams);

        // Passing true animates the expand or collapse instead of jumping.
        appBarLayoutMainActivity.setExpanded(!shouldHideAppBar, true);
    }
}

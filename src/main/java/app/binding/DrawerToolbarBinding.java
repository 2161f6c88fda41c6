/*
 * Abstract holder for the drawer screen's app bar, drawer layout, navigation view and custom
 * toolbar, plus the view model its subclass reads the title from. The count 2 passed to
 * ViewDataBinding reserves two observable slots, which the subclass uses for the view model and
 * its title field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.frame.DrawerToolbarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.torvirel.dhansamvaad.utils.CenteredToolbar;

public abstract class DrawerToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final CenteredToolbar toolbar;
    public DrawerToolbarViewModel viewModel;

    public DrawerToolbarBinding(View view,
                                AppBarLayout appBar, DrawerLayout drawerLayout,
                                NavigationView navView,
                                CenteredToolbar toolbar
                                  ) {
        super(null, view, 2);
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbar = toolbar;
    }
}

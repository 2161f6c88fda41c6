package app.quiz.ui;

import android.view.View;

import com.torvirel.dhansamvaad.activity.main.MainActivity;

/**
 * A stateless singleton whose every click navigates up through MainActivity's navigator.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    /**
     * One shared instance serves every view, since the listener holds no state.
     */
    public final static NavigateUpClickListener INSTANCE=new NavigateUpClickListener();


    @Override
    public final void onClick(View view) {
        MainActivity.Navigator.navigateUp();

    }

}

package app.quiz.ui;

import android.view.View;

import com.torvirel.dhansamvaad.activity.main.MainActivity;

/**
 * A stateless singleton that sends every click to MainActivity's view-answer handler.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final static MainActivityClickListener INSTANCE=new MainActivityClickListener();


    @Override
    public final void onClick(View view) {
        MainActivity.Navigator.navigateUp();

    }

}

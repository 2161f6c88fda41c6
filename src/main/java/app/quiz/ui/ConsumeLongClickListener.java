/*
 * Swallows long presses: returning true marks the event handled, so nothing else reacts.
 */
package app.quiz.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public final static ConsumeLongClickListener INSTANCE=new ConsumeLongClickListener();
    @Override
    public final boolean onLongClick(View it) {
        return true;
    }
}

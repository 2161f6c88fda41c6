package app.quiz.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.database.LanguageEntity;
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem;
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem;
import app.ui.TaskCompletedListener;

public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final TaskCompletedListener callback;
    public final int kind;


    @Override
    public final void onClick(View view) {
        // Kind 1 expects a ScoreboardItem, kind 0 a LanguageEntity, kind 3 a ChoiceItem, and any
        // other kind a String; the callback may be null.
        switch (kind){
            case 1:{
                ScoreboardItem item=(ScoreboardItem) this.item;
                if (callback != null) {
                  callback.onEvent(item);
                }
                break;}
            default:{
                String item=(String) this.item;
                if (callback != null) {
                    callback.onEvent(item);
                }
                break;
            }
            case 3:{
                // A quiz choice: its pick follows the check box, then the callback keeps it the
                // only one.
                ChoiceItem item=(ChoiceItem) this.item;
                item.setSelected(((CompoundButton) view).isChecked());
                if (callback != null) {
                    callback.onEvent(item);
                }
                break;}
            case 0:{
                LanguageEntity item=(LanguageEntity) this.item;
                if (callback != null) {
                    callback.onEvent(item);
                }
                break;
            }
        }

    }

    public ItemClickListener(TaskCompletedListener callback, Object item,int kind) {
        this.kind=kind;
        this.callback=callback;
        this.item=item;
    }
}

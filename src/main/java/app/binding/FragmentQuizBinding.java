/*
 * Base type whose constructor takes the eight quiz views in a fixed order (close, next, previous,
 * list, timer, page info, header, footer) and stores each in a public final field, so fragments
 * use them without lookups. The 4 given to ViewDataBinding reserves the observable slots the
 * subclass registers: three text fields and the view model.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.QuizViewModel;
import com.torvirel.dhansamvaad.utils.MButtonRS;
import com.torvirel.dhansamvaad.utils.MTextViewDCustom;
import com.torvirel.dhansamvaad.utils.MTextViewH;
import com.torvirel.dhansamvaad.utils.MTextViewHLLight;
import com.torvirel.dhansamvaad.utils.MTextViewR;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

/**
 * Holds the quiz screen's views and its QuizViewModel; the subclass fills in the views and binds
 * three text views to the model.
 */
public abstract class FragmentQuizBinding extends ViewDataBinding {
    public final MTextViewR btnClose;
    public final MButtonRS btnNext;
    public final MButtonRS btnPrev;
    public final RecyclerView rvList;
    public final MTextViewDCustom tvMinuteSecond;
    public final MTextViewRCustom tvPageInfo;
    public final MTextViewH  tvHeader;
    public final MTextViewHLLight tvFooter;
    /**
     * Set this through the subclass's setViewModel; assigning the field directly neither registers
     * for changes nor schedules a rebind.
     */
    public QuizViewModel viewModel;

    public FragmentQuizBinding(View view,
                              MTextViewR btnClose, MButtonRS btnNext, MButtonRS btnPrev, RecyclerView rv,
                              MTextViewDCustom tvMinuteSecond,
                              MTextViewRCustom tvPageInfo, MTextViewH tvHeader, MTextViewHLLight tvFooter) {
        super(null, view, 4);
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.rvList = rv;
        this.tvMinuteSecond = tvMinuteSecond;
        this.tvPageInfo = tvPageInfo;
        this.tvHeader = tvHeader;
        this.tvFooter = tvFooter;

    }
}

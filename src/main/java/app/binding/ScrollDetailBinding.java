/*
 * Binds a scrollable question-and-answer layout to a TextStateViewModel, writing its questionText
 * and answerText fields into tvQuestion and tvAnswer. setVariable stores the model, observes it on
 * slot 1 and schedules a pass. executeBindings reads each text field, observes it on slot 2 or
 * slot 0 and sets the text. onFieldChange maps changes on slots 0, 1 and 2 to bits 0x1, 0x2 and
 * 0x4, and 0x8 marks a full rebind, so each text is refreshed only when its own field, the model
 * or a full rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewR;
import com.torvirel.dhansamvaad.utils.MTextViewHS;

import app.quiz.ui.TextStateViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScrollDetailBinding extends ScrollBaseBinding {



    /**
     * Slots 1 and 2, tvQuestion and tvAnswer, have no id entry; they are the views
     * executeBindings writes.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id._iv_01, 3);
        viewIdMap.put(R.id._ll_01, 4);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public final MTextViewHS tvAnswer;

    public final MTextViewHS tvQuestion;

    public ScrollDetailBinding(View view) {
        // Five slots: the root ScrollView at 0, tvQuestion at 1 and tvAnswer at 2 found by tag,
        // then the image and layout from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private ScrollDetailBinding(View view, Object[] bindings) {
        super(view);
        // these views are not bound; only their types are checked
        MImageViewR image = (MImageViewR) bindings[3];
        LinearLayout layout = (LinearLayout) bindings[4];
        ((ScrollView) bindings[0]).setTag(null);
        // The two text views are kept as fields because executeBindings writes them; their tags
        // are cleared once mapped.
        this.tvAnswer = (MTextViewHS) bindings[2];
        this.tvAnswer.setTag(null);
        this.tvQuestion = (MTextViewHS) bindings[1];
        this.tvQuestion.setTag(null);
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                // Only 0x8, the full-rebind bit, which is in both masks used by executeBindings.
                dirtyFlags = 0x8L;
         }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change during this pass sets new
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField viewModelQuestionText = null;
        java.lang.String viewModelQuestionTextGet = null;
        ObservableField viewModelAnswerText = null;
        java.lang.String viewModelAnswerTextGet = null;
        TextStateViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xf) != 0) {


            // 0xe is 0x2, 0x4 and 0x8: the model, the question field or a full rebind. For
            // example, flags 0x1, an answer-only change, give 0x1 & 0xe = 0 and leave tvQuestion
            // and its registration as they are.
            if ((dirtyFlags & 0xe) != 0) {


                    if (viewModel != null) {
                        // read viewModel.questionText
                        viewModelQuestionText = viewModel.getQuestionText();
                    }
                    // Slot 2 matches case 2 in onFieldChange, which sets 0x4.
                    updateRegistration(2, viewModelQuestionText);


                    if (viewModelQuestionText != null) {
                        // read the current value of viewModel.questionText
                        viewModelQuestionTextGet = (String) viewModelQuestionText.get();
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8: the answer field, the model or a full rebind; flags 0x4
            // give 0x4 & 0xb = 0, so tvAnswer is left alone.
            if ((dirtyFlags & 0xb) != 0) {


                    if (viewModel != null) {
                        // read viewModel.answerText
                        viewModelAnswerText = viewModel.getAnswerText();
                    }
                    // Slot 0 matches case 0 in onFieldChange, which sets 0x1.
                    updateRegistration(0, viewModelAnswerText);


                    if (viewModelAnswerText != null) {
                        // read the current value of viewModel.answerText
                        viewModelAnswerTextGet = (String) viewModelAnswerText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xe) != 0) {
            // A null model or field passes null to the adapter.
            TextViewBindingAdapter.setText(this.tvQuestion, viewModelQuestionTextGet);
        }
        if ((dirtyFlags & 0xb) != 0) {
            TextViewBindingAdapter.setText(this.tvAnswer, viewModelAnswerTextGet);
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            // Slots and bits pair as 0 answer to 0x1, 1 model to 0x2 and 2 question to 0x4; other
            // indexes report no change.
            case 0 :
                return onChangeViewModelAnswerText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((TextStateViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelQuestionText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnswerText(ObservableField answerText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TextStateViewModel textStateViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelQuestionText(ObservableField questionText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                    TextStateViewModel viewModel = (TextStateViewModel) object;
                    // Slot 1 matches case 1 in onFieldChange; both paths mark 0x2, which is in both
                    // masks and so refreshes both texts.
                    updateRegistration(1, viewModel);
                    // Stored before the bit is set so the scheduled pass reads this model.
                    this.viewModel = viewModel;
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    // Notifies observers of this binding that its viewModel variable changed.
                    notifyPropertyChanged(BR.viewModel);
                    requestRebind();
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

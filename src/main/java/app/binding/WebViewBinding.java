/*
 * Binds a web dialog layout to a DialogViewModel, setting the button's text from the model's
 * observable messageText. setVariable observes the model on slot 0, stores it and schedules a
 * pass. executeBindings reads messageText, observes it on slot 1 and writes its value to the
 * button. onFieldChange turns a slot-0 or slot-1 change into bit 0x1 or 0x2, and 0x4 marks a full
 * rebind; the WebView and ProgressBar are exposed but not written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MButtonRF;

import app.quiz.ui.DialogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WebViewBinding extends WebBinding {



    /**
     * Slot 1, the button, has no id entry; it is the view whose tag is cleared and whose text
     * executeBindings sets.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 2);
        viewIdMap.put(R.id.progress, 3);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public WebViewBinding(View view) {
        // Four slots: the root at 0, the button at 1 found by its tag, the WebView at 2 and the
        // ProgressBar at 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private WebViewBinding(View view, Object[] bindings) {
        super(view, (MButtonRF) bindings[1], (ProgressBar) bindings[3], (WebView) bindings[2]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
         synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 and 0x2 come from the model and messageText.
                dirtyFlags = 0x4L;
         }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
            // Copies and clears the flags under the lock, so a change during this pass is kept for
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField viewModelMessageText = null;
        DialogViewModel viewModel = this.viewModel;
        java.lang.String viewModelMessageTextGet = null;

        // 0x7 covers all three bits, so any pending change re-reads messageText and rewrites the
        // button text.
        if ((dirtyFlags & 0x7) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessageText = viewModel.getMessageText();
                }
                // Slot 1 must match case 1 in onFieldChange, which sets 0x2.
                updateRegistration(1, viewModelMessageText);


                if (viewModelMessageText != null) {
                    // read the current value of viewModel.messageText
                    viewModelMessageTextGet = (String) viewModelMessageText.get();
                }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // With no model or no messageText, this passes null to the adapter.
            TextViewBindingAdapter.setText(this.button, viewModelMessageTextGet);
        }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Other indexes report no change, so no rebind is requested.
        switch (index) {
            case 0 :
                return onChangeViewModel((DialogViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelMessageText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DialogViewModel dialogViewModel, int fieldId) {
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
    private boolean onChangeViewModelMessageText(ObservableField messageText, int fieldId) {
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
    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Starts false and turns true only for the viewModel id, so other ids are refused.
        boolean variableSet = false;
            if (BR.viewModel == variableId) {
                    DialogViewModel viewModel = (DialogViewModel) object;
                    // Slot 0 matches case 0 in onFieldChange; both mark 0x1.
                    updateRegistration(0, viewModel);
                    // Stored before the bit is set so the scheduled pass reads this model.
                    this.viewModel = viewModel;
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    // Notifies observers of this binding that its viewModel variable changed.
                    notifyPropertyChanged(BR.viewModel);
                    requestRebind();
                    variableSet = true;
            }
            return variableSet;
    }

}

/*
 * Drives a ProgressBar and a label from three ProgressViewModel fields: progress, indeterminate
 * and label. Slot 0 observes progress, 1 indeterminate, 2 the model and 3 the label, and each
 * onFieldChange handler sets bit 1<<slot; bit 16 requests a full rebind. executeBindings reads
 * only the fields whose mask meets the taken flags and writes only those targets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.quiz.ui.ProgressViewModel;
import com.torvirel.dhansamvaad.BR;
import com.torvirel.dhansamvaad.R;
import com.torvirel.dhansamvaad.utils.MImageViewR;
import com.torvirel.dhansamvaad.utils.MTextViewRCustom;

public final class ProgressItemBindingImpl extends ProgressItemBinding {
    /**
     * Bits: 1 progress, 2 indeterminate, 4 model replaced, 8 label, 16 full rebind.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    public ProgressItemBindingImpl(View view) {
        // Four views are collected: the root at 0, the label at 1 and the bar at 2 come from
        // binding tags, and the icon at 3 comes from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private ProgressItemBindingImpl(View view, Object[] bindings) {
        super(view, (ProgressBar) bindings[2],
                (MTextViewRCustom) bindings[1]);
        this.dirtyFlags = -1L;
        // views without bindings are only type-checked
        MImageViewR icon = (MImageViewR) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.tvLabel.setTag(null);
        this.setRootTag(view);

        synchronized (this) {
            // The full-rebind bit falls in all three masks, so the first pass sets progress,
            // indeterminate state and label.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean indeterminateValue;
        String label = null;
        ObservableField progressField = null;
        ObservableField indeterminateField = null;
        ObservableField labelField = null;
        ProgressViewModel viewModel = null;
        boolean indeterminate = false;

        // Flags are taken and zeroed under the lock, so bits set by a concurrent change survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;
        int progress = 0;

        // 31 joins all five bits. The masks pair one field bit with 4 and 16, so the label uses 28
        // = 16 + 8 + 4 because its bit is 8.
        if ((31L & dirtyFlags) != 0L) {

            // Example: a label update sets bit 8. 8 & 21 and 8 & 22 are zero while 8 & 28 is not,
            // so the bar is untouched and only the label is rewritten.
            if ((21L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.progress
                    progressField = viewModel.getProgress();
                }
                updateRegistration(0, progressField);
                // safeUnbox turns a missing model, field or value into 0, so the bar gets progress
                // 0 rather than an unboxing exception.
                progress = ViewDataBinding.safeUnbox(progressField != null ? (Integer) progressField.get() : null);
            }
            if ((22L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // read viewModel.indeterminate
                    indeterminateField = viewModel.getIndeterminate();
                }


                updateRegistration(1, indeterminateField);
                if (indeterminateField != null) {
                    indeterminateValue = (Boolean) indeterminateField.get();
                }
                else {
                    indeterminateValue = null;
                }
                // A null model, field or value leaves indeterminate false.
                if (indeterminateValue != null) {
                    indeterminate = indeterminateValue;
                } else {
                    indeterminate = false;
                }
            }
            if ((28L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // read viewModel.label
                    labelField = viewModel.getLabel();
                }
                // Slot 3 holds the label field; slot 2 belongs to the model registered in
                // setViewModel.
                updateRegistration(3, labelField);
                if (labelField != null) {
                    label = (String) labelField.get();
                }
            }
        }

        // Targets are set only when their mask matched, so values that did not change are not
        // overwritten with the defaults 0, false or null.
        if ((21L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((22L & dirtyFlags ) != 0L) {
            this.progressBar.setIndeterminate(indeterminate);
        }
        if ((28L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvLabel, label);
        }
    }

    /**
     * Marks the changed observable dirty and returns true when the whole object changed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Cases follow the updateRegistration slots: 0 progress, 1 indeterminate, 2 model, 3
        // label.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelProgress((ObservableField)object, fieldId);
            }
            case 1: {
                return onChangeViewModelIndeterminate((ObservableField)object, fieldId);
            }
            case 2: {
                return onChangeViewModel((ProgressViewModel)object, fieldId);
            }
            case 3: {
                return onChangeViewModelLabel((ObservableField)object, fieldId);
            }
        }
        // Unknown slots report no change.
        return false;
    }

    private boolean onChangeViewModelProgress(ObservableField progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndeterminate(ObservableField indeterminate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ProgressViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(ObservableField label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ProgressViewModel viewModel) {
        // Registering in slot 2 lets a later _all notification from the model reach
        // onChangeViewModel and set bit 4.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false and leaves the binding unchanged.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((ProgressViewModel)value);
        }else {
            handled = false;
        }

        return handled;
    }

    static {
        // Only the untagged icon needs an id entry; the root, label and bar are found by their
        // binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id._iv_01, 3);

    }

}

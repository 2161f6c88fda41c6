package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards a checked-state change to both of the chip's listeners, calling the internal one first
 * and then the one set by setOnCheckedChangeListener.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;


    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (this.chip.onCheckedChangeListenerInternal != null) {
            this.chip.onCheckedChangeListenerInternal.onCheckedChanged();
        }
        if (this.chip.onCheckedChangeListener != null) {
            this.chip.onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    public ChipCheckedListener(Chip chip) {
        this.chip=chip;
    }
}

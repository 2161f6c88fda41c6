package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards a checked-state change to both of the chip's listeners, calling y_3 first and then x.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;


    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        if (this.chip.y_3 != null) {
            this.chip.y_3.onCheckedChanged();
        }
        if (this.chip.x != null) {
            this.chip.x.onCheckedChanged(compoundButton, b);
        }
    }

    public ChipCheckedListener(Chip chip) {
        this.chip=chip;
    }
}

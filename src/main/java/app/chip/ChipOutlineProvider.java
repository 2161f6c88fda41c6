package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Takes the outline from the chip's drawable when it is set; otherwise the outline is made fully
 * transparent.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider
{
    public final Chip chip;

    @Override
    @TargetApi(21)
    public final void getOutline(final View view, final Outline outline) {
        if (this.chip.getChipDrawable() != null) {
            this.chip.getChipDrawable().getOutline(outline);
        }
        else {
            outline.setAlpha(0.0f);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip=chip;
    }
}

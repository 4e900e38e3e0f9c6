/*
 * Forwards a compound button's checked change to the listener held in the chip's k field; it does
 * nothing when that field is null.
 */
package app.chip.internal;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CompoundButton.OnCheckedChangeListener k = this.chip.k;
        if (k != null) {
            k.onCheckedChanged(compoundButton, checked);
        }
    }
}

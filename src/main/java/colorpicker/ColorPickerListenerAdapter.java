/*
 * Bridges the picker's ColorObserver to ColorPickerFragment, passing each reported colour as an
 * Integer to onColorSelected and ignoring both boolean flags.
 */
package colorpicker;

import com.custom.colorpicker.temp.ColorObserver;

public final class ColorPickerListenerAdapter implements ColorObserver {
    public final ColorPickerFragment fragment;

    public ColorPickerListenerAdapter(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }

    @Override
    public final void onColor(int color, boolean firstFlag, boolean secondFlag) {
        this.fragment.onColorSelected.invoke(Integer.valueOf(color));
    }
}

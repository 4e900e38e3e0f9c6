package colorpicker;

import p2.b_2;

public final class ColorPickerListenerAdapter implements b_2 {
    public final ColorPickerFragment fragment;

    public ColorPickerListenerAdapter(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }

    @Override
    public final void a(int color, boolean firstFlag, boolean secondFlag) {
        this.fragment.onColorSelected.invoke(Integer.valueOf(color));
    }
}

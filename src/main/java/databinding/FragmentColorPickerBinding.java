/*
 * Pairs the root ConstraintLayout of fragment_color_picker with its horizontal colour picker view.
 * It does no lookup itself; the caller finds both views and passes them in.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

/** Views of fragment_color_picker (ColorPickerFragment). */
public final class FragmentColorPickerBinding {
    public final ConstraintLayout root;
    public final ColorPickerViewHorizontal cpvColorPicker;

    public FragmentColorPickerBinding(ConstraintLayout root, ColorPickerViewHorizontal cpvColorPicker) {
        this.root = root;
        this.cpvColorPicker = cpvColorPicker;
    }
}

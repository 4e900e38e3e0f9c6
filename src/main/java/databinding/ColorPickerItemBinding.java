package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of color_picker_item (GradientFragment), filled in by the fragment. modeTitle,
 * colorOptionsLayout, selectedColorsRecycler and gradientTypeText are the names other helpers give
 * rgbValue, mGradientTypeLayout, selectedColors and gradientValue.
 */
public final class ColorPickerItemBinding {
    public View gradientImage;
    public View closeImage;
    public View dragButton;
    public View hex;
    public View colorEditText;
    public View hexText;
    public View rgbValueCard;
    public View rgbValue;
    public View filledExposedDropdown;
    public View mGradientTypeLayout;
    public View gradientValue;
    public View selectedColors;
    public TextView modeTitle;
    public View colorOptionsLayout;
    public RecyclerView selectedColorsRecycler;
    public View gradientTypeText;

    public ColorPickerItemBinding(int kind) {
    }
}

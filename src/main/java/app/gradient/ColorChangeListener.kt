package app.gradient

import android.widget.EditText
import com.google.android.material.card.MaterialCardView
import colorpicker.ColorPickerFragment

/**
 * GradientFragment's counterpart of ColorSelectionHandler: a colour from the HSV picker (kind 1)
 * or a preset swatch (other kinds) replaces the selected colour of the gradient.
 */
class ColorChangeListener(val fragment: GradientFragment, val kind: Int) : (Int) -> Unit {
    override fun invoke(color: Int) {
        (fragment.binding.colorEditText as EditText).setText(fragment.colorToHex(color))
        if (kind == 1) {
            (fragment.binding.rgbValueCard as MaterialCardView).setCardBackgroundColor(color)
        } else {
            ColorPickerFragment.colorPickerView.setInitialColor(color)
        }
        fragment.gradientColors[fragment.selectedIndex] = color
        if (fragment.gradientColors.size > 1) {
            fragment.showGradient(fragment.gradientColors)
        } else {
            fragment.showSolidColor(fragment.gradientColors)
        }
        fragment.selectedColorsListAdapter.setSelectedColors(fragment.gradientColors, fragment.selectedIndex)
        (fragment.binding.selectedColors as android.view.View).post(ScrollRunnable(fragment, kind))
    }
}

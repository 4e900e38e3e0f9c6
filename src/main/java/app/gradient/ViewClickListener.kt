/*
 * Handles GradientFragment's button clicks; the kind is fixed per listener. Applying reads the
 * fill type, the colour list, the gradient type index and the preview's stored point for that
 * type, then dismisses the parent dialog if there is one. The hex path falls back to the selected
 * colour when parsing fails and syncs the picker and swatches either way.
 */
package app.gradient

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.colorpicker.ui.SwatchAdapter
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import enums.ColorType
import enums.GradientType
import model.GradientDetails

/**
 * GradientFragment's buttons, the counterpart of ColorPickerClickHandler: 0 opens the type
 * spinner, 1 applies (the callback gets the colour or gradient) and closes the dialog, 2 closes it
 * with no result, 3 applies the typed hex code.
 */
class ViewClickListener(val fragment: GradientFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.gradientTypeSpinner.performClick()
            1 -> {
                // A plain fill reports only the first colour in the list, whichever chip is
                // selected.
                if (fragment.fillType == ColorType.PLAIN) {
                    fragment.callback.onColorPicked(fragment.gradientColors[0])
                } else {
                    val preview = fragment.customPreview
                    // gradientType 0 and 1 map to linear and radial. Every other value becomes
                    // sweep, and the point below follows the same choice, so type and point always
                    // agree.
                    val type = when (fragment.gradientType) {
                        0 -> GradientType.LINEAR
                        1 -> GradientType.RADIAL
                        else -> GradientType.SWEEP
                    }
                    val point = when (fragment.gradientType) {
                        0 -> preview.linearPoint
                        1 -> preview.radialPoint
                        else -> preview.sweepPoint
                    }
                    fragment.callback.onGradientPicked(GradientDetails(fragment.gradientColors, type, point))
                }
                (fragment.parentFragment as? DialogFragment)?.dismiss()
            }
            2 -> (fragment.parentFragment as? DialogFragment)?.dismiss()
            else -> {
                val hexInput = fragment.binding.colorEditText as EditText
                val hex = hexInput.text
                var color = fragment.gradientColors[fragment.selectedIndex]
                var valid = false
                // Only exactly six characters without '#' are tried; for example, "FF8800" becomes
                // #FF8800. "FF88", "#FF880" or non-hex text such as "GGGGGG" make parseColor fail
                // or get skipped, and leave the old colour in place.
                if (hex.length == 6 && !hex.contains("#")) {
                    try {
                        color = Color.parseColor("#$hex")
                        valid = true
                    } catch (_: Exception) {
                    }
                }
                ColorPickerFragment.colorPickerView.setInitialColor(color)
                try {
                    (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(String.format("#%06X", color and 0xFFFFFF))
                } catch (_: Exception) {
                }
                hexInput.clearFocus()
                if (!valid) {
                    Toast.makeText(fragment.requireContext(), "Invalid color code!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/*
 * Keeps GradientFragment's picker, swatch list, preview and colour strip in step with its
 * gradientColors list and selectedIndex after a strip event. Whichever branch runs, the shared
 * tail chooses a gradient or a solid preview by list size, pushes the list and index to the strip
 * adapter, and posts a ScrollRunnable to refresh it.
 */
package app.gradient

import android.widget.Toast
import app.colorpicker.ui.SwatchAdapter
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment

/**
 * GradientFragment's counterpart of ColorPickerCallbacks. Kind 0: a chip tapped (false) or its
 * delete icon tapped (true); kind 1: the colours after a drag and the moved chip's index.
 */
class ColorItemCallback(val fragment: GradientFragment, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 0) {
            fragment.selectedIndex = p1 as Int
            if (p2 as Boolean) {
                // A colour can be deleted only while more remain than fragment.mode. For example,
                // with mode 2 and three colours, deleting chip 2 leaves two colours and steps the
                // selection back to 1, so the index stays in range. Deleting chip 0 keeps index 0,
                // which then points at the former second colour.
                if (fragment.gradientColors.size > fragment.mode) {
                    fragment.gradientColors.removeAt(fragment.selectedIndex)
                    if (fragment.selectedIndex > 0) fragment.selectedIndex--
                } else {
                    Toast.makeText(fragment.requireContext(), "You can't delete all the colors!", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            val selectedColor = fragment.gradientColors[fragment.selectedIndex]
            ColorPickerFragment.colorPickerView.setInitialColor(selectedColor)
            // The swatch highlight is best effort: any failure is swallowed, so the picker update
            // above still stands.
            try {
                (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(String.format("#%06X", selectedColor and 0xFFFFFF))
            } catch (_: Exception) {
            }
        } else {
            fragment.gradientColors = p1 as ArrayList<Int>
            fragment.selectedIndex = p2 as Int
            ColorPickerFragment.colorPickerView.setInitialColor(fragment.gradientColors[fragment.selectedIndex])
        }
        if (fragment.gradientColors.size > 1) {
            fragment.showGradient(fragment.gradientColors)
        } else {
            fragment.showSolidColor(fragment.gradientColors)
        }
        fragment.selectedColorsListAdapter.setSelectedColors(fragment.gradientColors, fragment.selectedIndex)
        (fragment.binding.selectedColors as android.view.View).post(ScrollRunnable(fragment, kind))
    }
}

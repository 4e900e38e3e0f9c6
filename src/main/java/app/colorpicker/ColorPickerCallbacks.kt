/*
 * Handles two-argument callbacks from the picker screen, with the branch chosen by kind. Kind 0
 * takes an index and a long-press flag. A tap loads that color into the picker wheel and
 * highlights its swatch. A long press removes that entry from activity.colorList and redraws the
 * previews, the selected-colors adapter and the swatches. Any other kind takes a whole new list
 * and an index, installs that list as colorList and redraws the gradient preview. Both paths write
 * activity.selectedIndex first, so every later list read goes through that shared index, and they
 * update the static views on ColorPickerFragment and ColorsFragment directly.
 */
package app.colorpicker

import android.view.View
import android.widget.Toast
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import com.custom.colorpicker.ColorPickerActivity
import app.colorpicker.ui.SwatchAdapter

/**
 * Implements Function2 so an instance can be passed wherever an (Any?, Any?) -> Unit lambda is
 * expected; what p1 and p2 hold depends on kind.
 */
class ColorPickerCallbacks(val activity: ColorPickerActivity, val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Unit {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if a caller passes other types.
                val selectedIndex = p1 as Int;
                val isLongClick = p2 as Boolean;

                // The index is stored before the removal below, which reads it back from the
                // activity.
                activity.selectedIndex = selectedIndex;

                if (isLongClick) {
                    if (selectedIndex != -1) {
                        // Deletion is allowed only while the list is longer than paletteColumns.
                        // For example, with paletteColumns 2, a list of three colors can lose one,
                        // but at two colors the toast refuses.
                        if (activity.colorList.size > activity.paletteColumns) {
                            activity.colorList.removeAt(
                                activity.selectedIndex
                            );

                            // Steps back so the index still points into the shorter list. Removing
                            // index 2 from [a, b, c] leaves [a, b] and index 1 (b). Index 0 stays
                            // 0, which is now the former second color.
                            if (activity.selectedIndex > 0)
                                activity.selectedIndex--;

                            val selectedColor =
                                activity.colorList[activity.selectedIndex];

                            ColorPickerFragment.colorPickerView.setInitialColor(
                                selectedColor
                            );

                            activity.binding.swatchesView.scrollToPosition(
                                activity.colorList.size
                            );

                            // With two or more colors left the preview stays a gradient. With one
                            // color it switches to the solid view, restores colorLabel and hides
                            // palettesView.
                            if (activity.colorList.size > 1) {
                                ColorPickerActivity.applyGradientPreview(
                                    activity, activity.colorList
                                );
                            } else {
                                activity.binding.colorLabelView.setText(
                                    activity.colorLabel
                                );
                                activity.binding.palettesView.visibility =
                                    View.GONE

                                ColorPickerActivity.applySolidPreview(
                                    activity, activity.colorList
                                );
                            }

                            activity.selectedColorsListAdapter.setSelectedColors(
                                activity.colorList, activity.selectedIndex
                            );

                            // The mask drops the alpha byte, so the hex string has six digits:
                            // 0xFF112233 gives "#112233".
                            val colorHex = String.format(
                                "#%06X",
                                (activity.colorList[activity.selectedIndex] and 0xFFFFFF)
                            );

                            // Any failure from the cast or from selectByHex is swallowed, so
                            // swatch highlighting never stops the rest of this path.
                            try {
                                (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(
                                    colorHex
                                );
                            } catch (_: Exception) {
                            }

                            // Posting queues the refresh on the view's message queue, so it runs
                            // after this callback returns and after the list changes above.
                            activity.binding.swatchesView.post(
                                AdapterRefreshRunnable(activity, 4)
                            );
                        } else
                            Toast.makeText(
                                activity, "You can't delete all the colors!",
                                Toast.LENGTH_SHORT
                            ).show();
                    } else {
                        // An index of -1 means no item was hit; a long press on it only shows this
                        // toast.
                        Toast.makeText(
                            activity, "Some thing went wrong!",
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    // A plain tap with index -1 changes nothing beyond the stored index.
                    if (selectedIndex != -1) {
                        val selectedColor = activity.colorList[selectedIndex];

                        ColorPickerFragment.colorPickerView.setInitialColor(
                            selectedColor
                        );

                        val colorHex = String.format(
                            "#%06X",
                            (activity.colorList[selectedIndex] and 0xFFFFFF)
                        );

                        try {
                            (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(
                                colorHex
                            );
                        } catch (_: Exception) {
                        }

                        // A one-color list reapplies the solid preview; with more colors the
                        // preview is left as it is on a tap.
                        if (activity.colorList.size == 1) {
                            ColorPickerActivity.applySolidPreview(
                                    activity, activity.colorList
                            );
                        }
                    }
                }

                return Unit;
            }

            else -> {
                // The caller's list object itself becomes colorList, not a copy, so later changes
                // to it by the caller show up here.
                val itemList = p1 as ArrayList<Int>;
                val selectedIndex = p2 as Int;

                activity.selectedIndex = selectedIndex;

                activity.colorList = itemList;

                // The gradient preview is applied here whatever the list length, unlike the
                // long-press path.
                ColorPickerActivity.applyGradientPreview(
                                    activity, itemList
                );

                // The index must lie inside the new list; -1 or a too-large value throws here.
                val selectedColor = activity.colorList[activity.selectedIndex];
                ColorPickerFragment.colorPickerView.setInitialColor(
                    selectedColor
                );

                activity.selectedColorsListAdapter.setSelectedColors(
                    activity.colorList, activity.selectedIndex
                );

                activity.binding.swatchesView.post(
                    AdapterRefreshRunnable(activity, 1)
                );

                return Unit;
            }
        }
    }
}

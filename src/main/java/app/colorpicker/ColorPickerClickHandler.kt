/*
 * Handles clicks on the picker screen's buttons, with the action chosen by kind. Kind 0 opens the
 * gradient-type spinner. Kind 1 applies a hex code typed by the user. Kind 2 confirms by
 * broadcasting an "ok" intent that carries either the plain color or the gradient details, then
 * finishes. Any other kind cancels. Results travel back only through "ok" and "cancel" broadcasts,
 * which ColorPickerLauncher listens for in activity mode. Whenever typed hex is rejected, the
 * picker reverts to the currently selected list color.
 */
package app.colorpicker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import com.custom.colorpicker.ColorPickerActivity
import app.colorpicker.ui.SwatchAdapter
import enums.ColorType
import enums.GradientType
import model.GradientDetails

class ColorPickerClickHandler(val activity: ColorPickerActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.gradientTypeSpinner.performClick();
            }

            1 -> {
                val _binding = activity.binding;

                val hex = _binding.hexInput.text;

                // Accepts exactly six characters without '#', such as "FF8800". "#F80" or seven
                // characters go to the else branch. Non-hex letters pass this check but fail
                // parseColor below.
                if (hex.length == 6 && !hex.contains("#")) {
                    val color: String;

                    try {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // read; the catch below handles that.
                        val parsedColor = Color.parseColor("#" + hex);

                        ColorPickerFragment.colorPickerView.setInitialColor(
                            parsedColor
                        );

                        _binding.hexInput.clearFocus();

                        // color is assigned only on success. The catch block returns, so the
                        // selection after the try can read it.
                        color = "#" + hex;
                    } catch (e: Exception) {
                        // On a parse failure the picker falls back to the stored color at
                        // selectedIndex.
                        val selectedColor = activity.colorList[activity.selectedIndex];
                        ColorPickerFragment.colorPickerView.setInitialColor(
                            selectedColor
                        );

                        val colorHex = String.format(
                            "#%06X", (selectedColor and 0xFFFFFF)
                        );

                        try {
                            (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(
                                colorHex
                            );
                        } catch (_: Exception) {
                        }

                        Toast.makeText(
                            activity, "Invalid color code!",
                            Toast.LENGTH_SHORT
                        ).show();

                        // Returning here skips selecting a swatch by the rejected typed value.
                        return;
                    }

                    try {
                        (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(
                            color
                        );
                    } catch (_: Exception) {
                    }
                } else {
                    // Reached for any length other than six or any text containing '#'.
                    val selectedColor = activity.colorList[activity.selectedIndex];
                    ColorPickerFragment.colorPickerView.setInitialColor(
                        selectedColor
                    );

                    val colorHex = String.format(
                        "#%06X", (selectedColor and 0xFFFFFF)
                    );

                    try {
                        (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(
                            colorHex
                        );
                    } catch (_: Exception) {
                    }

                    _binding.hexInput.clearFocus();

                    Toast.makeText(
                        activity, "Invalid color code!", Toast.LENGTH_SHORT
                    ).show();
                }
            }

            2 -> {
                when (activity.previewType) {
                    ColorType.PLAIN -> {
                        val intent = Intent().apply {
                            // Plain mode returns only the first list entry; any other entries are
                            // not sent.
                            putExtra("color", activity.colorList[0]);
                            action = "ok";
                        };

                        activity.sendBroadcast(intent);

                        activity.finish();
                    }

                    ColorType.GRADIENT -> {
                        val intent = Intent().apply {
                            // gradientType 0 maps to LINEAR with linearPoint, 1 to RADIAL with
                            // radialPoint, and any other value to SWEEP with sweepPoint. Type and
                            // point come from the same value, so they always match.
                            putExtra(
                                "colors", GradientDetails(
                                    activity.colorList, if (activity.gradientType == 0) GradientType.LINEAR
                                    else if (activity.gradientType == 1) GradientType.RADIAL
                                    else GradientType.SWEEP, if (activity.gradientType == 0) activity.customPreview.linearPoint
                                    else if (activity.gradientType == 1) activity.customPreview.radialPoint
                                    else activity.customPreview.sweepPoint
                                )
                            );
                            // The action "ok" matches the filter that ColorPickerLauncher
                            // registers. For any other previewType nothing is sent and the screen
                            // stays open.
                            action = "ok";
                        };

                        activity.sendBroadcast(intent);

                        activity.finish();
                    }

                    else -> {}
                }
            }

            else -> {
                // The launcher's receiver listens for "cancel" to end this launch.
                activity.sendBroadcast(Intent("cancel"));
                // The result is also set to canceled for a caller that reads the activity result
                // rather than the broadcast.
                activity.setResult(
                    Activity.RESULT_CANCELED
                );

                activity.finish();
            }
        }
    }
}

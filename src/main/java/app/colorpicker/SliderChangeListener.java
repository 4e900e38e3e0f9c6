/*
 * Slider listener that turns a gradient angle into three preview settings and then redraws the
 * gradient. A value of exactly 0, 45, 90 and so on up to 315 picks linear point 1 to 8; any other
 * value leaves the linear point as it was. Every value also sets the radial point to the value
 * divided by ten, truncated, and the sweep point to the value truncated, before the owner redraws
 * from its colors. The owner's customPreview must be set, or the lateinit guards throw.
 */
package app.colorpicker;

import app.gradient.GradientFragment;

import com.custom.colorpicker.ColorPickerActivity;
// import com.custom.colorpicker.MyActivity;
import com.custom.colorpicker.custom.CustomPreview;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a gradient angle slider value to the preview of
 * ColorPickerActivity, MyActivity or GradientFragment.
 *
 * Constructor args:
 *   type 0    → target is ColorPickerActivity
 *   type 1    → target is MyActivity
 *   otherwise → target is GradientFragment
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    /**
     * Only 0 has its own case. With case 1 commented out, 1 and every other value take the default
     * branch.
     */
    public final int    type;
    /**
     * Held as Object and cast per branch. It must be a ColorPickerActivity for type 0 and a
     * GradientFragment for any other type, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is target first, then type. Both fields are final, so one listener serves one
     * owner.
     */
    public SliderChangeListener(Object target, int type) {
        this.type   = type;
        this.target = target;
    }

    /**
     * Runs for every value change. fromUser and slider are not read, so values set in code update
     * the preview the same way as drags.
     */
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The two live branches run the same steps and differ only in the owner they read
        // customPreview from and in the redraw call at the end.
        switch (type) {
            // Target is the activity whose colorList feeds the redraw.
            case 0: {
                // ColorPickerActivity
                ColorPickerActivity activity = (ColorPickerActivity) target;
                // Exact float equality, so only values landing exactly on 0, 45, and so on up to
                // 315 match. A value of 44.9 or 360 sets no linear point.
                if (value == 0f) {
                    CustomPreview cp = activity.customPreview;
                    // Local copy of the field, checked below; the same pattern repeats in each
                    // rung of the ladder.
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        // Raises UninitializedPropertyAccessException naming customPreview, so the
                        // setter below runs only with a set preview.
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(1);
                } else if (value == 45f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(2);
                } else if (value == 90f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(3);
                } else if (value == 135f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(4);
                } else if (value == 180f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(5);
                } else if (value == 225f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(6);
                } else if (value == 270f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(7);
                } else if (value == 315f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(8);
                }
                // Read again after the ladder because the guarded locals above are scoped to their
                // own branches. This guard also runs when no rung matched.
                CustomPreview customPreview = activity.customPreview;
                if (customPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    customPreview = null;
                }
                // Float division, then truncation: 135 gives 13.5 and so 13, and 44.9 gives 4.
                customPreview.setRadialPoint((int) (value / 10));
                // Reads the field without a guard; reaching here means the guard just above found
                // it set.
                activity.customPreview.setSweepPoint((int) value);
                // Redraws with the activity's colorList after all three points are set, so the
                // preview reflects the new angle.
                ColorPickerActivity.applyGradientPreview(activity, activity.colorList);
                // Without this break, type 0 would run into the default branch and cast the
                // activity to GradientFragment.
                break;
            }

            /* MyActivity is out of the build (README).
            case 1: {
                // MyActivity
                MyActivity activity = (MyActivity) target;
                // Same angle-to-linear-point table as the ColorPickerActivity case: 0 gives 1, and
                // each further 45 adds one, up to 315 giving 8.
                if (value == 0f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(1);
                } else if (value == 45f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(2);
                } else if (value == 90f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(3);
                } else if (value == 135f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(4);
                } else if (value == 180f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(5);
                } else if (value == 225f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(6);
                } else if (value == 270f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(7);
                } else if (value == 315f) {
                    CustomPreview cp = activity.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(8);
                }
                CustomPreview customPreview = activity.customPreview;
                if (customPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    customPreview = null;
                }
                // Radial point is value / 10 truncated, for example 90 gives 9. The sweep point
                // below is value truncated.
                customPreview.setRadialPoint((int) (value / 10));
                activity.customPreview.setSweepPoint((int) value);
                // MyActivity redraws from selectedColors rather than a colorList.
                activity.showGradient(activity.selectedColors);
                break;
            }

            */
            default: {
                // GradientFragment
                GradientFragment fragment = (GradientFragment) target;
                // Same ladder as type 0, against the fragment's customPreview; a type 1 listener
                // also lands here.
                if (value == 0f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    // Angle 0 gives linear point 1 here too, matching the type 0 table.
                    customPreview.setLinearPoint(1);
                } else if (value == 45f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(2);
                } else if (value == 90f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(3);
                } else if (value == 135f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(4);
                } else if (value == 180f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(5);
                } else if (value == 225f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(6);
                } else if (value == 270f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    customPreview.setLinearPoint(7);
                } else if (value == 315f) {
                    CustomPreview cp = fragment.customPreview;
                    CustomPreview customPreview = cp;
                    if (cp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        customPreview = null;
                    }
                    // Values between rungs, such as 100, skip every case and keep the previous
                    // linear point.
                    customPreview.setLinearPoint(8);
                }
                // Guarded read that runs for every value, whether or not a rung matched.
                CustomPreview customPreview = fragment.customPreview;
                if (customPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    customPreview = null;
                }
                // Example: 90 gives radial point 9, and any value below 10 gives 0.
                customPreview.setRadialPoint((int) (value / 10));
                // Reads fragment.customPreview unguarded, relying on the guard just above. The
                // sweep point takes the whole angle truncated; for example, 225.6 gives 225.
                fragment.customPreview.setSweepPoint((int) value);
                // The fragment redraws from gradientColors, not from a colorList.
                fragment.showGradient(fragment.gradientColors);
                break;
            }
        }
    }
}

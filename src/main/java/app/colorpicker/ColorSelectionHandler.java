/*
 * Takes a picked color and writes it through ColorPickerActivity: the hex text, one preview
 * surface, the entry at selectedIndex in colorList, the gradient or solid preview, and the
 * selected-colors adapter, then posts an AdapterRefreshRunnable on the color list view. The order
 * matters, because the preview and adapter steps read colorList only after the new color is
 * stored. The activity's binding and selectedColorsListAdapter, and in the default branch the
 * static colorPickerView of ColorPickerFragment, must already be set, or the lateinit guards
 * throw.
 */
package app.colorpicker;

import app.colorpicker.ui.ColorListAdapter;

import colorpicker.ColorPickerFragment;

import com.custom.colorpicker.ColorPickerActivity;
import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import databinding.ColorPickerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a picked color to ColorPickerActivity.
 *
 * Constructor args:
 *   kind 0 and 1 → also tint the color preview card
 *   other kinds  → also set the shared color picker view's color
 * Each kind posts an AdapterRefreshRunnable of its own kind afterwards.
 */
public final class ColorSelectionHandler implements Function1 {
    /**
     * Kinds 0 and 1 differ only in the refresh kind they post, 2 and 5. Every other value takes
     * the default branch and posts 6.
     */
    public final int kind;
    /**
     * Owner of colorList, selectedIndex, binding and the adapter, which every branch of invoke
     * reads and changes directly.
     */
    public final ColorPickerActivity activity;

    public ColorSelectionHandler(ColorPickerActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The argument arrives as Object through Function1. Unboxing throws NullPointerException
        // on null, and the cast throws ClassCastException on any non-Integer.
        int color = (Integer) o;
        switch (this.kind) {
            case 0: {
                ColorPickerBinding binding = this.activity.binding;
                // Lateinit guard: the throw call raises UninitializedPropertyAccessException, so
                // the null assignment below never takes effect.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.hexText.setText(ColorPickerActivity.colorToHex(this.activity, color));
                ColorPickerBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }

                binding2.colorPreviewCard.setCardBackgroundColor(color);
                // Replaces the chosen slot instead of adding one, so the list keeps its length.
                // This must come before the preview calls, which read colorList.
                this.activity.colorList.set(this.activity.selectedIndex, Integer.valueOf(color));
                // For example, colorList [red, blue] with selectedIndex 1 and green picked becomes
                // [red, green]. Size 2 draws a gradient, while a single-entry list draws a solid
                // color.
                if (this.activity.colorList.size() > 1) {
                    ColorPickerActivity.applyGradientPreview(this.activity, this.activity.colorList);
                } else {
                    ColorPickerBinding binding3 = this.activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    // labelText is reset to colorLabel only on the solid path; the gradient path
                    // leaves it unchanged.
                    binding3.labelText.setText(this.activity.colorLabel);
                    ColorPickerActivity.applySolidPreview(this.activity, this.activity.colorList);
                }
                ColorListAdapter colorListAdapter = this.activity.selectedColorsListAdapter;
                if (colorListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    colorListAdapter = null;
                }
                // The adapter gets the updated list and the current selectedIndex before the
                // posted refresh rebinds its rows.
                colorListAdapter.setSelectedColors(this.activity.colorList, this.activity.selectedIndex);
                ColorPickerBinding binding4 = this.activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding4 = null;
                }
                // View.post queues the refresh on the UI thread's message queue, so
                // notifyDataSetChanged runs after invoke returns, not inside it.
                binding4.colorListView.post(new AdapterRefreshRunnable(this.activity, 2));
                break;
            }

            case 1: {
                ColorPickerBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.hexText.setText(ColorPickerActivity.colorToHex(activity, color));
                ColorPickerBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                binding2.colorPreviewCard.setCardBackgroundColor(color);
                this.activity.colorList.set(this.activity.selectedIndex, Integer.valueOf(color));
                if (this.activity.colorList.size() > 1) {
                    ColorPickerActivity.applyGradientPreview(activity, activity.colorList);
                } else {
                    ColorPickerBinding binding3 = this.activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.labelText.setText(activity.colorLabel);
                    ColorPickerActivity.applySolidPreview(activity, this.activity.colorList);
                }
                ColorListAdapter colorListAdapter = this.activity.selectedColorsListAdapter;
                if (colorListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    colorListAdapter = null;
                }
                colorListAdapter.setSelectedColors(activity.colorList, activity.selectedIndex);
                ColorPickerBinding binding4 = this.activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding4 = null;
                }
                // Same steps as kind 0; only the posted refresh kind, 5, differs.
                binding4.colorListView.post(new AdapterRefreshRunnable(this.activity, 5));
                break;
            }

            default: {
                ColorPickerBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.hexText.setText(ColorPickerActivity.colorToHex(activity, color));
                // Static field shared by all callers. The fragment must have assigned it before
                // this branch runs.
                ColorPickerViewHorizontal colorPickerViewHorizontal = ColorPickerFragment.colorPickerView;
                if (colorPickerViewHorizontal == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
                    colorPickerViewHorizontal = null;
                }
                // This branch updates the picker view instead of tinting colorPreviewCard, so the
                // card keeps whatever color it had.
                colorPickerViewHorizontal.setInitialColor(color);
                this.activity.colorList.set(this.activity.selectedIndex, Integer.valueOf(color));
                if (this.activity.colorList.size() > 1) {
                    ColorPickerActivity.applyGradientPreview(this.activity, this.activity.colorList);
                } else {
                    ColorPickerBinding binding5 = this.activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    binding5.labelText.setText(this.activity.colorLabel);
                    ColorPickerActivity.applySolidPreview(this.activity, this.activity.colorList);
                }
                ColorListAdapter colorListAdapter2 = this.activity.selectedColorsListAdapter;
                if (colorListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    colorListAdapter2 = null;
                }

                colorListAdapter2.setSelectedColors(this.activity.colorList, this.activity.selectedIndex);
                ColorPickerBinding binding6 = this.activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding6 = null;
                }
                // Kind 6 matches no case in AdapterRefreshRunnable and runs its default branch,
                // which refreshes the same adapter.
                binding6.colorListView.post(new AdapterRefreshRunnable(this.activity, 6));
                break;
            }
        }

        // Function1 needs an Object result; Unit.INSTANCE is Kotlin's no-value return.
        return Unit.INSTANCE;
    }
}

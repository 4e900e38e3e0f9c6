/*
 * Applies a newly chosen color, passed as a boxed Integer, to a MyActivity's picker screen. Each
 * call shows the color's hex text, stores it at selectedIndex in selectedColors, and redraws the
 * preview as a gradient or as a solid color depending on how many colors are stored. It then hands
 * the list to the selected-colors adapter and posts a SelectedColorsRefresher so the list redraws
 * later from the view's message queue. The kind fixed at construction picks one of three variants,
 * which differ in logging, in tinting the preview card and in syncing
 * ColorPickerFragment.colorPickerView.
 */
package app.colorpicker;

import core.Unit;
import functions.ValueCallback;

import android.util.Log;

import internal.Intrinsics;
import app.colorpicker.ui.ColorListAdapter;

import com.custom.colorpicker.MyActivity;
import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import colorpicker.ColorPickerFragment;
import databinding.ColorPickerViewBinding;

public final class ColorChangeHandler implements ValueCallback {

    /**
     * Selects the branch in invoke: 0 and 1 tint the preview card directly, and any other value
     * syncs ColorPickerFragment.colorPickerView instead.
     */
    public final int kind;

    /**
     * Its binding, selectedColors, selectedIndex and adapter must all be set up before the first
     * invoke.
     */
    public final MyActivity activity;

    public ColorChangeHandler(MyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns Unit.INSTANCE on every normal path. The argument must be a non-null Integer, since
     * null fails on unboxing and any other type fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MyActivity activity = this.activity;
        int i = this.kind;
        Integer num = (Integer) obj;

        switch (i) {
            case 0:
                int i0 = num;
                int i1 = MyActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ColorPickerViewBinding colorPickerViewBinding = activity.binding;
                // A null binding means the views are not inflated yet. The helper call reports it,
                // and throw null makes sure execution never falls through to the dereference.
                if (colorPickerViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                colorPickerViewBinding.hexText.setText(activity.formatHexColor(i0));
                ColorPickerViewBinding colorPickerViewBinding2 = activity.binding;
                if (colorPickerViewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                colorPickerViewBinding2.colorPreviewCard.setCardBackgroundColor(i0);
                // The slot at selectedIndex is overwritten, not appended, so the number of stored
                // colors never changes here, and the next size check sees the same count as
                // before.
                activity.selectedColors.set(activity.selectedIndex, num);
                // Example: with two colors stored, the preview becomes a gradient of both. With
                // one color, the mode label is reset to Color and that single color is shown
                // solid.
                if (activity.selectedColors.size() > 1) {
                    activity.showGradient(activity.selectedColors);
                } else {
                    ColorPickerViewBinding colorPickerViewBinding3 = activity.binding;
                    if (colorPickerViewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    colorPickerViewBinding3.colorModeText.setText("Color");
                    activity.showSolidColor(activity.selectedColors);
                }
                // The adapter is read after selectedColors is updated, so setSelectedColors
                // receives the new color and the current index. A null adapter aborts with an
                // exception after the hex text and preview have already changed.
                ColorListAdapter colorListAdapter = activity.selectedColorsListAdapter;
                if (colorListAdapter != null) {
                    colorListAdapter.setSelectedColors(activity.selectedColors, activity.selectedIndex);
                    ColorPickerViewBinding colorPickerViewBinding4 = activity.binding;
                    if (colorPickerViewBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The refresh runs later from the list view's message queue, after this
                    // callback returns. The refresher then calls notifyDataSetChanged on this same
                    // adapter.
                    Runnable refresher = new SelectedColorsRefresher(activity,4);
                    colorPickerViewBinding4.selectedColorsList.post(refresher);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            // This variant matches case 0 apart from its two debug log lines and posting refresher
            // kind 6, which SelectedColorsRefresher handles in its default branch.
            case 1: {
                int i2 = num;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("M_Color_Adapter", "ColorPickerFragment in Activity");
                Log.d("M_Color_Adapter", "Color " + i2);
                ColorPickerViewBinding colorPickerViewBinding5 = activity.binding;
                if (colorPickerViewBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                colorPickerViewBinding5.hexText.setText(activity.formatHexColor(i2));
                ColorPickerViewBinding colorPickerViewBinding6 = activity.binding;
                if (colorPickerViewBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                colorPickerViewBinding6.colorPreviewCard.setCardBackgroundColor(i2);
                activity.selectedColors.set(activity.selectedIndex, num);
                if (activity.selectedColors.size() > 1) {
                    activity.showGradient(activity.selectedColors);
                } else {
                    ColorPickerViewBinding colorPickerViewBinding7 = activity.binding;
                    if (colorPickerViewBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    colorPickerViewBinding7.colorModeText.setText("Color");
                    activity.showSolidColor(activity.selectedColors);
                }
                ColorListAdapter colorListAdapter2 = activity.selectedColorsListAdapter;
                if (colorListAdapter2 != null) {
                    colorListAdapter2.setSelectedColors(activity.selectedColors, activity.selectedIndex);
                    ColorPickerViewBinding colorPickerViewBinding8 = activity.binding;
                    if (colorPickerViewBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SelectedColorsRefresher refresher = new SelectedColorsRefresher(activity,6);
                    colorPickerViewBinding8.selectedColorsList.post(refresher);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
            }
            // Any kind other than 0 or 1 lands here. This path leaves colorPreviewCard untinted,
            // moves the shared picker view to the new color instead, and posts refresher kind 5.
            default: {
                int i3 = num;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("M_Color_Adapter", "ColorsFragment in Activity");
                Log.d("M_Color_Adapter", "Color " + i3);
                ColorPickerViewBinding colorPickerViewBinding9 = activity.binding;
                if (colorPickerViewBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                colorPickerViewBinding9.hexText.setText(activity.formatHexColor(i3));
                // colorPickerView is a static field of ColorPickerFragment, so it must be set
                // before this path runs. When it is null, the exception fires after the hex text
                // has changed but before selectedColors is touched.
                ColorPickerViewHorizontal colorPickerViewHorizontal = ColorPickerFragment.colorPickerView;
                if (colorPickerViewHorizontal != null) {
                    colorPickerViewHorizontal.setInitialColor(i3);
                    activity.selectedColors.set(activity.selectedIndex, num);
                    if (activity.selectedColors.size() > 1) {
                        activity.showGradient(activity.selectedColors);
                    } else {
                        ColorPickerViewBinding colorPickerViewBinding10 = activity.binding;
                        if (colorPickerViewBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        colorPickerViewBinding10.colorModeText.setText("Color");
                        activity.showSolidColor(activity.selectedColors);
                    }
                    ColorListAdapter colorListAdapter3 = activity.selectedColorsListAdapter;
                    if (colorListAdapter3 != null) {
                        colorListAdapter3.setSelectedColors(activity.selectedColors, activity.selectedIndex);
                        ColorPickerViewBinding colorPickerViewBinding11 = activity.binding;
                        if (colorPickerViewBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SelectedColorsRefresher refresher = new SelectedColorsRefresher(activity,5);
                        colorPickerViewBinding11.selectedColorsList.post(refresher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
                    throw null;
                }
            }
        }
        return unit;
    }
}

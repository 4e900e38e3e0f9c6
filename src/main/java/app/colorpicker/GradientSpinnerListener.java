package app.colorpicker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.custom.colorpicker.ColorPickerActivity;
// import com.custom.colorpicker.MyActivity;

import app.gradient.GradientFragment;
/* DialogHost and PlaceholderView are AppCompat drop-down internals; kind 2 is left out (README).
import widget.DialogHost;
import widget.PlaceholderView;
*/
import kotlin.jvm.internal.Intrinsics;
import databinding.ColorPickerBinding;
import databinding.ColorPickerItemBinding;
// import databinding.ColorPickerViewBinding;

/**
 * One listener class serves four hosts. The kind value decides which type target is cast to, so a
 * kind that does not match its target throws ClassCastException on the first selection.
 */
public final class GradientSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    // kind picks the target type: 0 ColorPickerActivity, 1 MyActivity, 2 DialogHost, otherwise GradientFragment
    public GradientSpinnerListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noopFirst(AdapterView<?> adapterView) {
    }

    private final void noopSecond(AdapterView<?> adapterView) {
    }

    private final void noopThird(AdapterView<?> adapterView) {
    }

    private final void noopFourth(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Each case reads its host's fields directly. An unassigned binding or gradientAngleSlider
        // ends the call with an exception rather than skipping the update.
        switch (this.kind) {
            case 0:
                ColorPickerActivity colorPickerActivity = (ColorPickerActivity) this.target;
                ColorPickerBinding colorPickerBinding = colorPickerActivity.binding;
                if (colorPickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label is looked up before the position is range-checked. gradientTypes
                // therefore needs an entry for every spinner position, including positions above 2
                // that otherwise change nothing.
                colorPickerBinding.gradientTypeText.setText((CharSequence) colorPickerActivity.gradientTypes.get(i));
                // Positions map to gradientType 0 linear, 1 radial and 2 sweep. The steps
                // run in a fixed order: configure the slider, show it, record the type, then
                // redraw from selectedColors. The slider is made visible for all three types.
                if (i == 0) {
                    ColorPickerActivity.updateSliderForType(colorPickerActivity, colorPickerActivity.linearLabel);
                    View view2 = colorPickerActivity.gradientAngleSlider;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    view2.setVisibility(View.VISIBLE);
                    colorPickerActivity.gradientType = 0;
                    ColorPickerActivity.applyGradientPreview(colorPickerActivity, colorPickerActivity.colorList);
                    return;
                }
                if (i == 1) {
                    ColorPickerActivity.updateSliderForType(colorPickerActivity, colorPickerActivity.radialLabel);
                    View view3 = colorPickerActivity.gradientAngleSlider;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    view3.setVisibility(View.VISIBLE);
                    colorPickerActivity.gradientType = 1;
                    ColorPickerActivity.applyGradientPreview(colorPickerActivity, colorPickerActivity.colorList);
                    return;
                }
                // Any other position only updates the label. The type, slider and preview keep
                // their previous state.
                if (i != 2) {
                    return;
                }
                ColorPickerActivity.updateSliderForType(colorPickerActivity, colorPickerActivity.sweepLabel);
                View view4 = colorPickerActivity.gradientAngleSlider;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    throw null;
                }
                view4.setVisibility(View.VISIBLE);
                colorPickerActivity.gradientType = 2;
                ColorPickerActivity.applyGradientPreview(colorPickerActivity, colorPickerActivity.colorList);
                return;
            /* MyActivity (kind 1) and DialogHost (kind 2) are out of the build (README).
            // This mirrors case 0, but the slider is configured by the names "Linear", "Radial"
            // and "Sweep", and the redraw goes through showGradient.
            case 1:
                MyActivity myActivity = (MyActivity) this.target;
                ColorPickerViewBinding colorPickerViewBinding = myActivity.binding;
                if (colorPickerViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                colorPickerViewBinding.gradientTypeText.setText((CharSequence) myActivity.gradientTypes.get(i));
                if (i == 0) {
                    MyActivity.configureAngleSlider(myActivity, "Linear");
                    View view5 = myActivity.gradientAngleSlider;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    view5.setVisibility(View.VISIBLE);
                    myActivity.selectedGradientType = 0;
                    myActivity.showGradient(myActivity.selectedColors);
                    return;
                }
                if (i == 1) {
                    MyActivity.configureAngleSlider(myActivity, "Radial");
                    View view6 = myActivity.gradientAngleSlider;
                    if (view6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    view6.setVisibility(View.VISIBLE);
                    myActivity.selectedGradientType = 1;
                    myActivity.showGradient(myActivity.selectedColors);
                    return;
                }
                if (i != 2) {
                    return;
                }
                MyActivity.configureAngleSlider(myActivity, "Sweep");
                View view7 = myActivity.gradientAngleSlider;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    throw null;
                }
                view7.setVisibility(View.VISIBLE);
                myActivity.selectedGradientType = 2;
                myActivity.showGradient(myActivity.selectedColors);
                return;
            case 2:
                // DialogHost ignores INVALID_POSITION. Any real position only unhides the list
                // selection, and a missing placeholderView is skipped without error.
                if (i != AdapterView.INVALID_POSITION) {
                    PlaceholderView placeholderView = ((DialogHost) this.target).placeholderView;
                    if (placeholderView != null) {
                        placeholderView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            */
            // Every kind other than 0, 1 and 2 lands here, so an unexpected kind casts target to
            // GradientFragment.
            default:
                GradientFragment gradientFragment = (GradientFragment) this.target;
                ColorPickerItemBinding colorPickerItemBinding = gradientFragment.binding;
                if (colorPickerItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) colorPickerItemBinding.gradientTypeText).setText((CharSequence) gradientFragment.gradientTypes.get(i));
                if (i == 0) {
                    gradientFragment.configureSlider("Linear");
                    View view8 = gradientFragment.gradientAngleSlider;
                    if (view8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    view8.setVisibility(View.VISIBLE);
                    gradientFragment.gradientType = 0;
                    gradientFragment.showGradient(gradientFragment.gradientColors);
                    return;
                }
                if (i == 1) {
                    gradientFragment.configureSlider("Radial");
                    View view9 = gradientFragment.gradientAngleSlider;
                    if (view9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    view9.setVisibility(View.VISIBLE);
                    gradientFragment.gradientType = 1;
                    gradientFragment.showGradient(gradientFragment.gradientColors);
                    return;
                }
                if (i != 2) {
                    return;
                }
                gradientFragment.configureSlider("Sweep");
                View view10 = gradientFragment.gradientAngleSlider;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    throw null;
                }
                view10.setVisibility(View.VISIBLE);
                gradientFragment.gradientType = 2;
                gradientFragment.showGradient(gradientFragment.gradientColors);
                return;
        }
    }

    /**
     * No state changes for any kind when the selection is cleared.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.kind;
    }
}

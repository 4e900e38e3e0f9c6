/*
 * Runs a color picker screen. onCreate inflates the layout binding, applies fixed tints to the
 * gradient slider and to text and icon views, then hands the activity to an initializer and
 * registers a back-press callback. The public fields hold picker state: solid or gradient mode,
 * gradient parameters, labels and color lists. Other code reads and writes this state through the
 * activity instance. The static helpers take the activity as an argument: one reconfigures the
 * shared slider for a gradient kind, two push colors to the preview and redraw it, and one formats
 * a color as hex while refreshing the alpha label.
 */
package com.custom.colorpicker;

import kotlin.text.StringsKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.custom.colorpicker.custom.CustomPreview;
import com.jalnetor.edgealwaysdisplayproject.Activities.ActionLambda;
import com.google.android.material.slider.Slider;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import app.colorpicker.ColorPickerInitializer;

import app.colorpicker.ui.ColorListAdapter;

import databinding.ColorPickerBinding;

import config.ColorConfig;

import enums.ColorType;
import enums.GradientType;

public final class ColorPickerActivity extends AppCompatActivity {
    public static final int thumbColor =Color.parseColor("#5554B0");
    public static final int tickColor=Color.parseColor("#7271BA");
    public static final int trackInactiveColor =Color.parseColor("#E4E4E4");
    public static final int trackActiveColor=Color.parseColor("#807FC0");
    /**
     * Same RGB as thumbColor but with a lower alpha byte, so the halo shows as a translucent ring
     * of the thumb color.
     */
    public static final int haloColor=Color.parseColor("#405554B0");
    public static final int buttonTintColor = Color.parseColor("#5554B0");
    public static final int whiteColor = Color.parseColor("#FFFFFF");
    public static final int blackColor = Color.parseColor("#000000");

    public int defaultColor = Color.parseColor("#FFFFFF");

    public GradientType gradientStyle = GradientType.LINEAR;
    public boolean isSolidMode = true;
    public Integer selectedColorId = -1;
    public static FrameLayout primaryFrame;
    public static FrameLayout secondaryFrame;


    // Gradient settings
    public float linearAngle = 0F;
    /**
     * Each starting value lies inside the slider range set for its kind in updateSliderForType:
     * linear 0 in 0..315, radial 100 at the top of 10..100, and sweep 1 at the bottom of 1..9.
     */
    public float radialValue = 100F;
    public float sweepValue = 1F;
    public int gradientType;


    public ColorType previewType = ColorType.PLAIN;


    // Labels
    public String titleText = "Color Picker";

    public String palettesLabel = "Colors Pallets";

    public String colorLabel = "Color";
    public String gradientLabel = "Gradient";

    public String doneLabel = "Done";
    public String applyLabel = "Apply";
    public String appliedLabel = "Applied";

    public String linearLabel = "Linear";
    public String radialLabel = "Radial";
    public String sweepLabel = "Sweep";

    // Visibility
    public boolean showPreview = true;

    // Lists
     public ArrayList<Integer> colorList = new ArrayList<>();

     public ArrayList<Integer> lastGradientColor;
    public int selectedIndex;
    // The palette index the caller gave; only stored.
    public Integer lastPallet;
    public int selectedPallet;

    // Adapters
    public ColorListAdapter selectedColorsListAdapter;




    public FragmentContainerView fragmentContainer;
    public ColorPickerBinding binding;

    public ColorConfig viewModel;
    public CustomPreview customPreview;

    public Spinner gradientTypeSpinner;
    public Slider gradientAngleSlider;

    // Layout
    public int paletteColumns = 2;

    /**
     * Field initializers run in declaration order, so the three labels are already set when this
     * list is built. Reassigning a label later does not change these entries. updateSliderForType
     * matches the type string against the label fields, so a mismatch makes it do nothing.
     */
    public ArrayList<String> gradientTypes = new ArrayList<>(Arrays.asList(linearLabel, radialLabel, sweepLabel));


    public Integer lastSelectedColor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in the field as well as locally, because the static helpers read activity.binding,
        // for example the alpha text in colorToHex.
        ColorPickerBinding binding = ColorPickerBinding.inflate(getLayoutInflater());
        this.binding = binding;

        ConstraintLayout root = binding.getRoot();
        setContentView(root);

        ActionBar sa = getSupportActionBar();
        if (sa != null) {
            sa.hide();
        }

        Slider slider = binding.gradientSlider;

        slider.setThumbTintList(ColorStateList.valueOf(thumbColor));

        slider.setTrackInactiveTintList(ColorStateList.valueOf(trackInactiveColor));

        slider.setTrackActiveTintList(ColorStateList.valueOf(trackActiveColor));

        slider.setTickTintList(ColorStateList.valueOf(tickColor));

        slider.setHaloTintList(ColorStateList.valueOf(haloColor));



        binding.accentView.getBackground().setTint(buttonTintColor);
        binding.rootLayout.setBackgroundColor(whiteColor);
        binding.secondInputLayout.setBackgroundTintList(ColorStateList.valueOf(whiteColor));
        binding.firstDropdown.setTextColor(blackColor);
        binding.secondDropdown.setTextColor(blackColor);
        binding.alphaText.setTextColor(blackColor);
        binding.captionView.setTextColor(blackColor);
        binding.labelView.setTextColor(blackColor);
        binding.inputText.setTextColor(blackColor);

        binding.iconView.getDrawable().setTint(blackColor);
        binding.secondInputLayout.setEndIconTintList(ColorStateList.valueOf(blackColor));
        binding.firstInputLayout.setEndIconTintList(ColorStateList.valueOf(blackColor));




        // The binding field must already be set here, because the initializer receives this
        // activity.
        new ColorPickerInitializer(ColorPickerActivity.this).initialize();


        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // The null owner means the callback is not tied to a lifecycle, and true registers it as
        // enabled.
        OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, new ActionLambda(2));






    }








    /**
     * Reads gradientAngleSlider from the field, so it must be set before this is called. Each
     * branch sets the stored value and then the range and step. The stored value for a kind must
     * lie in that range and on a step: linear gives 8 positions (0, 45 … 315), radial 10 (10 …
     * 100), sweep 9 (1 … 9). A type matching no label leaves the slider untouched.
     */
    public static final void updateSliderForType(ColorPickerActivity activity, String type) {
        if (Objects.equals(type, activity.linearLabel)) {
            activity.gradientAngleSlider.setValue(activity.linearAngle);
            activity.gradientAngleSlider.setValueFrom(0.0F);
            activity.gradientAngleSlider.setValueTo(360.0F - 45.0F);
            activity.gradientAngleSlider.setStepSize(45.0F);
        } else if (Objects.equals(type, activity.radialLabel)) {
            activity.gradientAngleSlider.setValue(activity.radialValue);
            activity.gradientAngleSlider.setValueFrom(10.0F);
            activity.gradientAngleSlider.setValueTo(100.0F);
            activity.gradientAngleSlider.setStepSize(10.0F);
        } else if (Objects.equals(type, activity.sweepLabel)) {
            activity.gradientAngleSlider.setValue(activity.sweepValue);
            activity.gradientAngleSlider.setValueFrom(1.0F);
            activity.gradientAngleSlider.setValueTo(9.0F);
            activity.gradientAngleSlider.setStepSize(1.0F);
        }

    }

    /**
     * The same list feeds both the gradient and the sweep colors. The kind comes from the int
     * gradientType field, not from gradientStyle. invalidate makes the preview redraw with the new
     * settings.
     */
    public static final void applyGradientPreview(ColorPickerActivity activity, ArrayList gradientColors) {
        activity.customPreview.setIsGradient(true);
        activity.customPreview.setGradientColors(gradientColors);
        activity.customPreview.setSweepColorArray(gradientColors);
        activity.customPreview.setGradientType(activity.gradientType);
        activity.customPreview.invalidate();
    }

    /**
     * Only the first element is used. An empty list throws IndexOutOfBoundsException, and each
     * element must be a Number for the cast to work.
     */
    public static final void applySolidPreview(ColorPickerActivity activity, ArrayList colorPreviewList) {
        activity.customPreview.setIsGradient(false);

        Object firstColor = colorPreviewList.get(0);
        activity.customPreview.setColor(((Number)firstColor).intValue());
        activity.customPreview.invalidate();
    }

    /**
     * Alpha is held as a float so the division is not truncated to zero. For example, alpha 128
     * gives 128 / 255 * 100 ≈ 50.2, cast to 50, and alpha 255 gives 100. The alpha label is
     * rewritten only when the percentage differs from the cached one. The returned hex holds only
     * red, green and blue: red 255, green 0, blue 16 gives "FF0010".
     */
    public static final String colorToHex(ColorPickerActivity activity, int color) {
        float alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alphaPercent=(int)(alpha / 255 * 100);
        if (alphaPercent != activity.lastAlphaPercent) {
            activity.lastAlphaPercent = alphaPercent;
            TextView alphaView = activity.binding.alphaText;
            String percentText = alphaPercent + "%";
            alphaView.setText(percentText);
        }
        String hex = String.format(Locale.getDefault(), "%02X%02X%02X", Arrays.copyOf(new Object[]{red, green, blue}, 3));
        return StringsKt.trim(hex).toString();
    }



    /**
     * Last percentage written to the alpha label, used by colorToHex to skip redundant updates. It
     * starts at 0, so a first color with alpha 0 does not set the label text.
     */
    public int lastAlphaPercent;
}

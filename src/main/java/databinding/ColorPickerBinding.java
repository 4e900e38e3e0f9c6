/*
 * Finds the views of color_picker_screen once and exposes them under every name the picker's
 * helpers use. Only inflate can build it, since the constructor is private. Each alias field
 * copies a reference after its lookup, so a group of names points at a single view object, and a
 * change made through one name shows through all of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.colorpicker.custom.CustomPreview;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of color_picker_screen (ColorPickerActivity). Several helpers name the same view
 * differently; each such name is a second field on the same view.
 */
public final class ColorPickerBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView cancelButton;
    public final TextView captionView;
    public final ImageView iconView;
    /** The Apply button; doneButton is its label and accentView its background. */
    public final FrameLayout applyButton;
    public final View accentView;
    public final TextView doneButton;
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;
    public final TextInputLayout firstInputLayout;
    public final AutoCompleteTextView filledExposedDropdown;
    public final AutoCompleteTextView firstDropdown;
    public final FragmentContainerView fragmentContainer;
    public final CustomPreview customPreview;
    public final MaterialCardView colorPreviewCard;
    /** The mode title ("Color" or "Gradient"). */
    public final TextView labelText;
    public final TextView colorLabelView;
    public final TextView colorText;
    public final TextView modeTitle;
    public final TextView palettesView;
    public final TextView labelView;
    public final EditText hexInput;
    public final EditText inputText;
    public final EditText hexText;
    public final TextView alphaText;
    /** The hex-apply button. */
    public final TextView appliedButton;
    public final ImageView placeholderButton;
    public final ConstraintLayout gradientLayout;
    public final ConstraintLayout colorOptionsLayout;
    public final TextView gradientTypeText;
    public final ImageView typeDropdownButton;
    public final Spinner typeSpinner;
    public final Slider gradientSlider;
    public final Slider gradientAngleSlider;
    public final TextInputLayout secondInputLayout;
    public final AutoCompleteTextView secondDropdown;
    /** The strip of the picked colours. */
    public final RecyclerView colorsList;
    public final RecyclerView colorListView;
    public final RecyclerView selectedColorsRecycler;
    public final RecyclerView swatchesView;

    /**
     * Each lookup searches under root. An id missing from the layout gives null, and a view whose
     * type differs from its field throws ClassCastException at that assignment.
     */
    private ColorPickerBinding(ConstraintLayout root) {
        rootLayout = root;
        cancelButton = root.findViewById(R.id.cancel_button);
        captionView = root.findViewById(R.id.caption_view);
        iconView = root.findViewById(R.id.picker_icon);
        applyButton = root.findViewById(R.id.apply_button);
        accentView = root.findViewById(R.id.accent_view);
        doneButton = root.findViewById(R.id.done_button);
        primaryFrame = root.findViewById(R.id.frame_container);
        secondaryFrame = root.findViewById(R.id.secondary_frame);
        firstInputLayout = root.findViewById(R.id.type_input_layout);
        filledExposedDropdown = root.findViewById(R.id.mode_dropdown);
        // An alias copies a final field that is already assigned. Java rejects reading a blank
        // final before its assignment, so each alias line has to follow its own lookup.
        firstDropdown = filledExposedDropdown;
        fragmentContainer = root.findViewById(R.id.fragment_container);
        customPreview = root.findViewById(R.id.color_preview);
        colorPreviewCard = root.findViewById(R.id.color_card);
        labelText = root.findViewById(R.id.mode_label);
        // labelText, colorLabelView, colorText and modeTitle are one TextView, mode_label, so text
        // set through any of them replaces what another name set.
        colorLabelView = labelText;
        colorText = labelText;
        modeTitle = labelText;
        palettesView = root.findViewById(R.id.palettes_view);
        labelView = root.findViewById(R.id.label_view);
        hexInput = root.findViewById(R.id.hex_input);
        // hexInput, inputText and hexText are one EditText, hex_input; gradientLayout and
        // colorOptionsLayout below likewise share gradient_container.
        inputText = hexInput;
        hexText = hexInput;
        alphaText = root.findViewById(R.id.alpha_text);
        appliedButton = root.findViewById(R.id.applied_button);
        placeholderButton = root.findViewById(R.id.placeholder_button);
        gradientLayout = root.findViewById(R.id.gradient_container);
        colorOptionsLayout = gradientLayout;
        gradientTypeText = root.findViewById(R.id.picker_toggle_button);
        // typeDropdownButton is found by the back_button id, as gradientTypeText above is found by
        // picker_toggle_button.
        typeDropdownButton = root.findViewById(R.id.back_button);
        typeSpinner = root.findViewById(R.id.gradient_type_spinner);
        gradientSlider = root.findViewById(R.id.gradient_angle_slider);
        // gradientSlider and gradientAngleSlider are the same gradient_angle_slider view.
        gradientAngleSlider = gradientSlider;
        secondInputLayout = root.findViewById(R.id.second_input_layout);
        secondDropdown = root.findViewById(R.id.palette_dropdown);
        colorsList = root.findViewById(R.id.selected_colors_recycler);
        // colorsList and the three names after it are all the selected_colors_recycler view, so an
        // adapter set through one is the adapter of all four.
        colorListView = colorsList;
        selectedColorsRecycler = colorsList;
        swatchesView = colorsList;
    }

    /**
     * Inflated without a parent. The cast requires the root of color_picker_screen to be a
     * ConstraintLayout.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return new ColorPickerBinding((ConstraintLayout) inflater.inflate(R.layout.color_picker_screen, null, false));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

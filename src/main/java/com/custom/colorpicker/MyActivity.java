/*
 * Runs a color picker screen that edits either one plain color or an ordered list of gradient
 * colors. onCreate inflates the layout, checks that each needed view exists, reads a ColorConfig
 * from the launching intent, and uses it to fill selectedColors, the gradient type and the slider
 * range. It then attaches listeners, the picker fragment and the draggable strip of colors, and
 * each listener receives this activity. showSolidColor and showGradient push colors into the
 * CustomPreview and ask it to redraw. configureAngleSlider changes the slider's range and value
 * when another gradient type is picked, using the per-type values kept in linearAngle, radialValue
 * and sweepValue, while formatHexColor turns a color int into six hex digits and writes its alpha
 * percentage into the layout.
 */
package com.custom.colorpicker;

import text.Strings;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.OnBackPressedDispatcher;

import com.custom.colorpicker.custom.CustomPreview;
import com.jalnetor.edgealwaysdisplayproject.Activities.ActionLambda;
import com.jalnetor.edgealwaysdisplayproject.Activities.TextChangeWatcher;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import compat.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import listeners.ActionClickListener;
import app.colorpicker.ColorChangeHandler;
import listeners.ColorSelectionCallback;
import app.colorpicker.GradientSpinnerListener;
import app.colorpicker.SelectedColorsRefresher;
import app.colorpicker.SliderChangeListener;

import app.colorpicker.ui.ColorListAdapter;
import app.colorpicker.ui.ColorNameAdapter;

import app.gallery.DispatchLambda;

import app.animation.FocusChangeDispatcher;

import backpress.ColorPickerSettings;

import intrinsics.Intrinsics;

import touch.DragCallback;

import views.ViewLookup;

import databinding.ColorPickerViewBinding;

import colorpicker.ColorPickerFragment;

import models.ColorConfig;

import types.ColorType;
import types.GradientType;

/**
 * Every listener built in onCreate is handed this activity, so its public fields and methods are
 * reachable from those listener classes.
 */
public final class MyActivity extends AppCompatActivity {
    /**
     * Holds color ints, which are read back as Number and unboxed. In PLAIN mode it holds the
     * single picked color. In GRADIENT mode it is replaced by the config's gradient list itself,
     * so selectedColors and gradientColors then name one list object.
     */
    public ArrayList selectedColors;
    public ColorListAdapter selectedColorsListAdapter;
    /**
     * Constant 0, passed as the selector argument to several listener constructors in onCreate.
     */
    public static final int defaultIndex = 0;
    /**
     * Position in selectedColors that the picker fragment starts from. As an int field it starts
     * at 0, so onCreate opens the fragment on the first color.
     */
    public int selectedIndex;
    public FragmentContainerView fragmentContainerView;
    public ColorPickerViewBinding binding;
    /**
     * Starts as opaque white and is replaced by the config's solidColor in GRADIENT mode.
     */
    public int currentColor;
    public ArrayList gradientColors;
    public ColorType colorType;
    /**
     * -1 is 0xFFFFFFFF as a color int, which is opaque white, until the config supplies a value.
     * PLAIN mode seeds selectedColors with it.
     */
    public Integer pickedColor;
    public Integer solidColor;
    public GradientType gradientStyle;
    /**
     * Set to 1 for PLAIN and 2 for GRADIENT in onCreate.
     */
    public int pickerMode = 1;
    /**
     * Holds 0, 1 or 2 for LINEAR, RADIAL and SWEEP. It doubles as the spinner position, so it must
     * match the index of the label in gradientTypes, and showGradient passes it to the preview.
     */
    public int gradientType;
    public Slider gradientAngleSlider;
    public CustomPreview customPreview;
    /**
     * Spinner labels, in the order that gradientType indexes them. They are also the exact strings
     * configureAngleSlider compares against.
     */
    public final ArrayList gradientTypes;
    /**
     * Last linear slider value in degrees. When it comes from the config it is a multiple of 45,
     * and it defaults to 0.
     */
    public float linearAngle;
    /**
     * Radial slider value, derived from the config as point times 10. It starts at 100, the top of
     * the radial range.
     */
    public float radialValue;
    /**
     * Sweep slider value, taken from the config's point unchanged. It starts at 1, the lowest
     * sweep value configureAngleSlider allows.
     */
    public float sweepValue;
    /**
     * Config read from the intent extra "picker_details". It is null when that extra is absent or
     * holds another type.
     */
    public ColorConfig pickerDetails;
    public Spinner gradientTypeSpinner;
    /**
     * Fills defaults that onCreate then overwrites from the config. The labels must stay in the
     * order Linear, Radial, Sweep so that gradientType 0, 1 and 2 select the matching spinner
     * item.
     */
    public MyActivity() {
        ArrayList types = new ArrayList();
        types.add("Linear");
        types.add("Radial");
        types.add("Sweep");
        this.gradientTypes = types;
        this.radialValue = (float)100.0F;
        this.sweepValue = (float)1.0F;
        this.selectedColors = new ArrayList();
        this.currentColor = Color.parseColor("#FFFFFF");
        this.colorType = ColorType.PLAIN;
        this.pickedColor = -1;
        this.gradientStyle = GradientType.LINEAR;
    }

    /**
     * The order of steps matters. The binding must exist before fields are copied from it, and the
     * config must be read before the mode switch. selectedColors must be filled before the
     * fragment reads its entry at selectedIndex, because an empty list there throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root is attached only by setContentView, after every
        // lookup has succeeded.
        View root = getLayoutInflater().inflate(2131558456, null, false);
        // Set before each lookup so that the error path after the labeled block can name the view
        // that was not found.
        int missingId;
        // every required view of the layout is looked up; a missing one ends in the exception below
        bind:
        {
            // Any break leaves the labeled block with missingId still holding the failed lookup's
            // id. That skips the return at the end of the block and reaches the throw.
            missingId = 2131361884;
            FrameLayout frameContainer = (FrameLayout) ViewLookup.findChildView(2131361884, root);
            if (frameContainer == null) {
                break bind;
            }
            missingId = 2131362030;
            ImageView addButton = (ImageView) ViewLookup.findChildView(2131362030, root);
            if (addButton == null) {
                break bind;
            }
            missingId = 2131362037;
            ImageView cancelButton = (ImageView) ViewLookup.findChildView(2131362037, root);
            if (cancelButton == null) {
                break bind;
            }
            missingId = 2131362038;
            // Some views are only checked for presence and are not passed to the binding, but
            // their absence still ends in the exception.
            if ((ImageView) ViewLookup.findChildView(2131362038, root) == null) {
                break bind;
            }
            missingId = 2131362039;
            FrameLayout applyButton = (FrameLayout) ViewLookup.findChildView(2131362039, root);
            if (applyButton == null) {
                break bind;
            }
            missingId = 2131362079;
            if ((LinearLayout) ViewLookup.findChildView(2131362079, root) == null) {
                break bind;
            }
            missingId = 2131362073;
            EditText hexInput = (EditText) ViewLookup.findChildView(2131362073, root);
            if (hexInput == null) {
                break bind;
            }
            missingId = 2131362080;
            TextView alphaInput = (TextView) ViewLookup.findChildView(2131362080, root);
            if (alphaInput == null) {
                break bind;
            }
            missingId = 2131362081;
            MaterialCardView colorCard = (MaterialCardView) ViewLookup.findChildView(2131362081, root);
            if (colorCard == null) {
                break bind;
            }
            missingId = 2131362082;
            TextView labelText = (TextView) ViewLookup.findChildView(2131362082, root);
            if (labelText == null) {
                break bind;
            }
            missingId = 2131362113;
            CustomPreview previewView = (CustomPreview) ViewLookup.findChildView(2131362113, root);
            if (previewView == null) {
                break bind;
            }
            missingId = 2131362202;
            AutoCompleteTextView modeSelector = (AutoCompleteTextView) ViewLookup.findChildView(2131362202, root);
            if (modeSelector == null) {
                break bind;
            }
            missingId = 2131362203;
            if ((AutoCompleteTextView) ViewLookup.findChildView(2131362203, root) == null) {
                break bind;
            }
            missingId = 2131362216;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewLookup.findChildView(2131362216, root);
            if (fragmentContainer == null) {
                break bind;
            }
            missingId = 2131362243;
            if ((TextInputLayout) ViewLookup.findChildView(2131362243, root) == null) {
                break bind;
            }
            missingId = 2131362244;
            ConstraintLayout gradientContainer = (ConstraintLayout) ViewLookup.findChildView(2131362244, root);
            if (gradientContainer == null) {
                break bind;
            }
            missingId = 2131362245;
            Slider angleSlider = (Slider) ViewLookup.findChildView(2131362245, root);
            if (angleSlider == null) {
                break bind;
            }
            missingId = 2131362246;
            Spinner typeSpinner = (Spinner) ViewLookup.findChildView(2131362246, root);
            if (typeSpinner == null) {
                break bind;
            }
            missingId = 2131362247;
            TextView pickerToggle = (TextView) ViewLookup.findChildView(2131362247, root);
            if (pickerToggle == null) {
                break bind;
            }
            missingId = 2131362769;
            RecyclerView selectedColorsRecycler = (RecyclerView) ViewLookup.findChildView(2131362769, root);
            if (selectedColorsRecycler == null) {
                break bind;
            }
            missingId = 2131362857;
            if ((Spinner) ViewLookup.findChildView(2131362857, root) == null) {
                break bind;
            }

            // The inflated root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // Arguments are positional and must follow the binding constructor's order, because
            // fields such as gradientAngleSlider, customPreview and fragmentContainer are read
            // back from the binding right after.
            binding = new ColorPickerViewBinding(rootLayout, frameContainer, addButton, cancelButton, applyButton,
                    hexInput, alphaInput, colorCard, labelText, previewView, modeSelector, fragmentContainer,
                    gradientContainer, angleSlider, typeSpinner, pickerToggle, selectedColorsRecycler);
            setContentView(rootLayout);
            ActionBar actionBar = getSupportActionBar();
            // hide the action bar unless it is already hidden
            if (actionBar != null && !actionBar.hidden) {
                actionBar.hidden = true;
                actionBar.updateVisibility(false);
            }

            // These views are copied into fields so that configureAngleSlider, showSolidColor and
            // showGradient can reach them directly.
            gradientAngleSlider = binding.gradientAngleSlider;
            fragmentContainerView = binding.fragmentContainer;
            customPreview = binding.customPreview;
            ActionClickListener toggleListener = new ActionClickListener(this, defaultIndex);
            binding.pickerToggleButton.setOnClickListener(toggleListener);
            gradientTypeSpinner = binding.gradientTypeSpinner;
            ColorNameAdapter typeAdapter = new ColorNameAdapter(this, gradientTypes);
            Spinner spinner = gradientTypeSpinner;
            // This null check is the pattern repeated throughout the file. The helper call is
            // followed by throw null, so the branch ends in an exception, a NullPointerException
            // if the helper returns, and execution never continues with a null view.
            if (spinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                throw null;
            } else {
                spinner.setAdapter(typeAdapter);
                spinner = gradientTypeSpinner;
                if (spinner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                    throw null;
                } else {
                    spinner.setOnItemSelectedListener(new GradientSpinnerListener(this, 1));
                    Slider slider = gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    } else {
                        slider.addOnChangeListener(new SliderChangeListener(this, 1));
                        // If the extra is missing or is not a ColorConfig, pickerDetails stays
                        // null, and that null then reaches the checkNotNull guard before any field
                        // is read.
                        Serializable serializable = getIntent().getSerializableExtra("picker_details");
                        pickerDetails = serializable instanceof ColorConfig ? (ColorConfig) serializable : null;
                        ColorConfig details = pickerDetails;
                        Intrinsics.checkNotNull(details);
                        // Copies the config into fields. colorType, pickedColor, solidColor,
                        // gradientStyle and gradientColors may each be null here. Each is checked
                        // at the point where a mode first uses it, not at copy time.
                        colorType = details.colorType;
                        details = pickerDetails;
                        Intrinsics.checkNotNull(details);
                        pickedColor = details.pickedColor;
                        details = pickerDetails;
                        Intrinsics.checkNotNull(details);
                        solidColor = details.solidColor;
                        details = pickerDetails;
                        Intrinsics.checkNotNull(details);
                        gradientStyle = details.gradientStyle;
                        details = pickerDetails;
                        Intrinsics.checkNotNull(details);
                        gradientColors = details.gradientColors;
                        Integer point;
                        CustomPreview preview;
                        // Only a GRADIENT config with a style sets the slider range and restores
                        // the per-type value from point. PLAIN configs skip this block and keep
                        // gradientType 0 and the constructor's per-type defaults.
                        if (colorType == ColorType.GRADIENT && gradientStyle != null) {
                            switch (gradientStyle) {
                                case LINEAR:
                                    // Linear uses a slider from 0 to 315 in steps of 45. The
                                    // config's point is 1-based, so point 3 gives linearAngle (3 -
                                    // 1) * 45 = 90, point 1 gives 0 and point 8 gives 315.
                                    gradientType = 0;
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setValueFrom((float)0.0F);
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setValueTo((float)315.0F);
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setStepSize((float)45.0F);
                                    spinner = gradientTypeSpinner;
                                    if (spinner == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                                        throw null;
                                    }

                                    // Uses the spinner index that was just set, which is 0 here
                                    // and matches the "Linear" label.
                                    spinner.setSelection(gradientType);
                                    details = pickerDetails;
                                    Intrinsics.checkNotNull(details);
                                    point = details.point;
                                    Intrinsics.checkNotNull(point);
                                    linearAngle = (float)((point - 1) * 45);
                                    preview = customPreview;
                                    if (preview == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                                        throw null;
                                    }

                                    details = pickerDetails;
                                    Intrinsics.checkNotNull(details);
                                    point = details.point;
                                    Intrinsics.checkNotNull(point);
                                    // The preview receives the raw point, not the derived angle.
                                    preview.setLinearPoint(point);
                                    break;
                                case RADIAL:
                                    // Radial uses a slider from 0 to 100 in steps of 10. The point
                                    // is scaled by 10, so point 4 gives radialValue 40 and point
                                    // 10 gives 100.
                                    gradientType = 1;
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setValueFrom((float)0.0F);
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setValueTo((float)100.0F);
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setStepSize((float)10.0F);
                                    spinner = gradientTypeSpinner;
                                    if (spinner == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                                        throw null;
                                    }

                                    spinner.setSelection(gradientType);
                                    details = pickerDetails;
                                    Intrinsics.checkNotNull(details);
                                    point = details.point;
                                    Intrinsics.checkNotNull(point);
                                    radialValue = (float)(point * 10);
                                    preview = customPreview;
                                    if (preview == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                                        throw null;
                                    }

                                    details = pickerDetails;
                                    Intrinsics.checkNotNull(details);
                                    point = details.point;
                                    Intrinsics.checkNotNull(point);
                                    preview.setRadialPoint(point);
                                    break;
                                case SWEEP:
                                    // Sweep uses a slider from 0 to 9 in steps of 1. The point is
                                    // used unchanged, so point 5 gives sweepValue 5.0.
                                    gradientType = 2;
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setValueFrom((float)0.0F);
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setValueTo((float)9.0F);
                                    slider = gradientAngleSlider;
                                    if (slider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                        throw null;
                                    }

                                    slider.setStepSize((float)1.0F);
                                    spinner = gradientTypeSpinner;
                                    if (spinner == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                                        throw null;
                                    }

                                    spinner.setSelection(gradientType);
                                    details = pickerDetails;
                                    Intrinsics.checkNotNull(details);
                                    point = details.point;
                                    Intrinsics.checkNotNull(point);
                                    sweepValue = (float)point.intValue();
                                    preview = customPreview;
                                    if (preview == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                                        throw null;
                                    }

                                    details = pickerDetails;
                                    Intrinsics.checkNotNull(details);
                                    point = details.point;
                                    Intrinsics.checkNotNull(point);
                                    preview.setSweepPoint(point);
                                    preview = customPreview;
                                    if (preview == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                                        throw null;
                                    }

                                    preview.setSweepPoint(point);
                            }
                        }

                        // When colorType is null, neither branch runs and selectedColors stays
                        // empty. The fragment step below then fails on its get.
                        if (colorType != null) {
                            switch (colorType) {
                                case PLAIN:
                                    // In PLAIN mode the strip holds just the picked color, and
                                    // both the gradient controls and the strip are hidden (8 is
                                    // View.GONE). The list then has one entry, so the get at
                                    // selectedIndex 0 below succeeds.
                                    pickerMode = 1;
                                    Intrinsics.checkNotNull(pickedColor);
                                    selectedColors.add(pickedColor);
                                    binding.gradientContainer.setVisibility(8);
                                    binding.selectedColorsRecycler.setVisibility(8);
                                    showSolidColor(selectedColors);
                                    break;
                                case GRADIENT:
                                    // In GRADIENT mode selectedColors becomes the config's list
                                    // itself, and the gradient controls are shown (0 is
                                    // View.VISIBLE). An empty gradient list makes the later get at
                                    // selectedIndex throw.
                                    pickerMode = 2;
                                    Intrinsics.checkNotNull(gradientColors);
                                    selectedColors = gradientColors;
                                    Intrinsics.checkNotNull(solidColor);
                                    currentColor = solidColor;
                                    binding.gradientContainer.setVisibility(0);
                                    showGradient(selectedColors);
                            }
                        }

                        // Apply and cancel get ActionClickListener instances built with selectors
                        // 2 and 3. The toggle and add buttons use the same class with selectors 0
                        // and 1.
                        ActionClickListener applyListener = new ActionClickListener(this, 2);
                        binding.applyButton.setOnClickListener(applyListener);
                        ActionClickListener cancelListener = new ActionClickListener(this, 3);
                        binding.cancelButton.setOnClickListener(cancelListener);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);

                        // The picker fragment is placed into the container view by its id. It
                        // starts from the color at selectedIndex and receives a ColorChangeHandler
                        // bound to this activity.
                        int containerId = fragmentContainerView.getId();
                        int color = ((Number) selectedColors.get(selectedIndex)).intValue();
                        ColorChangeHandler colorHandler = new ColorChangeHandler(this, defaultIndex);
                        transaction.d(new ColorPickerFragment(color, true, colorHandler), containerId);
                        transaction.f(false);
                        // These are the two labels of the mode dropdown, and a TextChangeWatcher
                        // bound to this activity is attached to that same view.
                        ArrayList modes = new ArrayList();
                        modes.add("Color Picker");
                        modes.add("Colors Pallets");
                        // Fetched again through findViewById with the binding's id. Since the root
                        // is already the content view, this returns the inflated selector.
                        AutoCompleteTextView modeView = (AutoCompleteTextView) findViewById(binding.modeSelector.getId());
                        ArrayAdapter modeAdapter = new ArrayAdapter(this, 2131558516, modes);
                        modeView.setAdapter(modeAdapter);
                        TextChangeWatcher modeWatcher = new TextChangeWatcher(this, 3);
                        modeView.addTextChangedListener(modeWatcher);
                        ColorType type = colorType;
                        Intrinsics.checkNotNull(type);
                        // The list adapter receives colorType plus three callbacks bound to this
                        // activity. A null colorType has already failed on the empty list by this
                        // point, so the non-null check here passes.
                        ColorSelectionCallback firstCallback = new ColorSelectionCallback(this, defaultIndex);
                        DispatchLambda dispatchCallback = new DispatchLambda(this, 5);
                        ColorSelectionCallback secondCallback = new ColorSelectionCallback(this, 1);
                        selectedColorsListAdapter = new ColorListAdapter(type, firstCallback, dispatchCallback, secondCallback);
                        LinearLayoutManager manager = new LinearLayoutManager(0);
                        binding.selectedColorsRecycler.setLayoutManager(manager);
                        ColorListAdapter adapter = selectedColorsListAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                            throw null;
                        } else {
                            binding.selectedColorsRecycler.setAdapter(adapter);
                            int size = selectedColors.size();
                            binding.selectedColorsRecycler.c0(size);
                            // For GRADIENT configs showGradient runs a second time, now after the
                            // adapter is attached, and rebuilds the preview from the same list.
                            if (colorType == ColorType.GRADIENT) {
                                showGradient(selectedColors);
                            }

                            adapter = selectedColorsListAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                                throw null;
                            } else {
                                // Drag handling wraps the same adapter instance that the recycler
                                // shows, so reorder gestures are reported to that adapter.
                                DragCallback dragCallback = new DragCallback(adapter);
                                ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
                                touchHelper.attachToRecyclerView(binding.selectedColorsRecycler);
                                adapter = selectedColorsListAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                                    throw null;
                                } else {
                                    // The adapter receives selectedColors and selectedIndex after
                                    // it is attached to the recycler.
                                    adapter.setSelectedColors(selectedColors, selectedIndex);
                                    // The posted refresher runs later from the view's message
                                    // queue, not inside onCreate.
                                    SelectedColorsRefresher refresher = new SelectedColorsRefresher(this, 0);
                                    binding.selectedColorsRecycler.post(refresher);
                                    ActionClickListener addListener = new ActionClickListener(this, 1);
                                    binding.addButton.setOnClickListener(addListener);
                                    // The hex field reports focus changes to a
                                    // FocusChangeDispatcher built with selector 3.
                                    FocusChangeDispatcher focusListener = new FocusChangeDispatcher(this, 3);
                                    binding.hexInput.setOnFocusChangeListener(focusListener);
                                    // The dispatcher is checked for null before an ActionLambda is
                                    // registered on it as the back action.
                                    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                    Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
                                    ColorPickerSettings.registerBackAction(dispatcher, new ActionLambda(3));
                                }
                            }
                        }
                    }
                }
            }
            // The success path leaves here. The code after the labeled block runs only after a
            // break.
            return;
        }
        // The resource name of missingId makes the message name the absent view, not just its
        // numeric id.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Has a side effect: it writes the alpha as a whole percent into alphaInput and returns only
     * the RGB digits. For example, color 0x80FF8000 has alpha 128, and 128 / 255 * 100 is about
     * 50.2, so the field shows 50% and the method returns FF8000.
     */
    public final String formatHexColor(int color) {
        float alpha = (float)Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // alpha is a float, so the division is not integer division, and the int cast then
        // truncates. Alpha 254 gives 99.6, shown as 99%, and only 255 gives 100%.
        String alphaText = (int)(alpha / 255 * 100) + "%";
        ColorPickerViewBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            viewBinding.alphaInput.setText(alphaText);
            Object[] channels = new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)};
            // %02X pads each channel to two upper-case hex digits, so 10 becomes 0A. Because each
            // channel is 0 to 255, the text is always six characters long.
            String hex = String.format(Locale.getDefault(), "%02X%02X%02X", Arrays.copyOf(channels, 3));
            return Strings.trim(hex).toString();
        }
    }

    /**
     * Uses only the first entry of colors, so an empty list throws IndexOutOfBoundsException. The
     * gradient flag is cleared before the color is set, and invalidate then asks the preview to
     * redraw.
     */
    public final void showSolidColor(ArrayList colors) {
        CustomPreview preview = customPreview;
        if (customPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
            throw null;
        } else {
            preview.setIsGradient(false);
            preview = customPreview;
            if (customPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                throw null;
            } else {
                preview.setColor(((Number)colors.get(0)).intValue());
                preview = customPreview;
                if (customPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    throw null;
                } else {
                    preview.invalidate();
                }
            }
        }
    }

    /**
     * Switches the preview to gradient mode and hands it the whole list twice, once as gradient
     * colors and once as the sweep color array. It then passes gradientType and invalidates.
     * gradientType must be set before the call, as onCreate does, so that the redraw uses the
     * chosen type.
     */
    public final void showGradient(ArrayList colors) {
        CustomPreview preview = customPreview;
        if (customPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
            throw null;
        } else {
            preview.setIsGradient(true);
            preview = customPreview;
            if (customPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                throw null;
            } else {
                preview.setGradientColors(colors);
                preview = customPreview;
                if (customPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    throw null;
                } else {
                    int remaining = colors.size();

                    // logs the list size counting down to 1
                    while(remaining > 0) {
                        // Post-decrement logs the value before it drops, so three colors log "->
                        // 3", "-> 2" and "-> 1", and an empty list logs nothing.
                        int count = remaining--;
                        Log.d("Tag_Array", "-> " + count);
                    }

                    preview.setSweepColorArray(colors);
                    preview = customPreview;
                    if (customPreview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    } else {
                        // The value passed here is read from the field at call time and is one of
                        // 0, 1 or 2.
                        preview.setGradientType(gradientType);
                        preview = customPreview;
                        if (customPreview == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                            throw null;
                        } else {
                            preview.invalidate();
                        }
                    }
                }
            }
        }
    }

    /**
     * Static, and the activity is passed in explicitly. The type string is dispatched on its
     * hashCode, and each match is confirmed with equals. A string other than "Linear", "Radial" or
     * "Sweep" leaves the slider unchanged. Each branch sets the stored value first, then the lower
     * bound, the upper bound and the step.
     */
    public static final void configureAngleSlider(MyActivity activity, String type) {
        int hash = type.hashCode();
        Slider slider;
        // Each hash constant is paired with the name in its equals check, and equals rejects a
        // different string that happens to share the hash.
        if (hash != -2018804923) {
            if (hash != -1854712257) {
                // Sweep restores sweepValue on a range from 1 to 9 with step 1. The config path in
                // onCreate uses 0 as the sweep lower bound.
                if (hash == 80297676 && type.equals("Sweep")) {
                    slider = activity.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    } else {
                        slider.setValue(activity.sweepValue);
                        slider = activity.gradientAngleSlider;
                        if (slider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                            throw null;
                        } else {
                            slider.setValueFrom((float)1.0F);
                            slider = activity.gradientAngleSlider;
                            if (slider == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                throw null;
                            } else {
                                slider.setValueTo((float)9.0F);
                                slider = activity.gradientAngleSlider;
                                if (slider == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                    throw null;
                                } else {
                                    slider.setStepSize((float)1.0F);
                                }
                            }
                        }
                    }
                }
            } else if (type.equals("Radial")) {
                // Radial restores radialValue on a range from 10 to 100 with step 10. The default
                // radialValue of 100 sits at the top of this range.
                slider = activity.gradientAngleSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    throw null;
                } else {
                    slider.setValue(activity.radialValue);
                    slider = activity.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    } else {
                        slider.setValueFrom((float)10.0F);
                        slider = activity.gradientAngleSlider;
                        if (slider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                            throw null;
                        } else {
                            slider.setValueTo((float)100.0F);
                            slider = activity.gradientAngleSlider;
                            if (slider == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                throw null;
                            } else {
                                slider.setStepSize((float)10.0F);
                            }
                        }
                    }
                }
            }
        } else if (type.equals("Linear")) {
            // Linear restores linearAngle on a range from 0 to 315 with step 45, matching
            // onCreate's linear setup. That gives eight positions: 0, 45, and so on up to 315.
            slider = activity.gradientAngleSlider;
            if (slider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                throw null;
            } else {
                slider.setValue(activity.linearAngle);
                slider = activity.gradientAngleSlider;
                if (slider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    throw null;
                } else {
                    slider.setValueFrom((float)0.0F);
                    slider = activity.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    } else {
                        slider.setValueTo((float)315.0F);
                        slider = activity.gradientAngleSlider;
                        if (slider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                            throw null;
                        } else {
                            slider.setStepSize((float)45.0F);
                        }
                    }
                }
            }
        }
    }
}

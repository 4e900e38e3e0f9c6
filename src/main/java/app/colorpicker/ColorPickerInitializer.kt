/*
 * Reads the stored color picker settings and applies them to a ColorPickerActivity and its view
 * binding. The single method first sets the labels, each with a fallback, and attaches listeners.
 * It then sets the gradient slider from the stored gradient style, picks a solid or gradient
 * preview, and loads a ColorPickerFragment for the selected color. Last, it binds the horizontal
 * list of selected colors and attaches touch handling. The order of steps matters: colorList and
 * selectedIndex must be filled before the fragment transaction and the list adapter read them.
 */
package app.colorpicker

import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.FocusChangeDispatcher
import app.colorpicker.ui.ColorListAdapter
import app.colorpicker.ui.ColorNameAdapter
import app.gallery.DispatchLambda
import enums.ColorType
import enums.GradientType
import colorpicker.ColorPickerFragment
import settings.ColorPickerSettings
import app.touch.DragCallback
import com.custom.colorpicker.ColorPickerActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Activities.TextChangeWatcher

/**
 * Initializes the color picker views from the stored settings.
 */
class ColorPickerInitializer(private val activity: ColorPickerActivity) {

    /**
     * Reads the settings config once. When config is null, every value below takes its fallback,
     * and showPreview and isSolidMode both become true.
     */
    fun initialize() {
        val config = ColorPickerSettings.config
        // The activity keeps the config object itself, which may be null.
        activity.viewModel = config

        activity.titleText = config?.labels?.titleText ?: "Color Picker"
        activity.palettesLabel = "Colors Pallets"
        activity.colorLabel = config?.labels?.solidLabel ?: "Color"
        activity.gradientLabel = config?.labels?.gradientLabel ?: "Gradient"
        activity.doneLabel = config?.labels?.okText ?: "Done"
        activity.applyLabel = "Apply"
        activity.appliedLabel = "Applied"
        activity.linearLabel = config?.labels?.linearLabel ?: "Linear"
        activity.radialLabel = config?.labels?.radialLabel ?: "Radial"
        activity.sweepLabel = config?.labels?.sweepLabel ?: "Sweep"
        activity.showPreview = config?.showPreview ?: true
        // Built from the labels set just above. Its order, linear then radial then sweep, matches
        // the spinner positions 0, 1 and 2 selected in the gradient branch below.
        activity.gradientTypes = arrayListOf(activity.linearLabel, activity.radialLabel, activity.sweepLabel)

        with(activity.binding) {
            doneButton.text = activity.doneLabel
            appliedButton.text = activity.appliedLabel
            colorText.text = activity.colorLabel
            filledExposedDropdown.setText(activity.titleText)
            
            // The frames are kept in static fields on ColorPickerActivity, not on this activity
            // instance. Both start hidden.
            ColorPickerActivity.primaryFrame = primaryFrame
            primaryFrame.visibility = View.GONE
            ColorPickerActivity.secondaryFrame = secondaryFrame
            secondaryFrame.visibility = View.GONE
            
            activity.fragmentContainer = fragmentContainer
            activity.gradientAngleSlider = gradientAngleSlider
            
            activity.customPreview = customPreview
            activity.gradientTypeSpinner = typeSpinner
            
            // The same handler and listener classes are reused across controls. Each receives the
            // activity and an integer that differs per control.
            typeDropdownButton.setOnClickListener(ColorPickerClickHandler(activity, 0))
            
            activity.gradientTypeSpinner.setAdapter(ColorNameAdapter(activity, activity.gradientTypes))
            activity.gradientTypeSpinner.onItemSelectedListener = GradientSpinnerListener(activity, 0)
            activity.gradientAngleSlider.addOnChangeListener(SliderChangeListener(activity, 0))

            // Fallbacks when the config or a field is missing: solid mode, 2 columns, a PLAIN
            // preview, -1 for both defaultColor and lastPallet, LINEAR style and an empty color
            // list.
            activity.isSolidMode = config?.isPlainColor ?: true
            activity.paletteColumns = config?.primaryColumns ?: 2
            activity.previewType = config?.previewType ?: ColorType.PLAIN
            activity.defaultColor = config?.defaultColor ?: -1
            activity.lastPallet = config?.lastPallet ?: -1
            activity.gradientStyle = config?.gradientType ?: GradientType.LINEAR
            activity.lastGradientColor = config?.colors ?: arrayListOf()

            // Only a GRADIENT preview changes the slider range and the spinner selection. A PLAIN
            // preview leaves them as they are.
            if (activity.previewType == ColorType.GRADIENT) {
                when (activity.gradientStyle) {
                    GradientType.LINEAR -> {
                        activity.gradientType = 0
                        // A range of 0 to 315 with a step of 45 gives eight positions, one for
                        // each stored point 1..8.
                        activity.gradientAngleSlider.valueFrom = 0f
                        activity.gradientAngleSlider.valueTo = 315f
                        activity.gradientAngleSlider.stepSize = 45f
                        activity.gradientTypeSpinner.setSelection(0)
                        // The stored value is a point 1..8, scaled by 45 to match the slider's
                        // 0–315 range, so 4 becomes 135 degrees.
                        activity.linearAngle = ((config?.gradientValue ?: 1) - 1) * 45f
                        // The preview receives the unscaled stored value, not the angle.
                        activity.customPreview.setLinearPoint(config?.gradientValue?:0)
                    }
                    GradientType.RADIAL -> {
                        activity.gradientType = 1
                        // A range of 0 to 100 with a step of 10 gives eleven positions.
                        activity.gradientAngleSlider.valueFrom = 0f
                        activity.gradientAngleSlider.valueTo = 100f
                        activity.gradientAngleSlider.stepSize = 10f
                        activity.gradientTypeSpinner.setSelection(1)
                        // A stored gradientValue is required here. It is scaled by 10 to fit the
                        // slider, so 3 becomes 30.
                        activity.radialValue = config?.gradientValue!! * 10f
                        activity.customPreview.setRadialPoint(config.gradientValue?:0)
                    }
                    GradientType.SWEEP -> {
                        activity.gradientType = 2
                        activity.gradientAngleSlider.valueFrom = 0f
                        // For a sweep gradient, the stored value is used unscaled on a 0..9 slider
                        // with a step of 1.
                        activity.gradientAngleSlider.valueTo = 9f
                        activity.gradientAngleSlider.stepSize = 1f
                        activity.gradientTypeSpinner.setSelection(2)
                        activity.sweepValue = config?.gradientValue!!.toFloat()
                        activity.customPreview.setSweepPoint(config.gradientValue?:0)
                    }
                    null -> {}
                }
            }

            // This second switch decides which preview is drawn and whether the gradient controls
            // and the color strip are shown.
            when (activity.previewType) {
                ColorType.PLAIN -> {
                    // PLAIN forces a single column. It appends defaultColor to the existing
                    // colorList rather than replacing the list, then hides the gradient layout and
                    // the color strip.
                    activity.paletteColumns = 1
                    val cl = activity.colorList
                    cl.add(activity.defaultColor!!)
                    gradientLayout.visibility = View.GONE
                    colorsList.visibility = View.GONE
                    ColorPickerActivity.applySolidPreview(activity, activity.colorList)
                }
                ColorType.GRADIENT -> {
                    // A gradient with only one stored color is drawn with the solid preview. Both
                    // branches set colorList and selectedPallet the same way and differ only in
                    // which preview they apply.
                    if (activity.lastGradientColor!!.size == 1) {
                        activity.colorList = activity.lastGradientColor as ArrayList<Int>
                        activity.selectedPallet = activity.lastPallet!!
                        gradientLayout.visibility = if (activity.isSolidMode) View.VISIBLE else View.GONE
                        ColorPickerActivity.applySolidPreview(activity, activity.colorList)
                    } else {
                        activity.colorList = activity.lastGradientColor!!
                        activity.selectedPallet = activity.lastPallet!!
                        gradientLayout.visibility = if (activity.isSolidMode) View.VISIBLE else View.GONE
                        ColorPickerActivity.applyGradientPreview(activity, activity.colorList)
                    }
                }
                null -> {}
            }

            // Apply and cancel reuse ColorPickerClickHandler, with a different integer for each.
            applyButton.setOnClickListener(ColorPickerClickHandler(activity, 2))
            cancelButton.setOnClickListener(ColorPickerClickHandler(activity, 3))

            // The fragment replaces whatever is in the container. The commit runs asynchronously,
            // after initialize returns.
            activity.supportFragmentManager.beginTransaction().apply {
                // colorList must hold an element at selectedIndex, or this throws. PLAIN
                // always adds one color. GRADIENT depends on the stored colors.
                replace(activity.fragmentContainer.id, ColorPickerFragment(
                    activity.colorList[activity.selectedIndex], 
                    activity.showPreview, 
                    ColorSelectionHandler(activity, 0)
                ))
                commit()
            }

            // The dropdown offers two entries: the title and the palettes label.
            val texts = arrayListOf(activity.titleText, activity.palettesLabel)
            filledExposedDropdown.setAdapter(ArrayAdapter(activity, R.layout.item_dropdown_text, texts))
            filledExposedDropdown.setBackgroundColor(ColorPickerActivity.whiteColor)
            filledExposedDropdown.setTextColor(ColorPickerActivity.blackColor)
            filledExposedDropdown.addTextChangedListener(TextChangeWatcher(activity, 2))

            // previewType got a PLAIN fallback above, so the non-null assertion holds after that
            // assignment.
            activity.selectedColorsListAdapter = ColorListAdapter(
                activity.previewType!!,
                ColorPickerCallbacks(activity, 0),
                DispatchLambda(activity, 4),
                ColorPickerCallbacks(activity, 1)
            )
            
            colorsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            colorsList.adapter = activity.selectedColorsListAdapter
            // The position passed is the list size, which aims the scroll at the end of the strip.
            colorsList.scrollToPosition(activity.colorList.size)

            // Uses the same condition as the multi-color gradient branch above. The gradient
            // preview is applied again now that the adapter is bound.
            if (activity.previewType == ColorType.GRADIENT && activity.lastGradientColor?.size != 1) {
                ColorPickerActivity.applyGradientPreview(activity, activity.colorList)
            }

            // Touch gestures on the strip go to DragCallback, which holds the same adapter that
            // displays the colors.
            ItemTouchHelper(DragCallback(activity.selectedColorsListAdapter)).attachToRecyclerView(colorsList)
            // The adapter receives the final colorList and selectedIndex only after the touch
            // helper is attached.
            activity.selectedColorsListAdapter.setSelectedColors(activity.colorList, activity.selectedIndex)

            // Posting defers the refresh until the strip has been laid out.
            colorsList.post(AdapterRefreshRunnable(activity, 0))
            appliedButton.setOnClickListener(ColorPickerClickHandler(activity, 1))

            // Setting a listener makes these views clickable, even though the listener itself does
            // nothing.
            placeholderButton.setOnClickListener(NoOpClickListener())
            hexInput.setOnClickListener(NoOpClickListener())
            // Focus changes on the hex field are handled by FocusChangeDispatcher, not by the
            // click listener.
            hexInput.onFocusChangeListener = FocusChangeDispatcher(activity, 2)
        }
    }
}

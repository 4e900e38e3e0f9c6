/*
 * Edits one fill, either a single plain color or a list of gradient stops, and shows the result in
 * a CustomPreview. onCreateView inflates the layout, looks up every required view, and throws if
 * one is absent. It packs those views into a ColorPickerItemBinding and keeps the slider, spinner,
 * preview and child container in fields. onViewCreated then reads the ColorConfig to choose plain
 * or gradient mode, sets slider ranges and preview points, and embeds a ColorPickerFragment whose
 * result is written into gradientColors at selectedIndex. It also wires the horizontal, draggable
 * list of stops. The lateinit fields exist only after onCreateView, so every other method depends
 * on that call order.
 */
package app.gradient

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.custom.colorpicker.custom.CustomPreview
import com.jalnetor.edgealwaysdisplayproject.Activities.TextChangeWatcher
import com.jalnetor.edgealwaysdisplayproject.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import app.gallery.DispatchLambda
import app.colorpicker.GradientSpinnerListener
import app.colorpicker.NoOpClickListener
import app.colorpicker.SliderChangeListener
import app.colorpicker.ui.ColorListAdapter
import app.colorpicker.ui.ColorNameAdapter
import app.touch.DragCallback
import focus.FocusListener
import colorpicker.ColorPickerFragment
import callbacks.AddItemBinding
import databinding.ColorPickerItemBinding
import config.ColorConfig
import enums.ColorType
import enums.GradientType
import java.util.Locale

/**
 * The constructor's context, not the fragment's own, backs both adapters built in onViewCreated.
 * state is read once, when the view is created.
 */
class GradientFragment(
    private val context: Context, @JvmField val state: ColorConfig, val callback: AddItemBinding
) : Fragment() {

    /**
     * Assigned at the end of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ColorPickerItemBinding
    lateinit var customPreview: CustomPreview
    /**
     * 0, 1 and 2 mean linear, radial and sweep. These match the positions in gradientTypes and the
     * spinner selections made in onViewCreated, and the value is passed to
     * customPreview.setGradientType.
     */
    @JvmField var gradientType: Int = 0
    lateinit var gradientAngleSlider: Slider
    /**
     * Remembered slider value for the Linear type, in 45-degree steps from 0 to 315.
     */
    var linearAngle: Float = 0f
    lateinit var gradientTypeSpinner: Spinner
    lateinit var fragmentContainerView: FragmentContainerView
    lateinit var selectedColorsListAdapter: ColorListAdapter
    /**
     * Index into gradientColors of the stop that the child color picker reads from and writes back
     * to.
     */
    @JvmField var selectedIndex: Int = 0
    var solidColor: Int? = null
    var colorList: ArrayList<Int>? = null
    /**
     * Starts from state.primaryColumns; plain fills force it to 1.
     */
    var mode: Int = 2
    /**
     * In gradient mode this is replaced by the same list object as colorList, so edits made
     * through it change the list taken from state.
     */
    @JvmField var gradientColors = arrayListOf<Int>()
    /**
     * The order must stay Linear, Radial, Sweep, because the spinner position doubles as the
     * gradientType code.
     */
    @JvmField val gradientTypes = arrayListOf("Linear", "Radial", "Sweep")
    /**
     * Default equals the top of the Radial range, 10 to 100.
     */
    var radialValue: Float = 100F
    var sweepValue: Float = 1f
    var color = Color.parseColor("#FFFFFF")
    var fillType: ColorType? = ColorType.PLAIN
    var selectedColor: Int? = Color.WHITE
    var visible: Boolean = true
    /**
     * Last alpha percent written to hexText. colorToHex rewrites the text only when this changes.
     */
    var alphaPercent: Int = 0


    /**
     * Switches the shared slider to the range of the chosen type and restores that type's
     * remembered value. For example, "Radial" gives 10 to 100 in steps of 10. An unrecognised
     * label leaves the slider untouched.
     */
    fun configureSlider(selectedItem: String) {


        when (selectedItem) {
            "Linear" -> {
                gradientAngleSlider.setValue(linearAngle)
                gradientAngleSlider.setValueFrom(0f)
                gradientAngleSlider.setValueTo(315f)
                gradientAngleSlider.setStepSize(45f)
            }

            "Radial" -> {
                gradientAngleSlider.setValue(radialValue)
                gradientAngleSlider.setValueFrom(10f)
                gradientAngleSlider.setValueTo(100f)
                gradientAngleSlider.setStepSize(10f)
            }

            "Sweep" -> {
                gradientAngleSlider.setValue(sweepValue)
                gradientAngleSlider.setValueFrom(1f)
                gradientAngleSlider.setValueTo(9f)
                gradientAngleSlider.setStepSize(1f)
            }

        }
    }


    /**
     * Returns six uppercase hex digits, RRGGBB, with no alpha. Alpha is shown separately as a
     * percent in hexText. For example, 0x80FF0000 has alpha 128, so 128/255*100 = 50.19, shown as
     * "50%", and the method returns "FF0000".
     */
    fun colorToHex(color: Int): String {
        val alpha = Color.alpha(color).toFloat()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        // toInt truncates, so 255 maps to 100 and 254 maps to 99.
        val intAlphaPercent = ((alpha / 255) * 100).toInt()

        if (intAlphaPercent != alphaPercent) {
            alphaPercent = intAlphaPercent
            (binding.hexText as TextView).text = "${intAlphaPercent}%"
        }

        val hexColor = String.format(Locale.getDefault(), "%02X%02X%02X", red, green, blue)

        return hexColor.trim()
    }

    /**
     * Passes the same list as both the gradient and the sweep colors, so either gradientType draws
     * the same stops. invalidate forces a redraw with the new settings.
     */
    fun showGradient(colors: ArrayList<Int>) {
        customPreview.setIsGradient(true)
        customPreview.setGradientColors(colors)
        customPreview.setSweepColorArray(colors)
        customPreview.setGradientType(gradientType)

        customPreview.invalidate()
    }

    /**
     * Uses only the first element; an empty list throws IndexOutOfBoundsException.
     */
    fun showSolidColor(colors: ArrayList<Int>) {
        customPreview.setIsGradient(false)
        customPreview.setColor(colors[0])
        customPreview.invalidate()
    }

    // Same error a view binding raises when a required view is absent from the layout.
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * container!! throws if the fragment is created without a parent container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to container, because the fragment manager adds the returned view itself.
        // Inflated in the container's context, which carries the dialog's Material theme.
        val view = inflater.cloneInContext(container!!.context).inflate(R.layout.color_picker_item, container, false)

        // Each lookup throws missingView, naming the resource, instead of returning a partially
        // wired view.
        val gradientImage = view.findViewById<ImageView>(R.id.gradient_image)
            ?: throw missingView(view, R.id.gradient_image)
        val closeImage = view.findViewById<ImageView>(R.id.close_image)
            ?: throw missingView(view, R.id.close_image)
        val dragImage = view.findViewById<ImageView>(R.id.drag_image)
            ?: throw missingView(view, R.id.drag_image)
        val dragButton = view.findViewById<FrameLayout>(R.id.drag_button)
            ?: throw missingView(view, R.id.drag_button)


        val hex = view.findViewById<Button>(R.id.hex)
            ?: throw missingView(view, R.id.hex)
        val rgbButton = view.findViewById<LinearLayout>(R.id.rgb_button)
            ?: throw missingView(view, R.id.rgb_button)


        val colorEditText = view.findViewById<EditText>(R.id.color_edit_text)
            ?: throw missingView(view, R.id.color_edit_text)


        val hexText = view.findViewById<TextView>(R.id.hex_text)
            ?: throw missingView(view, R.id.hex_text)
        val rgbValueCard = view.findViewById<MaterialCardView>(R.id.rgb_value_card)
            ?: throw missingView(view, R.id.rgb_value_card)
        val rgbValue = view.findViewById<TextView>(R.id.rgb_value)
            ?: throw missingView(view, R.id.rgb_value)


        val customPreview = view.findViewById<CustomPreview>(R.id.custom_preview)
            ?: throw missingView(view, R.id.custom_preview)
        val autoCompleteTextView = view.findViewById<AutoCompleteTextView>(R.id.colorPickerSpinner)
            ?: throw missingView(view, R.id.colorPickerSpinner)
        val autoCompleteTextView2 = view.findViewById<AutoCompleteTextView>(R.id.paletteSpinner)
            ?: throw missingView(view, R.id.paletteSpinner)


        val fragmentContainerView = view.findViewById<FragmentContainerView>(R.id.fragment)
            ?: throw missingView(view, R.id.fragment)
        val textInputLayout = view.findViewById<TextInputLayout>(R.id.gradientTypeCode)
            ?: throw missingView(view, R.id.gradientTypeCode)
        val gradientType = view.findViewById<ConstraintLayout>(R.id.gradientType)
            ?: throw missingView(view, R.id.gradientType)
        val gradientAngleSlider = view.findViewById<Slider>(R.id.gradientAngleSlider)
            ?: throw missingView(view, R.id.gradientAngleSlider)
        val gradientTypeSpinner = view.findViewById<Spinner>(R.id.gradientTypeSpinner)
            ?: throw missingView(view, R.id.gradientTypeSpinner)
        val gradientValue = view.findViewById<TextView>(R.id.gradientValue)
            ?: throw missingView(view, R.id.gradientValue)

        val recyclerView = view.findViewById<RecyclerView>(R.id.selectedColors)
            ?: throw missingView(view, R.id.selectedColors)
        val allColorSpinner = view.findViewById<Spinner>(R.id.allColorSpinner)
            ?: throw missingView(view, R.id.allColorSpinner)

        // Several views go into two binding fields: rgbValue, gradientType, recyclerView and
        // gradientValue. A change made through either field affects the same view.
        val itemBinding = ColorPickerItemBinding(0)
        itemBinding.gradientImage = gradientImage
        itemBinding.closeImage = closeImage
        itemBinding.dragButton = dragButton
        itemBinding.hex = hex
        itemBinding.colorEditText = colorEditText
        itemBinding.hexText = hexText
        itemBinding.rgbValueCard = rgbValueCard
        itemBinding.rgbValue = rgbValue
        itemBinding.filledExposedDropdown = autoCompleteTextView
        itemBinding.mGradientTypeLayout = gradientType
        itemBinding.gradientValue = gradientValue
        itemBinding.selectedColors = recyclerView
        itemBinding.modeTitle = rgbValue
        itemBinding.colorOptionsLayout = gradientType
        itemBinding.selectedColorsRecycler = recyclerView
        itemBinding.gradientTypeText = gradientValue
        binding = itemBinding

        this.fragmentContainerView = fragmentContainerView
        this.gradientAngleSlider = gradientAngleSlider
        this.customPreview = customPreview
        this.gradientTypeSpinner = gradientTypeSpinner

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return view as ConstraintLayout
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.gradientValue as TextView).setOnClickListener(ViewClickListener(this, 0))

        // The spinner uses gradientTypes, so its position matches the gradientType code.
        val ad = ColorNameAdapter(context, gradientTypes)
        gradientTypeSpinner.setAdapter(ad)
        gradientTypeSpinner.onItemSelectedListener = GradientSpinnerListener(this, 3)
        gradientAngleSlider.addOnChangeListener(SliderChangeListener(this, 2))
        // All mode and color state comes from the config at this point. Later methods work on
        // these fields, not on state.
        visible = state.isPlainColor
        mode = state.primaryColumns
        fillType = state.previewType

        selectedColor = state.defaultColor
        solidColor = state.lastPallet
        val type = state.gradientType
        colorList = state.colors
        val gradientPoint = state.gradientValue

        // In every branch the slider lower bound is 0, and gradientPoint!! throws if the config
        // has no gradient value.
        if (fillType === ColorType.GRADIENT) {

            when (type) {
                GradientType.LINEAR -> {
                    gradientType = 0
                    gradientAngleSlider.valueFrom = 0.0f
                    gradientAngleSlider.valueTo = 315f
                    gradientAngleSlider.stepSize = 45f
                    gradientTypeSpinner.setSelection(0)
                    // The stored point is converted to degrees. For example, point 3 gives
                    // 45*(3-1) = 90.
                    linearAngle = (45 * (gradientPoint!! - 1)).toFloat()
                    customPreview.setLinearPoint(gradientPoint)
                }

                GradientType.RADIAL -> {
                    gradientType = 1
                    gradientAngleSlider.valueFrom = 0.0f
                    gradientAngleSlider.valueTo = 100f
                    gradientAngleSlider.stepSize = 10f
                    gradientTypeSpinner.setSelection(1)
                    // For example, point 4 gives a radial value of 40.
                    radialValue = (10 * gradientPoint!!).toFloat()
                    customPreview.setRadialPoint(gradientPoint)
                }

                GradientType.SWEEP -> {
                    gradientType = 2
                    gradientAngleSlider.valueFrom = 0.0f
                    gradientAngleSlider.valueTo = 9f
                    gradientAngleSlider.stepSize = 1f
                    gradientTypeSpinner.setSelection(2)
                    // The sweep value is the stored point unchanged, within 0 to 9.
                    sweepValue = gradientPoint!!.toFloat()
                    customPreview.setSweepPoint(gradientPoint)
                }

                else -> {}
            }

        }


        // A plain fill appends the single default color, so gradientColors holds one entry. The
        // gradient-type controls and the stop list are hidden.
        if (fillType === ColorType.PLAIN) {
            mode = 1
            gradientColors.add(selectedColor!!)
            (binding.mGradientTypeLayout as ConstraintLayout).visibility = View.GONE
            (binding.selectedColors as RecyclerView).visibility = View.GONE
            showSolidColor(gradientColors)
        } else if (fillType === ColorType.GRADIENT) {
            // A gradient with one stop still draws as a solid color. Both branches take
            // solidColor!!, which throws if lastPallet is null.
            if (colorList!!.size == 1) {
                gradientColors = colorList!!
                color = solidColor!!
                (binding.mGradientTypeLayout as ConstraintLayout).visibility = if (visible) View.VISIBLE else View.GONE
                showSolidColor(gradientColors)
            } else {
                gradientColors = colorList!!
                color = solidColor!!
                (binding.mGradientTypeLayout as ConstraintLayout).visibility = if (visible) View.VISIBLE else View.GONE
                showGradient(gradientColors)
            }
        }


        (binding.dragButton as FrameLayout).setOnClickListener(ViewClickListener(this, 1))
        (binding.closeImage as ImageView).setOnClickListener(ViewClickListener(this, 2))

        // The picker starts from gradientColors[selectedIndex], so the list must already be
        // non-empty here. Each picked color replaces that stop, refreshes the adapter, and updates
        // the hex field through colorToHex, which may also update the alpha percent.
        val transaction = childFragmentManager.beginTransaction()
        val containerId = fragmentContainerView.id
        transaction.replace(containerId, ColorPickerFragment(gradientColors[selectedIndex], true) { color ->

            gradientColors[selectedIndex] = color
            // The lambda runs only after a color is picked, by which time
            // selectedColorsListAdapter has been assigned below.
            selectedColorsListAdapter.setSelectedColors(gradientColors, selectedIndex)
            selectedColorsListAdapter.notifyDataSetChanged()
            val hexString = colorToHex(color)
            (binding.colorEditText as EditText).setText(hexString)

        })
        transaction.commit()


        // Choices for the exposed dropdown, backed by the item_dropdown_text layout.
        val arrayList = arrayListOf("Color Picker", "Colors Pallets")

        val arrayAdapter = ArrayAdapter(context, R.layout.item_dropdown_text, arrayList)

        (binding.filledExposedDropdown as AutoCompleteTextView).apply {
            setAdapter(arrayAdapter)
            addTextChangedListener(TextChangeWatcher(this@GradientFragment, 4))
        }

        // fillType!! throws if the config gave no preview type.
        selectedColorsListAdapter =
            ColorListAdapter(
                fillType!!,
                ColorItemCallback(this, 0),
                DispatchLambda(this, 6),
                ColorItemCallback(this, 1)
            )

        (binding.selectedColors as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (binding.selectedColors as RecyclerView).adapter = selectedColorsListAdapter
        (binding.selectedColors as RecyclerView).scrollToPosition(gradientColors.size)

        // Redraws the preview as a gradient only when there is more than one stop.
        if (fillType === ColorType.GRADIENT && gradientColors.size != 1) {
            showGradient(gradientColors)
        }

        // Drag gestures on the stop list are handed to DragCallback, which is built on the same
        // adapter.
        val itemTouchHelper = ItemTouchHelper(DragCallback(selectedColorsListAdapter))
        itemTouchHelper.attachToRecyclerView(binding.selectedColors as RecyclerView)

        // Gives the adapter the current stops and the selected index, so its first display matches
        // the preview.
        selectedColorsListAdapter.setSelectedColors(gradientColors, selectedIndex)
        (binding.selectedColors as RecyclerView).post(ScrollRunnable(this, 4))
        (binding.hex as Button).setOnClickListener(ViewClickListener(this, 3))
        (binding.gradientImage as ImageView).setOnClickListener(NoOpClickListener())
        (binding.colorEditText as EditText).setOnClickListener(NoOpClickListener())
        (binding.colorEditText as EditText).onFocusChangeListener = FocusListener(this, 1)

    }
}

/*
 * Edits the shared always-on-display model in MyApp.currentAodModel and shows a live preview of it
 * inside the clockLayout container. onCreate first saves the model as JSON. It then builds the
 * preview for the model's clockType and fills recyclers for sections, fonts, alignment/date
 * format, plain colors and gradient colors. Listener objects created with numeric codes call back
 * into this activity. Each build method clears clockLayout and re-adds new views pinned with
 * ConstraintSet, so a change appears when the preview is rebuilt or invalidated. Saving writes the
 * model into the per-type list in EDGE_PREF and finishes with result 121, while a back press first
 * restores the saved JSON.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import adapter.ColorListAdapter
import adapter.GradientListAdapter
import adapter.ListAdapter
import adapter.UnitAdapter
import androidx.activity.result.contract.ActivityResultContracts
import interfaces.ColorListener
import app.ads2.AdUnitIds
import app.ads.AdManager
import app.ads.BannerAdListener
import app.ads.ClickDispatcher
import app.ads.ValueFactory
import android.app.Dialog
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.DigitalClockView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.IntArrayListTypeToken
import com.jalnetor.edgealwaysdisplayproject.utils.IntegerListTypeToken
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.dayOfWeekText
import com.jalnetor.edgealwaysdisplayproject.utils.applyGradient
import com.jalnetor.edgealwaysdisplayproject.utils.createGradientColors
import com.jalnetor.edgealwaysdisplayproject.utils.createHybridModels
import com.jalnetor.edgealwaysdisplayproject.utils.createWriteTextModels
import com.jalnetor.edgealwaysdisplayproject.utils.getDateFormat
import com.jalnetor.edgealwaysdisplayproject.utils.getTimeFormat
import com.jalnetor.edgealwaysdisplayproject.utils.hour12Text
import com.jalnetor.edgealwaysdisplayproject.utils.hour24Text
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.loadAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadDigitalModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeClockModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadPictureModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadTypeface
import com.jalnetor.edgealwaysdisplayproject.utils.loadWriteTextModels
import com.jalnetor.edgealwaysdisplayproject.utils.minuteText
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.updateTimeFields
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import java.util.Objects

/**
 * Implements ColorListener so a color picker can pass its chosen color to onColorSelected. All
 * views are looked up in onCreate, so the nullable view fields are null until it runs.
 */
class ClockEditActivity : BaseActivity(), ColorListener {
    /**
     * Horizontal list of edit sections built from unitsList in onCreate; setModeSelected dims it
     * to half opacity in gradient mode.
     */
    var optionRecycler: RecyclerView? = null
    /**
     * Shows gradientColors. Its adapter's selection is cleared with -1 whenever a plain color is
     * applied, and the plain adapter's selection is cleared when a gradient is applied.
     */
    @JvmField var gradientColorRecycler: RecyclerView? = null
    var fontRecycler: RecyclerView? = null
    /**
     * Four-item list (0 to 3) whose first selection is the current model's date format index.
     */
    var alignRecycler: RecyclerView? = null
    @JvmField var plainColorRecycler: RecyclerView? = null
    /**
     * Gets a badge icon from adjustTitleText when ads are enabled and is shown in every case.
     */
    @JvmField var titleView: TextView? = null
    /**
     * Which color of the current model the plain palette writes to. For Analog it is an index into
     * intPlainColor, for WriteText 0 to 3 (text, hour, minute, date) and for Picture 0 to 2 (hour,
     * minute, date). Both applyColorSelection and syncColorSelection read it.
     */
    @JvmField var colorSlot = 0
    /**
     * JSON copy of the model taken in onCreate before any edit; restoreFromBackup parses it when
     * the screen is left with back.
     */
    var modelJson: String? = null
    /**
     * In onCreate it is set from the current type's showDate flag, or from showSeconds for Edge.
     */
    @JvmField var showSwitch: SwitchCompat? = null
    /**
     * The battery and notification switches are read only in saveClockModel, and their values go
     * onto the global display model rather than the clock model.
     */
    var batterySwitch: SwitchCompat? = null
    var notificationSwitch: SwitchCompat? = null
    /**
     * Holds the custom text for WriteText; a TextChangeWatcher is attached to it only for that
     * type.
     */
    @JvmField var textInput: EditText? = null
    var horizontalScroll: HorizontalScrollView? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scrollView: ScrollView
    var leftArrow: TextView? = null
    var rightArrow: TextView? = null
    var backButton: ImageView? = null
    var nextButton: ImageView? = null
    /**
     * The color picker callback onColorSelected only acts when this is 1.
     */
    @JvmField var pickerMode = DEFAULT_MODE
    /**
     * Bound to R.id.plain_chk, while solidModeCheck is bound to R.id.g_chk; setModeSelected checks
     * exactly one of the two.
     */
    var gradientModeCheck: CheckBox? = null
    var solidModeCheck: CheckBox? = null
    /**
     * Set by buildAnalogClock, and digitalClockView is set by buildDigitalClock.
     * updatePreviewControls dereferences both with !!, so the matching build must run first.
     */
    @JvmField var analogClockView: AnalogLiveClock? = null
    @JvmField var digitalClockView: DigitalClockView? = null
    /**
     * Replaced in onCreate by the stored or default palette. The ColorListAdapter gets this same
     * list, so when onColorSelected inserts at index 0 and notifies the adapter, the new swatch
     * appears.
     */
    @JvmField var plainColors: java.util.ArrayList<Int> = ArrayList()
    /**
     * Each entry is an IntArray of gradient colors; syncColorSelection finds the current one by
     * content, not by reference.
     */
    @JvmField var gradientColors: java.util.ArrayList<IntArray> = ArrayList()
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. ClockEditCallback code 0 handles
     * the result.
     */
    @JvmField val pictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClockEditCallback(this, 0))
    /**
     * The value is created on first access through ValueFactory(16); getAdHelper casts it to
     * AdManager.
     */
    val adHelperLazy: Lazy<Any?> = lazy(ValueFactory(16))
    /**
     * A second launcher with the same timing rule for registration; ClockEditCallback code 3
     * handles its result.
     */
    @JvmField val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClockEditCallback(this, 3))

    /**
     * Rebuilds the analog preview: a square AnalogLiveClock centered at 80% of the container
     * height, plus a date row pinned to the bottom edge. Each call creates a new clock and stores
     * it in analogClockView, so later invalidations reach the visible instance.
     */
    fun buildAnalogClock() {
        val constraintLayout = this.findViewById<ConstraintLayout>(R.id.clockLayout)
        val clockView = AnalogLiveClock(this, MyApp.currentAodModel)
        this.analogClockView = clockView
        val currentClock = MyApp.currentAodModel
        // Refreshes the shared time strings before any text is built from them.
        updateTimeFields()
        // 1. Clear previous layout
        constraintLayout.removeAllViews()
        // 2. Add clockView
        clockView.setLayoutParams(ConstraintLayout.LayoutParams(0, 0))
        // The zero width and height set just before mean match-constraint, so the ConstraintSet
        // decides the size. The generated id is needed because ConstraintSet refers to views by
        // id.
        clockView.setId(View.generateViewId())
        constraintLayout.addView(clockView)
        val padding = resources.getDimensionPixelSize(R.dimen._10sdp)
        val typeface = loadTypeface(this, currentClock.analogModel.fontIndex)
        // 3. Apply ConstraintSet to clockView
        val cs1 = ConstraintSet()
        // clone copies the constraints of the children already in the layout, so it must come
        // after addView. The connect side codes are ConstraintSet's 1 left, 2 right, 3 top and 4
        // bottom, so all four sides are pinned to the parent.
        cs1.clone(constraintLayout)
        cs1.connect(clockView.getId(), 2, constraintLayout.id, 2, 0)
        cs1.connect(clockView.getId(), 3, constraintLayout.id, 3, 0)
        cs1.connect(clockView.getId(), 1, constraintLayout.id, 1, 0)
        cs1.connect(clockView.getId(), 4, constraintLayout.id, 4, 0)
        // Height is 80% of the container, and the 'H,1:1' ratio makes the view square. In a 1000
        // px high container the clock is 800 by 800 px, centered by the 0.5 biases.
        cs1.constrainPercentHeight(clockView.getId(), 0.80f)
        cs1.setHorizontalBias(clockView.getId(), 0.5f)
        cs1.setVerticalBias(clockView.getId(), 0.5f)
        cs1.setDimensionRatio(clockView.getId(), "H,1:1")
        cs1.applyTo(constraintLayout)
        // 4. Build the infoLayout LinearLayout
        val infoLayout = LinearLayout(this)
        // The top padding is half of the _10sdp dimension. The zero width becomes the full width
        // between the left and right constraints added later.
        infoLayout.setPadding(0, padding / 2, 0, 0)
        infoLayout.setLayoutParams(ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        infoLayout.setId(View.generateViewId())
        infoLayout.setOrientation(LinearLayout.HORIZONTAL)
        infoLayout.setGravity(Gravity.CENTER)
        // 5. Date row
        val dateRow = TextView(this)
        dateRow.setTypeface(typeface)
        dateRow.setText(getDateFormat(currentClock.analogModel.dateFormat))
        // The date color is the last entry of intPlainColor, and a stored 0 falls back to white.
        // An empty intPlainColor would throw here.
        val color =
            currentClock.intPlainColor.get(currentClock.intPlainColor.size - 1)
        dateRow.setTextColor(if (color != 0) color else Color.WHITE)
        dateRow.setGravity(Gravity.CENTER)
        // Style dateRow (apply gradient or plain color)
        if (currentClock.analogModel.showDate) {
            if (currentClock.isGradient) {
                applyGradient(dateRow, currentClock)
                infoLayout.addView(dateRow)
            } else {
                infoLayout.addView(dateRow)
            }
        }
        constraintLayout.addView(infoLayout)
        // 7. Create a new ConstraintSet for the infoLayout
        val cs2 = ConstraintSet()
        cs2.clone(constraintLayout) // Start with the parent's current state
        // Only left, right and bottom are pinned, so the row sits on the container's bottom edge
        // and is centered horizontally.
        cs2.connect(infoLayout.id, 2, constraintLayout.id, 2, 0)
        cs2.connect(infoLayout.id, 1, constraintLayout.id, 1, 0)
        cs2.connect(infoLayout.id, 4, constraintLayout.id, 4, 0)
        cs2.setHorizontalBias(infoLayout.id, 0.5f)
        // 8. Apply the new ConstraintSet (this modifies the layout params of infoLayout within the constraintLayout)
        cs2.applyTo(constraintLayout)
    }

    /**
     * Rebuilds the digital preview: a DigitalClockView built from the current model and centered
     * at 80% of the container height. Unlike the other builders it adds no date row of its own.
     */
    fun buildDigitalClock() {
        val constraintLayout = this.findViewById<ConstraintLayout>(R.id.clockLayout)
        val currentClock = MyApp.currentAodModel
        currentClock.isIs24hours
        // The new view replaces digitalClockView, so applyColorSelection and updatePreviewControls
        // act on this instance.
        val digitalClockView = DigitalClockView(this, currentClock)
        this.digitalClockView = digitalClockView
        val model = MyApp.currentAodModel
        // 1. Clear previous layout
        constraintLayout.removeAllViews()
        // 2. Add digitalClockView
        digitalClockView.setLayoutParams(ConstraintLayout.LayoutParams(0, 0))
        digitalClockView.setId(View.generateViewId())
        constraintLayout.addView(digitalClockView)
        // 3. Apply ConstraintSet to digitalClockView
        val cs1 = ConstraintSet()
        cs1.clone(constraintLayout)
        cs1.connect(digitalClockView.getId(), 2, constraintLayout.id, 2, 0)
        cs1.connect(digitalClockView.getId(), 3, constraintLayout.id, 3, 0)
        cs1.connect(digitalClockView.getId(), 1, constraintLayout.id, 1, 0)
        cs1.connect(digitalClockView.getId(), 4, constraintLayout.id, 4, 0)
        cs1.constrainPercentHeight(digitalClockView.getId(), 0.8f)
        cs1.setHorizontalBias(digitalClockView.getId(), 0.5f)
        cs1.setVerticalBias(digitalClockView.getId(), 0.5f)
        // The default ratio 'H,1:0.7' derives height from width, so a 1000 px wide view is 700 px
        // high. Clock style 13 switches to a square because the later setDimensionRatio call
        // replaces the earlier one.
        cs1.setDimensionRatio(digitalClockView.getId(), "H,1:0.7")
        if (model.digitalModel.clockStyle == 13) {
            cs1.setDimensionRatio(digitalClockView.getId(), "H,1:1")
        }
        cs1.applyTo(constraintLayout)
    }

    /**
     * Rebuilds the edge preview as a single TextView with the formatted time. It is sized from the
     * screen metrics, may be turned a quarter turn by orientation, and may be painted with a
     * gradient shader.
     */
    fun buildEdgeTextClock() {
        val constraintLayout = this.findViewById<ConstraintLayout>(R.id.clockLayout)
        val edgeTextView = TextView(this)
        val currentClock = MyApp.currentAodModel
        // 1. Clear previous layout
        constraintLayout.removeAllViews()
        // 2. Get screen height
        val displayMetrics = DisplayMetrics()
        val display: Display
        // Metrics come from the default display, so the sizes follow the whole screen, not
        // clockLayout.
        display = this.getWindowManager().getDefaultDisplay()
        display.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // 3. Set LayoutParams for edgeTextView (30% of screen height)
        edgeTextView.setLayoutParams(ConstraintLayout.LayoutParams((screenHeight * 0.3).toInt(), screenWidth))
        // The layout params give a width of 30% of the screen height and a height of the full
        // screen width, set before any rotation. On a 1080 by 2400 px screen the view is 720 px
        // wide by 1080 px high.
        edgeTextView.setId(View.generateViewId())
        edgeTextView.setTextColor(currentClock.edgeTextModel.textColor)
        edgeTextView.setText("")
        edgeTextView.setGravity(Gravity.CENTER)
        // Font and padding
        val padding = resources.getDimensionPixelSize(R.dimen._10sdp)
        edgeTextView.setTypeface(loadTypeface(this, currentClock.edgeTextModel.fontIndex))
        val padding2 = resources.getDimensionPixelSize(R.dimen._15sdp)
        // Format the text
        val formattedText = getTimeFormat(
            currentClock.edgeTextModel.dateFormat, currentClock.isIs24hours,
            currentClock.edgeTextModel.showSeconds
        )
        edgeTextView.setText(formattedText)
        // Rotation logic

        when (currentClock.edgeTextModel.orientation - 1) {
            // Orientation 1 rotates by 90 degrees and orientation 3 by -90 degrees. Any other
            // value leaves the view unrotated, with the centered gravity set earlier. Alignment 1
            // to 3 then picks a gravity within the view.
            0 -> {
                edgeTextView.rotation = 90f
                when (currentClock.edgeTextModel.alignment - 1) {
                    0 -> edgeTextView.gravity = (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    1 -> edgeTextView.gravity = Gravity.CENTER
                    2 -> edgeTextView.gravity =
                        (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                }
            }

            // For -90 degrees the top and bottom gravities are swapped compared with the 90 degree
            // case. After turning the other way, the same alignment value therefore lands on the
            // same side of the screen.
            2 -> {
                edgeTextView.rotation = -90f
                when (currentClock.edgeTextModel.alignment - 1) {
                    0 -> edgeTextView.gravity =
                        (Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

                    1 -> edgeTextView.gravity = (Gravity.CENTER)
                    2 -> edgeTextView.gravity = (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                }
            }
        }
        // In gradient mode the shader's x range covers only the centered text. With a 720 px wide
        // view and 300 px of measured text, the gradient runs from 210 to 510 px and is clamped
        // beyond that span. Its end y is the text size.
        if (currentClock.isGradient) {
            val textWidth = (screenHeight * 0.3).toFloat()
            val text = edgeTextView.getText()
            val textLength = edgeTextView.getPaint().measureText(text, 0, text.length)
            val startPadding = (textWidth - textLength) / 2
            val endPadding = startPadding + textLength
            val gradient = LinearGradient(
                startPadding, 0f, endPadding, edgeTextView.getTextSize(),
                currentClock.gradientColor, null, Shader.TileMode.CLAMP
            )
            // Once a shader is set on the paint, the text is drawn with the gradient instead of
            // the plain text color.
            edgeTextView.getPaint().setShader(gradient)
        }
        constraintLayout.addView(edgeTextView)
        // Apply ConstraintSet to center the view
        val cs = ConstraintSet()
        cs.clone(constraintLayout)
        // Constraints to fill the parent
        cs.connect(edgeTextView.getId(), 2, constraintLayout.id, 2, 0)
        cs.connect(edgeTextView.getId(), 3, constraintLayout.id, 3, 0)
        cs.connect(edgeTextView.getId(), 1, constraintLayout.id, 1, 0)
        cs.connect(edgeTextView.getId(), 4, constraintLayout.id, 4, 0)
        // Center horizontally and vertically
        cs.setHorizontalBias(edgeTextView.getId(), 0.5f)
        cs.setVerticalBias(edgeTextView.getId(), 0.5f)
        cs.applyTo(constraintLayout)
    }

    /**
     * Dispatches to the builder for the model's clock type; Hybrid and any other type fall into
     * else and leave the preview unchanged.
     */
    fun refreshClockLayout() {
        when (MyApp.currentAodModel.clockType) {
            ClockType.Analog -> buildAnalogClock()
            ClockType.Digital -> buildDigitalClock()
            ClockType.WriteText -> buildWriteTextClock()
            ClockType.Edge -> buildEdgeTextClock()
            ClockType.Picture -> buildPictureTextClock()
            else -> {}
        }
    }

    /**
     * Rebuilds the picture preview as three stacked parts, from the bottom up: a date row on the
     * container's bottom edge, an hour and minute row above it, and a looping Lottie animation
     * above that. The animation's width is a fraction of the container set by
     * pictureTextModel.scale.
     */
    fun buildPictureTextClock() {
        val constraintLayout = this.findViewById<ConstraintLayout>(R.id.clockLayout)
        val pictureView = LottieAnimationView(this)
        val currentClock = MyApp.currentAodModel
        // The hour, minute and weekday strings read below are refreshed first.
        updateTimeFields()
        // 1. Clear previous layout
        constraintLayout.removeAllViews()

        // Font and padding
        val typeface = loadTypeface(this, currentClock.pictureTextModel.fontIndex)
        val padding = resources.getDimensionPixelSize(R.dimen._10sdp)
        // 4. Build top info layout (Date, etc.)
        val infoLayout1 = LinearLayout(this)
        infoLayout1.setPadding(0, 0, 0, padding)
        infoLayout1.setLayoutParams(ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        infoLayout1.setId(View.generateViewId())
        infoLayout1.setOrientation(LinearLayout.HORIZONTAL)
        infoLayout1.setGravity(Gravity.CENTER)

        // 5. Hour row
        val dateRow = TextView(this)
        // The hour text ends with a colon. The minute row adds dayOfWeekText only in 12-hour mode;
        // in 24-hour mode it is minuteText followed by a space.
        dateRow.setText((if (currentClock.isIs24hours) hour24Text else hour12Text) + ":")
        dateRow.setTypeface(typeface)
        dateRow.setTextColor(currentClock.pictureTextModel.hourColor)
        dateRow.setGravity(Gravity.CENTER)
        val timeRow = TextView(this)
        timeRow.setText((if (currentClock.isIs24hours) minuteText else minuteText + " " + dayOfWeekText) + " ")
        timeRow.setTypeface(typeface)
        timeRow.setTextColor(currentClock.pictureTextModel.minuteColor)
        timeRow.setGravity(Gravity.CENTER)
        val idleText = TextView(this)
        idleText.setTypeface(typeface)
        idleText.setText(getDateFormat(currentClock.pictureTextModel.dateFormat))
        idleText.setTextColor(currentClock.pictureTextModel.dateColor)
        idleText.setGravity(Gravity.CENTER)
        // With the date shown, gradient mode copies the date text into dateRow and applies the
        // gradient there; plain mode adds idleText in dateColor. When showDate is false,
        // infoLayout1 stays empty but still anchors the rows above it.
        if (currentClock.pictureTextModel.showDate) {
            if (currentClock.isGradient) {
                dateRow.setText(StringBuilder().append(idleText.getText().toString()))
                applyGradient(dateRow, currentClock)
                infoLayout1.addView(dateRow)
            } else {
                infoLayout1.addView(idleText)
            }
        }
        constraintLayout.addView(infoLayout1)
        // 7. Create a ConstraintSet for infoLayout1
        val cs1 = ConstraintSet()
        cs1.clone(constraintLayout)
        // Pinned left, right and bottom, this row sits on the container's bottom edge.
        cs1.connect(infoLayout1.getId(), 2, constraintLayout.id, 2, 0)
        cs1.connect(infoLayout1.getId(), 1, constraintLayout.id, 1, 0)
        cs1.connect(infoLayout1.getId(), 4, constraintLayout.id, 4, 0)
        cs1.setHorizontalBias(infoLayout1.getId(), 0.5f)
        cs1.applyTo(constraintLayout)
        // 8. Another row (reuse same logic)
        val infoLayout2 = LinearLayout(this)
        infoLayout2.setPadding(0, 0, 0, 0)
        infoLayout2.setLayoutParams(ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        infoLayout2.setId(View.generateViewId())
        infoLayout2.setOrientation(LinearLayout.HORIZONTAL)
        infoLayout2.setGravity(Gravity.CENTER)
        // 9. Duplicate dateRow/timeRow
        val dateRow2 = TextView(this)
        dateRow2.setText((if (currentClock.isIs24hours) hour24Text else hour12Text) + ":")
        dateRow2.setTypeface(typeface)
        dateRow2.setTextColor(currentClock.pictureTextModel.hourColor)
        dateRow2.setGravity(Gravity.CENTER)
        val timeRow2 = TextView(this)
        timeRow2.setText((if (currentClock.isIs24hours) minuteText else minuteText + " " + dayOfWeekText) + " ")
        timeRow2.setTypeface(typeface)
        timeRow2.setTextColor(currentClock.pictureTextModel.minuteColor)
        timeRow2.setGravity(Gravity.CENTER)
        // In gradient mode hour and minute are merged into one TextView so a single gradient spans
        // both. Otherwise two views keep their own hour and minute colors.
        if (currentClock.isGradient) {
            dateRow2.setText(
                StringBuilder().append(dateRow2.getText().toString())
                    .append(timeRow2.getText().toString())
            )
            applyGradient(dateRow2, currentClock)
            infoLayout2.addView(dateRow2)
        } else {
            infoLayout2.addView(dateRow2)
            infoLayout2.addView(timeRow2)
        }
        constraintLayout.addView(infoLayout2)
        // 10. ConstraintSet for infoLayout2
        val cs2 = ConstraintSet()
        cs2.clone(constraintLayout)
        cs2.connect(infoLayout2.getId(), 2, constraintLayout.id, 2, 0)
        cs2.connect(infoLayout2.getId(), 1, constraintLayout.id, 1, 0)
        // The bottom of infoLayout2 is tied to the top (side 3) of infoLayout1, so it stacks just
        // above the date row.
        cs2.connect(infoLayout2.getId(), 4, infoLayout1.getId(), 3, 0)
        cs2.setHorizontalBias(infoLayout2.getId(), 0.5f)
        cs2.applyTo(constraintLayout)
        // The animation gets a match-constraint size, the model's animation, endless repeats and
        // padding, and it starts playing before it is added.
        pictureView.setLayoutParams(ConstraintLayout.LayoutParams(0, 0))
        pictureView.setId(View.generateViewId())
        pictureView.setAnimation(currentClock.pictureTextModel.animation)
        pictureView.setRepeatCount(LottieDrawable.INFINITE)
        pictureView.setPadding(padding, padding, padding, padding)
        pictureView.playAnimation()
        constraintLayout.addView(pictureView)
        // Apply ConstraintSet to center horizontally
        val cs3 = ConstraintSet()
        cs3.clone(constraintLayout)
        cs3.connect(pictureView.getId(), 2, constraintLayout.id, 2, 0)
        cs3.connect(pictureView.getId(), 3, constraintLayout.id, 3, 0)
        cs3.connect(pictureView.getId(), 1, constraintLayout.id, 1, 0)
        // The top goes to the parent and the bottom to the top of infoLayout2, so the animation is
        // centered in the space above the text rows. Its width is scale times the container width,
        // and 'H,1:1' makes it square: scale 0.5 in a 1000 px wide container gives 500 by 500 px.
        cs3.connect(pictureView.getId(), 4, infoLayout2.getId(), 3, 0)
        cs3.constrainPercentWidth(pictureView.getId(), currentClock.pictureTextModel.scale)
        cs3.setHorizontalBias(pictureView.getId(), 0.5f)
        cs3.setVerticalBias(pictureView.getId(), 0.5f)
        cs3.setDimensionRatio(pictureView.getId(), "H,1:1")
        cs3.applyTo(constraintLayout)
    }

    /**
     * Rebuilds the write-text preview: a date row on the bottom edge and, above it, one TextView.
     * That view holds the custom text and then, after a line break, the hour and minute, each part
     * in its own color through spans.
     */
    fun buildWriteTextClock() {
        val constraintLayout = this.findViewById<ConstraintLayout>(R.id.clockLayout)
        val writeTextView = TextView(this)
        val currentClock = MyApp.currentAodModel
        // 1. Clear previous layout
        constraintLayout.removeAllViews()
        // 2. Update time strings
        updateTimeFields()
        // 3. Set LayoutParams for the TextView
        val layoutParams = ConstraintLayout.LayoutParams(0, 0)
        // 4. Set padding and font
        val padding = resources.getDimensionPixelSize(R.dimen._10sdp)
        writeTextView.setPadding(padding, padding, padding, padding)
        val typeface = loadTypeface(this, currentClock.writeTextModel.clockFont)
        // 5. Auto-size text
        writeTextView.setTypeface(typeface)
        writeTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        val textSize = resources.getDimensionPixelSize(R.dimen._15sdp)
        // 6. Build top info layout (Date, etc.)
        val infoLayout1 = LinearLayout(this)
        infoLayout1.setPadding(0, 0, 0, padding)
        infoLayout1.setLayoutParams(ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        infoLayout1.setId(View.generateViewId())
        infoLayout1.setOrientation(LinearLayout.HORIZONTAL)
        infoLayout1.setGravity(Gravity.CENTER)

        // 7. Hour row
        val dateRow = TextView(this)
        dateRow.setText((if (currentClock.isIs24hours) hour24Text else hour12Text) + ":")
        dateRow.setTypeface(typeface)
        dateRow.setTextColor(currentClock.writeTextModel.hourColor)
        dateRow.setGravity(Gravity.CENTER)

        // Time row
        val timeRow = TextView(this)
        timeRow.setText((if (currentClock.isIs24hours) minuteText else minuteText + " " + dayOfWeekText) + " ")
        timeRow.setTypeface(typeface)
        timeRow.setTextColor(currentClock.writeTextModel.minuteColor)
        timeRow.setGravity(Gravity.CENTER)
        // Styling for WriteText
        val idleText = TextView(this)
        idleText.setTypeface(typeface)
        idleText.setText(getDateFormat(currentClock.writeTextModel.dateFormat))
        idleText.setTextColor(currentClock.writeTextModel.dateColor)
        idleText.setGravity(Gravity.CENTER)
        // Only when the date is shown is idleText added to infoLayout1, with applyGradient applied
        // first in gradient mode.
        if (currentClock.writeTextModel.showDate) {
            if (currentClock.writeTextModel.showDate) {
                if (currentClock.isGradient) {
                    applyGradient(idleText, currentClock)
                }
                infoLayout1.addView(idleText)
            }
        }
        constraintLayout.addView(infoLayout1)


        // 8. Create a ConstraintSet for infoLayout1
        val cs1 = ConstraintSet()
        cs1.clone(constraintLayout)
        // Left, right and bottom are pinned, so the date row sits on the bottom edge and the main
        // text can be tied above it.
        cs1.connect(infoLayout1.getId(), 2, constraintLayout.id, 2, 0)
        cs1.connect(infoLayout1.getId(), 1, constraintLayout.id, 1, 0)
        cs1.connect(infoLayout1.getId(), 4, constraintLayout.id, 4, 0)
        cs1.setHorizontalBias(infoLayout1.getId(), 0.5f) // Center horizontally

        cs1.applyTo(constraintLayout)
        // 9. Apply layout params to writeTextView
        writeTextView.setLayoutParams(layoutParams)
        writeTextView.setId(View.generateViewId())
        writeTextView.setTextColor(currentClock.writeTextModel.textColor)

        // 10. Create spannable text with colors
        val formattedText = SpannableString(currentClock.writeTextModel.text)
        formattedText.setSpan(
            ForegroundColorSpan(currentClock.writeTextModel.textColor),
            0, currentClock.writeTextModel.text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Date
        val dateText = SpannableString("\n" + dateRow.getText().toString())
        dateText.setSpan(
            ForegroundColorSpan(currentClock.writeTextModel.hourColor), 0,
            dateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Time
        val timeText = SpannableString(timeRow.getText().toString())
        timeText.setSpan(
            ForegroundColorSpan(currentClock.writeTextModel.minuteColor), 0,
            timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 11. Combine spannables
        writeTextView.text = formattedText
        writeTextView.append(dateText)
        writeTextView.append(timeText)

        writeTextView.gravity = Gravity.CENTER
        writeTextView.setTextSize(textSize.toFloat())
        // In gradient mode the shader's x range is centered within MyApp.counter. With counter
        // 1000 and 400 px of text it runs from 300 to 700. With 1200 px of text it would run from
        // -100 to 1100, but the end passes 1000, so the range becomes 0 to 1000.
        if (currentClock.isGradient) {
            val text = writeTextView.getText()
            val textWidth = writeTextView.getPaint().measureText(text, 0, text.length)
            val startPadding = (MyApp.counter.toFloat() - textWidth) / 2
            var finalStart = startPadding
            var finalEnd = startPadding + textWidth

            if (finalEnd > MyApp.counter.toFloat()) {
                finalStart = 0f
                finalEnd = MyApp.counter.toFloat()
            }

            val gradient = LinearGradient(
                finalStart, 0f, finalEnd, writeTextView.getTextSize(),
                currentClock.gradientColor, null, Shader.TileMode.CLAMP
            )
            writeTextView.getPaint().setShader(gradient)
        }
        // 12. Add writeTextView to layout
        constraintLayout.addView(writeTextView)
        // 13. Apply ConstraintSet for writeTextView
        val cs2 = ConstraintSet()
        cs2.clone(constraintLayout)
        cs2.connect(writeTextView.getId(), 2, constraintLayout.id, 2, 0)
        cs2.connect(writeTextView.getId(), 3, constraintLayout.id, 3, 0)
        cs2.connect(writeTextView.getId(), 1, constraintLayout.id, 1, 0)
        // The bottom is tied to the top of infoLayout1 and the top to the parent, so the text view
        // fills the area above the date row.
        cs2.connect(writeTextView.getId(), 4, infoLayout1.getId(), 3, 0)
        cs2.setHorizontalBias(writeTextView.getId(), 0.5f)
        cs2.setVerticalBias(writeTextView.getId(), 0.5f)

        cs2.applyTo(constraintLayout)
    }

    /** Collapses an open option panel before a toggle; this screen keeps none open. */
    fun closePanels() {
    }

    fun setModeSelected(isDefault: Boolean) {
        // true (solid, the default) checks the solid box and shows optionRecycler fully; false
        // (gradient) checks the gradient box and dims optionRecycler to half opacity.
        solidModeCheck?.setChecked(isDefault)
        gradientModeCheck?.setChecked(!isDefault)
        if (isDefault) optionRecycler?.setAlpha(1.0f)
        else optionRecycler?.setAlpha(0.5f)
    }

    /**
     * Applies the palette entry at position to the current model and refreshes the preview.
     * position indexes gradientColors in gradient mode and plainColors otherwise. The other list's
     * adapter is set to -1 so only one swatch shows as chosen.
     */
    fun applyColorSelection(position: Int) {
        when (MyApp.currentAodModel.clockType) {
            ClockType.Analog -> {
                if (MyApp.currentAodModel.isGradient) {
                    // Analog in gradient mode always rebuilds, because the date row gets its
                    // gradient only when it is built.
                    MyApp.currentAodModel.setGradientColor(gradientColors.get(position))
                    (plainColorRecycler?.adapter as ColorListAdapter?)?.setSelectedPosition(-1)
                    buildAnalogClock()
                } else {
                    // In plain mode the color goes into slot colorSlot of intPlainColor, and only
                    // slot 4 or the last slot triggers a rebuild.
                    MyApp.currentAodModel.setColorPlainColor(
                        colorSlot,
                        plainColors.get(position)
                    )
                    // the last slot holds the date color, which needs a rebuild
                    if (colorSlot == 4 || colorSlot == MyApp.currentAodModel.intPlainColor.size - 1) {
                        buildAnalogClock()
                    }
                    (gradientColorRecycler?.adapter as GradientListAdapter?)?.setSelectedPosition(-1)
                }
                // Rebuilt or not, analogClockView gets the current model and is redrawn; after a
                // rebuild this is the new instance.
                analogClockView?.let {
                    it.model = MyApp.currentAodModel
                    it.invalidate()
                }
            }

            ClockType.Digital -> {
                if (MyApp.currentAodModel.isGradient) {
                    MyApp.currentAodModel.setGradientColor(gradientColors.get(position))
                    (plainColorRecycler?.adapter as ColorListAdapter?)?.setSelectedPosition(-1)
                } else {
                    MyApp.currentAodModel.setColorPlainColor(
                        colorSlot,
                        plainColors.get(position)
                    )
                    (gradientColorRecycler?.adapter as GradientListAdapter?)?.setSelectedPosition(-1)
                }
                // The digital preview is not rebuilt; its existing view just gets the updated
                // model.
                digitalClockView?.setModel(MyApp.currentAodModel)
            }

            ClockType.WriteText -> {
                if (MyApp.currentAodModel.isGradient) {
                    MyApp.currentAodModel.setGradientColor(gradientColors.get(position))
                    (plainColorRecycler?.adapter as ColorListAdapter?)?.setSelectedPosition(-1)
                } else {
                    // WriteText slots are 0 text, 1 hour, 2 minute and 3 date; any other slot
                    // changes no color but still triggers the rebuild.
                    if (colorSlot == 0) MyApp.currentAodModel.writeTextModel.textColor =
                        plainColors.get(position)
                    if (colorSlot == 1) MyApp.currentAodModel.writeTextModel.hourColor =
                        plainColors.get(position)
                    if (colorSlot == 2) MyApp.currentAodModel.writeTextModel.minuteColor =
                        plainColors.get(position)
                    if (colorSlot == 3) MyApp.currentAodModel.writeTextModel.dateColor =
                        plainColors.get(position)
                    (gradientColorRecycler?.adapter as GradientListAdapter?)?.setSelectedPosition(-1)
                }
                // WriteText, Edge and Picture colors are set on the TextViews when they are built,
                // so these branches rebuild the whole preview.
                buildWriteTextClock()
            }

            ClockType.Edge -> {
                if (MyApp.currentAodModel.isGradient) {
                    MyApp.currentAodModel.setGradientColor(gradientColors.get(position))
                    (plainColorRecycler?.adapter as ColorListAdapter?)?.setSelectedPosition(-1)
                } else {
                    // Edge has a single text color, so colorSlot is ignored.
                    MyApp.currentAodModel.edgeTextModel.textColor = plainColors.get(position)
                    (gradientColorRecycler?.adapter as GradientListAdapter?)?.setSelectedPosition(-1)
                }
                buildEdgeTextClock()
            }

            ClockType.Picture -> {
                if (MyApp.currentAodModel.isGradient) {
                    MyApp.currentAodModel.setGradientColor(gradientColors.get(position))
                    (plainColorRecycler?.adapter as ColorListAdapter?)?.setSelectedPosition(-1)
                } else {
                    // Picture slots are 0 hour, 1 minute and 2 date.
                    if (colorSlot == 0) MyApp.currentAodModel.pictureTextModel.hourColor =
                        plainColors.get(position)
                    if (colorSlot == 1) MyApp.currentAodModel.pictureTextModel.minuteColor =
                        plainColors.get(position)
                    if (colorSlot == 2) MyApp.currentAodModel.pictureTextModel.dateColor =
                        plainColors.get(position)

                    (gradientColorRecycler?.adapter as GradientListAdapter?)?.setSelectedPosition(-1)
                }
                buildPictureTextClock()
            }

            else -> {}
        }
        // Runs for every clock type, including the else branch, and refreshes the title badge.
        adjustTitleText()
    }

    /**
     * Asks whether the clock should be the default background, using two buttons that both stay
     * visible. If the model is already default, the first button offers to unset it and the second
     * reads yes; otherwise the first offers to set it and the second reads no. DialogClickListener
     * codes 0 and 1 handle the taps.
     */
    fun showDefaultDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_simple)

        (dialog.findViewById<View>(R.id.textview) as TextView).text =
            getString(R.string.would_you_like_to_set_it_as_default_background)
        val dontShowAgainButton = dialog.findViewById<TextView>(R.id.dont_show_again_button)
        val yesButton = dialog.findViewById<TextView>(R.id.yes_button)

        if (MyApp.currentAodModel.isDefault) {
            dontShowAgainButton.visibility = View.VISIBLE
            dontShowAgainButton.setText(getString(R.string.not_set_as_default))
            yesButton.setText(getString(R.string.yes))
        } else {
            dontShowAgainButton.visibility = View.VISIBLE
            dontShowAgainButton.setText(getString(R.string.set_as_default))
            yesButton.setText(getString(R.string.no))
        }

        dontShowAgainButton.setOnClickListener(DialogClickListener(dialog, this, 0))
        yesButton.setOnClickListener(DialogClickListener(dialog, this, 1))
        dialog.show()

        // The window is made full width with a transparent background after show(), so the
        // layout's own background is what appears.
        dialog.getWindow()?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.getWindow()?.setBackgroundDrawable(
            ColorDrawable(
                Color
                    .TRANSPARENT
            )
        )
    }

    /**
     * When ads are enabled, adds a badge icon 20 dp in size, converted to pixels, to the title. It
     * then shows the title whether or not ads are enabled.
     */
    fun adjustTitleText() {
        if (AdManager.adsEnabled) {
            titleView?.let {
                ViewUtils.addBadgeIcon(
                    it,
                    ViewUtils.dpToPx(this, 20f).toInt(),
                    15
                )
            }
        }
        // Always call show() but safely handle null
        titleView?.let {
            ViewUtils.show(it)
        }
    }

    /**
     * Logs the 'homAOD_EdtBak_NoActn' screen event when destroyed, but only once isInitialized is
     * true; onCreate sets it after inflating the layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isInitialized) {
            val instance = FirebaseAnalytics.getInstance(this)
            ViewUtils.logScreenEvent(instance, "homAOD_EdtBak_NoActn")
        }
    }

    /**
     * Returns the lazily built value, which is the same instance on every call; a
     * ClassCastException is thrown if it is not an AdManager.
     */
    fun getAdHelper(): AdManager {
        return adHelperLazy.value as AdManager
    }

    /**
     * Highlights the swatches that match the model's current colors. The plain color is read from
     * the slot that colorSlot selects for the clock type and then found in plainColors by value.
     * The gradient is found in gradientColors with contentEquals.
     */
    fun syncColorSelection() {
        var selectedPlainColor: Int = when (MyApp.currentAodModel.clockType) {
            ClockType.Analog -> MyApp.currentAodModel.intPlainColor[colorSlot]

            // Digital maps slots 0 to 2 to intPlainColor, and higher slots fall back to white.
            ClockType.Digital -> when (colorSlot) {
                0 -> MyApp.currentAodModel.intPlainColor[0]
                1 -> MyApp.currentAodModel.intPlainColor[1]
                2 -> MyApp.currentAodModel.intPlainColor[2]
                else -> Color.WHITE
            }

            ClockType.WriteText -> when (colorSlot) {
                0 -> MyApp.currentAodModel.writeTextModel.textColor
                1 -> MyApp.currentAodModel.writeTextModel.hourColor
                2 -> MyApp.currentAodModel.writeTextModel.minuteColor
                3 -> MyApp.currentAodModel.writeTextModel.dateColor
                else -> Color.WHITE
            }

            ClockType.Edge -> {
                MyApp.currentAodModel.edgeTextModel.textColor
            }

            ClockType.Picture -> {
                when (colorSlot) {
                    0 -> MyApp.currentAodModel.pictureTextModel.hourColor
                    1 -> MyApp.currentAodModel.pictureTextModel.minuteColor
                    2 -> MyApp.currentAodModel.pictureTextModel.dateColor
                    else -> Color.WHITE
                }
            }

            else -> Color.WHITE
        }

        // This is a linear search. If the color is absent, plainIndex ends equal to
        // plainColors.size: with six colors and no match the adapter receives 6. gradIndex behaves
        // the same way.
        var plainIndex = 0
        for (c in plainColors) {
            if (c == selectedPlainColor) break
            plainIndex++
        }

        var gradIndex = 0
        for (grad in gradientColors) {
            if (grad.contentEquals(MyApp.currentAodModel.gradientColor)) break
            gradIndex++
        }
        // Only the adapter for the current mode gets a selection; the other gets -1.
        if (MyApp.currentAodModel.isGradient) {
            (plainColorRecycler?.getAdapter() as ColorListAdapter?)?.setSelectedPosition(-1)
            (gradientColorRecycler?.getAdapter() as GradientListAdapter?)?.setSelectedPosition(gradIndex)
        } else {
            (plainColorRecycler?.getAdapter() as ColorListAdapter?)?.setSelectedPosition(plainIndex)
            (gradientColorRecycler?.getAdapter() as GradientListAdapter?)?.setSelectedPosition(-1)
        }
    }

    /**
     * Reverts the edit on back press by parsing modelJson and making that copy the current model
     * again. First, a few fields per clock type are copied from the edited model into the copy, so
     * those keep their edited values and every other field reverts.
     */
    fun restoreFromBackup() {
        val gs = Gson()
        // Gson builds a new object from the JSON taken in onCreate, so edits made since then to
        // the current model do not appear in it.
        val oldModel = gs.fromJson(
            modelJson, AlwaysOnDisplayModel::class.java
        )

        when (oldModel.clockType) {
            ClockType.Analog -> {
                oldModel.analogModel.dialStyle = MyApp.currentAodModel.analogModel.dialStyle
                oldModel.analogModel.minuteStyle = (MyApp.currentAodModel.analogModel.minuteStyle)
                oldModel.analogModel.secondStyle = (MyApp.currentAodModel.analogModel.secondStyle)
            }

            ClockType.Digital -> {
                oldModel.digitalModel.colorIndex = MyApp.currentAodModel.digitalModel.colorIndex
                oldModel.digitalModel.timeStyle = MyApp.currentAodModel.digitalModel.timeStyle
                oldModel.digitalModel.amPm = (MyApp.currentAodModel.digitalModel.amPm)
            }

            ClockType.WriteText -> {
                oldModel.writeTextModel.textStyle = MyApp.currentAodModel.writeTextModel.textStyle
                oldModel.writeTextModel.fontSize = MyApp.currentAodModel.writeTextModel.fontSize
                oldModel.writeTextModel.extra = MyApp.currentAodModel.writeTextModel.extra
            }


            ClockType.Edge -> {
                oldModel.edgeTextModel.sizeIndex = MyApp.currentAodModel.edgeTextModel.sizeIndex
                oldModel.edgeTextModel.orientation = (MyApp.currentAodModel.edgeTextModel.orientation)
                oldModel.edgeTextModel.alignment = (MyApp.currentAodModel.edgeTextModel.alignment)
            }


            ClockType.Picture -> {
                oldModel.pictureTextModel.scale = MyApp.currentAodModel.pictureTextModel.scale
                oldModel.pictureTextModel.extra = MyApp.currentAodModel.pictureTextModel.extra
                oldModel.pictureTextModel.showTime =
                    MyApp.currentAodModel.pictureTextModel.showTime
            }


            else -> {}
        }
        // Only the shared model reference is replaced; the preview is not rebuilt, because the
        // activity is about to close.
        MyApp.currentAodModel = oldModel
    }

    /**
     * Saves the edited model into the list for its clock type and closes the screen. position is
     * the model's index in that list, or -1 for a new entry.
     */
    fun saveClockModel(position: Int) {
        Log.d("click", "edit save")

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@ClockEditActivity)
        ViewUtils.logScreenEvent(firebaseAnalytics, "homThme_EdtSav")
        // A new entry gets an id made from the current time in milliseconds, as a decimal string.
        if (position == -1) MyApp.currentAodModel.setModelId(System.currentTimeMillis().toString())

        when (MyApp.currentAodModel.clockType) {
            ClockType.Analog -> {
                // Each branch clears the default flag and loads the stored list. It then inserts a
                // new model at index 0 or overwrites index position, and writes the whole list
                // back as JSON under a per-type key in EDGE_PREF. A position outside the list
                // throws.
                MyApp.currentAodModel.setDefault(false)
                val model = MyApp.currentAodModel
                val list = loadAnalogModels(this)
                if (position == -1) list.add(0, model)
                else list[position] = model
                this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit()
                    .putString("DATA_MAIN_ANALOG_DATA", Gson().toJson(list)).apply()
            }

            ClockType.Digital -> {
                MyApp.currentAodModel.setDefault(false)
                val model = MyApp.currentAodModel
                val list = loadDigitalModels(this)
                if (position == -1) list.add(0, model)
                else list[position] = model
                this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit()
                    .putString("DATA_MAIN_DIGITAL_DATA", Gson().toJson(list)).apply()
            }

            ClockType.WriteText -> {
                MyApp.currentAodModel.setDefault(false)
                val model = MyApp.currentAodModel
                val list = loadWriteTextModels(this)
                if (position == -1) list.add(0, model)
                else list[position] = model
                this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit()
                    .putString("DATA_MAIN_WRITETEXT_DATA", Gson().toJson(list)).apply()
            }

            ClockType.Edge -> {
                MyApp.currentAodModel.setDefault(false)
                val model = MyApp.currentAodModel
                val list = loadEdgeClockModels(this)
                if (position == -1) list.add(0, model)
                else list[position] = model
                this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit()
                    .putString("DATA_MAIN_EDGE_DATA", Gson().toJson(list)).apply()
            }

            ClockType.Picture -> {
                MyApp.currentAodModel.setDefault(false)
                val model = MyApp.currentAodModel
                val list = loadPictureModels(this)
                if (position == -1) list.add(0, model)
                else list[position] = model
                this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit()
                    .putString("DATA_MAIN_PICTURE_DATA", Gson().toJson(list)).apply()
            }

            ClockType.Hybrid -> {
                MyApp.currentAodModel.setDefault(false)
                val model = MyApp.currentAodModel
                // Hybrid builds its list with createHybridModels instead of a load function, then
                // stores it the same way.
                val list = createHybridModels(this)
                if (position == -1) list.add(0, model)
                else list[position] = model
                this.getSharedPreferences("EDGE_PREF", MODE_PRIVATE).edit()
                    .putString("DATA_MAIN_HYBRID_DATA", Gson().toJson(list)).apply()
            }

            else -> {}
        }

        // Battery and notification visibility are saved on the separate global display model,
        // whatever the clock type.
        val alwaysOnDisplayModel = loadAlwaysOnDisplay(this)
        alwaysOnDisplayModel.setBatteryShow(batterySwitch?.isChecked() == true)
        alwaysOnDisplayModel.setNotificationShow(notificationSwitch?.isChecked() == true)
        saveAlwaysOnDisplay(this, alwaysOnDisplayModel)
        // The caller receives result code 121 after a save.
        this.setResult(121)
        this.finish()
    }

    /**
     * Brings the preview and the date panels in line with the model. Analog and Digital update
     * their existing views, which must already be built, while the text-based types rebuild.
     * testlayout follows the type's show flag, and cLayout is only ever made visible here, never
     * hidden.
     */
    fun updatePreviewControls() {
        when (MyApp.currentAodModel.clockType) {
            ClockType.Analog -> {
                val analogLiveClock = analogClockView!!
                analogLiveClock.model = MyApp.currentAodModel
                analogLiveClock.invalidate()
                if (MyApp.currentAodModel.analogModel.showDate) {
                    this.findViewById<View>(R.id.testlayout).setVisibility(View.VISIBLE)
                } else {
                    this.findViewById<View>(R.id.testlayout).setVisibility(View.GONE)
                }
            }

            ClockType.Digital -> {
                val digitalClock = digitalClockView!!
                digitalClock.setModel(MyApp.currentAodModel)
                if (MyApp.currentAodModel.digitalModel.showDate) {
                    this.findViewById<View>(R.id.testlayout).setVisibility(View.VISIBLE)
                    this.findViewById<View>(R.id.cLayout).setVisibility(View.VISIBLE)
                } else {
                    this.findViewById<View>(R.id.testlayout).setVisibility(View.GONE)
                }
            }

            ClockType.WriteText -> {
                buildWriteTextClock()
                if (MyApp.currentAodModel.writeTextModel.showDate) {
                    findViewById<View>(R.id.testlayout).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.cLayout).setVisibility(View.VISIBLE)
                } else {
                    findViewById<View>(R.id.testlayout).setVisibility(View.GONE)
                }
            }

            ClockType.Edge -> {
                buildEdgeTextClock()
                // For Edge the panels follow showSeconds, the flag that onCreate binds to the show
                // switch for this type.
                if (MyApp.currentAodModel.edgeTextModel.showSeconds) {
                    findViewById<View>(R.id.testlayout).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.cLayout).setVisibility(View.VISIBLE)
                } else {
                    findViewById<View>(R.id.testlayout).setVisibility(View.GONE)
                }
            }

            ClockType.Picture -> {
                buildPictureTextClock()
                if (MyApp.currentAodModel.pictureTextModel.showDate) {
                    findViewById<View>(R.id.testlayout).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.cLayout).setVisibility(View.VISIBLE)
                } else {
                    findViewById<View>(R.id.testlayout).setVisibility(View.GONE)
                }
            }

            else -> {}
        }
    }

    /**
     * In 12-hour mode the left arrow gets ic_right_go and the right arrow gets ic_left_go; 24-hour
     * mode assigns them the other way round.
     */
    fun updateArrowBackgrounds() {
        if (!MyApp.currentAodModel.isIs24hours) {
            leftArrow?.setBackground(ViewUtils.getDrawableSafe(this, R.drawable.ic_right_go))
            rightArrow?.setBackground(ViewUtils.getDrawableSafe(this, R.drawable.ic_left_go))
        } else {
            rightArrow?.setBackground(ViewUtils.getDrawableSafe(this, R.drawable.ic_right_go))
            leftArrow?.setBackground(ViewUtils.getDrawableSafe(this, R.drawable.ic_left_go))
        }
    }

    /**
     * Adds a color chosen in the picker to the front of plainColors and applies it. Inserting at 0
     * before calling applyColorSelection(0) makes position 0 the new color, and syncColorSelection
     * then highlights it. The longer list is saved under DATA_MAIN_PlainCOLORS, the key onCreate
     * reads.
     */
    override fun onColorSelected(color: Int) {
        if (pickerMode == 1) {
            plainColors.add(0, color)
            plainColorRecycler?.adapter?.notifyDataSetChanged()
            applyColorSelection(0)
            syncColorSelection()
            val colors = plainColors
            val gson = Gson()
            getSharedPreferences("EDGE_PREF", MODE_PRIVATE)?.edit()
                ?.putString("DATA_MAIN_PlainCOLORS", gson.toJson(colors))?.apply()
        }
    }

    /**
     * The saved copy is restored before super finishes the activity, so MyApp.currentAodModel
     * holds the unedited model once the screen closes.
     */
    override fun onBackPressed() {
        restoreFromBackup()
        super.onBackPressed()
    }

    /**
     * Sets the navigation bar color, inflates the layout, binds views and listeners and builds the
     * preview for the clock type. It then fills the recyclers and requests a banner. The numbers
     * passed to ClockEditClickListener and the other listener classes choose which action each one
     * calls back into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getWindow().setNavigationBarColor(getColor(R.color.solid_background_color))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock_edit)
        // isInitialized allows the analytics event in onDestroy; isLoading is cleared here.
        isInitialized = true
        isLoading = false
        horizontalScroll = findViewById(R.id.watchList)
        leftArrow = findViewById(R.id.leftArrow)
        rightArrow = findViewById(R.id.rightArrow)
        gradientModeCheck = findViewById(R.id.plain_chk)
        solidModeCheck = findViewById(R.id.g_chk)
        scrollView = findViewById(R.id.lockScroll)
        titleView = findViewById(R.id.titleText)
        scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 1))
        gradientModeCheck?.setOnClickListener(ClockEditClickListener(this, 10))
        solidModeCheck?.setOnClickListener(ClockEditClickListener(this, 11))
        optionRecycler = findViewById(R.id.optionRecycler)
        // Starts in solid mode; for Edge the mode is set again from the model further down.
        setModeSelected(true)
        backButton = findViewById(R.id.Back_Arrow)
        nextButton = findViewById(R.id.next_Arrow)
        textInput = findViewById(R.id.textInputLayout)
        val WScroll = findViewById<HorizontalScrollView?>(R.id.WScroll)
        fontRecycler = findViewById(R.id.fontRecycler)
        // The copy is taken before any listener can change the model, which restoreFromBackup
        // relies on.
        modelJson = Gson().toJson(MyApp.currentAodModel)
        val clockLayout = this.findViewById<ConstraintLayout?>(R.id.clockLayout)
        // Taps on the preview area go to ClockEditClickListener code 0.
        clockLayout?.setOnClickListener(ClockEditClickListener(this, 0))
        showSwitch = findViewById(R.id.showSwitch)
        batterySwitch = findViewById(R.id.batteryShow)
        notificationSwitch = findViewById(R.id.notificationShow)
        alignRecycler = findViewById(R.id.alignRecycler)
        plainColorRecycler = findViewById(R.id.plainColorRecycler)
        gradientColorRecycler = findViewById(R.id.gradientColorRecycler)
        findViewById<View>(R.id.apply).setOnClickListener(ClockEditClickListener(this, 1))
        findViewById<View>(R.id.activity_label_text).setOnClickListener(ClockEditClickListener(this, 2))
        this.leftArrow?.setOnClickListener(ClockEditClickListener(this, 3))
        this.rightArrow?.setOnClickListener(ClockEditClickListener(this, 4))
        backButton?.setOnClickListener(ClockEditClickListener(this, 5))
        nextButton?.setOnClickListener(ClockEditClickListener(this, 6))
        titleView?.let {
            ViewUtils.setOnClickWithDelay(it, 500L, SubscriptionCheckCallback(this, 2))
        }
        // At most one of these type checks matches. Each builds the preview, so analogClockView or
        // digitalClockView exists before updatePreviewControls runs.
        if (MyApp.currentAodModel.clockType === ClockType.Analog) {
            buildAnalogClock()
            this.findViewById<View>(R.id.cLayout).setVisibility(View.GONE)
        }
        if (MyApp.currentAodModel.clockType === ClockType.Digital) {
            buildDigitalClock()
        }
        if (MyApp.currentAodModel.clockType === ClockType.WriteText) {
            findViewById<View>(R.id.scrollContainer).setVisibility(View.VISIBLE)
            horizontalScroll?.setVisibility(View.VISIBLE)
            findViewById<View>(R.id.label_text).setVisibility(View.VISIBLE)
            // The cast expects the scroller's first child to be a LinearLayout; it throws if
            // horizontalScroll is null or holds a different view.
            val scissorLayout = horizontalScroll?.getChildAt(0) as LinearLayout
            scissorLayout.removeAllViews()
            val writeTextModels = createWriteTextModels()
            val buttonSize = resources.getDimensionPixelSize(R.dimen._48sdp)
            val padd = resources.getDimensionPixelSize(R.dimen._10sdp)

            // one preset button per sample write-text model
            for (model in writeTextModels) {
                // Each preset is a square _48sdp cell showing the sample's text, color and font;
                // ClickDispatcher code 6 gets that sample model on tap.
                val btnLayout = FrameLayout(this)
                val params = LinearLayout.LayoutParams(buttonSize, buttonSize)
                val button = TextView(this)
                params.setMarginStart(padd)
                btnLayout.setLayoutParams(params)
                btnLayout.setBackground(ViewUtils.getDrawableSafe(this, R.drawable.ripple_bg))
                btnLayout.setPadding(padd, padd, padd, padd)
                button.setTextColor(model.writeTextModel.textColor)
                button.setTypeface(loadTypeface(this, model.writeTextModel.clockFont))
                button.setText(model.writeTextModel.text)
                button.setGravity(Gravity.CENTER)
                button.setOnClickListener(ClickDispatcher(6, this, model))
                btnLayout.addView(button)
                scissorLayout.addView(btnLayout)
            }
            buildWriteTextClock()
        }
        // Arrow drawables are set for every type; Analog hides the arrows later.
        updateArrowBackgrounds()
        if (MyApp.currentAodModel.clockType === ClockType.Edge) {
            // Edge sets the mode checkboxes from the model's gradient flag and hides the section
            // list.
            setModeSelected(!MyApp.currentAodModel.isGradient)
            optionRecycler?.setVisibility(View.GONE)
            buildEdgeTextClock()
        }
        if (MyApp.currentAodModel.clockType === ClockType.Picture) {
            buildPictureTextClock()
        }

        val fontList: MutableList<Int> = ArrayList()
        val fontPaths: MutableList<String> = ArrayList()

        // On API 29 and above, up to 14 .ttf files are listed from /system/fonts in the order
        // listFiles returns them; older versions get two font file names instead.
        if (Build.VERSION.SDK_INT >= 29) {
            val systemFonts =
                File("/system/fonts/").listFiles()
            var count = 0
            // listFiles returns null when the directory can't be read (a host without
            // /system/fonts): then no system font is listed.
            for (fontFile in systemFonts ?: emptyArray()) {
                val path = fontFile.getAbsolutePath()
                if (path.endsWith(".ttf")) {
                    fontPaths.add(path)
                    count++
                    if (count == 14) break
                }
            }
        } else {
            fontPaths.add("Bauhaus.ttf")
            fontPaths.add("BebasNeue.ttf")
        }

        // 2. Fill fontList with indices
        for (i in 0..fontPaths.size) {
            // The range is inclusive, so fontList has one more index than there are paths: 14
            // paths give indices 0 to 14.
            fontList.add(i)
        }

        // 3. Fill unitsList using clockType
        var unitsList: MutableList<String> = ArrayList()
        // WriteText gets write text, font, date and alignment; Edge gets font, date and options;
        // Picture gets font, date and alignment. Analog and Digital later replace the list with
        // the model's colorTitles.
        if (MyApp.currentAodModel.clockType === ClockType.WriteText) {
            unitsList.add(getString(R.string.write_text))
        }
        unitsList.add(getString(R.string.font))
        unitsList.add(getString(R.string.date))

        if (MyApp.currentAodModel.clockType !== ClockType.Picture && MyApp.currentAodModel.clockType !== ClockType.WriteText) {
            unitsList.add(getString(R.string.options))
        } else {
            unitsList.add(getString(R.string.alignment))
        }

        // Analog uses colorTitles as its sections and hides both arrows.
        if (MyApp.currentAodModel.clockType === ClockType.Analog) {
            unitsList.add(getString(R.string.plain_colors))
            unitsList.add(getString(R.string.alignment))
            unitsList = mutableListOf(*MyApp.currentAodModel.colorTitles)
            leftArrow?.setVisibility(View.GONE)
            rightArrow?.setVisibility(View.GONE)
        }

        // 4. Set switch/textInput states based on clockType
        var selectedFontIndex = 0
        var selectedDateIndex = 0

        // Takes the font index, date format index and switch state from the current type's
        // sub-model. Hybrid keeps 0 and 0 and leaves the switch as it is.
        when (MyApp.currentAodModel.clockType) {
            ClockType.Analog -> {
                selectedFontIndex = MyApp.currentAodModel.analogModel.fontIndex
                selectedDateIndex = MyApp.currentAodModel.analogModel.dateFormat
                showSwitch?.isChecked = MyApp.currentAodModel.analogModel.showDate
            }

            ClockType.Digital -> {
                selectedFontIndex = MyApp.currentAodModel.digitalModel.fontIndex
                selectedDateIndex = MyApp.currentAodModel.digitalModel.dateFormat
                showSwitch?.isChecked = MyApp.currentAodModel.digitalModel.showDate
                unitsList = mutableListOf(*MyApp.currentAodModel.colorTitles)
            }

            ClockType.WriteText -> {
                selectedFontIndex = MyApp.currentAodModel.writeTextModel.clockFont
                selectedDateIndex = MyApp.currentAodModel.writeTextModel.dateFormat
                showSwitch?.isChecked = MyApp.currentAodModel.writeTextModel.showDate
                textInput?.setText(MyApp.currentAodModel.writeTextModel.text)
                // Only WriteText puts the model's text into the input and watches it for edits.
                textInput?.addTextChangedListener(TextChangeWatcher(this, 0))
            }

            ClockType.Edge -> {
                selectedFontIndex = MyApp.currentAodModel.edgeTextModel.fontIndex
                selectedDateIndex = MyApp.currentAodModel.edgeTextModel.dateFormat
                showSwitch?.isChecked = MyApp.currentAodModel.edgeTextModel.showSeconds
            }

            ClockType.Picture -> {
                selectedFontIndex = MyApp.currentAodModel.pictureTextModel.fontIndex
                selectedDateIndex = MyApp.currentAodModel.pictureTextModel.dateFormat
                showSwitch?.isChecked = MyApp.currentAodModel.pictureTextModel.showDate
            }

            else -> {}
        }
        // Item animations are turned off on each recycler set up here, so selection changes redraw
        // without animating.
        this.optionRecycler?.setItemAnimator(null)
        optionRecycler?.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        optionRecycler?.setAdapter(
            UnitAdapter(this, ArrayList(unitsList), ClockEditClickListener2(this, 0))
        )
        optionRecycler?.addOnScrollListener(ClockEditScrollListener(this, 0))
        // Runs after the preview was built, which the !! in its Analog and Digital branches
        // requires.
        updatePreviewControls()

        fontRecycler?.setItemAnimator(null)
        fontRecycler?.setAdapter(
            ListAdapter(
                this, ArrayList(fontList),
                R.layout.item_font_button, ColorPickListener(this, 1), selectedFontIndex, 0
            )
        )
        this.fontRecycler?.addOnScrollListener(ClockEditScrollListener(this, 1))
        // Four entries, 0 to 3, with selectedDateIndex chosen at the start.
        val alignRecycle = ArrayList<Int>()
        alignRecycle.add(0)
        alignRecycle.add(1)
        alignRecycle.add(2)
        alignRecycle.add(3)
        alignRecycler?.setItemAnimator(null)
        alignRecycler?.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        alignRecycler?.setAdapter(
            ListAdapter(
                this, alignRecycle,
                R.layout.item_align, ClockEditClickListener2(this, 1), selectedDateIndex, 1
            )
        )
        alignRecycler?.addOnScrollListener(ClockEditScrollListener(this, 2))

        // Saved plain colors, falling back to the default palette
        val gson = Gson()
        // A fallback palette of six colors, white first. It is turned into JSON as the default
        // value, so a missing preference parses back to it.
        val defaultColors = ArrayList<Int>()
        var storedColors: List<Int>? = defaultColors
        val palette = intArrayOf(
            Color.WHITE,
            Color.parseColor("#37c530"),
            Color.parseColor("#dd1d1e"),
            Color.parseColor("#11b8cd"),
            Color.parseColor("#7a0b8b"),
            Color.parseColor("#24214a")
        )
        for (i in 0 until 6) {
            defaultColors.add(palette[i])
        }
        val listType: Type = IntegerListTypeToken().type
        val json = getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
            .getString("DATA_MAIN_PlainCOLORS", gson.toJson(storedColors))
        // If parsing fails, storedColors keeps the default list.
        try {
            storedColors = gson.fromJson(json, listType)
        } catch (e: Exception) {
        }
        // plainColors and the ColorListAdapter share this list object.
        plainColors = storedColors as java.util.ArrayList<Int>
        plainColorRecycler?.setItemAnimator(null)
        plainColorRecycler?.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        plainColorRecycler?.setAdapter(
            ColorListAdapter(this, plainColors, ColorPickListener(this, 2))
        )
        plainColorRecycler?.addOnScrollListener(ClockEditScrollListener(this, 3))

        // Saved gradient colors, falling back to the built-in gradients
        val gson1 = Gson()
        // Gradients follow the same pattern: the built-in gradients are the JSON default, and they
        // are kept if parsing throws.
        var storedGradients: List<IntArray?>? = ArrayList(createGradientColors())
        val gradientType: Type = IntArrayListTypeToken().type
        val json1 = getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
            .getString("DATA_MAIN_GrasdCOLORS", gson1.toJson(storedGradients))
        try {
            storedGradients = gson1.fromJson(json1, gradientType)
        } catch (e: Exception) {
        }
        gradientColors = storedGradients as java.util.ArrayList<IntArray>
        // Models without gradient support hide the gradient button and one more view.
        if (!MyApp.currentAodModel.isGradientSupported) {
            findViewById<View>(R.id.gradientBtn).setVisibility(View.GONE)
            findViewById<View>(2131363080).setVisibility(View.GONE)
        }
        gradientColorRecycler?.setItemAnimator(null)
        gradientColorRecycler?.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        gradientColorRecycler?.setAdapter(
            GradientListAdapter(this, gradientColors, ClockEditClickListener2(this, 2))
        )
        gradientColorRecycler?.addOnScrollListener(ClockEditScrollListener(this, 4))
        // Runs after both color adapters exist, because it sets their selections.
        syncColorSelection()

        showSwitch?.setOnClickListener(ClockEditClickListener(this, 7))
        batterySwitch?.setOnClickListener(ClockEditClickListener(this, 8))
        notificationSwitch?.setOnClickListener(ClockEditClickListener(this, 9))
        // Hides controlsLayout1 when the model turns off the date control panel.
        if (!MyApp.currentAodModel.isShowDateControlPanel) findViewById<View>(R.id.controlsLayout1).setVisibility(
            View.GONE
        )
        // Each switch state is read from a new load of the global display model.
        batterySwitch?.setChecked(loadAlwaysOnDisplay(this).isBatteryShow)
        notificationSwitch?.setChecked(loadAlwaysOnDisplay(this).isNotificationShow)
        // bannerKey must be set before it is read for the ad unit id below.
        getAdHelper().bannerKey = "ADMOB_BANNER_EDIT_CLOCK"
        val adManager = getAdHelper()
        val bannerContainer = findViewById<FrameLayout>(R.id.bannerAdViewEdit)
        if (AdManager.adsEnabled && ViewUtils.isNetworkAvailable(this)) {
            val adUnitId = AdUnitIds.getPref(this, adManager.bannerKey)
            // The banner is built when the stored id is empty or does not start with '//'.
            if (adUnitId.length <= 0 || !adUnitId.startsWith("//", false)) {
                bannerContainer.removeAllViews()
                // A placeholder text fills the container until the ad loads; BannerAdListener gets
                // it together with the ad view.
                val placeholderPadding = resources.getDimensionPixelSize(2131165793)
                val placeholderText = TextView(this)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                placeholderText.setLayoutParams(params)
                placeholderText.setPadding(0, placeholderPadding, 0, placeholderPadding)
                placeholderText.setText(2131951988)
                placeholderText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                placeholderText.setTextColor(Color.WHITE)
                placeholderText.setBackgroundColor(getColor(R.color.solid_background_color))
                bannerContainer.setVisibility(View.VISIBLE)
                bannerContainer.addView(placeholderText)
                val adView = AdView(this)
                adView.setAdUnitId(adUnitId)
                val defaultDisplay = getWindowManager().getDefaultDisplay()
                val metrics = DisplayMetrics()
                defaultDisplay.getMetrics(metrics)
                val density = metrics.density
                // Before layout the container width is 0, so the screen width is used instead.
                // Pixels are divided by density to get dp: 1080 px at density 2.625 gives 411 dp.
                val containerWidth = bannerContainer.width.toFloat()
                // adaptive banner sized to the container, or the screen before layout
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    ((if (containerWidth == 0f) metrics.widthPixels.toFloat() else containerWidth) / density).toInt()
                )
                adView.setAdSize(adSize)
                val request = AdRequest.Builder().build()
                adView.setAdListener(BannerAdListener(this, adManager, bannerContainer, placeholderText, adView, 0))
                // The request is sent at once; loading and failure are handled by BannerAdListener
                // code 0.
                adView.loadAd(request)
            }
        }
    }

    companion object {
        /**
         * pickerMode starts at this value, so onColorSelected does nothing until the mode is set
         * to 1.
         */
        const val DEFAULT_MODE = 0
    }
}

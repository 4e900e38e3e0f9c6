/*
 * Draws an animated, gradient-coloured border around the screen edge on a translucent SurfaceView
 * placed above its window, plus a clock text in preview mode. surfaceCreated reads the view size
 * and turns the EdgeModel and the ClockSizes loaded at construction into paints, a gradient and
 * two paths: borderPath, and outlinePath for the drawable style. It then posts redrawTask on a
 * main-thread handler. drawFrame locks the canvas, applies the rotation chosen in
 * onConfigurationChanged, spins the active gradient by a growing angle, clears the surface and
 * strokes the border in the style named by BORDER_SHAPE, then posts the canvas and redrawTask
 * again. The steps share state through fields, so getPropertiesInit must run after viewWidth and
 * viewHeight are set, and drawFrame relies on the gradient and paths it prepared; the battery
 * receiver is registered in surfaceCreated, unregistered in surfaceDestroyed, and batteryOk gates
 * whether the border is drawn.
 */
package app.background

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import app.border.DrawableBorderPath
import enums.ShapeTypeMapper as ShapeTypes
import app.service.EnumSwitchMaps
import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.buildNotchPath as createNotchPath
import com.jalnetor.edgealwaysdisplayproject.utils.loadNotchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Takes a nullable Context that must in practice be non-null, because clockSettings and
 * surfaceCreated dereference it with !!. edgemodel is also dereferenced with !! in setup, path
 * building and drawing, so it must be set before the surface is created. scale is passed only to
 * ViewUtils.isProgressBelow when the surface is created.
 */
class EdgeBorderView(val viewContext : Context?, var edgemodel: EdgeModel?, var scale:Float) : SurfaceView(viewContext),
    SurfaceHolder.Callback {
    /**
     * Typeface loaded from the asset named by BORDER_TEXT_FONT; it is set only for the text border
     * shape and then applied to podkladka.
     */
    private var borderFont: Typeface? = null
    /**
     * Advance width of BORDER_TEXT at the border's text size, rounded to whole pixels; drawFrame
     * adds the model gap to it to space the repeated copies along the path.
     */
    private var textWidth = 0f
    /**
     * Lazily created helper for the drawable shape; getPropertiesInit clears it so the next frame
     * recreates it with the current BORDER_D_ID.
     */
    private var borderDrawablePath: DrawableBorderPath? = null
    /**
     * Surface size copied from getHeight and getWidth in surfaceCreated; the gradients, path
     * extents and rotation offsets are computed from these values, not from later size changes.
     */
    private var viewHeight:Int=0
    private var viewWidth:Int=0
    /**
     * Blurred stroke paint, built only when glowLevel is above zero.
     */
    private var glowPaint: Paint? = null
    /**
     * Set by onConfigurationChanged to 0, 90, -90 or 180; drawFrame transforms the canvas only for
     * 90 and -90.
     */
    private var rotationDegrees = 0
    /**
     * Clock values refreshed from the Calendar by getTimeUpdate and reset to zero by
     * getPropertiesInit for an analog clock with a chosen position.
     */
    private var seconds = 0f
    private var minutes = 0f
    private var hours = 0f
    /**
     * Paint used by every border style; getPropertiesInit and drawFrame change its shader, style
     * and pathEffect, and those settings persist from frame to frame.
     */
    private var podkladka: Paint? = null
    /**
     * drawFrame uses only the gradient that matches edgemodel.ANIM and rotates it through its
     * local matrix on each frame.
     */
    private var sweepGradient: SweepGradient? = null
    private var linearGradient: LinearGradient? = null
    private var radialGradient: RadialGradient? = null
    /**
     * GLOW_RADIUS divided by 10 with integer division, used as the multiplier for the glow blur
     * radius.
     */
    private var glowLevel = 0
    /**
     * Corner radii in pixels as stored in the model; in every path branch the top radius shapes
     * the two top corners and the bottom radius shapes the two bottom corners.
     */
    private var borderTopRadius = 0
    private var borderBottomRadius = 0
    /**
     * Derived from ClockSizes in getPropertiesInit and passed to createNotchPath by the
     * rounded-rectangle branch of both path builders.
     */
    private var clockX = 0
    private var clockY = 0
    private var clockMode = 0
    /**
     * Geometry of the V-shaped dip in the top edge for path branch 4: each side of the V is
     * onClockCenterX minus 10 wide, and the V is twice clockCenterY36 deep.
     */
    private var onClockCenterX = 0
    private var clockCenterY36 = 0
    /**
     * Geometry of the rounded notch for path branch 5: onClockCenterRadius is the straight bottom
     * length and clockC is the straight length of each side.
     */
    private var onClockCenterRadius = 0
    private var clockC = 0
    /**
     * Rounded rectangle drawn as an extra shape when tickCount is 4 and tickWidth is 2 or 3; its
     * right and bottom edges are left plus width and top plus height.
     */
    private var rectLeft = 0
    private var rectTop = 0
    private var rectWidth = 0
    private var rectHeight = 0
    /**
     * Current gradient rotation in degrees, advanced by getAngleAnimation once per frame.
     */
    private var angle = 0f
    /**
     * Main border outline rebuilt by buildBorderPath; the text, dash and line styles stroke it.
     */
    private val borderPath = Path()
    /**
     * When false, drawFrame skips the border but still clears the surface and draws the preview
     * clock, and surfaceCreated skips building outlinePath.
     */
    var batteryOk = true
    /**
     * Registered for ACTION_BATTERY_CHANGED in surfaceCreated and unregistered in
     * surfaceDestroyed.
     */
    private val batteryReceiver = EventReceiver(this, 0)

    /**
     * Stroke width in pixels; it stays 5 until getPropertiesInit replaces it with the converted
     * model size.
     */
    private var borderSize:Int = 5
    /**
     * Second outline, built by buildOutlinePath at the view size reduced by borderSize; only the
     * drawable style strokes it.
     */
    private val outlinePath = Path()

    /**
     * Bound to the main looper, so redrawTask runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted once from surfaceCreated and again after each frame that is posted without an
     * exception.
     */
    private val redrawTask = DrawLoopRunnable(this, 1)

    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Advances angle by speed + 0.3 and resets it to 0 once it passes 360. With speed 1.7 the
     * angle grows by 2 per frame, reaches 360 after 180 frames and is reset on frame 181. The
     * added 0.3 keeps the gradient turning when speed is 0.
     */
    private fun getAngleAnimation(): Float {
        angle += (edgemodel!!.speed + 0.3).toFloat()
        if (angle > 360) {
            angle = 0.0f
        }
        return angle
    }

    /**
     * Turns the model and the clock sizes into pixel values, paints and the gradient for
     * edgemodel.ANIM. It reads viewWidth and viewHeight to place the gradients, so it must run
     * after surfaceCreated stores them. It must also run before buildBorderPath and drawFrame,
     * which use borderSize, the radii and the shader it sets.
     */
    private fun getPropertiesInit() {
        // The model size is offset by 5 before conversion, so a BORDER_SIZE of 0 still gives a
        // value of 5 to convert with ViewUtils.dpToPx.
        borderSize = edgemodel!!.BORDER_SIZE + 5
        borderSize = ViewUtils.dpToPx(context, borderSize.toFloat()).toInt()
        borderTopRadius = edgemodel!!.BORDER_TOP_RADIUS
        borderBottomRadius = edgemodel!!.BORDER_BOTTOM_RADIUS
        val color = edgemodel!!.colorsList
        val speed = edgemodel!!.speed
        // Requires loadNotchData to have returned a value; the ClockSizes fields are copied into
        // the fields that the path builders and the extra shapes read.
        val clockSizes = this.clockSettings!!
        clockX = clockSizes.centerSize + 1
        clockY = clockSizes.offsetY
        clockMode = clockSizes.offsetX
        onClockCenterX = clockSizes.hourHandLength + 18
        clockCenterY36 = clockSizes.hourHandWidth
        rectLeft = clockSizes.secondHandLength
        rectTop = clockSizes.secondHandWidth
        rectWidth = clockSizes.digitalSize
        rectHeight = clockSizes.digitalOffset
        onClockCenterRadius = clockSizes.tickRadius
        clockC = clockSizes.tickOffset
        // Anti-aliased stroke paint, white at full alpha, so the shader's colours are drawn
        // without tinting.
        podkladka = Paint(1)
        podkladka!!.color = -1
        podkladka!!.style = Paint.Style.STROKE
        // A GLOW_RADIUS of 25 gives 2, and anything below 10 gives 0, which skips the glow paint
        // entirely.
        glowLevel = edgemodel!!.GLOW_RADIUS / 10
        if (glowLevel > 0) {
            glowPaint = Paint(1)
            glowPaint!!.color = -1
            glowPaint!!.style = Paint.Style.STROKE
            // The blur radius grows with the stroke: borderSize 30 and glowLevel 2 give a 60 px
            // outer blur around the stroke.
            val blurWidth = (borderSize * glowLevel)
            glowPaint!!.strokeWidth = borderSize.toFloat()
            glowPaint!!.maskFilter = BlurMaskFilter(blurWidth.toFloat(), BlurMaskFilter.Blur.OUTER)
            // Diagonal gradient from the bottom-right corner to the top-left corner, mirrored
            // beyond that span; the Linear case below replaces this field with a gradient built
            // from the same arguments.
            linearGradient = LinearGradient(
                viewWidth.toFloat(),
                viewHeight.toFloat(),
                0.0f,
                0.0f,
                color,
                null as FloatArray?,
                Shader.TileMode.MIRROR
            )
            glowPaint!!.shader = linearGradient
        }
        when (edgemodel!!.ANIM) {
            GradientType.Sweep -> {
                // Colours sweep around the view centre; a null positions array spaces them evenly.
                sweepGradient = SweepGradient(
                    (viewWidth / 2).toFloat(),
                    (viewHeight / 2).toFloat(),
                    color,
                    null as FloatArray?
                )
                podkladka!!.shader = sweepGradient
            }
            GradientType.Linear -> {
                linearGradient = LinearGradient(
                    viewWidth.toFloat(),
                    viewHeight.toFloat(),
                    0.0f,
                    0.0f,
                    color,
                    null as FloatArray?,
                    Shader.TileMode.MIRROR
                )
                podkladka!!.shader = linearGradient
            }
            GradientType.Radial -> {
                // A RadialGradient needs a positive radius, so while the width is 0 radialGradient
                // keeps its earlier value, which is null on first setup.
                if (viewWidth > 0) {
                    radialGradient = RadialGradient(
                        viewWidth / 2f,
                        viewHeight / 2f,
                        viewWidth / 2f,
                        color,
                        null as FloatArray?,
                        Shader.TileMode.REPEAT
                    )
                }
                podkladka!!.shader = radialGradient
            }
            else -> {}
        }
        // Set here for every style; the text branch below reuses it as the text size.
        podkladka?.strokeWidth = borderSize.toFloat()
        // Dropping the cached helper makes drawFrame rebuild it with the current BORDER_D_ID.
        this.borderDrawablePath = null
        if (edgemodel?.BORDER_SHAPE == "text") {
            val createFromAsset = Typeface.createFromAsset(this.getContext().assets, edgemodel!!.BORDER_TEXT_FONT)
            this.borderFont = createFromAsset
            val paint = this.podkladka
            // The text height equals the stroke width. FILL with no path effect draws solid
            // glyphs; the text branch of drawFrame does not reset the path effect itself, so it
            // relies on these settings.
            paint!!.setTextSize(paint.strokeWidth)
            paint.style = Paint.Style.FILL
            paint.pathEffect = null
            paint.setTypeface(this.borderFont)
            val textBounds = Rect()
            paint.getTextBounds(edgemodel!!.BORDER_TEXT, 0, edgemodel!!.BORDER_TEXT.length, textBounds)
            // Measured after the typeface and size are set, so the spacing in drawFrame matches
            // what drawTextOnPath renders.
            this.textWidth = Math.round(paint.measureText(edgemodel!!.BORDER_TEXT)).toFloat()
        }
        // For an analog clock with a chosen position, the hand values start at zero until
        // getTimeUpdate refreshes them.
        if (edgemodel?.clockTypeMain == "Analog") {
            if (edgemodel!!.clockPosition > -1) {
                val width = this.width
                hours = 0.0f
                minutes = hours
                seconds = hours
                val width2 = this.width
            }
        }
    }

    /**
     * Fills the float clock fields and the date strings that the digital clock styles print. Hours
     * stay on the 24-hour scale, so 14:30 is printed with hour 14 and labelled PM.
     */
    @SuppressLint("DefaultLocale", "SimpleDateFormat")
    private fun getTimeUpdate() {
        val calendar = Calendar.getInstance()
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; fields 5, 2 and 1
        // below are DAY_OF_MONTH, MONTH and YEAR.
        hours = calendar.get(11).toFloat()
        minutes = calendar.get(12).toFloat()
        seconds = calendar.get(13).toFloat()
        String.format("%02d", hours.toInt())
        String.format("%02d", minutes.toInt())
        String.format("%02d", seconds.toInt())
        // Calendar.AM_PM is 0 before noon and 1 after, so any positive value means PM.
        if (calendar.get(9) > 0) {
            amPm = "PM"
        } else {
            amPm = "AM"
        }
        // The full weekday name is formatted in the default locale, for example Monday in English.
        val simpleDateFormat = SimpleDateFormat("EEEE")
        dayOfWeek = simpleDateFormat.format(calendar.time)
        dayOfMonth = calendar.get(5).toString()
        // Calendar months are zero-based, so one is added: March gives 2 + 1 = 3.
        monthText = (calendar.get(2) + 1).toString()
        yearText = calendar.get(1).toString()
    }

    /**
     * Date strings filled by getTimeUpdate and read by the digital clock styles; they stay empty
     * until the first refresh.
     */
    private var amPm: String = ""
    private var dayOfWeek: String = ""
    private var dayOfMonth: String = ""
    private var monthText: String = ""
    private var yearText: String = ""
    /**
     * Draws hour:minute, the AM/PM marker below it, and a weekday and day/month/year line below
     * that, all centred horizontally. Text is sized from the canvas width: width 1080 and
     * digital_clock_size 0 give 108 px for the first two lines and 54 px for the date line.
     */
    private fun setDigitalClock1(canvas: Canvas) {
        getTimeUpdate()
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        // The typeface is loaded from assets on every call, and this method runs once per preview
        // frame.
        val createFromAsset = Typeface.createFromAsset(context.assets, "BASKVILL.ttf")
        val paint = Paint(1)
        paint.color = -1
        // A clock colour of 0 means no custom colour is set, so the style's own colour is kept.
        if (edgemodel!!.digital_clock_color != 0) {
            paint.color = edgemodel!!.digital_clock_color
        }

        val textSize:Int = (width * 0.1 + edgemodel!!.digital_clock_size).toInt()
        val secondtextSize:Int = (width * 0.05 + edgemodel!!.digital_clock_size).toInt()

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        // Lines stack from the middle of the top 80% of the canvas. A canvas height of 2400 puts
        // the first baseline at 960, the second at 960 + 108 + 20 = 1088 and the third at 1196.
        val i = (width / 2).toFloat()
        val i2 = height / 2

        // Numbers are not zero-padded, so 9:05 is printed as 9:5.
        val text = "${hours.toInt()}:${minutes.toInt()}"
        val text2 = amPm
        val text3 = "$dayOfWeek, $dayOfMonth/$monthText/$yearText"


        canvas.drawText(text, i, i2.toFloat(), paint)
        paint.textSize = textSize.toFloat()
        canvas.drawText(text2, i, (i2 + textSize) + 20f, paint)
        paint.textSize = secondtextSize.toFloat()
        canvas.drawText(text3, i, (i2 + textSize + textSize) + 20f, paint)
    }

    /**
     * Draws a fixed bold sentence at the clockTextSize20sp dimension, centred on the middle of the
     * top 80% of the canvas; it neither reads the time nor refreshes it.
     */
    private fun setDigitalClock10(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1

        val textSize = getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 10.
     */
    private fun setDigitalClock11(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1
        val textSize = getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset
        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 11.
     */
    private fun setDigitalClock12(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1
        val textSize = getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset
        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 12.
     */
    private fun setDigitalClock13(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1
        val textSize = getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset
        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 13.
     */
    private fun setDigitalClock14(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1
        val textSize = getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset
        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Weekday on the first line, hour:minute and seconds on the second, and day/month/year at the
     * smaller size on the third. It uses the sizes and baselines of setDigitalClock1 but its own
     * font and default colour.
     */
    private fun setDigitalClock2(canvas: Canvas) {
        getTimeUpdate()
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "ChopinScript.otf")
        val paint = Paint(1)
        paint.color = Color.parseColor("#f45b71")
        if (edgemodel!!.digital_clock_color != 0) {
            paint.color = edgemodel!!.digital_clock_color
        }

        val textSize:Int = (width * 0.1 + edgemodel!!.digital_clock_size).toInt()
        val secondtextSize:Int = (width * 0.05 + edgemodel!!.digital_clock_size).toInt()

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val i = (width / 2).toFloat()
        val i2 = height / 2

        val text = dayOfWeek
        // Seconds follow after a space with no separator or padding, so 9:05:07 is printed as 9:5
        // 7.
        val text2 = "${hours.toInt()}:${minutes.toInt()} ${seconds.toInt()}"
        val text3 = "$dayOfMonth/$monthText/$yearText"

        canvas.drawText(text, i, i2.toFloat(), paint)
        paint.textSize = textSize.toFloat()
        canvas.drawText(text2, i, (i2 + textSize) + 20f, paint)
        paint.textSize = secondtextSize.toFloat()
        canvas.drawText(text3, i, (i2 + textSize + textSize) + 20f, paint)
    }

    /**
     * Draws two lines only: hour:minute and seconds at full size, then weekday,day/month/year at
     * half size, one text height plus 20 px lower.
     */
    private fun setDigitalClock3(canvas: Canvas) {
        getTimeUpdate()
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "TextFonts/Broadway.ttf")
        val paint = Paint(1)
        paint.color = Color.parseColor("#9994ff")
        if (edgemodel!!.digital_clock_color != 0) {
            paint.color = edgemodel!!.digital_clock_color
        }

        val textSize:Int = (width * 0.1 + edgemodel!!.digital_clock_size).toInt()
        val secondtextSize:Int = (width * 0.05 + edgemodel!!.digital_clock_size).toInt()

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val i = (width / 2).toFloat()
        val i2 = height / 2

        val text = "${hours.toInt()}:${minutes.toInt()} ${seconds.toInt()}"
        val text2 = "$dayOfWeek,$dayOfMonth/$monthText/$yearText"
        canvas.drawText(text, i, i2.toFloat(), paint)
        paint.textSize = secondtextSize.toFloat()
        canvas.drawText(text2, i, (i2 + textSize) + 20f, paint)
    }

    /**
     * Same layout and text as setDigitalClock2, with a different font and default colour.
     */
    private fun setDigitalClock4(canvas: Canvas) {
        getTimeUpdate()
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(this.context.assets, "Bastliga.ttf")
        val paint = Paint(1)
        paint.color = Color.parseColor("#1cafaf")
        if (edgemodel!!.digital_clock_color != 0) {
            paint.color = edgemodel!!.digital_clock_color
        }
        val textSize:Int = (width * 0.1 + edgemodel!!.digital_clock_size).toInt()
        val secondtextSize:Int = (width * 0.05 + edgemodel!!.digital_clock_size).toInt()

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val i = (width / 2).toFloat()
        val i2 = height / 2

        val text = dayOfWeek
        val text2 = "${hours.toInt()}:${minutes.toInt()} ${seconds.toInt()}"
        val text3 = "$dayOfMonth/$monthText/$yearText"
        canvas.drawText(text, i, i2.toFloat(), paint)

        paint.textSize = textSize.toFloat()
        canvas.drawText(text2, i, (i2 + textSize) + 20f, paint)
        paint.textSize = secondtextSize.toFloat()
        canvas.drawText(text3, i, (i2 + textSize + textSize) + 20f, paint)
    }

    /**
     * Starts one text height lower than the other styles. For width 1080 and canvas height 2400
     * the time baseline is 960 + 108 + 20 = 1088 and the date line is at 1196.
     */
    private fun setDigitalClock5(canvas: Canvas) {
        getTimeUpdate()
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "TextFonts/Bauhaus.ttf")
        val paint = Paint(1)
        paint.color = Color.parseColor("#ced305")
        if (edgemodel!!.digital_clock_color != 0) {
            paint.color = edgemodel!!.digital_clock_color
        }
        val textSize:Int = (width * 0.1 + edgemodel!!.digital_clock_size).toInt()
        val secondtextSize:Int = (width * 0.05 + edgemodel!!.digital_clock_size).toInt()

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset
        val text2 = "${hours.toInt()}:${minutes.toInt()} ${seconds.toInt()}"
        val text3 = "$dayOfWeek. $dayOfMonth/$monthText/$yearText"

        paint.textSize = textSize.toFloat()
        val i = (width / 2).toFloat()
        val i2 = height / 2 + textSize
        canvas.drawText(text2, i, i2 + 20f, paint)
        paint.textSize = secondtextSize.toFloat()
        canvas.drawText(text3, i, (i2 + textSize) + 20f, paint)
    }

    /**
     * Hour and minute on separate lines at double the usual size; width 1080 gives 216 px. With
     * canvas height 2400 the baselines are 960 + 216 + 20 = 1196 and 1412, so nothing sits on the
     * middle baseline itself.
     */
    private fun setDigitalClock6(canvas: Canvas) {
        getTimeUpdate()
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "TextFonts/Copperplate.ttf")
        val paint = Paint(1)
        paint.color = Color.parseColor("#00c9ba")
        if (edgemodel!!.digital_clock_color != 0) {
            paint.color = edgemodel!!.digital_clock_color
        }
        val textSize:Int = (width * 0.2 + edgemodel!!.digital_clock_size).toInt()

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val i = (width / 2).toFloat()
        val i2 = height / 2

        val text2 = hours.toInt().toString()
        val text3 = minutes.toInt().toString()

        canvas.drawText(text2, i, (i2 + textSize) + 20f, paint)
        canvas.drawText(text3, i, (i2 + textSize + textSize) + 20f, paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 6.
     */
    private fun setDigitalClock7(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1

        val textSize= getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 7.
     */
    private fun setDigitalClock8(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1

        val textSize= getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }

    /**
     * Produces the same output as setDigitalClock10 and is selected by clockPosition 8.
     */
    private fun setDigitalClock9(canvas: Canvas) {
        val width = canvas.width
        val height = (canvas.height * 0.8).toInt()
        val createFromAsset = Typeface.createFromAsset(context.assets, "segoe_ui_bold.ttf")
        val paint = Paint(1)
        paint.color = -1

        val textSize= getResources().getDimensionPixelSize(R.dimen.clockTextSize20sp)

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.typeface = createFromAsset

        val str = "Sample text in bold"
        val i = (width / 2).toFloat()
        val i2 = height / 2
        canvas.drawText(str, i, i2.toFloat(), paint)
    }
    /**
     * Loaded once during construction, before the init block runs. getPropertiesInit and the
     * drawable, dash and line branches of drawFrame dereference it with !!, while both path
     * builders fall back to no shape when it is null.
     */
    private val clockSettings: ClockSizes? = loadNotchData(viewContext!!)

    /**
     * Puts the surface above the window and makes it translucent (format -2 is
     * PixelFormat.TRANSLUCENT), so only what is drawn covers the content beneath. addCallback lets
     * the surface lifecycle drive setup and teardown.
     */
    init {
        setZOrderOnTop(true)
        holder.setFormat(-2)
        holder.addCallback(this)
    }

    /**
     * Renders one frame and schedules the next. The canvas transform is set before anything is
     * drawn, and the gradient matrix is updated before the border is stroked. The surface is
     * cleared before drawing because a locked canvas may still hold the previous frame.
     */
    fun drawFrame() {
        val clockSizes = this.clockSettings
        // lockCanvas returns null when the surface is not ready; the drawing below is then
        // skipped, while the gradient angle still advances.
        var canvas = this.getHolder().lockCanvas()
        if (canvas != null) {
            val i = this.rotationDegrees
            // Rotating by 90 degrees about the origin moves content to negative x, so the canvas
            // is first shifted right by viewHeight. Rotating by -90 moves it to negative y, so it
            // is shifted down by viewWidth. Values 0 and 180 fall through to the identity branch.
            if (i == 90 || i == -90) {
                if (i != -90) {
                    if (i == 90) {
                        canvas.translate(this.viewHeight.toFloat(), 0.0f)
                        canvas.rotate(90.0f)
                    }
                } else {
                    canvas.translate(0.0f, this.viewWidth.toFloat())
                    canvas.rotate(-90.0f)
                }
            } else {
                canvas.translate(0.0f, 0.0f)
                canvas.rotate(0.0f)
            }
        }
        // The gradient turns about the view centre; BORDER_ANIM_REVERSE negates the angle so the
        // gradient turns the other way.
        val matrix = Matrix()
        if (this.edgemodel!!.BORDER_ANIM_REVERSE) {
            matrix.preRotate(-this.getAngleAnimation(), (this.viewWidth / 2).toFloat(), (this.viewHeight / 2).toFloat())
        } else {
            matrix.preRotate(this.getAngleAnimation(), (this.viewWidth / 2).toFloat(), (this.viewHeight / 2).toFloat())
        }
        // The shader is reassigned on every frame together with its rotated local matrix.
        when (this.edgemodel?.ANIM) {
            GradientType.Sweep -> {
                this.sweepGradient!!.setLocalMatrix(matrix)
                podkladka!!.shader = this.sweepGradient
            }
            GradientType.Linear -> {
                this.linearGradient!!.setLocalMatrix(matrix)
                podkladka!!.shader = this.linearGradient
            }
            else -> {
                // Any ANIM other than Sweep or Linear uses radialGradient, which getPropertiesInit
                // creates only for the Radial type once the width is positive.
                this.radialGradient!!.setLocalMatrix(matrix)
                podkladka!!.shader = this.radialGradient
            }
        }
        // CLEAR mode sets every pixel to transparent, so on this translucent surface neither the
        // last frame nor a border hidden by batteryOk lingers.
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // The BORDER_SHAPE string picks how borderPath or outlinePath is stroked; any other value
        // draws no border.
        if (this.batteryOk && canvas != null) {
            when (edgemodel!!.BORDER_SHAPE) {
                "text" -> {
                    // Copies of BORDER_TEXT are laid along borderPath every textWidth + gap
                    // pixels: a 5000 px path with textWidth 200 and gap 50 gets 20 copies,
                    // starting at 0, 250, … 4750.
                    var j = 0f
                    val totalLength = PathMeasure(this.borderPath, false).length
                    val textWidth = this.textWidth
                    val gap = this.edgemodel!!.gap
                    // The loop runs only while textWidth + gap is positive, so an empty
                    // BORDER_TEXT with a gap of 0 draws nothing.
                    while (j < totalLength && textWidth + gap > 0) {
                        canvas.drawTextOnPath(
                            edgemodel!!.BORDER_TEXT,
                            this.borderPath, j, 0.0f, podkladka!!
                        )
                        j += textWidth + gap.toFloat()
                    }
                }
                "drawable" -> {
                    // Cleared first, so an effect left from another style does not apply to this
                    // style's stroke.
                    podkladka?.pathEffect = null
                    // The helper is created once and reused until getPropertiesInit clears it.
                    if (borderDrawablePath == null) {
                        borderDrawablePath = DrawableBorderPath(context, edgemodel!!.BORDER_D_ID)
                    }
                    // This local shadows the outlinePath field: the local holds the stamp shape,
                    // and the field is the outline the stamp is placed along.
                    val outlinePath = borderDrawablePath?.buildPath()

                    if (outlinePath == null) {
                        DrawableBorderPath(context, edgemodel!!.BORDER_D_ID).buildPath()
                    }

                    if (outlinePath != null) {
                        val newpath = outlinePath

                        // The stamp is scaled to fill a borderSize square. A shape 100 px wide
                        // with borderSize 30 is scaled by 0.3, and a non-square shape is stretched
                        // to square.
                        val rectF = RectF(
                            0f, 0f, borderSize.toFloat(), borderSize.toFloat()
                        )
                        val sourceRect = RectF()
                        newpath.computeBounds(sourceRect, true)
                        val matrixxxxxxxxx = Matrix()
                        matrixxxxxxxxx.setRectToRect(sourceRect, rectF, Matrix.ScaleToFit.FILL)
                        newpath.transform(matrixxxxxxxxx)

                        // Stamps are placed every borderSize + gap pixels along the outline and
                        // translated without rotation; a null model falls back to a gap of 10.
                        podkladka?.pathEffect = PathDashPathEffect(
                            newpath, (borderSize + (edgemodel?.gap ?: 10)).toFloat(), 0.0f,
                            PathDashPathEffect.Style.TRANSLATE
                        )
                        // this.outlinePath is the field built by buildOutlinePath; if
                        // surfaceCreated skipped it because batteryOk was false, the path is empty
                        // and nothing is drawn here.
                        podkladka?.let { canvas.drawPath(this.outlinePath, it) }
                        // A tickCount of 4 adds an extra shape built from the ClockSizes values: a
                        // circle for tickWidth 1, and the rectLeft/rectTop rounded rectangle with
                        // 30 px corners for tickWidth 2 or 3.
                        if (clockSizes!!.tickCount == 4) {
                            if (clockSizes.tickWidth == 1) {
                                // A copy of podkladka keeps its shader and width but places stamps
                                // at 1.5 × borderSize, for example 45 px for a 30 px border,
                                // without changing the main paint.
                                val c = Paint(podkladka)
                                c.pathEffect = PathDashPathEffect(
                                    newpath, (borderSize * 1.5).toFloat(), 0.0f,
                                    PathDashPathEffect.Style.TRANSLATE
                                )
                                // The circle is centred on minuteHandOffset and minuteHandLength,
                                // and its radius is minuteHandWidth plus borderSize.
                                canvas.drawCircle(
                                    clockSizes.minuteHandOffset.toFloat(),
                                    clockSizes.minuteHandLength.toFloat(),
                                    (clockSizes.minuteHandWidth + borderSize).toFloat(), c
                                )
                            }
                            if (clockSizes.tickWidth == 2) {
                                val c2 = Paint(podkladka)
                                c2.pathEffect = PathDashPathEffect(
                                    newpath, (borderSize * 1.5).toFloat(), 0.0f,
                                    PathDashPathEffect.Style.TRANSLATE
                                )
                                canvas.drawRoundRect(
                                    rectLeft.toFloat(),
                                    rectTop.toFloat(),
                                    (rectLeft + rectWidth).toFloat(),
                                    (rectTop + rectHeight).toFloat(),
                                    30.0f, 30.0f, c2
                                )
                            }
                            if (clockSizes.tickWidth == 3) {
                                val c3 = Paint(podkladka)
                                c3.pathEffect = PathDashPathEffect(
                                    newpath, (borderSize * 1.5).toFloat(), 0.0f,
                                    PathDashPathEffect.Style.TRANSLATE
                                )
                                canvas.drawRoundRect(
                                    rectLeft.toFloat(),
                                    rectTop.toFloat(),
                                    (rectLeft + rectWidth).toFloat(),
                                    (rectTop + rectHeight).toFloat(),
                                    30.0f, 30.0f, c3
                                )
                            }
                        }
                    }
                }
                "dash" -> {
                    // Dashes are 20 px long with gaps of at least 2 px, so a model gap of 0 still
                    // leaves visible breaks.
                    podkladka!!.pathEffect = DashPathEffect(
                        floatArrayOf(
                            20.0f,
                            Math.max(2.0, edgemodel!!.gap.toDouble()).toFloat()
                        ), 0.0f
                    )
                    canvas.drawPath(this.borderPath, podkladka!!)
                    if (clockSizes!!.tickCount == 4) {
                        if (clockSizes.tickWidth == 1) {
                            val c4 = Paint(podkladka)
                            // The extra shape uses fixed 20 px dashes and 10 px gaps, whatever the
                            // model gap is.
                            c4.pathEffect = DashPathEffect(floatArrayOf(20.0f, 10.0f), 0.0f)
                            canvas.drawCircle(
                                clockSizes.minuteHandOffset.toFloat(),
                                clockSizes.minuteHandLength.toFloat(),
                                (clockSizes.minuteHandWidth + borderSize).toFloat(), c4
                            )
                        }
                        if (clockSizes.tickWidth == 2) {
                            val c5 = Paint(podkladka)
                            c5.pathEffect = DashPathEffect(floatArrayOf(20.0f, 10.0f), 0.0f)
                            canvas.drawRoundRect(
                                rectLeft.toFloat(),
                                rectTop.toFloat(),
                                (rectLeft + rectWidth).toFloat(),
                                (rectTop + rectHeight).toFloat(),
                                30.0f, 30.0f, c5
                            )
                        }
                        if (clockSizes.tickWidth == 3) {
                            val c6 = Paint(podkladka)
                            c6.pathEffect = DashPathEffect(floatArrayOf(20.0f, 10.0f), 0.0f)
                            canvas.drawRoundRect(
                                rectLeft.toFloat(),
                                rectTop.toFloat(),
                                (rectLeft + rectWidth).toFloat(),
                                (rectTop + rectHeight).toFloat(),
                                30.0f, 30.0f, c6
                            )
                        }
                    }
                }
                "line" -> {
                    // Solid stroke: any effect set by the dash or drawable style is removed.
                    podkladka!!.pathEffect = null

                    canvas.drawPath(this.borderPath,podkladka!!)
                    // Here the extra shapes use podkladka itself, so they get the same solid
                    // stroke as the border.
                    if (clockSizes!!.tickCount == 4) {
                        if (clockSizes.tickWidth == 1) {
                            canvas.drawCircle(
                                clockSizes.minuteHandOffset.toFloat(),
                                clockSizes.minuteHandLength.toFloat(),
                                (clockSizes.minuteHandWidth + borderSize).toFloat(),
                                podkladka!!
                            )
                        }
                        if (clockSizes.tickWidth == 2) {
                            canvas.drawRoundRect(
                                rectLeft.toFloat(),
                                rectTop.toFloat(),
                                (rectLeft + rectWidth).toFloat(),
                                (rectTop + rectHeight).toFloat(),
                                30.0f, 30.0f, podkladka!!
                            )
                        }
                        if (clockSizes.tickWidth == 3) {
                            canvas.drawRoundRect(
                                rectLeft.toFloat(),
                                rectTop.toFloat(),
                                (rectLeft + rectWidth).toFloat(),
                                (rectTop + rectHeight).toFloat(),
                                30.0f, 30.0f, podkladka!!
                            )
                        }
                    }
                }
            }
        }
        // The clock is drawn only in preview mode, whatever the value of batteryOk.
        if (edgemodel!!.isPreview) {
            if (this.edgemodel!!.clockTypeMain == "Analog") {
                if (edgemodel!!.clockPosition > -1) {
                    if (canvas != null) {
                        getTimeUpdate()

                        val i = canvas.width
                        val i2 = (canvas.height * 0.8).toInt()
                        val clockCenterX = i / 2
                        val clockCenterY = i2 / 2

                        // The angle is seconds / 60 × 360 about a point at half the width and 40%
                        // of the height; 15 seconds gives 90 degrees.
                        canvas.save()
                        canvas.rotate(
                            seconds / 60.0f * 360.0f,
                            clockCenterX.toFloat(),
                            clockCenterY.toFloat()
                        )
                        // No analog clock face is set for the preview, so only the rotation is undone.
                        canvas.restore()
                    }
                }
            }
            // clockPosition selects one of fourteen styles, 0 to 13; any other non-negative value
            // draws no clock.
            if (this.edgemodel!!.clockTypeMain == "Digital") {
                if (edgemodel!!.clockPosition > -1) {
                    if (canvas != null) {

                        if (edgemodel!!.clockPosition == 0) {
                            setDigitalClock1(canvas)
                        }
                        if (edgemodel!!.clockPosition == 1) {
                            setDigitalClock2(canvas)
                        }
                        if (edgemodel!!.clockPosition == 2) {
                            setDigitalClock3(canvas)
                        }
                        if (edgemodel!!.clockPosition == 3) {
                            setDigitalClock4(canvas)
                        }
                        if (edgemodel!!.clockPosition == 4) {
                            setDigitalClock5(canvas)
                        }
                        if (edgemodel!!.clockPosition == 5) {
                            setDigitalClock6(canvas)
                        }
                        if (edgemodel!!.clockPosition == 6) {
                            setDigitalClock7(canvas)
                        }
                        if (edgemodel!!.clockPosition == 7) {
                            setDigitalClock8(canvas)
                        }
                        if (edgemodel!!.clockPosition == 8) {
                            setDigitalClock9(canvas)
                        }
                        if (edgemodel!!.clockPosition == 9) {
                            setDigitalClock10(canvas)
                        }
                        if (edgemodel!!.clockPosition == 10) {
                            setDigitalClock11(canvas)
                        }
                        if (edgemodel!!.clockPosition == 11) {
                            setDigitalClock12(canvas)
                        }
                        if (edgemodel!!.clockPosition == 12) {
                            setDigitalClock13(canvas)
                        }
                        if (edgemodel!!.clockPosition == 13) {
                            setDigitalClock14(canvas)
                        }
                    }
                }
            }
        }
        // Posting shows the frame and releases the lock. The next frame is scheduled only if this
        // succeeds, so an exception here ends the redraw loop after its message is printed.
        try {
            this.holder.unlockCanvasAndPost(canvas)
            handler.post(redrawTask)
        } catch (e: Exception) {
            println(e.message)

        }
    }

    /**
     * Rebuilds borderPath from viewWidth, viewHeight, the radii and the shape selected through
     * clockSettings.tickCount. Branches 1, 2, 4 and 5 trace the outline with relative moves from a
     * start point just right of the top-left corner, while branch 3 adds a closed rounded
     * rectangle and subtracts a notch. It must run after getPropertiesInit, which sets borderSize,
     * the radii and the notch geometry.
     */
    fun buildBorderPath() {

        val path = this.borderPath
        path.reset()
        // Starts at x = top radius + 5, y = 6, where the top-left corner curve begins.
        path.moveTo((borderTopRadius + 5).toFloat(), 6.0f)
        val clockSizes = this.clockSettings
        val shapeType = clockSizes?.tickCount ?: 0
        // 0 stands for no shape; other values are mapped to the branches below
        when (if (shapeType == 0) -1 else EnumSwitchMaps.codeSwitchMap[ShapeTypes.ordinal(shapeType)]) {
            // Traces a rounded rectangle inset about 5 px: round the top-left corner, down the
            // left edge, right along the bottom, up the right edge and back left along the top,
            // ending at x = top radius + 5, y = 5. For a 1080 × 2400 view with both radii 40, the
            // left edge runs 2400 - 11 - 80 = 2309 px and the bottom edge runs 1080 - 10 - 80 =
            // 990 px.
            1 -> {
                run {
                    path.rQuadTo(
                        -this.borderTopRadius.toFloat(),
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        this.borderTopRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        (this.viewWidth - 10 - this.borderBottomRadius * 2).toFloat(),
                        0.0f
                    )
                    path.rQuadTo(
                        this.borderBottomRadius.toFloat(),
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        -this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat()
                    )
                    path.rLineTo(
                        -(this.viewWidth - 10 - this.borderTopRadius * 2).toFloat(),
                        0.0f
                    )
                }
            }
            // Traces the same outline as branch 1.
            2 -> {
                run {
                    path.rQuadTo(
                        -this.borderTopRadius.toFloat(),
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        this.borderTopRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        (this.viewWidth - 10 - this.borderBottomRadius * 2).toFloat(),
                        0.0f
                    )
                    path.rQuadTo(
                        this.borderBottomRadius.toFloat(),
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        -this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat()
                    )
                    path.rLineTo(
                        -(this.viewWidth - 10 - this.borderTopRadius * 2).toFloat(),
                        0.0f
                    )
                }
            }
            // Rounded rectangle with a notch cut out by Path.op.
            3 -> {
                // The rectangle is inset by half the stroke so the centred stroke stays on screen;
                // the text style insets by borderSize minus a tenth of it. borderSize 30 gives an
                // inset of 15 normally and 27 for text.
                var borderOffset:Float = (borderSize / 2).toFloat()
                if (edgemodel!!.BORDER_SHAPE == "text"){
                    borderOffset = (borderSize - borderSize / 10).toFloat()
                }


                // Radii come as x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so the first four values round the top corners and the last
                // four round the bottom corners.
                val radii = floatArrayOf(
                    borderTopRadius.toFloat(),
                    borderTopRadius.toFloat(),
                    borderTopRadius.toFloat(),
                    borderTopRadius.toFloat(),
                    borderBottomRadius.toFloat(),
                    borderBottomRadius.toFloat(),
                    borderBottomRadius.toFloat(),
                    borderBottomRadius.toFloat()
                )
                path.addRoundRect(
                    RectF(
                        borderOffset,
                        borderOffset,
                        viewWidth - borderOffset,
                        viewHeight - borderOffset
                    ),
                    radii,
                    Path.Direction.CCW
                )
                // DIFFERENCE removes the area enclosed by the notch path from the rectangle's
                // area, so where the two overlap the stroked result follows the notch edge.
                path.op(
                    createNotchPath(
                        clockX,
                        clockY,
                        viewWidth,
                        borderOffset,
                        clockMode
                    ), Path.Op.DIFFERENCE
                )
            }
            // Same as branch 1 up to the top-right corner; then the top edge is split by a
            // V-shaped dip.
            4 -> {
                run {
                    path.rQuadTo(
                        -this.borderTopRadius.toFloat(),
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        this.borderTopRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        (this.viewWidth - 10 - this.borderBottomRadius * 2).toFloat(),
                        0.0f
                    )
                    path.rQuadTo(
                        this.borderBottomRadius.toFloat(),
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        -this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat()
                    )
                    // Each straight top run is ((viewWidth - 30) - 2 × onClockCenterX - 10 - 2 ×
                    // top radius) / 2 + 20. Width 1080, top radius 40 and onClockCenterX 50 give
                    // 430 + 20 = 450 px.
                    path.rLineTo(
                        -(((this.viewWidth - 30) - this.onClockCenterX - this.onClockCenterX - 10 - borderTopRadius * 2) / 2.0f + 20.0f),
                        0.0f
                    )
                    // The V goes down and left, then up and left; each side is onClockCenterX - 10
                    // wide and 2 × clockCenterY36 deep. onClockCenterX 50 and clockCenterY36 20
                    // give sides 40 px wide and 40 px deep.
                    path.rLineTo(
                        (10 - this.onClockCenterX).toFloat(),
                        (this.clockCenterY36 * 2).toFloat()
                    )
                    path.rLineTo(
                        (10 - this.onClockCenterX).toFloat(),
                        (-this.clockCenterY36 * 2).toFloat()
                    )
                    path.rLineTo(
                        -(((this.viewWidth - 30) - this.onClockCenterX - this.onClockCenterX - 10 - borderTopRadius * 2) / 2.0f + 20.0f),
                        0.0f
                    )
                }

            }
            // Same as branch 1 up to the top-right corner; then the top edge dips into a rounded
            // rectangular notch built from 35 px quadratic corners.
            5 -> {
                run {
                    path.rQuadTo(
                        -this.borderTopRadius.toFloat(),
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        this.borderTopRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat(),
                        this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        (this.viewWidth - 10 - this.borderBottomRadius * 2).toFloat(),
                        0.0f
                    )
                    path.rQuadTo(
                        this.borderBottomRadius.toFloat(),
                        0.0f,
                        this.borderBottomRadius.toFloat(),
                        -this.borderBottomRadius.toFloat()
                    )
                    path.rLineTo(
                        0.0f,
                        -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat(),
                        -this.borderTopRadius.toFloat()
                    )
                    // The first top run is ((viewWidth - onClockCenterRadius - 20) - 2 × top
                    // radius) / 2 - 55. Width 1080, onClockCenterRadius 200 and top radius 40 give
                    // 390 - 55 = 335 px. The closing run after the notch subtracts 70 instead,
                    // giving 320 px.
                    path.rLineTo(
                        -(((this.viewWidth - this.onClockCenterRadius - 20) - this.borderTopRadius * 2) / 2.0f -
                                0 - 50.0f + 5 - 10).toFloat(),
                        0.0f
                    )
                    // The notch descends 35 + clockC + 35 and spans onClockCenterRadius plus four
                    // 35 px corner widths. clockC 30 and onClockCenterRadius 200 make it 100 px
                    // deep and 340 px wide.
                    path.rQuadTo(
                        -35.0f,
                        0.0f,
                        -35.0f,
                        35.0f
                    )
                    path.rLineTo(
                        0.0f,
                        this.clockC.toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        35.0f,
                        -35.0f,
                        35.0f
                    )
                    path.rLineTo(
                        -this.onClockCenterRadius.toFloat(),
                        0.0f
                    )
                    path.rQuadTo(
                        -35.0f,
                        0.0f,
                        -35.0f,
                        -35.0f
                    )
                    path.rLineTo(
                        0.0f,
                        -this.clockC.toFloat()
                    )
                    path.rQuadTo(
                        0.0f,
                        -35.0f,
                        -35.0f,
                        -35.0f
                    )
                    path.rLineTo(
                        -(((this.viewWidth - this.onClockCenterRadius - 20) - this.borderTopRadius * 2) / 2.0f -
                                0 - 50.0f - 20).toFloat(),
                        0.0f
                    )
                }
            }
        }
    }
    /**
     * Builds outlinePath with the same shape branches as buildBorderPath, but from the given width
     * and height instead of the view size. surfaceCreated passes the view size minus borderSize,
     * so with the same start point the right and bottom edges sit borderSize further in: a 1080 px
     * view with a 30 px border puts the right edge near 1045 instead of 1075.
     */
    fun buildOutlinePath(width: Int, height: Int) {
        val path = this.outlinePath
        path.reset()
        path.moveTo((borderTopRadius + 5).toFloat(), 6.0f)
        val clockSizes = this.clockSettings

        val shapeType = clockSizes?.tickCount ?: 0
        // Shape selection matches buildBorderPath, including no outline when clockSettings is null
        // or tickCount is 0.
        when (if (shapeType == 0) -1 else EnumSwitchMaps.codeSwitchMap[ShapeTypes.ordinal(shapeType)]) {
            // Rounded rectangle as in branch 1 of buildBorderPath, sized from width and height.
            1 -> {
                path.rQuadTo(
                    -this.borderTopRadius.toFloat(),
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    (height - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    (width - 10 - this.borderBottomRadius * 2).toFloat(),
                    0.0f
                )
                path.rQuadTo(
                    this.borderBottomRadius.toFloat(),
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    -this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    -(height - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    -(width - 10 - this.borderTopRadius * 2).toFloat(),
                    0.0f
                )
            }
            // Traces the same outline as branch 1.
            2 -> {
                path.rQuadTo(
                    -this.borderTopRadius.toFloat(),
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    (height - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    (width - 10 - this.borderBottomRadius * 2).toFloat(),
                    0.0f
                )
                path.rQuadTo(
                    this.borderBottomRadius.toFloat(),
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    -this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    -(height - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    -(width - 10 - this.borderTopRadius * 2).toFloat(),
                    0.0f
                )
            }
            // Insets by a tenth of the stroke width with integer division: borderSize 30 gives 3,
            // and a border under 10 px gives 0.
            3 -> {
                val pos = (borderSize / 10).toFloat()
                val radii = floatArrayOf(
                    borderTopRadius.toFloat(),
                    borderTopRadius.toFloat(),
                    borderTopRadius.toFloat(),
                    borderTopRadius.toFloat(),
                    borderBottomRadius.toFloat(),
                    borderBottomRadius.toFloat(),
                    borderBottomRadius.toFloat(),
                    borderBottomRadius.toFloat()
                )
                path.addRoundRect(
                    RectF(
                        pos,
                        pos,
                        width - pos,
                        height - pos
                    ),
                    radii,
                    Path.Direction.CCW
                )
                // The notch builder receives the reduced width and this small inset instead of the
                // view width and the half-stroke inset.
                path.op(
                    createNotchPath(
                        clockX,
                        clockY,
                        width,
                        pos,
                        clockMode
                    ), Path.Op.DIFFERENCE
                )
            }
            // V-dip outline as in branch 4 of buildBorderPath, with the runs computed from width.
            4 -> {
                path.rQuadTo(
                    -this.borderTopRadius.toFloat(),
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    (height - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    (width - 10 - this.borderBottomRadius * 2).toFloat(),
                    0.0f
                )
                path.rQuadTo(
                    this.borderBottomRadius.toFloat(),
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    -this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    -(height - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    -(((width - 30) - this.onClockCenterX - this.onClockCenterX - 10 - borderTopRadius * 2) / 2.0f + 20.0f),
                    0.0f
                )
                path.rLineTo(
                    (10 - this.onClockCenterX).toFloat(),
                    (this.clockCenterY36 * 2).toFloat()
                )
                path.rLineTo(
                    (10 - this.onClockCenterX).toFloat(),
                    (-this.clockCenterY36 * 2).toFloat()
                )
                path.rLineTo(
                    -(((width - 30) - this.onClockCenterX - this.onClockCenterX - 10 - borderTopRadius * 2) / 2.0f + 20.0f),
                    0.0f
                )
            }
            // Rounded-notch outline as in branch 5 of buildBorderPath, with the runs computed from
            // width.
            5 -> {
                path.rQuadTo(
                    -this.borderTopRadius.toFloat(),
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    (height - 11 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat(),
                    this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    (width - 10 - this.borderBottomRadius * 2).toFloat(),
                    0.0f
                )
                path.rQuadTo(
                    this.borderBottomRadius.toFloat(),
                    0.0f,
                    this.borderBottomRadius.toFloat(),
                    -this.borderBottomRadius.toFloat()
                )
                path.rLineTo(
                    0.0f,
                    -(height - 10 - this.borderTopRadius - this.borderBottomRadius).toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat(),
                    -this.borderTopRadius.toFloat()
                )
                path.rLineTo(
                    -(((width - this.onClockCenterRadius - 20) - this.borderTopRadius * 2) / 2.0f -
                            0 - 50.0f + 5 - 10).toFloat(),
                    0.0f
                )
                path.rQuadTo(
                    -35.0f,
                    0.0f,
                    -35.0f,
                    35.0f
                )
                path.rLineTo(
                    0.0f,
                    this.clockC.toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    35.0f,
                    -35.0f,
                    35.0f
                )
                path.rLineTo(
                    -this.onClockCenterRadius.toFloat(),
                    0.0f
                )
                path.rQuadTo(
                    -35.0f,
                    0.0f,
                    -35.0f,
                    -35.0f
                )
                path.rLineTo(
                    0.0f,
                    -this.clockC.toFloat()
                )
                path.rQuadTo(
                    0.0f,
                    -35.0f,
                    -35.0f,
                    -35.0f
                )
                path.rLineTo(
                    -(((width - this.onClockCenterRadius - 20) - this.borderTopRadius * 2) / 2.0f -
                            0 - 50.0f - 20).toFloat(),
                    0.0f
                )
            }
        }
    }
    /**
     * Maps the display state to rotationDegrees for drawFrame. Portrait (orientation 1) gives 0;
     * otherwise display rotations 0, 1, 2 and 3 (Surface.ROTATION_0 to ROTATION_270) give 0, -90,
     * 180 and 90. Only this field changes; the paths, gradients and stored view size stay as built
     * in surfaceCreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.getResources().configuration.orientation == 1) {
            this.rotationDegrees = 0
        } else {
            // The rotation comes from the window service's default display; the cast requires
            // viewContext to be non-null.
            val rotation =
                (viewContext?.getSystemService("window") as WindowManager).defaultDisplay.rotation
            if (rotation != 0) {
                if (rotation != 1) {
                    if (rotation != 2) {
                        if (rotation == 3) {
                            this.rotationDegrees = 90
                        }
                    } else {
                        this.rotationDegrees = 180
                    }
                } else {
                    this.rotationDegrees = -90
                }
            } else {
                this.rotationDegrees = 0
            }
        }
    }
    /**
     * Size and format changes after creation are ignored, so the paths and gradients keep the size
     * read in surfaceCreated.
     */
    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Prepares everything the frame loop needs, in order: the initial battery flag, the battery
     * receiver, the view size, the paints and gradient, the two paths, and finally the first post
     * of redrawTask.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // Initial value of batteryOk, from ViewUtils.isProgressBelow with this view's scale.
        batteryOk = ViewUtils.isProgressBelow(viewContext!!, scale)

        // From Android 13 (TIRAMISU) the export flag is passed; battery broadcasts come from the
        // system, so a non-exported receiver still gets them. ACTION_BATTERY_CHANGED is sticky, so
        // the current battery state is delivered right after registering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewContext.registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            viewContext.registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        }
        // The size is read before getPropertiesInit, which places the gradients with it; if either
        // value is still 0, the gradients are built at the origin and the radial gradient is not
        // created.
        viewHeight = this.getHeight()
        viewWidth = this.getWidth()
        this.getPropertiesInit()
        // Any exception while building the paths is ignored, leaving the paths as far as they got,
        // and the frame loop starts anyway.
        try {
            buildBorderPath()
            if (batteryOk) {
                // outlinePath is needed only by the drawable style and is skipped while batteryOk
                // is false.
                buildOutlinePath(viewWidth - borderSize, viewHeight - borderSize)
            }
        } catch (e: Exception) {

        }

        // Starts the redraw loop on the main thread.
        handler.post(redrawTask)
    }

    /**
     * Unregisters the battery receiver registered in surfaceCreated; unregistering a receiver that
     * is not registered throws, and the exception is caught and its stack trace printed.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        try {
            this.viewContext?.unregisterReceiver(this.batteryReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

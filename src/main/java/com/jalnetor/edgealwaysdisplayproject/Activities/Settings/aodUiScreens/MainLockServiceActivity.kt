/*
 * Shows a full-screen always-on clock over the lock screen in the style stored in the AOD model,
 * with a close prompt, an optional battery level and an optional brightness override. onCreate
 * loads the model, registers the proximity listener and the battery receiver, then calls
 * applyClockStyle either at once or after 500 ms. For the Picture style, applyClockStyle builds a
 * square Lottie view and a time row itself; for every style it then enqueues the unique periodic
 * PixelShiftWorker. The worker finds the visible activity through the static current field, which
 * onCreate sets and onDestroy clears, and animates the root when the burn-in preference is on.
 * Touches go to a GestureDetector backed by AppUnlock, and proximity readings hold or release a
 * screen-off wake lock when pocket mode is on.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens

import adapter.ClockAlignMap
import androidx.constraintlayout.widget.ConstraintSet
import app.background.EventReceiver
import app.tornera.handlers.ActivityLambda
import app.tornera.handlers.AppUnlock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.AnimationEndListener
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.applyGradient
import com.jalnetor.edgealwaysdisplayproject.utils.buildAnalogView
import com.jalnetor.edgealwaysdisplayproject.utils.buildDigitalView
import com.jalnetor.edgealwaysdisplayproject.utils.buildEdgeTextView
import com.jalnetor.edgealwaysdisplayproject.utils.buildPreview
import com.jalnetor.edgealwaysdisplayproject.utils.buildWriteTextPreview
import com.jalnetor.edgealwaysdisplayproject.utils.buildWriteTextView
import com.jalnetor.edgealwaysdisplayproject.utils.getDateFormat
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.loadTypeface
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType
import enums.ShapeTypeMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MainLockServiceActivity : BaseActivity(), SensorEventListener {
    /**
     * Set to this in onCreate; the lazy model and every builder call take it in place of this.
     */
    lateinit var hostActivity: MainLockServiceActivity
    /**
     * The stored AOD model. Reads hostActivity, so the first access must come after hostActivity
     * is assigned in onCreate.
     */
    val model: AlwaysOnDisplayModel by lazy { loadAlwaysOnDisplay(hostActivity) }
    /**
     * A single lazily made instance, added to the layout only by the Picture branch of
     * applyClockStyle.
     */
    private val pictureView by lazy { LottieAnimationView(this) }
    /**
     * Lazy, so the first lookup must come after setContentView, or findViewById finds nothing.
     */
    val layoutRoot: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.main_root) }
    private val gestureDetector by lazy {
        GestureDetector(
            this@MainLockServiceActivity,
            AppUnlock(this@MainLockServiceActivity)
        )
    }
    /**
     * Filled only by the Picture branch; hours12 and amPm start empty rather than null, so a
     * 12-hour string built from them before that branch runs holds no "null" text.
     */
    private var hours24: String? = null
    private var hours12: String? = ""
    private var minutes: String? = null
    private var amPm: String? = ""
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }
    private val proximitySensor by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) }
    val workManager by lazy { WorkManager.getInstance(this) }
    /**
     * Built once and reused, so every call to applyClockStyle enqueues the same request object.
     */
    private val shiftRequest by lazy { PeriodicWorkRequestBuilder<PixelShiftWorker>(1, TimeUnit.MINUTES).build() }
    /**
     * The proximity screen-off lock is held only while onSensorChanged reports something near, and
     * onDestroy releases it if it is still held.
     */
    private val wakeLock by lazy {
        (getSystemService(POWER_SERVICE) as PowerManager)
            .newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "myapp:proximity_lock")
    }
    /**
     * Registered only when the model shows the battery, and onDestroy unregisters it under the
     * same condition.
     */
    private val eventReceiver = EventReceiver(this, 12)

    val batteryReady = true
    private val lazyTextView = lazy { findViewById<TextView>(R.id.tvMessage) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(1)
        window.addFlags(6815872)
        window.decorView.systemUiVisibility = 7942
        // Zero animations suppress the window's enter transition.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_custom_lock_screen)
        hostActivity = this
        // Publishes this instance to PixelShiftWorker, which has no other way to reach the visible
        // screen.
        current = this
        // Readings arrive in onSensorChanged, which returns early unless the pocket-mode
        // preference is set.
        sensorManager.registerListener(
            this,
            proximitySensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // The prompt names the gesture that closes this screen (AppUnlock); a swipe otherwise.
        when (model.gestureMode) {
            GestureType.SingleTap -> {
                findViewById<TextView>(R.id.tvMessage).setText(R.string.tap_to_close)
            }

            GestureType.DoubleTap -> {
                findViewById<TextView>(R.id.tvMessage).setText(R.string.double_tap_to_close)
            }

            else -> {
                findViewById<TextView>(R.id.tvMessage).setText(R.string.swipe_right_to_close)
            }
        }

        // Changes only this window's brightness; the system setting is left as it is.
        if (model.isBrightnessEnabled) {
            val layoutParams = window.attributes
            layoutParams.screenBrightness = model.brightness
            window.attributes = layoutParams
        }
        if (model.isBatteryShow) {
            // If the service is missing, batLevel stays null.
            val bm = getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
            val batLevel: Int? = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            if (batteryReady && model.isBatteryShow) {
                findViewById<TextView>(R.id.batteryText).text = "$batLevel%"
                findViewById<TextView>(R.id.batteryText).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.batteryText).visibility = View.GONE
            }
            // The three-argument form with an export flag is used from API 33 on; older versions
            // take the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
                eventReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                RECEIVER_NOT_EXPORTED
            ) else registerReceiver(
                eventReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        }

        // Write-text clocks in any mode other than 2 are built 500 ms later; every other style is
        // built at once.
        if (model.clockType == ClockType.WriteText && model.writeTextModel.orientation != 2) {
            Handler(Looper.getMainLooper()).postDelayed({
                applyClockStyle()
            }, 500)
        } else {
            applyClockStyle()
        }


    }

    /**
     * Builds the clock views for the model's clockType. The checks are separate ifs on one value,
     * so at most one branch runs. The periodic shift is enqueued last, whatever the style.
     */
    private fun applyClockStyle() {
        if (model.clockType == ClockType.Analog) {
            buildAnalogView(hostActivity, layoutRoot, model)
        }
        if (model.clockType == ClockType.Digital) {
            ConstraintSet().clone(layoutRoot)
            buildDigitalView(
                hostActivity, layoutRoot, model
            )
        }
        if (model.clockType == ClockType.WriteText) {
            if (model.writeTextModel.orientation == 2) {
                buildWriteTextView(
                    hostActivity,
                    layoutRoot,
                    model
                )
            } else {
                buildWriteTextPreview(
                    hostActivity,
                    layoutRoot,
                    model
                )
            }
        }
        if (model.clockType == ClockType.Edge) {
            buildEdgeTextView(
                hostActivity,
                layoutRoot,
                model
            )
        }
        if (model.clockType == ClockType.Hybrid) {
            buildPreview(hostActivity, layoutRoot, model)
        }
        // The Picture style places a looping Lottie animation as a square that is a fraction of
        // the root's width, with the time, and optionally the date, in a row pinned to the bottom.
        if (model.clockType == ClockType.Picture) {
            val lp = ConstraintLayout.LayoutParams(0, 0)
            pictureView.layoutParams = lp
            pictureView.id = View.generateViewId()
            pictureView.setAnimation(model.pictureTextModel.animation)
            pictureView.setRepeatCount(LottieDrawable.INFINITE)
            val context = hostActivity
            val displayModel = model
            val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
            // Zero-padded to two digits, so 9 o'clock becomes "09".
            hours24 = String.format(
                "%02d",
                calendar.get(Calendar.HOUR_OF_DAY)
            )
            // Calendar.HOUR runs from 0 to 11, so noon and midnight map to 12. For example, 13:05
            // gives hours24 "13", hours12 "01" and amPm "PM".
            hours12 = String.format(
                "%02d",
                calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
            )
            minutes = String.format(
                "%02d",
                calendar.get(Calendar.MINUTE)
            )
            String.format(
                "%02d",
                calendar.get(Calendar.SECOND)
            )
            // Calendar.AM_PM is 0 before noon and 1 after.
            amPm = if (calendar.get(Calendar.AM_PM) > 0) "PM" else "AM"
            SimpleDateFormat("EEEE").format(5)
            calendar.get(Calendar.DAY_OF_MONTH)
                .toString()
            calendar.get(Calendar.MONTH).toString()
            calendar.get(Calendar.YEAR).toString()
            // Clears every child of the root, including anything inflated from the layout, before
            // the picture and the row are added.
            layoutRoot.removeAllViews()
            val font = loadTypeface(
                context,
                displayModel.pictureTextModel.fontIndex
            )
            layoutRoot.addView(
                pictureView
            )
            // Assigned inside the apply block below, which runs once, and read after it as the
            // row's bottom padding.
            val percentageSize: Int
            ConstraintSet().apply {
                clone(layoutRoot)
                // ConstraintSet's side constants 1 to 4 are left, right, top and bottom, so the
                // picture is tied to all four sides of the root, and the biases below then decide
                // where it sits.
                connect(pictureView.id, 2, layoutRoot.id, 2, 0)
                connect(pictureView.id, 3, layoutRoot.id, 3, 0)
                connect(pictureView.id, 1, layoutRoot.id, 1, 0)
                connect(pictureView.id, 4, layoutRoot.id, 4, 0)
                val defaultSize = context.resources.getDimensionPixelSize(R.dimen._100dp)
                // Truncates, so scale 0.5 gives 5 and 140dp, and 0.35 gives 3 and 100dp.
                // Anything outside 3–6 falls to 200dp.
                val progress = (displayModel.pictureTextModel.scale * 10).toInt()
                // Bottom padding of the time text follows the picture size
                percentageSize = when (progress) {
                    3 -> context.resources.getDimensionPixelSize(R.dimen._100dp)
                    4 -> context.resources.getDimensionPixelSize(R.dimen._120dp)
                    5 -> context.resources.getDimensionPixelSize(R.dimen._140dp)
                    6 -> context.resources.getDimensionPixelSize(R.dimen._180dp)
                    else -> context.resources.getDimensionPixelSize(R.dimen._200dp)
                }
                val pictureId = pictureView.id
                val value = displayModel.pictureTextModel.scale
                // With a layout width of 0, the width becomes scale times the root's width; for
                // example, 0.5 on a 1080 px root gives 540 px.
                constrainPercentWidth(pictureId, value)
                // An alignment of 0, or one that the map does not contain, becomes -1 and falls to
                // the else branch, a bias of 1.0. A map result of 1 gives 0.0 and 2 gives 0.5.
                when (displayModel.pictureTextModel.horizontalAlignment.takeIf { it != 0 }
                    ?.let { ClockAlignMap.horizontalMap[ShapeTypeMapper.ordinalOf(it)] } ?: -1) {
                    1 -> {
                        setHorizontalBias(pictureView.id, 0.0f)
                    }

                    2 -> {
                        setHorizontalBias(pictureView.id, 0.5f)
                    }

                    else -> {
                        setHorizontalBias(pictureView.id, 1.0f)
                    }
                }
                // The same mapping as the horizontal case, applied to the vertical bias.
                when (displayModel.pictureTextModel.verticalAlignment.takeIf { it != 0 }
                    ?.let { ClockAlignMap.verticalMap[ShapeTypeMapper.ordinalOf(it)] } ?: -1) {
                    1 -> {
                        setVerticalBias(pictureView.id, 0.0f)
                    }

                    2 -> {
                        setVerticalBias(pictureView.id, 0.5f)
                    }

                    else -> {
                        setVerticalBias(pictureView.id, 1.0f)
                    }
                }
                // "H,1:1" derives the height from the width, so 540 px wide also means 540 px
                // high.
                setDimensionRatio(pictureView.id, "H,1:1")
                // Applies the constraints to the root. Views added later need their own
                // ConstraintSet pass.
                applyTo(layoutRoot)
            }
            // A fixed-width row between the side constraints, with its bottom padding lifting the
            // text above the picture by the size chosen from the scale.
            val verticalLayout = LinearLayout(context).apply {
                setPadding(0, 0, 0, percentageSize)
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                id = View.generateViewId()
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            val hrs = TextView(context).apply {
                // Ends in a colon, so joining it with the minutes below gives "13:05 " in 24-hour
                // mode or "01:05 PM " in 12-hour mode.
                text = "${if (displayModel.isIs24hours) hours24 else hours12}:"
                this.typeface = font
                setTextColor(displayModel.pictureTextModel.hourColor)
                gravity = Gravity.CENTER
            }
            val min = TextView(context).apply {
                text =
                    "${if (displayModel.isIs24hours) minutes else "$minutes $amPm"} "
                this.typeface = font
                setTextColor(displayModel.pictureTextModel.minuteColor)
                gravity = Gravity.CENTER
            }
            val date = TextView(context).apply {
                this.typeface = font
                text = getDateFormat(displayModel.pictureTextModel.dateFormat)
                setTextColor(displayModel.pictureTextModel.dateColor)
                gravity = Gravity.CENTER
            }
            // When showDate is false, the row holds only the time.
            if (displayModel.pictureTextModel.showDate) {
                // With a gradient, time and date are joined into one TextView so that
                // applyGradient covers the whole line; the date view is then not added.
                if (displayModel.isGradient) {
                    verticalLayout.orientation = LinearLayout.HORIZONTAL
                    hrs.text = hrs.text.toString() + min.text.toString() + date.text.toString()
                    applyGradient(hrs, displayModel)
                    verticalLayout.addView(
                        hrs
                    )
                } else {
                    // Without a gradient, the time and the date stack as two lines.
                    verticalLayout.orientation = LinearLayout.VERTICAL
                    hrs.text = hrs.text.toString() + min.text.toString()
                    verticalLayout.addView(
                        hrs
                    )
                    verticalLayout.addView(
                        date
                    )
                }
            } else {
                hrs.text = hrs.text.toString() + min.text.toString()
                if (displayModel.isGradient) applyGradient(hrs, displayModel)
                verticalLayout.addView(
                    hrs
                )
            }
            layoutRoot.addView(
                verticalLayout
            )
            // The row is tied to the left, right and bottom but not the top, so it sits at the
            // bottom of the root.
            ConstraintSet().apply {
                clone(layoutRoot)
                connect(verticalLayout.id, 2, layoutRoot.id, 2, 0)
                connect(verticalLayout.id, 1, layoutRoot.id, 1, 0)
                connect(verticalLayout.id, 4, layoutRoot.id, 4, 0)
                setHorizontalBias(verticalLayout.id, 0.5f)
                applyTo(layoutRoot)
            }
            // Started only after the view is laid out; setRepeatCount above makes it loop.
            pictureView.playAnimation()
        }
        // One periodic shift for the lock screen, not a new one on every redraw.
        workManager.enqueueUniquePeriodicWork("pixelShift", ExistingPeriodicWorkPolicy.KEEP, shiftRequest)
    }


    /**
     * Each step is wrapped in the try, so a failure, such as unregistering a receiver that is not
     * registered, is printed and the remaining cleanup is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if it still points here, so a newer screen that has already set current
        // keeps it.
        if (current === this) current = null
        try {
            if (model.isBatteryShow) unregisterReceiver(eventReceiver)
            sensorManager.unregisterListener(this)
            // Releases the lock so that the screen is not kept off after this activity is gone.
            if (wakeLock != null && wakeLock.isHeld) wakeLock.release()
            // Tells local listeners that the custom lock screen has closed.
            val intent = Intent("mainServiceupdate")
            intent.putExtra("data", ServiceEventType.CustomLockBoolean)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every touch goes to the detector, whose AppUnlock listener handles the close gesture; the
     * normal touch result is still returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        try {
            // Read on every reading, so turning pocket mode off takes effect at the next sensor
            // event.
            val isPocketModeEnabled = this.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
                .getBoolean("DATA_PREF_isPocketMode", false)

            if (!isPocketModeEnabled) return

            event?.let { sensorEvent ->
                if (sensorEvent.sensor?.type == Sensor.TYPE_PROXIMITY) {
                    // Values under the sensor's maximum range count as near. For example, a sensor
                    // with a 5 cm range that reads 0 acquires the lock, and one that reads 5
                    // releases it.
                    val distance = sensorEvent.values[0]
                    // If the device has no proximity sensor, the non-null assertion throws here,
                    // and the catch below prints the error.
                    if (distance < sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)?.maximumRange!!) {
                        if (!wakeLock.isHeld) wakeLock.acquire()
                    } else {
                        if (wakeLock.isHeld) wakeLock.release()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Periodic job that plays a short shift animation on the visible lock screen to move the
     * pixels. It does nothing when no screen is shown or the burn-in preference is off.
     */
    class PixelShiftWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            // A Worker gets the application context, so the lock screen on show is found through
            // current; the animation runs on its UI thread.
            current?.let { activity ->
                val prefs = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
                val isShift = prefs.getBoolean("DATA_PREF_BurnInProtection", false)

                if (isShift) {

                    // View animations must start on the UI thread, and doWork runs on a background
                    // thread.
                    activity.runOnUiThread {
                    val deltaX = 50f
                    val deltaY = 0f
                    val layout = activity.layoutRoot
                    val onShiftEnd = ActivityLambda(activity, 2)
                    // Moves the root 50 px right; with fillAfter false, the root returns to its
                    // place when the animation ends.
                    val move = TranslateAnimation(0f, deltaX, 0f, deltaY).apply { fillAfter = false }
                    val shift = AnimationSet(true).apply {
                        // Shrinks the height to 90% around the center while the width stays the
                        // same.
                        addAnimation(ScaleAnimation(1f, 1f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { fillAfter = false })
                        addAnimation(move)
                        // Set on the AnimationSet, so it applies to both child animations: one
                        // second in all.
                        duration = 1000L
                    }
                    layout.startAnimation(shift)
                    // Attached to the translation, so onShiftEnd runs when the move finishes.
                    move.setAnimationListener(AnimationEndListener(onShiftEnd, 1))
                    }
                }
            }
            // Reports success in every case, so the periodic schedule keeps running even when
            // nothing was shown.
            return Result.success()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The lock screen on show (a Worker only gets the application context). */
        @JvmStatic
        var current: MainLockServiceActivity? = null
    }
}

package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.TextView
/* Imports of the branches left out below (and the old spellings of the colour-picker types).
import androidx.recyclerview.widget.t_2
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.google.firebase.messaging.FirebaseMessaging
import app.databinding.WallpapersBinding
import app.dispatch.DispatchTask
import app.service.EdgeWallpaperEngine
import app.colortypes.ColorType
import app.colortypes.GradientType
import app.gradient.GradientDetails
import app.network.NetworkDispatcher
import app.screenstate.ScreenStateTracker
import app.screenmonitor.ScreenStateMonitor
import app.tracking.BroadcastTracker
import clockface.ArrayWrapper
*/
import app.service.EdgeWallpaperEngine
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockPreviewAlignmentActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpaperItemUpdater
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import app.colorpicker.ColorPickerLauncher
import databinding.WallpapersBinding
import enums.ColorType
import enums.GradientType
import model.GradientDetails
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils

// One receiver class shared by several registrations; kind selects the target type and the handling applied.
class EventReceiver(var target: Any?, val kind: Int) : BroadcastReceiver() {

    /* Firebase-messaging and Picasso registrations (library code, never registered by the app).
    /**
     * A null target makes connectivity broadcasts a no-op until a DispatchTask is set.
     */
    constructor() : this(null, 2)

    constructor(target: NetworkDispatcher) : this(target, 11)

    fun register() {
        // Level 3 is DEBUG, so the message is only built when debug logging is enabled.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as DispatchTask).messaging.b.registerReceiver(this, filter)
    }
    */

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                val level = intent.getIntExtra("level", -1)
                val scale = intent.getIntExtra("scale", -1)
                // Percent is level over scale, e.g. 45/100 gives 45.0. With both extras missing,
                // -1/-1 gives 100.0. Float division means a zero scale yields infinity or NaN
                // rather than throwing.
                val batteryLevel = level * 100.0f / scale
                val v = target as EdgeBorderView
                v.scale = batteryLevel
                v.batteryOk = ViewUtils.isProgressBelow(context, batteryLevel)
            }
            1 -> {
                val level = intent.getIntExtra("level", -1)
                val scale = intent.getIntExtra("scale", -1)
                val batteryLevel = level * 100.0f / scale
                val v = target as EdgeClockView
                v.scaleFactor = batteryLevel
                v.borderEnabled = ViewUtils.isProgressBelow(context, batteryLevel)
            }
            /* Firebase-messaging connectivity sync (library code).
            2 -> {
                val task = target as DispatchTask?
                if (task != null && task.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // Sync starts with no delay. Unregistering and clearing target makes this fire
                    // at most once per registration.
                    FirebaseMessaging.b(target as DispatchTask, 0L)
                    (target as DispatchTask).messaging.b.unregisterReceiver(this)
                    target = null
                }
            }
            */
            3 -> {
                val action = intent.action
                if (action != null) {
                    val v = target as EdgeWallpaperEngine
                    // The hash only picks a branch; equals confirms the action. SCREEN_ON and
                    // SCREEN_OFF pass true, while USER_PRESENT passes false.
                    when (action.hashCode()) {
                        -2128145023 -> { if (action.equals("android.intent.action.SCREEN_OFF")) EdgeWallpaperEngine.updateAsync(v, true) }
                        -1454123155 -> { if (action.equals("android.intent.action.SCREEN_ON")) EdgeWallpaperEngine.updateAsync(v, true) }
                        823795052 -> { if (action.equals("android.intent.action.USER_PRESENT")) EdgeWallpaperEngine.updateAsync(v, false) }
                    }
                }
            }
            /* Ad-SDK screen-state trackers (library code, never registered).
            4 -> {
                if (intent != null) (target as BroadcastTracker).onBroadcast(intent)
            }
            5 -> {
                // A null action throws here. Actions other than SCREEN_ON and SCREEN_OFF leave the
                // state unchanged.
                val screenOff = intent.action!! == "android.intent.action.SCREEN_OFF"
                val v = target as ScreenStateTracker
                if (screenOff) {
                    // The callback runs before screenOff is updated, so it still sees the previous
                    // flag.
                    v.onScreenStateChanged(true, v.lastState)
                    v.screenOff = true
                } else if (intent.action!! == "android.intent.action.SCREEN_ON") {
                    v.onScreenStateChanged(false, v.lastState)
                    v.screenOff = false
                }
            }
            */
            6 -> {
                val level = intent.getIntExtra("level", -1)
                val scale = intent.getIntExtra("scale", -1)
                // Truncated to a whole percent, e.g. 45.9 becomes 45.
                val batteryLevel = (level * 100.0f / scale).toInt()
                val v = target as ClockPreviewAlignmentActivity
                if (v.showCharging && MyApp.currentAodModel.isBatteryShow) {
                    (v.findViewById<View>(2131363025) as TextView).text = "$batteryLevel %"
                    (v.findViewById<View>(2131363025) as TextView).visibility = View.VISIBLE
                } else {
                    (v.findViewById<View>(2131363025) as TextView).visibility = View.GONE
                }
            }
            7 -> {
                val extra = intent.getIntExtra("position", 0)
                val str = intent.getStringExtra("percentage")
                val booleanExtra = intent.getBooleanExtra("isdownloading", false)
                val v = target as WallpapersActivity
                // Positions outside the list are dropped. The update is posted, so it runs later
                // on the list's thread.
                if (v.wallpapers.size > extra) (v.binding.value as WallpapersBinding).recyclerView.post(WallpaperItemUpdater(v, extra, booleanExtra, str))
            }
            /* RecyclerView internal and ad-SDK screen monitor (library code).
            8 -> (target as t_2).k()
            9 -> {
                val screenOff = intent.action!! == "android.intent.action.SCREEN_OFF"
                val v = target as ScreenStateMonitor
                if (screenOff) {
                    v.onScreenStateChanged(true, v.lastState)
                    v.screenOff = true
                } else if (intent.action!! == "android.intent.action.SCREEN_ON") {
                    v.onScreenStateChanged(false, v.lastState)
                    v.screenOff = false
                }
            }
            */
            10 -> {
                val action = intent.action
                // "ok" hands the result on; "ok" and "cancel" both end this launch's receiver.
                val launcher = target as ColorPickerLauncher
                if ("ok" == action) {
                    if (launcher.pickerStyle === ColorType.PLAIN) {
                        val listener = launcher.dialogListener
                        // A missing color extra is reported as -1.
                        if (listener != null) listener.onColorSelected(intent.getIntExtra("color", -1))
                    } else {
                        val serializableExtra = intent.getSerializableExtra("colors")
                        var gradient = if (serializableExtra is GradientDetails) serializableExtra else null
                        if (gradient == null) {
                            // A missing or wrongly typed extra falls back to a two-entry linear
                            // gradient.
                            gradient = GradientDetails(ArrayList(listOf(-1, -1)), GradientType.LINEAR, 1)
                        }
                        val host = launcher.gradientListener
                        if (host != null) host.saveColorList(gradient)
                    }
                }
                    // The picker receiver is removed after one result. Errors from unregistering
                    // are printed and not rethrown.
                    try {
                        val receiver: BroadcastReceiver? = launcher.colorReceiver
                        if (receiver != null) {
                            launcher.context?.unregisterReceiver(receiver)
                            launcher.colorReceiver = null
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
            }
            /* Picasso network receiver (library code).
            11 -> {
                if (intent != null) {
                    val action = intent.action
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        if (intent.hasExtra("state")) {
                            // Airplane state is sent as arg1, 1 or 0, with message code 10.
                            val state = if (intent.getBooleanExtra("state", false)) 1 else 0
                            val handler = (target as NetworkDispatcher).handler
                            val msg = handler.obtainMessage(10, state, 0)
                            handler.sendMessage(msg)
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                        val activeNetworkInfo = connectivityManager!!.activeNetworkInfo
                        val handler = (target as NetworkDispatcher).handler
                        val msg = handler.obtainMessage(9, activeNetworkInfo)
                        handler.sendMessage(msg)
                    }
                }
            }
            */
            else -> {
                val level = intent.getIntExtra("level", -1)
                val scale = intent.getIntExtra("scale", -1)
                val batteryLevel = (level * 100.0f / scale).toInt()
                val v = target as MainLockServiceActivity
                if (v.batteryReady && v.model.isBatteryShow) {
                    (v.findViewById<View>(2131363025) as TextView).text = "$batteryLevel %"
                    (v.findViewById<View>(2131363025) as TextView).visibility = View.VISIBLE
                } else {
                    (v.findViewById<View>(2131363025) as TextView).visibility = View.GONE
                }
            }
        }
    }
}

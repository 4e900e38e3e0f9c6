/*
 * Runs one step of the border or wallpaper drawing, chosen by kind, on whatever thread posts it.
 * Kind 1 first checks a one-shot preference flag and, when set, clears it and loads the battery
 * charge into the view before starting its coroutine work. Kinds 2 and 4 only launch a coroutine
 * and return at once. Kind 3 draws synchronously. Any other kind does nothing.
 */
package app.background

import android.content.Context
import android.os.BatteryManager
import app.service.EdgeWallpaperEngine
import app.service.updateBatteryState
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import kotlinx.coroutines.launch

/**
 * The frame loops of the border views and the wallpaper engine (kinds 1 to 4 of
 * app.animation.DispatchRunnable): each run draws one frame, and the frame posts this runnable
 * again while the view or engine is shown.
 */
class DrawLoopRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val edgeBorderView = target as EdgeBorderView
                val context = edgeBorderView.viewContext
                if (context != null) {
                    val sharedPreferences = context.getSharedPreferences("EDGE_PREF", 0)
                    // The flag is cleared before the battery is read, so each raise of the flag
                    // gives one refresh; runs without it keep the previous scale and batteryOk.
                    if (sharedPreferences != null && sharedPreferences.getBoolean("DATA_PREF_OVERLAYUPDATE", false)) {
                        context.getSharedPreferences("EDGE_PREF", 0).edit().putBoolean(
                            "DATA_PREF_OVERLAYUPDATE",
                            false
                        ).apply()
                        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                        // The remaining charge in percent; 73 becomes a scale of 73.0.
                        val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toFloat()
                        edgeBorderView.scale = level
                        edgeBorderView.batteryOk = ViewUtils.isProgressBelow(context, level)
                    }
                }
                // A failure to launch is printed and the step is skipped instead of leaving run().
                try {
                    edgeBorderView.coroutineScope.launch {
                        edgeBorderView.runContext()
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            2 -> {
                val borderView = target as BorderView
                // Unlike kinds 1 and 3, nothing here catches an exception from launch.
                borderView.coroutineScope.launch {
                    borderView.runState()
                }
            }

            3 -> {
                try {
                    (target as EdgeBorderView2).drawFrame()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            4 -> {
                val engine = target as EdgeWallpaperEngine
                // The battery update runs in the service's appScope, not a scope of the engine
                // itself.
                engine.service.appScope.launch {
                    engine.updateBatteryState()
                }
            }
        }
    }
}

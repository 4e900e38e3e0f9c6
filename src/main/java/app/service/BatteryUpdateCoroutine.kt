/*
 * Applies a pending wallpaper update and then redraws. If the EDGE_PREF flag DATA_PREF_WALLUPDATE
 * is set, the flag is cleared and the battery capacity is posted to the engine's handler, where
 * WallpaperRunnable sets showBorder and refreshes.
 */
package app.service

import android.content.Context
import android.os.BatteryManager

suspend fun EdgeWallpaperEngine.updateBatteryState() {
    service.apply {
        if (getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).getBoolean("DATA_PREF_WALLUPDATE", false)) {
            getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
                .putBoolean("DATA_PREF_WALLUPDATE", false)
                .apply()
            val bat = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batteryPercentage = bat.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            (lazyState.value as android.os.Handler).post(WallpaperRunnable(this@updateBatteryState, this, batteryPercentage))
        }
    }
    // A frame is drawn on every call, whether or not the flag was set, and a failure is only
    // printed.
    try {
        EdgeWallpaperEngine.drawFrame(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

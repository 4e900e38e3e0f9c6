/*
 * Decides whether to start the always-on display while the wallpaper runs. launchServiceCheck runs
 * the check on the service's ioScope, so both settings are read off the main thread. Only
 * AodLaunchTask runs on Dispatchers.Main.
 */
package app.service

import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.utils.isAppOverdrawEnabled
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun checkServiceEnabled(
    enableOffscreen: Boolean,
    engine: EdgeWallpaperEngine,
    service: WallpaperServiceMain
) {
    // The check goes on only when offscreen is enabled, outside the wallpaper preview, with the
    // screen off and MainControlService not running. Otherwise nothing happens.
    if (enableOffscreen && !engine.isPreview && !MyApp.isScreenOn &&
        !MainControlService.isRunning
    ) {
        val isStickyServiceEnabled =
            loadAlwaysOnDisplay(service).isServiceEnabled()
        val serviceEnabled = isAppOverdrawEnabled(service)
        // Either setting being enabled is enough to start the launch task.
        if (isStickyServiceEnabled || serviceEnabled) {
            withContext(Dispatchers.Main) {
                AodLaunchTask(service, null).invoke(this, null)
            }
        }
    }
}

// Starts the check on the service's IO scope (called from the Java engine).
fun launchServiceCheck(enableOffscreen: Boolean, engine: EdgeWallpaperEngine, service: WallpaperServiceMain) {
    service.ioScope.launch { checkServiceEnabled(enableOffscreen, engine, service) }
}

/*
 * Loads the edge font on Dispatchers.IO and then runs TextMeasureTask with the resulting typeface
 * on Dispatchers.Main.
 */
package app.service

import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun EdgeWallpaperEngine.loadEdgeFont(service: WallpaperServiceMain) {
    // With no edgeModel or no BORDER_TEXT_FONT, the load is skipped and TextMeasureTask still
    // runs, given null.
    val lazyInit = edgeModel?.BORDER_TEXT_FONT?.let {

        withContext(Dispatchers.IO) {
            TypefaceLoader(service, it, null).invoke(this, null) as android.graphics.Typeface?
        }
    }

    withContext(Dispatchers.Main) {
        TextMeasureTask(lazyInit, this@loadEdgeFont, null).invoke(this, null)
    }
}

// Starts the font load on the service's app scope (called from the Java engine).
fun launchFontLoad(engine: EdgeWallpaperEngine, service: WallpaperServiceMain) {
    service.appScope.launch { engine.loadEdgeFont(service) }
}

package app.service

import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EdgeWallpaperEngine.loadEdgeFont(service: WallpaperServiceMain) {
    // The font loads on IO. With no model or font, null reaches the measure task on Main.
    val lazyInit = edgeModel?.BORDER_TEXT_FONT?.let {

        withContext(Dispatchers.IO) {
            TypefaceLoader(service, it)
        }
    }

    withContext(Dispatchers.Main) {
        TextMeasureTask(lazyInit, this@loadEdgeFont)
    }
}

package app.background

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the view update on the main thread.
suspend fun EdgeBorderView.runContext() = withContext(Dispatchers.Main) {
    // drawFrame locks the surface and posts the next frame; it runs on the main thread and the
    // caller suspends until it finishes.
    drawFrame()
}

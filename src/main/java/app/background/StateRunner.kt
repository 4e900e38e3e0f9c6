package app.background

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the view update on the main thread.
suspend fun BorderView.runState() = withContext(Dispatchers.Main) {
    // invalidate is a view call and must run on the main thread. The caller suspends until it
    // finishes.
    invalidate()
}

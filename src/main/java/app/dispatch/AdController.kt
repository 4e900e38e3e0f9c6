package app.dispatch

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.background.BorderView
import app.overlay.OverlayViewFactory
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel

/**
 * The live edge preview of the editors: a full-screen window (OverlayViewFactory builds its layout
 * params, inflater and root) holding a BorderView that draws the model being edited.
 */
class AdController(val context: Activity, val model: EdgeModel) {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val inflaterLazy: Lazy<LayoutInflater> = lazy { OverlayViewFactory(this, 1).invoke() as LayoutInflater }
    val layoutParamsLazy: Lazy<WindowManager.LayoutParams> =
        lazy { OverlayViewFactory(this, 0).invoke() as WindowManager.LayoutParams }
    val rootLazy: Lazy<View> = lazy { OverlayViewFactory(this, 2).invoke() as View }
    val borderViewLazy: Lazy<BorderView> = lazy { BorderView(context, model) }
    val jalneTorLazy: Lazy<BorderView> get() = borderViewLazy
    val borderView: Lazy<BorderView> get() = borderViewLazy
    var attached = false

    /** Adds the preview window once; a window the system refuses leaves the screen without it. */
    fun initialize() {
        if (attached) return
        try {
            val root = rootLazy.value as ViewGroup
            if (borderViewLazy.value.parent == null) root.addView(borderViewLazy.value)
            windowManager.addView(root, layoutParamsLazy.value)
            attached = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun start() = initialize()

    fun load() = initialize()

    /** Removes the preview window. */
    fun destroy() {
        if (!attached) return
        attached = false
        try {
            windowManager.removeViewImmediate(rootLazy.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun release() = destroy()

    fun dismiss() = destroy()
}

/*
 * Renders BorderView and EdgeBorderView2 into a real bitmap and checks where the pixels land.
 * attachBitmap swaps the shadow's surface holder for one whose lockCanvas returns a RasterCanvas
 * over the bitmap, and it lays the view out to the bitmap's size. surfaceCreated then starts the
 * view's drawing, and runLoopUntil pumps the main looper until enough frames are posted. The
 * assertions read pixels: the border colour must appear near the edges and the centre must stay
 * zero.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import app.background.BorderView
import app.background.EdgeBorderView2
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView

/** The border views that screens show: their frame loops start and draw the model's border. */
@RunWith(RobolectricTestRunner::class)
class CoreBorderViewsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The one opaque colour is used for all three model colours, so whichever colour a gradient
     * picks, the drawn pixels equal this value.
     */
    private val borderColor = 0xFFFF6D00.toInt()

    /**
     * The same canvas is handed out on every lock, so frames accumulate on one bitmap, and posted
     * counts the frames that were finished.
     */
    private class BitmapHolder(val canvas: Canvas) : ShadowSurfaceView.FakeSurfaceHolder() {
        var posted = 0
        override fun lockCanvas(): Canvas = canvas
        override fun unlockCanvasAndPost(canvas: Canvas) { posted++ }
    }

    private fun attachBitmap(view: SurfaceView, bitmap: Bitmap): BitmapHolder {
        val holder = BitmapHolder(RasterCanvas(bitmap))
        val shadow = Shadow.extract<ShadowSurfaceView>(view)
        // ShadowSurfaceView keeps its holder in a private field; replacing it through reflection
        // makes view.holder return this holder.
        ShadowSurfaceView::class.java.getDeclaredField("fakeSurfaceHolder").apply { isAccessible = true }.set(shadow, holder)
        // The view is measured and laid out exactly to the bitmap, for example 200 by 400, so the
        // view's edges are the bitmap's edges.
        view.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, bitmap.width, bitmap.height)
        return holder
    }

    /**
     * A line border 5 wide; only the animation type differs between the two tests.
     */
    private fun model(anim: GradientType) = EdgeModel(intArrayOf(borderColor, borderColor, borderColor)).apply {
        BORDER_SHAPE = "line"
        BORDER_SIZE = 5
        ANIM = anim
    }

    /**
     * Gives up after 200 rounds of idling plus a 10 ms sleep, about two seconds, and the caller's
     * assertion then reports the frame count.
     */
    private fun runLoopUntil(done: () -> Boolean) {
        // The frame is drawn by a coroutine that hops from the IO pool back to the main looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun borderViewLoopDrawsTheModelAlongItsEdges() {
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        val view = BorderView(context, model(GradientType.Sweep))
        val holder = attachBitmap(view, bitmap)

        view.surfaceCreated(view.holder)
        // At least two posted frames show that the loop ran more than once.
        runLoopUntil { holder.posted >= 2 }

        assertTrue("frames drawn: ${holder.posted}", holder.posted >= 2)
        // Scans the first 30 columns of the middle row, y 200 of 400, so the exact inset of the
        // stroke does not matter.
        assertTrue("left edge", (0 until 30).any { x -> bitmap.getPixel(x, 200) == borderColor })
        assertTrue("bottom edge", (370 until 400).any { y -> bitmap.getPixel(100, y) == borderColor })
        // Zero is the transparent value a new ARGB_8888 bitmap starts with, so any paint over the
        // centre fails this check.
        assertEquals("centre stays clear", 0, bitmap.getPixel(100, 200))
        view.surfaceDestroyed(view.holder)
    }

    @Test
    fun previewTileDrawsOneFrameWithTheModelsColours() {
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        // The preview tile is built with false as its third argument, and a single posted frame is
        // enough here.
        val view = EdgeBorderView2(context, model(GradientType.Linear), false)
        val holder = attachBitmap(view, bitmap)

        view.surfaceCreated(view.holder)
        runLoopUntil { holder.posted >= 1 }

        assertTrue("frames drawn: ${holder.posted}", holder.posted >= 1)
        assertTrue("left edge", (0 until 30).any { x -> bitmap.getPixel(x, 200) == borderColor })
        assertTrue("right edge", (170 until 200).any { x -> bitmap.getPixel(x, 200) == borderColor })
    }
}

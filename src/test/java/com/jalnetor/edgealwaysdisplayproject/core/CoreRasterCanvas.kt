/*
 * Serves as the canvas behind the border and wallpaper tests. Only two drawing calls change
 * pixels: drawColor fills or clears the whole bitmap, and drawPath stamps discs of the stroke
 * width along the flattened path. Other Canvas calls keep Robolectric's behaviour.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader

/**
 * Robolectric's legacy graphics keeps no pixels, so this canvas paints each stroked path into
 * its bitmap itself: discs of the stroke width along the path, in the shader's first colour.
 */
class RasterCanvas(val bitmap: Bitmap) : Canvas(bitmap) {
    /**
     * The whole bitmap is set to color, or to 0 for CLEAR; other blend modes are not applied.
     */
    override fun drawColor(color: Int, mode: PorterDuff.Mode) {
        bitmap.eraseColor(if (mode == PorterDuff.Mode.CLEAR) 0 else color)
    }

    override fun drawPath(path: Path, paint: Paint) {
        // Filled paths leave no mark.
        if (paint.style != Paint.Style.STROKE) return
        val color = paint.shader?.let { shaderColor(it) } ?: paint.color
        val r = paint.strokeWidth / 2f
        // approximate returns triples of fraction, x and y; 0.5 is the allowed error in pixels.
        val pts = path.approximate(0.5f)
        // Starts at the second triple; when its fraction equals the previous triple's, the path
        // jumps, for example to a new contour, and no segment is drawn across the jump.
        var i = 3
        while (i < pts.size) {
            if (pts[i] != pts[i - 3]) {
                val x0 = pts[i - 2]; val y0 = pts[i - 1]; val x1 = pts[i + 1]; val y1 = pts[i + 2]
                // One step per pixel of length, with at least one step: a segment from (0,0) to
                // (3,4) is 5 long and gets discs at s = 0 through 5.
                val steps = maxOf(1, Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()).toInt())
                for (s in 0..steps) disc(x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps, r, color)
            }
            i += 3
        }
    }

    private fun disc(cx: Float, cy: Float, r: Float, color: Int) {
        // Checks each pixel in the disc's bounding square and paints those within r of the centre,
        // skipping any that fall outside the bitmap.
        for (y in (cy - r).toInt()..(cy + r).toInt()) for (x in (cx - r).toInt()..(cx + r).toInt()) {
            if (x in 0 until bitmap.width && y in 0 until bitmap.height &&
                (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) bitmap.setPixel(x, y, color)
        }
    }

    private fun shaderColor(shader: Shader): Int {
        // mColorLongs is a private field; only its first entry is converted to ARGB, so a gradient
        // is painted in its first colour.
        val field = shader.javaClass.getDeclaredField("mColorLongs").apply { isAccessible = true }
        return android.graphics.Color.toArgb((field.get(shader) as LongArray)[0])
    }
}

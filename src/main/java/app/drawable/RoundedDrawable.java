/*
 * Wraps another drawable and paints it through a rounded-rectangle clip. onBoundsChange hands the
 * new bounds to the wrapped drawable and rebuilds the clip path to match, and draw reuses that
 * path on every frame. Alpha and colour filter go straight to the wrapped drawable, and the
 * one-argument constructor uses a radius of 20.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable (a preview tile's wallpaper) clipped to its bounds with rounded
 * corners of cornerRadius pixels.
 */
public final class RoundedDrawable extends Drawable {
    public final Drawable wrapped;
    public final float cornerRadius;
    /**
     * Rebuilt only when the bounds change, so draw allocates nothing. Until bounds are first set
     * the path is empty, so draw then shows nothing.
     */
    private final Path clipPath = new Path();

    public RoundedDrawable(Drawable wrapped) {
        this(wrapped, 20f);
    }

    public RoundedDrawable(Drawable wrapped, float cornerRadius) {
        this.wrapped = wrapped;
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Restoring to the saved count keeps the clip from leaking into whatever the canvas draws
        // next.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        wrapped.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

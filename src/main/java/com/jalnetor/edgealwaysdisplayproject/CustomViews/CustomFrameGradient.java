/*
 * Draws a thin rounded-rectangle outline around a FrameLayout and colours it with a vertical
 * gradient. The constructor prepares the stroke paint, the corner radius and the gradient colours.
 * onSizeChanged rebuilds the outline bounds and the gradient shader for the new size, and onDraw
 * strokes that rectangle.
 */
package com.jalnetor.edgealwaysdisplayproject.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnetor.edgealwaysdisplayproject.R;

public class CustomFrameGradient extends FrameLayout {
    public final Paint strokePaint;

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = this.strokeBounds;
        int radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, this.strokePaint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.strokeBounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        Paint paint = this.strokePaint;
        // A stroke is centred on its path, so insetting by half the 2px width (1px per side) keeps
        // the whole line inside the view; otherwise half of it would be clipped.
        this.strokeBounds.inset(paint.getStrokeWidth() / 2.0f, paint.getStrokeWidth() / 2.0f);


    // The gradient runs from y = height to y = 0, so the first colour sits at the bottom edge and
    // the last at the top. Null positions space the three colours evenly.
    paint.setShader(new LinearGradient(0.0f, getHeight(), 0.0f, 0.0f, this.gradientColors, null, Shader.TileMode.CLAMP));
    }

    public CustomFrameGradient(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cornerRadius = 0;
        this.strokeBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
        Paint paint = new Paint(1);
        this.strokePaint = paint;
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.dimes_12dp);
        paint.setStrokeWidth(2.0f);
        this.gradientColors = new int[]{Color.parseColor("#F3CD04"), Color.parseColor("#66484536"), Color.parseColor("#66484536")};
        // ViewGroups skip onDraw by default, so without this the outline would never be painted.
        setWillNotDraw(false);
    }

    public RectF strokeBounds;

    //Gradient Colors that will be implemented on to the Overlay Stroke
    public final int[] gradientColors;
    public int cornerRadius;
}

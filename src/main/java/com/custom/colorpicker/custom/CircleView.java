/*
 * Draws a filled circle in the stored colour, then the same circle again as a 2 px light-grey
 * outline. setBackgroundColor only stores the colour and requests a redraw; it does not set a real
 * background. getColor reads the stored colour back.
 */
package com.custom.colorpicker.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A round colour swatch: setBackgroundColor fills a circle with a thin grey rim. */
public class CircleView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(2f);
        rim.setColor(Color.LTGRAY);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side less 2 px, which keeps the stroke inside the bounds.
        // For example, a 48 by 40 view gives a radius of 18.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2f;
        fill.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, rim);
    }
}

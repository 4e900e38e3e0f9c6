/*
 * Paints the whole view as one rectangle. Its paint is the solid colour or a shader built at draw
 * time from the stored colours and type. The colour, flag, list and type setters only store
 * values, so callers must invalidate the view themselves. The three point setters invalidate on
 * their own. The given lists are kept by reference, so later changes to them appear on the next
 * draw.
 */
package com.custom.colorpicker.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The colour picker's preview: one solid colour, or a gradient of the given colours. Gradient type
 * 0 is linear at angle (linearPoint - 1) * 45 degrees, 1 radial with a radius of radialPoint tenths
 * of the half size, 2 sweep started at (sweepPoint - 1) * 45 degrees.
 */
public class CustomPreview extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isGradient;
    private int color = Color.WHITE;
    private ArrayList<Integer> gradientColors = new ArrayList<>();
    private ArrayList<Integer> sweepColors = new ArrayList<>();
    private int gradientType;
    private int linearPoint = 1;
    private int radialPoint = 10;
    private int sweepPoint = 1;

    public CustomPreview(Context context) {
        super(context);
    }

    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsGradient(boolean isGradient) {
        this.isGradient = isGradient;
    }

    public boolean isGradient() {
        return isGradient;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setGradientColors(ArrayList<Integer> colors) {
        this.gradientColors = colors;
    }

    public void setSweepColorArray(ArrayList<Integer> colors) {
        this.sweepColors = colors;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setLinearPoint(int linearPoint) {
        this.linearPoint = linearPoint;
        invalidate();
    }

    public int getLinearPoint() {
        return linearPoint;
    }

    public void setRadialPoint(int radialPoint) {
        this.radialPoint = radialPoint;
        invalidate();
    }

    public int getRadialPoint() {
        return radialPoint;
    }

    public void setSweepPoint(int sweepPoint) {
        this.sweepPoint = sweepPoint;
        invalidate();
    }

    public int getSweepPoint() {
        return sweepPoint;
    }

    private static int[] toArray(ArrayList<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Skips drawing before layout, when a zero size would give degenerate shaders.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The shader is cleared first, so the solid colour is used whenever the gradient branch
        // below is not taken.
        paint.setShader(null);
        paint.setColor(color);
        ArrayList<Integer> source = gradientType == 2 ? sweepColors : gradientColors;
        // Sweep reads sweepColors and the other types read gradientColors. A null list, or one
        // with fewer than two colours, falls back to the solid fill, since these shaders need at
        // least two colours.
        if (isGradient && source != null && source.size() >= 2) {
            int[] colors = toArray(source);
            float cx = w / 2f;
            float cy = h / 2f;
            if (gradientType == 1) {
                // Radius is radialPoint tenths of half the shorter side, with the point floored at
                // 1 and the result at 1 px. On a 200 by 100 view, point 10 gives 50 and point 4
                // gives 20.
                float radius = Math.max(1f, Math.min(cx, cy) * Math.max(1, radialPoint) / 10f);
                paint.setShader(new RadialGradient(cx, cy, radius, colors, null, Shader.TileMode.CLAMP));
            } else if (gradientType == 2) {
                SweepGradient sweep = new SweepGradient(cx, cy, colors, null);
                Matrix matrix = new Matrix();
                // Rotates the sweep's start about the centre by 45 degrees for each step above 1.
                // For example, point 3 starts at 90 degrees.
                matrix.setRotate((sweepPoint - 1) * 45f, cx, cy);
                sweep.setLocalMatrix(matrix);
                paint.setShader(sweep);
            } else {
                // The gradient line passes through the centre and reaches cx and cy along the
                // angle. Point 1 runs left to right across the full width, and point 3 (90
                // degrees) runs top to bottom.
                double angle = Math.toRadians((linearPoint - 1) * 45.0);
                float dx = (float) Math.cos(angle) * cx;
                float dy = (float) Math.sin(angle) * cy;
                paint.setShader(new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, null, Shader.TileMode.CLAMP));
            }
        }
        canvas.drawRect(0, 0, w, h, paint);
    }
}

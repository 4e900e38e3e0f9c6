/*
 * Holds the colour as an HSV triple plus alpha. onDraw paints the plane and bars from that state,
 * and onTouchEvent writes the touch position back into it and tells every observer. The part hit
 * on ACTION_DOWN is kept in touchPart, so a drag that leaves that part still edits it. Each
 * enabled bar takes 15% of the height, and the plane gets the rest.
 */
package com.custom.colorpicker.temp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * HSV colour picker: a hue (left to right) by saturation (top to bottom) plane, then a brightness
 * bar and, when enabled, an alpha bar. Each colour it takes is sent to the subscribed observers.
 */
public class ColorPickerViewHorizontal extends View {
    private static final float BAR_FRACTION = 0.15f;
    private final ArrayList<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at hue 0, saturation 0 and value 1, so the first colour is opaque white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private boolean brightnessEnabled = true;
    private boolean alphaEnabled = true;
    /** 0 plane, 1 brightness bar, 2 alpha bar: the part the current touch started in. */
    private int touchPart = -1;

    public ColorPickerViewHorizontal(Context context) {
        super(context);
    }

    public ColorPickerViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setEnabledBrightness(boolean enabled) {
        brightnessEnabled = enabled;
        invalidate();
    }

    public void setEnabledAlpha(boolean enabled) {
        alphaEnabled = enabled;
        // Turning alpha off forces full opacity, so getColor stops returning a partial alpha.
        if (!enabled) {
            alpha = 255;
        }
        invalidate();
    }

    /** Shows the given colour and tells the observers (not from the user). */
    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = alphaEnabled ? Color.alpha(color) : 255;
        invalidate();
        emit(false);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private int barCount() {
        return (brightnessEnabled ? 1 : 0) + (alphaEnabled ? 1 : 0);
    }

    private float planeHeight() {
        // With both bars on, the plane takes 70% of the height. A 400 px view gives a 280 px plane
        // and two 60 px bars.
        return getHeight() * (1f - BAR_FRACTION * barCount());
    }

    private float barHeight() {
        return getHeight() * BAR_FRACTION;
    }

    private void emit(boolean fromUser) {
        int color = getColor();
        // Loops over a copy, so an observer that subscribes another observer during its callback
        // does not break the iteration.
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float plane = planeHeight();
        if (w <= 0 || plane <= 0) {
            return;
        }
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven hues at 60-degree steps run from red to red again at 360, spread evenly across
            // the width.
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, plane, paint);
        // The second pass fades from transparent at the top to white at the bottom. It shows
        // saturation falling to 0 at the plane's lower edge, matching the touch mapping.
        paint.setShader(new LinearGradient(0, 0, 0, plane, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, plane, paint);
        float top = plane;
        // The bar runs from black to the current hue and saturation at full value, whatever the
        // current brightness is.
        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        if (brightnessEnabled) {
            paint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK, full, Shader.TileMode.CLAMP));
            canvas.drawRect(0, top, w, top + barHeight(), paint);
            top += barHeight();
        }
        if (alphaEnabled) {
            int opaque = Color.HSVToColor(hsv);
            // Clearing the top byte makes the left end fully transparent with the same RGB.
            paint.setShader(new LinearGradient(0, 0, w, 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(0, top, w, top + barHeight(), paint);
        }
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        // The marker sits at hue's share of the width and at inverse saturation's share of the
        // plane height. It does not reflect brightness or alpha.
        canvas.drawCircle(hsv[0] / 360f * w, (1f - hsv[1]) * plane, 12f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth();
        float plane = planeHeight();
        if (w <= 0 || plane <= 0) {
            return false;
        }
        // Only x is clamped to the width, so dragging past a side pins the value at that end.
        float x = Math.max(0f, Math.min(event.getX(), w));
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Below the plane, a touch goes to the brightness bar if it is on and within its
            // height. Otherwise it goes to the alpha bar when that is on. Failing both, touchPart
            // is -1 and the gesture is refused.
            if (y < plane) {
                touchPart = 0;
            } else if (brightnessEnabled && y < plane + barHeight()) {
                touchPart = 1;
            } else if (alphaEnabled) {
                touchPart = 2;
            } else {
                touchPart = -1;
            }
            // Keeps parent scroll containers from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (touchPart) {
            case 0:
                // Hue is capped at 359.9. Saturation falls from 1 at the top to 0 at the bottom,
                // with y clamped to the plane. On a 360 px wide view, x 90 gives hue 90.
                hsv[0] = Math.min(x / w * 360f, 359.9f);
                hsv[1] = 1f - Math.max(0f, Math.min(y, plane)) / plane;
                break;
            case 1:
                hsv[2] = x / w;
                break;
            case 2:
                // Alpha maps x linearly onto 0-255. For example, halfway gives Math.round(127.5) =
                // 128.
                alpha = Math.round(x / w * 255f);
                break;
            default:
                // Returning false also refuses the later events of a gesture that began outside
                // every part.
                return false;
        }
        invalidate();
        emit(true);
        return true;
    }
}

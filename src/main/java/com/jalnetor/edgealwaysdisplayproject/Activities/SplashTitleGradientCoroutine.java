/*
 * Sets one shared gradient shader on the splash title and, when it exists, on the subtitle. The
 * gradient's end point comes from the width of the text "Edge Lightning", measured with the
 * title's paint, and from the title's text size. Its colors come from the activity's gradient
 * color array. invoke runs the body at once, in the same way as SplashLocaleCoroutine.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Applies a gradient shader to the splash title and subtitle texts.
public final class SplashTitleGradientCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashTitleGradientCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashTitleGradientCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SplashActivity splashActivity = this.activity;
        // Measures the fixed string, not the title's current text, so the gradient width fits the
        // title only while it shows that string.
        float fMeasureText = ((TextView) splashActivity.titleLazy.getValue()).getPaint().measureText("Edge Lightning");
        Lazy lazy = splashActivity.titleLazy;
        // The gradient runs diagonally from (0,0) to (width, textSize), and CLAMP extends the edge
        // colors beyond that box. The positions argument is null, so the colors are spread evenly.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, fMeasureText, ((TextView) lazy.getValue()).getTextSize(), (int[]) splashActivity.gradientColorsLazy.getValue(), null, Shader.TileMode.CLAMP);
        ((TextView) lazy.getValue()).getPaint().setShader(linearGradient);
        // The title is used without a null check, while the subtitle is checked. The subtitle
        // reuses the same shader, so its gradient spans the title's measured width.
        TextView subtitleTextView = (TextView) splashActivity.subtitleLazy.getValue();
        if (subtitleTextView != null) {
            Paint paint = subtitleTextView.getPaint();
            if (paint != null) {
                paint.setShader(linearGradient);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashTitleGradientCoroutine splashTitleGradientCoroutine = (SplashTitleGradientCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        splashTitleGradientCoroutine.invokeSuspend(unit);
        return unit;
    }
}

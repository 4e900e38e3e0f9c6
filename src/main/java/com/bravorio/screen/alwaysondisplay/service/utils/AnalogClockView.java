/*
 * Draws an analog clock from a dial and three hand drawables, each centred on the view and rotated
 * about its centre. setDrawables must run before the first draw, because onDraw reads the
 * drawables without a null check. Attaching registers timeReceiver for minute ticks and time or
 * zone changes and starts TickTimer. These set the hand angles and the needsRedraw and
 * secondTicked flags, then invalidate, and onDraw consumes the flags to decide which drawables get
 * new bounds. Detaching unregisters the receiver and cancels the timer, and onMeasure sizes the
 * view from a square base size shrunk to fit the parent's limits.
 */
package com.bravorio.screen.alwaysondisplay.service.utils;

import always.on.display.amoled.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.aod.app.core.service.utils.ClockHelper;

/**
 * Clock drawn from four drawables centred in the view (base size _200sdp). Hour and minute angles are set
 * on attach and on each minute tick; the second hand moves every second, driven by TickTimer.
 */
@RemoteViews.RemoteView
public class AnalogClockView extends View {
    /**
     * Bound to the looper of the thread that builds the view; passing it to registerReceiver makes
     * timeReceiver run on that thread.
     */
    public final Handler handler = new Handler();
    public Drawable dialDrawable;
    public Drawable hourHandDrawable;
    public Drawable minuteHandDrawable;
    public Drawable secondHandDrawable;
    /**
     * Hours with a fractional part, from 0 up to just under 24; onDraw turns it into degrees by
     * dividing by 12 and multiplying by 360.
     */
    public float hourAngle;
    /**
     * Minutes with a fractional part, from 0 up to just under 60; onDraw divides by 60 and
     * multiplies by 360.
     */
    public float minuteAngle;
    /**
     * Already in degrees: whole seconds times 6.
     */
    public float secondAngle;
    public Time time;
    /**
     * Keeps timeReceiver from being registered twice when the view is attached again, and keeps
     * unregisterReceiver from running on a receiver that was never registered.
     */
    public boolean receiverRegistered;
    /**
     * Set when the hour, minute or size changes; it tells onDraw to recompute the dial, hour and
     * minute bounds.
     */
    public boolean needsRedraw;
    public ClockHelper clockHelper;
    public Context context;
    public int baseWidth;
    public int baseHeight;



    public TickTimer tickTimer;
    // flag to check if second tick
    public boolean secondTicked;

    public AnalogClockView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        // A 10-second countdown that ticks each second; onFinish restarts it, so ticks go on until
        // detaching cancels it.
        this.tickTimer = new TickTimer(10000, 1000);
        this.secondTicked = false;
        this.secondAngle = 0.0f;
        this.context = context;
        this.time = new Time();
        this.baseWidth = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
        this.baseHeight = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
    }

    public void setDrawables(int dialSrc, int hourHandSrc, int minuteHandSrc, int secondHandSrc) {
        clockHelper = new ClockHelper(context);
        Context context = this.context;
        dialDrawable = context.getDrawable(dialSrc);
        hourHandDrawable = context.getDrawable(hourHandSrc);
        minuteHandDrawable = context.getDrawable(minuteHandSrc);
        secondHandDrawable = context.getDrawable(secondHandSrc);
    }

    /**
     * Moves only the second hand; the hour and minute hands change only through timeReceiver,
     * attaching or a size change.
     */
    public class TickTimer extends CountDownTimer {
        @Override
        public void onTick(long p) {
            time.setToNow();
            // Example: at 12 seconds the hand turns 72 degrees, so it jumps in 6-degree steps.
            secondAngle = ((float) time.second)*6;
            secondTicked = true;
            invalidate();
        }
        public TickTimer(long millisInFuture,
                         long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            tickTimer.start();
        }
    }

    /**
     * Each minute tick (and a time or zone change) moves the hour and minute hands.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            time.setToNow();
            // Example: at 14:30:30 the minutes plus the second fraction give 30.5, which divided
            // by 60 is about 0.508, so hourAngle is about 14.508 and minuteAngle is 30.5.
            hourAngle = ((float) time.hour) + ((((float) time.minute) + (((float) time.second) / 60.0f)) / 60.0f);
            minuteAngle = ((float) time.minute) + (((float) time.second) / 60.0f);
            needsRedraw = true;
            invalidate();
        }
    };

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            // TIME_TICK is sent once a minute and reaches only receivers registered at runtime, so
            // this registration is what keeps the hour and minute hands moving.
            getContext().registerReceiver(this.timeReceiver, filter, null, handler);
        }
        // The angles are also computed here so the hands are right at the first draw instead of
        // after the next minute tick.
        this.time = new Time();
        this.time.setToNow();
        this.hourAngle = ((float) this.time.hour) + ((((float) this.time.minute) + (((float) this.time.second) / 60.0f)) / 60.0f);
        this.minuteAngle = ((float) this.time.minute) + (((float) this.time.second) / 60.0f);
        this.needsRedraw = true;
        // Started on every attach, even when the receiver was already registered.
        this.tickTimer.start();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.receiverRegistered) {
            getContext().unregisterReceiver(this.timeReceiver);
            this.tickTimer.cancel();
            this.receiverRegistered = false;
        }
    }

    public void onDraw(Canvas canvas) {
        Log.d("onDrawCheck", "calling");
        super.onDraw(canvas);
        // Both flags are copied and cleared first, so bounds are recomputed once per change and
        // later draws reuse them.
        boolean changed = this.needsRedraw;
        if (changed) {
            this.needsRedraw = false;
        }
        boolean ticked = this.secondTicked;
        if (ticked) {
            this.secondTicked = false;
        }
        // get width
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int width2 = viewWidth / 2;
        int height2 = viewHeight / 2;
        //get drawable and update
        if (this.dialDrawable != null) {
            Log.d("drawableNull", "before not null");
        }
        Drawable dialDrawable = this.dialDrawable;
        int dialWidth = dialDrawable.getIntrinsicWidth();
        int dialHeight = dialDrawable.getIntrinsicHeight();
        Log.d("drawableWidth", "width = " + dialWidth);
        // Example: a 300 by 400 view with a 400 by 400 dial gives factors 0.75 and 1.0, and the
        // smaller one, 0.75, is applied about the centre so the whole dial fits. Views at least as
        // large as the dial draw at intrinsic size, and the hands share the same scale.
        boolean scaled = viewWidth < dialWidth || viewHeight < dialHeight;
        float overallScale = 1.0f;
        if (scaled) {
            float scaleX = ((float) viewWidth) / ((float) dialWidth);
            overallScale = Math.min(scaleX, ((float) viewHeight) / ((float) dialHeight));
            canvas.save();
            canvas.scale(overallScale, overallScale, (float) width2, (float) height2);
        }

        if (changed) {
            int w2 = dialWidth / 2;
            int h2 = dialHeight / 2;
            // Centres the dial: with the view centre at (150, 200) and a 400 by 400 dial, the
            // bounds run from (-50, 0) to (350, 400).
            dialDrawable.setBounds(width2 - w2, height2 - h2, width2 + w2, height2 + h2);
        }
        dialDrawable.draw(canvas);

        // draw hour hand
        canvas.save();
        // Example: an hourAngle of 14.5 gives 435 degrees, the same position as 75, halfway
        // between 2 and 3.
        canvas.rotate(this.hourAngle / 12.0f * 360.0f, (float) width2, (float) height2);
        Drawable hourHandDrawable = this.hourHandDrawable;
        if (changed) {
            int w3 = hourHandDrawable.getIntrinsicWidth() / 2;
            int h3 = hourHandDrawable.getIntrinsicHeight() / 2;
            hourHandDrawable.setBounds(width2 - w3, height2 - h3, width2 + w3, height2 + h3);
        }
        hourHandDrawable.draw(canvas);
        canvas.restore();

        // draw minute hand
        canvas.save();
        // Example: a minuteAngle of 30.5 gives 183 degrees.
        canvas.rotate(this.minuteAngle / 60.0f * 360.0f, (float) width2, (float) height2);
        Drawable minuteHandDrawable = this.minuteHandDrawable;
        if (changed) {
            int w4 = minuteHandDrawable.getIntrinsicWidth();
            int w5 = w4 / 2;
            int h4 = minuteHandDrawable.getIntrinsicHeight() / 2;
            minuteHandDrawable.setBounds(width2 - w5, height2 - h4, width2 + w4/2, height2 + h4);
        }
        minuteHandDrawable.draw(canvas);
        canvas.restore();

        // draw second hand
        canvas.save();
        canvas.rotate(this.secondAngle, (float) width2, (float) height2);
        Drawable secondHandDrawable = this.secondHandDrawable;
        // The second hand has its own flag, so its bounds follow the one-second ticks, independent
        // of needsRedraw.
        if (ticked) {
            int w6 = secondHandDrawable.getIntrinsicWidth() / 2;
            int h5 = secondHandDrawable.getIntrinsicHeight() / 2;
            secondHandDrawable.setBounds(width2 - w6, height2 - h5, width2 + w6, height2 + h5);
        }
        secondHandDrawable.draw(canvas);
        canvas.restore();

        // Matches the save made before scaling, so the scale does not stay on the canvas after
        // this draw.
        if (scaled) {
            canvas.restore();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float scaleX = 1.0f;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: with a base of 400 px, a width of AT_MOST 300 and a height of EXACTLY 500 give
        // scaleX 0.75 and scaleY 1.0, so both sides ask for 300; resolveSize then yields 300 wide
        // and, since the height is exact, 500 tall. Unspecified or larger limits keep the base
        // size.
        if (widthSpecMode != MeasureSpec.UNSPECIFIED && widthSpecSize < this.baseWidth) {
            scaleX = ((float) widthSpecSize) / ((float) this.baseWidth);
        }
        float scaleY = 1.0f;
        if (heightSpecMode != MeasureSpec.UNSPECIFIED && heightSpecSize < this.baseHeight) {
            scaleY = ((float) heightSpecSize) / ((float) this.baseHeight);
        }
        float scale = Math.min(scaleX, scaleY);
        // heightSize holds the resolved width; the height is resolved inline on the next line.
        int heightSize = resolveSize((int) (((float) this.baseWidth) * scale), widthMeasureSpec);
        setMeasuredDimension(heightSize, resolveSize((int) (((float) this.baseHeight) * scale), heightMeasureSpec));
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the view centre, so the dial, hour and minute bounds must be
        // recomputed; the second hand's bounds wait for the next tick.
        this.needsRedraw = true;
    }
}

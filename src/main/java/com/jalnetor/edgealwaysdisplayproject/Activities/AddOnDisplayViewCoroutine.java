package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.background.DigitalClockView;

/**
 * Gives a prepared clock view its click action and adds it to its frame.
 */
public final class AddOnDisplayViewCoroutine extends G5.i implements M5.p_2 {
    public final DigitalClockView view;
    public final FrameLayout container;
    public final ClockDetailActivity activity;
    public final int position;
    public final AlwaysOnDisplayModel model;

    public AddOnDisplayViewCoroutine(DigitalClockView digitalClockView, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, E5.d_2 continuation) {
        super(2, continuation);
        this.view = digitalClockView;
        this.container = frameLayout;
        this.activity = clockDetailActivity;
        this.position = i;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new AddOnDisplayViewCoroutine(this.view, this.container, this.activity, this.position, this.model, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        // ClockTypeAction with mode 1 captures this position and model, so a click acts on the
        // clock this view was built for.
        ClockTypeAction clickAction = new ClockTypeAction(this.activity, this.position, this.model, 1);
        DigitalClockView clockView = this.view;
        ViewUtils.setOnClick(clockView, clickAction);
        // The listener is set before adding. addView throws if clockView already has a parent, so
        // each view can be added only once.
        this.container.addView(clockView);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddOnDisplayViewCoroutine) f((E5.d_2) continuation, (X5.w_2) coroutineScope)).i(B5.x_2.a);
    }
}

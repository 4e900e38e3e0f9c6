package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

/**
 * Binds a click handler to one clock label. index and model are handed to ClockTypeAction with
 * action 2.
 */
public final class LoadClockCoroutine extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;
    public final int index;
    public final AlwaysOnDisplayModel model;
    public final TextView view;

    public LoadClockCoroutine(TextView textView, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, E5.d_2 continuation2) {
        super(2, continuation2);
        this.view = textView;
        this.activity = clockDetailActivity;
        this.index = i;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation2, Object obj) {
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        return new LoadClockCoroutine(this.view, this.activity, i, alwaysOnDisplayModel, continuation2);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ViewUtils.setOnClick(this.view, new ClockTypeAction(this.activity, this.index, this.model, 2));
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // f ignores the first argument. Each call builds a fresh copy tied to the given
        // continuation and runs it at once.
        return ((LoadClockCoroutine) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}

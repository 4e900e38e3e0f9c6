/*
 * Runs after the home screen's loading-then-ad step and turns a stored mode into one action on
 * AlwaysHomeActivity: choosing a clock type, or, for mode 2, opening the AOD settings screen. Each
 * branch re-enables the view it was built with, so the control that started the flow is clickable
 * again once the callback runs.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlwaysHomeCallback2 implements Function1 {

    /**
     * Set by HomeIconClickListener. 0 is Hybrid, 1 Picture, 2 the settings screen, 3 Edge, 4
     * Digital and 5 WriteText; anything else, such as 6, is Analog.
     */
    public final int mode;

    public final AlwaysHomeActivity activity;

    public final View view;

    public AlwaysHomeCallback2(AlwaysHomeActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        View view2 = this.view;
        AlwaysHomeActivity activity2 = this.activity;
        int i3 = mode;
        switch (i3) {
            case 0: {
                activity2.selectClockType(ClockType.Hybrid);
                view2.setEnabled(true);
                return unit;
            }
            case 1: {
                activity2.selectClockType(ClockType.Picture);
                view2.setEnabled(true);
                return unit;
            }
            case 2: {
                // Unlike the other branches, this one leaves the clock type unchanged and starts
                // the settings activity with isFromAODHome set to true.
                Intent intent = new Intent(activity2, SettingsAlwaysOnDisplayActivity.class);
                intent.putExtra("isFromAODHome", true);
                activity2.startActivity(intent);
                view2.setEnabled(true);
                return unit;
            }
            case 3: {
                activity2.selectClockType(ClockType.Edge);
                view2.setEnabled(true);
                return unit;
            }
            case 4: {
                activity2.selectClockType(ClockType.Digital);
                view2.setEnabled(true);
                return unit;
            }
            case 5: {
                activity2.selectClockType(ClockType.WriteText);
                view2.setEnabled(true);
                return unit;
            }
            // Mode 6 and any value outside 0–5 land here, so an unknown mode still selects Analog
            // instead of failing.
            default: {
                activity2.selectClockType(ClockType.Analog);
                view2.setEnabled(true);
                return unit;
            }
        }
    }
}

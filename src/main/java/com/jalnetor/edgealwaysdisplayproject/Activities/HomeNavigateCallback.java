/*
 * Opens the next screen from home after being handed to showLoadingThenAd by HomeClickListener:
 * action 0 opens AlwaysHomeActivity and any other action opens MainSettingsActivity. While tab 0
 * is selected, it first stores a deep copy of the activity's item list and the saved grid
 * position. In every case it sets reviewPending and enables the view that was disabled on click.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.gson.Gson;

import java.util.List;

public final class HomeNavigateCallback implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final EdgeHomeActivity activity;
    public final View view;

    public HomeNavigateCallback(EdgeHomeActivity edgeHomeActivity, View view, int i) {
        this.action = i;
        this.activity = edgeHomeActivity;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        View view = this.view;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        switch (i) {
            case 0:
                ((Boolean) obj).booleanValue();
                int i2 = EdgeHomeActivity.DEFAULT_MODE;
                // The snapshot is taken only while MyApp.launchCount is 0, the value
                // onPositionChanged stores for tab 0.
                if (MyApp.launchCount == 0) {
                    // Keep a deep copy of the current list via a JSON round trip
                    edgeHomeActivity.cachedItems = (List) new Gson().fromJson(new Gson().toJson(edgeHomeActivity.items), new PresetModelListToken().getType());
                    // pendingCount holds the first completely visible grid position, as recorded
                    // by HomeScrollListener.
                    edgeHomeActivity.savedPendingCount = edgeHomeActivity.pendingCount;
                }
                edgeHomeActivity.reviewPending = true;
                Intent intent = new Intent(edgeHomeActivity, (Class<?>) AlwaysHomeActivity.class);
                edgeHomeActivity.startActivity(intent);
                // Enables the view that HomeClickListener disabled before the ad step.
                view.setEnabled(true);
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                int i3 = EdgeHomeActivity.DEFAULT_MODE;
                if (MyApp.launchCount == 0) {
                    // Same snapshot as action 0, but deserialized with the list type from
                    // EdgeModelListToken.
                    edgeHomeActivity.cachedItems = (List) new Gson().fromJson(new Gson().toJson(edgeHomeActivity.items), new EdgeModelListToken().getType());
                    edgeHomeActivity.savedPendingCount = edgeHomeActivity.pendingCount;
                }
                edgeHomeActivity.reviewPending = true;
                Intent intent2 = new Intent(edgeHomeActivity, (Class<?>) MainSettingsActivity.class);
                edgeHomeActivity.startActivity(intent2);
                view.setEnabled(true);
                return unit;
        }
    }
}

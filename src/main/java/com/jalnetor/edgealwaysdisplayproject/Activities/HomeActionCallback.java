/*
 * Puts five small no-argument actions of the home activity behind one Function0, with action
 * choosing which one runs. HomeBackCallback schedules actions 1 and 2 as the delayed steps of the
 * double back press exit. The other actions open the premium screen or look up views, and any
 * action above 3 falls to the settings view lookup.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.R;

public final class HomeActionCallback implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final EdgeHomeActivity activity;

    public HomeActionCallback(EdgeHomeActivity edgeHomeActivity, int i) {
        this.action = i;
        this.activity = edgeHomeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = EdgeHomeActivity.DEFAULT_MODE;
                if (edgeHomeActivity.backPending) {
                    edgeHomeActivity.backPending = false;
                }
                // backPending is cleared before the premium screen starts.
                edgeHomeActivity.startActivity(new Intent(edgeHomeActivity, (Class<?>) PremiumActivity.class));
                return unit;
            case 1:
                int i3 = EdgeHomeActivity.DEFAULT_MODE;
                // Closes this activity and every activity below it in the same task;
                // HomeBackCallback schedules this 200 ms after finishing.
                edgeHomeActivity.finishAffinity();
                return unit;
            case 2:
                int i4 = EdgeHomeActivity.DEFAULT_MODE;
                // Ends the two second window in which a second back press leaves the app.
                edgeHomeActivity.hasPendingAd = false;
                return unit;
            case 3:
                int i5 = EdgeHomeActivity.DEFAULT_MODE;
                // Returns the view itself instead of Unit; findViewById gives null if the current
                // layout has no view with that id.
                return (RecyclerView) edgeHomeActivity.findViewById(R.id.my_recycler);
            default:
                int i6 = EdgeHomeActivity.DEFAULT_MODE;
                return (ImageView) edgeHomeActivity.findViewById(R.id.settings);
        }
    }
}

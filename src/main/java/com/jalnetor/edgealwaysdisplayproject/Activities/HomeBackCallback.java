/*
 * Puts two one-argument actions of the home screen behind one Function1: action 0 opens the screen
 * for adding a new edge, and any other action handles the back press. The back branch first
 * returns to tab 0. From tab 0 it takes two presses within two seconds to leave, with hasPendingAd
 * as the armed flag and HomeActionCallback actions 1 and 2 as delayed follow-ups.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.widget.Toast;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class HomeBackCallback implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final EdgeHomeActivity activity;

    public HomeBackCallback(EdgeHomeActivity edgeHomeActivity, int i) {
        this.action = i;
        this.activity = edgeHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        switch (i) {
            case 0:
                ((Boolean) obj).getClass();
                int i2 = EdgeHomeActivity.DEFAULT_MODE;
                // A fresh EdgeModel replaces the one the activity holds before the add screen
                // opens, and reviewPending is set for the return.
                edgeHomeActivity.edgeModel = new EdgeModel();
                MyApp.isServiceRunning = false;
                edgeHomeActivity.reviewPending = true;
                Intent intent = new Intent(edgeHomeActivity, (Class<?>) AddEdgeLightningActivity.class);
                intent.putExtra("data", true);
                try {
                    // Going through activityLauncher sends the screen's result back to the
                    // callback registered with that launcher.
                    edgeHomeActivity.activityLauncher.launch(intent);
                } catch (Exception unused) {
                    // Fall back to a plain start when the launcher cannot be used
                    Intent intent2 = new Intent(edgeHomeActivity, (Class<?>) AddEdgeLightningActivity.class);
                    intent2.putExtra("data", true);
                    // A plain start like this delivers no result to the launcher's callback.
                    edgeHomeActivity.startActivity(intent2);
                }
                return unit;
            default:
                // The argument must be the OnBackPressedCallback that fired, or the cast throws.
                androidx.activity.OnBackPressedCallback o = (androidx.activity.OnBackPressedCallback) obj;
                int i3 = EdgeHomeActivity.DEFAULT_MODE;
                int i4 = edgeHomeActivity.displayMode;
                // From any tab other than 0, back only animates the group to tab 0 and does not
                // arm the exit.
                if (i4 != 0) {
                    SegmentedButtonGroup segmentedButtonGroup = edgeHomeActivity.segmentedGroup;
                    if (segmentedButtonGroup != null) {
                        segmentedButtonGroup.setPosition(0, true);
                    }
                } else if (edgeHomeActivity.hasPendingAd) {
                    edgeHomeActivity.finish();
                    ViewUtils.runDelayed(200L, new HomeActionCallback(edgeHomeActivity, 1));
                } else {
                    // First back press: warn, and reset the flag after two seconds
                    edgeHomeActivity.hasPendingAd = true;
                    String string = edgeHomeActivity.getString(R.string.back_again_to_exit);
                    // A toast still showing from an earlier press is cancelled first, so repeated
                    // presses do not stack messages.
                    Toast toast = ViewUtils.lastToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast makeText = Toast.makeText(edgeHomeActivity, String.valueOf(string), 0);
                    ViewUtils.lastToast = makeText;
                    if (makeText != null) {
                        makeText.show();
                    }
                    // Example: a press at 0 s arms the flag and a press at 1.5 s exits. At 2 s,
                    // action 2 clears the flag, so a press at 2.5 s only shows the toast again.
                    ViewUtils.runDelayed(2000L, new HomeActionCallback(edgeHomeActivity, 2));
                }
                return unit;
        }
    }
}

/*
 * Sends two kinds of callbacks from the clock editor back into ClockEditActivity, with the type
 * field choosing the branch in each method. execute sets MyApp.isAppVisible and then saves the
 * clock model, at MyApp.selectedClockIndex for type 1 or at -1 for any other type.
 * onActivityResult with type 0 rebuilds the preview for the current model's clock type when the
 * result code is 2001. Any other type removes the title badge and shows the default dialog on
 * RESULT_OK. An instance keeps no state beyond the activity and type it is built with.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.ActionCallback;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both ActivityResultCallback and ActionCallback, so one instance can be registered for either role;
 * type picks the branch that runs in each.
 */
public final class ClockEditCallback implements ActivityResultCallback<ActivityResult>, ActionCallback {
    // Selects which of the merged callbacks this instance performs.
    public final int type;
    /**
     * Activity that every branch calls into. The constructor stores it unchecked, and each
     * branch's checkNotNullParameter throws if it is null.
     */
    public final ClockEditActivity activity;

    /**
     * A type value is read differently by each method. For example, type 1 saves at
     * selectedClockIndex in execute, but in onActivityResult it takes the RESULT_OK branch,
     * because only type 0 is singled out there.
     */
    public ClockEditCallback(ClockEditActivity clockEditActivity, int i) {
        this.type = i;
        this.activity = clockEditActivity;
    }

    /**
     * Both branches run the same steps and differ only in the index passed to saveClockModel.
     */
    @Override // app.ads.ActionCallback
    public final void execute() {
        switch (this.type) {
            case 1: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                // The flag is set before the save, so it is already true while saveClockModel
                // runs.
                MyApp.isAppVisible = true;
                clockEditActivity.saveClockModel(MyApp.selectedClockIndex);
                return;
            }
            default: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                MyApp.isAppVisible = true;
                // Every type other than 1 passes the fixed index -1 instead of the selected slot.
                clockEditActivity.saveClockModel(-1);
                return;
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // The default of -1 matches none of the five rebuild branches below.
        int index = -1;
        ClockEditActivity clockEditActivity = this.activity;
        int type = this.type;
        ActivityResult result = obj;
        switch (type) {
            case 0: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only a result code of 2001 refreshes a view. index stays -1 when the model
                // has no clock type, and then nothing is refreshed.
                if (result.getResultCode() == 2001) {
                    // The model's clock type is read when the result arrives, so the preview is
                    // rebuilt for whatever type is current at that moment.
                    ClockType clockType = MyApp.currentAodModel.getClockType();
                    if (clockType != null) {
                        // The type's ordinal is mapped through ClockTypeSwitchMap. Only mapped
                        // values 1 to 5 trigger a rebuild.
                        index = ClockTypeSwitchMap.$SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType[clockType.ordinal()];
                    }
                    // Each mapped value rebuilds one preview: 1 analog, 2 digital, 3 write-text, 4
                    // edge-text and 5 picture-text.
                    if (index == 1) {
                        clockEditActivity.buildAnalogClock();
                        return;
                    } else if (index == 2) {
                        clockEditActivity.buildDigitalClock();
                        return;
                    } else if (index == 3) {
                        clockEditActivity.buildWriteTextClock();
                        return;
                    } else if (index == 4) {
                        clockEditActivity.buildEdgeTextClock();
                        return;
                    } else if (index == 5) {
                        clockEditActivity.buildPictureTextClock();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            default: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Only result code -1 (RESULT_OK) acts. The badge is removed from the title, when the title view
                // exists, before the default dialog is shown.
                if (result.getResultCode() == -1) {
                    // The title view may not exist yet, so the badge removal is skipped in that
                    // case.
                    TextView textView = clockEditActivity.titleView;
                    if (textView != null) {
                        ViewUtils.removeBadgeIcon(textView);
                    }
                    // The dialog is shown whether or not the badge was removed.
                    clockEditActivity.showDefaultDialog();
                    return;
                }
                return;
            }
        }
    }
}

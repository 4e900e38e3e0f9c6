package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.TextView;

import app.ads.ActionCallback;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

/**
 * Implements both e.b_2 and ActionCallback, so one instance can be registered for either role;
 * type picks the branch that runs in each.
 */
public final class ClockEditCallback implements e.b_2, ActionCallback {
    // Selects which of the merged callbacks this instance performs.
    public final int type;
    public final ClockEditActivity activity;

    public ClockEditCallback(ClockEditActivity clockEditActivity, int i) {
        this.type = i;
        this.activity = clockEditActivity;
    }

    @Override // app.ads.ActionCallback
    public final void execute() {
        // Type 1 saves the clock model at MyApp.selectedClockIndex, and every other type saves
        // with -1. Both set isAppVisible first, so the flag is already true while the save runs.
        switch (this.type) {
            case 1: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                N5.h_2.e(clockEditActivity, "this$0");
                MyApp.isAppVisible = true;
                clockEditActivity.saveClockModel(MyApp.selectedClockIndex);
                return;
            }
            default: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                ClockEditActivity clockEditActivity = this.activity;
                N5.h_2.e(clockEditActivity, "this$0");
                MyApp.isAppVisible = true;
                clockEditActivity.saveClockModel(-1);
                return;
            }
        }
    }

    @Override // e.b_2
    public final void b(Object obj) {
        int index = -1;
        ClockEditActivity clockEditActivity = this.activity;
        int type = this.type;
        e.a_2 result = (e.a_2) obj;
        switch (type) {
            case 0: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                N5.h_2.e(clockEditActivity, "this$0");
                N5.h_2.e(result, "result");
                // Only a result whose b is 2001 refreshes a view. index stays -1 when the model
                // has no clock type, and then nothing is refreshed.
                if (result.b == 2001) {
                    ClockType clockType = MyApp.currentAodModel.getClockType();
                    if (clockType != null) {
                        index = ClockTypeSwitchMap.$SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType[clockType.ordinal()];
                    }
                    if (index == 1) {
                        clockEditActivity.refreshAnalogClock();
                        return;
                    } else if (index == 2) {
                        clockEditActivity.refreshDigitalClock();
                        return;
                    } else if (index == 3) {
                        clockEditActivity.refreshWriteText();
                        return;
                    } else if (index == 4) {
                        clockEditActivity.refreshEdgeText();
                        return;
                    } else if (index == 5) {
                        clockEditActivity.refreshPictureText();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            default: {
                int mode = ClockEditActivity.DEFAULT_MODE;
                N5.h_2.e(clockEditActivity, "this$0");
                N5.h_2.e(result, "result");
                // Only b == -1 acts. The badge is removed from the title, when the title view
                // exists, before the default dialog is shown.
                if (result.b == -1) {
                    TextView textView = clockEditActivity.titleView;
                    if (textView != null) {
                        ViewUtils.removeBadgeIcon(textView);
                    }
                    clockEditActivity.showDefaultDialog();
                    return;
                }
                return;
            }
        }
    }
}

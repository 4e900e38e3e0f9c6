/*
 * Serves as a Kotlin one-argument callback for ClockDetailActivity, choosing its action by
 * actionId and ignoring the argument it receives. Kind 0 closes the activity, first setting result
 * 1001 when hasChanges is true; any other kind opens MainTorneRaActivity with the ispreview extra
 * set to true through the activity's shortcutLauncher. Both paths return Unit.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;

public final class ClockDetailClickListener implements Function1 {
    public final int actionId;
    public final ClockDetailActivity activity;

    public ClockDetailClickListener(ClockDetailActivity clockDetailActivity, int actionId) {
        this.actionId = actionId;
        this.activity = clockDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ClockDetailActivity clockDetailActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // Back pressed: report pending changes before closing.
                if (clockDetailActivity.hasChanges) {
                    // setResult has to run before finish for the code to reach the launching
                    // screen.
                    clockDetailActivity.setResult(1001);
                }
                clockDetailActivity.finish();
                return unit;
            default:
                Intent intent = new Intent(clockDetailActivity, (Class<?>) MainTorneRaActivity.class);
                intent.putExtra("ispreview", true);
                clockDetailActivity.shortcutLauncher.launch(intent);
                return unit;
        }
    }
}

/*
 * A broadcast receiver for the main model screen, with a mode fixed at construction. Mode 0 turns
 * a battery broadcast's level and scale extras into a percentage label, and any other mode closes
 * the activity when the screen turns off.
 */
package app.tornera.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;

import kotlin.jvm.internal.Intrinsics;

public final class TorneRaReceiver extends BroadcastReceiver {
    public final int action;
    public final MainTorneRaActivity activity;

    public TorneRaReceiver(MainTorneRaActivity mainTorneRaActivity, int i) {
        this.action = i;
        this.activity = mainTorneRaActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "ctxt");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Missing extras default to -1.
                int intExtra = intent.getIntExtra("level", -1);
                int intExtra2 = intent.getIntExtra("scale", -1);
                MainTorneRaActivity mainTorneRaActivity = this.activity;
                // The label is shown only when the activity reports that battery data is available
                // and the current model shows the battery. Otherwise it is hidden; 8 is View.GONE.
                if (mainTorneRaActivity.isBatteryAvailable && MyApp.currentAodModel.isBatteryShow()) {
                    TextView textView = (TextView) mainTorneRaActivity.findViewById(R.id.tv_battery_level);
                    // The percentage is level * 100 / scale in float, truncated to int: level 57
                    // with scale 100 gives "57 %", and level 3 with scale 4 gives "75 %". If both
                    // extras are missing, -100 / -1 gives "100 %".
                    textView.setText(((int) (((float) (intExtra * 100)) / ((float) intExtra2))) + " %");
                    textView.setVisibility(0);
                    return;
                }
                mainTorneRaActivity.findViewById(R.id.tv_battery_level).setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Only the screen-off action closes the activity; any other broadcast is ignored.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}

/*
 * A single Function1 serves two callers, chosen by the action code given at construction: action 0
 * handles a back press, and any other code opens the clock editor. Both paths return Unit.
 */
package app.tornera.handlers;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TorneRaCallback implements Function1 {
    public final int action;
    public final MainTorneRaActivity activity;

    public TorneRaCallback(MainTorneRaActivity mainTorneRaActivity, int i) {
        this.action = i;
        this.activity = mainTorneRaActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainTorneRaActivity activity = this.activity;
        // Action 0 expects an OnBackPressedCallback argument. Other actions expect a Boolean,
        // which is dereferenced only by getClass, so a null argument throws there.
        switch (this.action) {
            case 0:
                OnBackPressedCallback o = (OnBackPressedCallback) obj;
                int i = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(o, "$this$addCallback");
                // A back press reloads the screen when the activity has flagged changes, and
                // closes the activity otherwise, just as TorneRaClickListener does with action 3.
                if (activity.needsReload) {
                    activity.reloadScreen();
                } else {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                int i2 = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Launching through the result launcher lets the activity receive the editor's
                // result. If the launch throws, a plain startActivity still opens the editor, but
                // no result comes back.
                try {
                    activity.clockEditingActivityResultLauncher.launch(new Intent(activity.activity, ClockEditActivity.class));
                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, ClockEditActivity.class));
                }
                return Unit.INSTANCE;
        }
    }
}

package app.tornera.handlers;

import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Run off the main thread when the AOD preview opens in preview mode (kind 1): it brings the edit
 * card and the apply button on screen, on the UI thread.
 */
public final class LockSwipePreviewTask implements Runnable {
    public final MainTorneRaActivity activity;
    public final int kind;

    public LockSwipePreviewTask(MainTorneRaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            activity.findViewById(R.id.card_edit).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.btn_done).setVisibility(View.VISIBLE);
        });
    }
}

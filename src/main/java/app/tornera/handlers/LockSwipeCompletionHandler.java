package app.tornera.handlers;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.R;

import listeners.AnimationEndAction;

/**
 * The AOD preview's two "done" events: the clock editor came back (a save, result 121, marks the
 * preview edited and makes back close with 1001; the edit card and apply button come back), and
 * the applied message closed (the screen closes with 1001 so the caller rebuilds its lists).
 */
public final class LockSwipeCompletionHandler implements ActivityResultCallback<ActivityResult>, AnimationEndAction {
    public final MainTorneRaActivity activity;

    public LockSwipeCompletionHandler(MainTorneRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == 121) {
            activity.isEdited = true;
            activity.needsReload = true;
        }
        activity.findViewById(R.id.card_edit).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.btn_done).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
        activity.finishWithResult();
    }
}

package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * "Watch ad" on the reward prompt: closes the prompt and shows the rewarded ad, whose reward runs
 * action.
 */
public final class RewardPromptOkListener implements View.OnClickListener {
    public final RewardedAdManager manager;
    public final Function0<?> action;
    public final Activity activity;
    public final Dialog dialog;

    public RewardPromptOkListener(RewardedAdManager manager, Function0<?> action, Activity activity, Dialog dialog) {
        this.manager = manager;
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        manager.pendingCallback = action;
        manager.canShow = true;
        manager.showRewarded(activity, action);
    }
}

package app.ads;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of the reward prompt: the prompt goes away and no ad is shown.
 */
public final class RewardPromptCloseListener implements View.OnClickListener {
    public final int kind;
    public final RewardedAdManager manager;
    public final Dialog dialog;

    public RewardPromptCloseListener(int kind, RewardedAdManager manager, Dialog dialog) {
        this.kind = kind;
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        manager.resetLoading();
    }
}

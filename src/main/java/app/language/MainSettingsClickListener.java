/*
 * Handles three buttons of the main settings screen, chosen by kind. Kind 0 finishes the activity.
 * Kind 1 and any other value each show an interstitial through the activity's adHelper, passing a
 * MainSettingsSwitchAction of kind 1 or kind 2 as the step that runs next. Each branch disables
 * the clicked view during its work and enables it again before returning.
 */
package app.language;

import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final MainSettingsActivity activity;

    public MainSettingsClickListener(MainSettingsActivity mainSettingsActivity, int i2) {
        this.kind = i2;
        this.activity = mainSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainSettingsActivity mainSettingsActivity = this.activity;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                int i6 = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // All of this runs synchronously inside the click, so the view is enabled again
                // right after finish() returns; finish() does not destroy the activity at once.
                view.setEnabled(false);
                mainSettingsActivity.finish();
                view.setEnabled(true);
                return;
            case 1:
                int i7 = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The isInitialized value is reported before it is cleared, so later clicks pass
                // false.
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                view.setEnabled(false);
                MainSettingsSwitchAction mainSettingsSwitchAction = new MainSettingsSwitchAction(mainSettingsActivity, 1);
                mainSettingsActivity.adHelper.showInterstitialAd(mainSettingsActivity, mainSettingsSwitchAction);
                // The view is enabled again as soon as showInterstitialAd returns.
                view.setEnabled(true);
                return;
            default:
                int i8 = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                view.setEnabled(false);
                // Same flow as kind 1, but with MainSettingsSwitchAction kind 2.
                MainSettingsSwitchAction mainSettingsSwitchAction2 = new MainSettingsSwitchAction(mainSettingsActivity, 2);
                mainSettingsActivity.adHelper.showInterstitialAd(mainSettingsActivity, mainSettingsSwitchAction2);
                view.setEnabled(true);
                return;
        }
    }
}

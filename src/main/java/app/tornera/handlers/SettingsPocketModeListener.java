/*
 * Serves two callbacks for one settings activity: an activity result that toggles pocket mode, and
 * an animation end that clears the activity's animating flag. For a successful result, it removes
 * the badge from the pocket-mode label, inverts the switch, and then stores the switch's new state
 * in preferences. The two entry points share only the activity reference.
 */
package app.tornera.handlers;

import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import listeners.AnimationEndAction;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPocketModeListener implements AnimationEndAction, ActivityResultCallback<ActivityResult> {
    public final SettingsAlwaysOnDisplayActivity activity;

    public SettingsPocketModeListener(SettingsAlwaysOnDisplayActivity settingsAlwaysOnDisplayActivity) {
        this.activity = settingsAlwaysOnDisplayActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int i = SettingsAlwaysOnDisplayActivity.DEFAULT_FLAG;
        SettingsAlwaysOnDisplayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK. Any other code, such as a cancel, leaves the badge, the switch
        // and the stored preference untouched.
        if (result.getResultCode() == -1) {
            TextView textView = activity.getBinding().tvPocketMode;
            Intrinsics.checkNotNullExpressionValue(textView, "tvPocketMode");
            ViewUtils.removeBadgeIcon(textView);
            // XOR with true inverts the current state. The value is read back after the flip, so
            // the stored preference always matches what the switch now shows.
            activity.getBinding().pocketModeSwitch.setChecked(true ^ activity.getBinding().pocketModeSwitch.isChecked());
            boolean isChecked = activity.getBinding().pocketModeSwitch.isChecked();
            // Mode 0 opens the preferences as private to the app, and apply writes them in the
            // background rather than blocking the click.
            activity.getSharedPreferences("EDGE_PREF", 0).edit().putBoolean("DATA_PREF_isPocketMode", isChecked).apply();
        }
    }

    @Override
    public void onAnimationEnd() {
        int i = SettingsAlwaysOnDisplayActivity.DEFAULT_FLAG;
        SettingsAlwaysOnDisplayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Runs once the animation has finished, and only clears the flag.
        activity.isAnimating = false;
    }
}

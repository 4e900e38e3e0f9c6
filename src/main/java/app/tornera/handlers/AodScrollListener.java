/*
 * Passes a scroll event to ViewUtils.logScrollEvent each time the settings screen's vertical
 * scroll position changes, picking the event name by activity.isPushedFromMainAodScreen. It then
 * sets activity.isLoading, and clears activity.isInitialized after handing its old value to
 * ViewUtils.logButtonClick.
 */
package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AodScrollListener implements android.view.View.OnScrollChangeListener {
    public final SettingsAlwaysOnDisplayActivity activity;
    public AodScrollListener(SettingsAlwaysOnDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(android.view.View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int code = SettingsAlwaysOnDisplayActivity.DEFAULT_FLAG;
        SettingsAlwaysOnDisplayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A horizontal-only scroll keeps scrollY equal to oldScrollY and does nothing.
        if (scrollY != oldScrollY) {
            if (activity.isPushedFromMainAodScreen) {
                ViewUtils.logScrollEvent(activity, "AODsetng_scrolScrn", activity.isLoading);
            } else {
                ViewUtils.logScrollEvent(activity, "SetngAODSetng_scrol", activity.isLoading);
            }
            activity.isLoading = true;
            // Reads isInitialized before the next line clears it.
            ViewUtils.logButtonClick(activity.isInitialized);
            activity.isInitialized = false;
        }
    }
}

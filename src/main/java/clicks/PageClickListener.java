package clicks;

import android.content.Intent;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.CreateEdgeThemeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity;

/**
 * Skip on the onboarding pager: marks onboarding as seen, so the splash does not show it again,
 * and continues the first-run setup with the notch setup, or home once that is done.
 */
public final class PageClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public PageClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences("EDGE_PREF", 0).edit().putBoolean("DATA_PREF_OnBoardingScreen", true).apply();
        Intent intent;
        if (activity.getSharedPreferences("EDGE_PREF", 0).getBoolean("DATA_PREF_NOTCHSETTINGS", true)) {
            intent = new Intent(activity, CreateEdgeThemeActivity.class);
            intent.putExtra("data", "notch");
            intent.putExtra("isfirst", true);
        } else {
            intent = new Intent(activity, EdgeHomeActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}

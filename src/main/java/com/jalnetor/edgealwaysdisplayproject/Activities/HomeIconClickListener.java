/*
 * Click handler for the home screen's clock-type controls. Most modes disable the clicked view,
 * ask the activity's view model to show loading and an ad, and pass an AlwaysHomeCallback2 that
 * performs the actual action afterwards. Mode 1 closes the activity instead. Click modes and
 * callback modes use different numberings, and each branch maps one to the other.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

public final class HomeIconClickListener implements View.OnClickListener {
    public final int mode;
    public final AlwaysHomeActivity activity;

    public HomeIconClickListener(AlwaysHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlwaysHomeActivity activity = this.activity;
        // Click mode to callback mode: 0→4 Digital, 2→6 Analog, 3→3 Edge, 4→0 Hybrid, 5→1 Picture,
        // 6→5 WriteText, and default→2 settings screen.
        switch (mode) {
            case 0:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 4));
                // The view is re-enabled as soon as showLoadingThenAd returns, and the callback
                // re-enables it again when it runs. The disable therefore lasts only for the span
                // of this call.
                view.setEnabled(true);
                return;
            case 1:
                view.setEnabled(false);
                // Finishing the activity needs no ad or callback, so this is the only branch that
                // acts directly.
                activity.finish();
                view.setEnabled(true);
                return;
            case 2:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 6));
                view.setEnabled(true);
                return;
            case 3:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 3));
                view.setEnabled(true);
                return;
            case 4:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 0));
                view.setEnabled(true);
                return;
            case 5:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 1));
                view.setEnabled(true);
                return;
            case 6:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 5));
                view.setEnabled(true);
                return;
            // Any mode above 6, or a negative one, leads to callback mode 2, which opens the AOD
            // settings screen instead of choosing a clock type.
            default:
                view.setEnabled(false);
                activity.getViewModel().showLoadingThenAd(activity, new AlwaysHomeCallback2(activity, view, 2));
                view.setEnabled(true);
                return;
        }
    }
}

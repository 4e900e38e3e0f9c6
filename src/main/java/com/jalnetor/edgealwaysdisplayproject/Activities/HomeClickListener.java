/*
 * Routes clicks on home screen controls by action code. Codes 1 and 2 disable the clicked view and
 * hand showLoadingThenAd a HomeNavigateCallback that opens the next screen and enables the view
 * again. Code 1 leads to MainSettingsActivity and code 2 to AlwaysHomeActivity. Every other code
 * logs the click with the current backPending value and then clears that flag.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final EdgeHomeActivity activity;

    public HomeClickListener(EdgeHomeActivity edgeHomeActivity, int i) {
        this.action = i;
        this.activity = edgeHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = view;
        int i = this.action;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = EdgeHomeActivity.DEFAULT_MODE;
                // The flag is read for logging before it is cleared; with the two lines swapped,
                // the log would always get false.
                ViewUtils.logButtonClick(edgeHomeActivity.backPending);
                edgeHomeActivity.backPending = false;
                return;
            case 1:
                int i3 = EdgeHomeActivity.DEFAULT_MODE;
                if (edgeHomeActivity.backPending) {
                    edgeHomeActivity.backPending = false;
                }
                // The view is re-enabled by the callback once navigation happens
                view2.setEnabled(false);
                // Callback code 1 takes HomeNavigateCallback's default branch, which opens the
                // settings screen.
                edgeHomeActivity.getAdManager().showLoadingThenAd(edgeHomeActivity, new HomeNavigateCallback(edgeHomeActivity, view2, 1));
                return;
            case 2:
                int i4 = EdgeHomeActivity.DEFAULT_MODE;
                if (edgeHomeActivity.backPending) {
                    edgeHomeActivity.backPending = false;
                }
                view2.setEnabled(false);
                // Callback code 0 opens AlwaysHomeActivity.
                edgeHomeActivity.getAdManager().showLoadingThenAd(edgeHomeActivity, new HomeNavigateCallback(edgeHomeActivity, view2, 0));
                // Here the view is enabled again as soon as showLoadingThenAd returns, not only
                // when the callback runs; the callback then enables it once more.
                view2.setEnabled(true);
                return;
            case 3:
                int i5 = EdgeHomeActivity.DEFAULT_MODE;
                ViewUtils.logButtonClick(edgeHomeActivity.backPending);
                edgeHomeActivity.backPending = false;
                return;
            default:
                int i6 = EdgeHomeActivity.DEFAULT_MODE;
                ViewUtils.logButtonClick(edgeHomeActivity.backPending);
                edgeHomeActivity.backPending = false;
                return;
        }
    }
}

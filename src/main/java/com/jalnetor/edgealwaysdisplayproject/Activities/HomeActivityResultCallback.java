/*
 * Reacts on the home screen to three kinds of event: the end of the show or hide animation of the
 * segmented tab group, a tab change in that group, and the result of a screen launched for a
 * result. Each instance carries an action code from its creator; for example, HomeScrollListener
 * passes codes 3 to 8 for animation ends. onPositionChanged ignores the code. Every branch works
 * on shared fields of EdgeHomeActivity, and a tab change stores the selected tab in
 * MyApp.launchCount.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One object serves both the result callback (onActivityResult) and the animation-end callback (onAnimationEnd). action picks
 * the branch, and values with no case fall to the default branch.
 */
public final class HomeActivityResultCallback implements SegmentedButtonGroup.OnPositionChangedListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, listeners.AnimationEndAction {
    /**
     * Picks the branch in onAnimationEnd and onActivityResult; onPositionChanged never reads it.
     */
    public final int action;
    public final EdgeHomeActivity activity;

    public HomeActivityResultCallback(EdgeHomeActivity edgeHomeActivity, int i) {
        this.action = i;
        this.activity = edgeHomeActivity;
    }

    @Override
    public void onAnimationEnd() {
        int i = this.action;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        // Hide codes (3, 5 and any unlisted value such as 8) hide the group and disable it; show
        // codes (4, 6, 7) show it and enable it.
        switch (i) {
            case 3:
                // Visibility is set first and the enabled state second, each behind its own null
                // check, so a missing group skips both without error.
                SegmentedButtonGroup segmentedButtonGroup = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup != null) {
                    segmentedButtonGroup.setVisibility(8);
                }
                SegmentedButtonGroup segmentedButtonGroup2 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup2 != null) {
                    segmentedButtonGroup2.setEnabled(false);
                    return;
                }
                return;
            case 4:
                // Logged every time this branch runs, unlike the scroll event in
                // HomeScrollListener, which fires once per activity.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(edgeHomeActivity);
                ViewUtils.logScreenEvent(firebaseAnalytics, "actvtyscrol_showHidnFtr");
                SegmentedButtonGroup segmentedButtonGroup3 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup3 != null) {
                    segmentedButtonGroup3.setVisibility(0);
                }
                SegmentedButtonGroup segmentedButtonGroup4 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup4 != null) {
                    segmentedButtonGroup4.setEnabled(true);
                    return;
                }
                return;
            case 5:
                SegmentedButtonGroup segmentedButtonGroup5 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup5 != null) {
                    segmentedButtonGroup5.setVisibility(8);
                }
                SegmentedButtonGroup segmentedButtonGroup6 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup6 != null) {
                    segmentedButtonGroup6.setEnabled(false);
                    return;
                }
                return;
            case 6:
                // Same as case 4 without the analytics event; the non-zero scroll listener uses it
                // when the list reaches the bottom.
                SegmentedButtonGroup segmentedButtonGroup7 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup7 != null) {
                    segmentedButtonGroup7.setVisibility(0);
                }
                SegmentedButtonGroup segmentedButtonGroup8 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup8 != null) {
                    segmentedButtonGroup8.setEnabled(true);
                    return;
                }
                return;
            case 7:
                // Logs the same event as case 4; the non-zero scroll listener uses this code on
                // upward scrolls.
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(edgeHomeActivity);
                ViewUtils.logScreenEvent(firebaseAnalytics2, "actvtyscrol_showHidnFtr");
                SegmentedButtonGroup segmentedButtonGroup9 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup9 != null) {
                    segmentedButtonGroup9.setVisibility(0);
                }
                SegmentedButtonGroup segmentedButtonGroup10 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup10 != null) {
                    segmentedButtonGroup10.setEnabled(true);
                    return;
                }
                return;
            default:
                // Reached by code 8 from HomeScrollListener and by any other unlisted code, with
                // the same effect as codes 3 and 5.
                SegmentedButtonGroup segmentedButtonGroup11 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup11 != null) {
                    segmentedButtonGroup11.setVisibility(8);
                }
                SegmentedButtonGroup segmentedButtonGroup12 = edgeHomeActivity.segmentedGroup;
                if (segmentedButtonGroup12 != null) {
                    segmentedButtonGroup12.setEnabled(false);
                    return;
                }
                return;
        }
    }

    /**
     * Action 0: a tab of the home bottom bar was picked; the grid is rebuilt for it from the top.
     */
    @Override
    public void onPositionChanged(int position) {
        EdgeHomeActivity edgeHomeActivity = this.activity;
        // The tab is stored globally as well as on the activity; HomeNavigateCallback reads
        // MyApp.launchCount and snapshots the list only while it is 0.
        MyApp.launchCount = position;
        edgeHomeActivity.displayMode = position;
        // The saved scroll position is reset before setupContent runs for the new tab.
        edgeHomeActivity.scrollPosition = 0;
        edgeHomeActivity.setupContent();
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult obj) {
        int i = this.action;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        // The argument is the launched screen's ActivityResult.
        androidx.activity.result.ActivityResult activityResult = obj;
        // Action 1 reads the custom result codes of the launched screen; every other action treats
        // result -1 as a restart through SplashActivity and any other result as closing the task.
        switch (i) {
            case 1:
                int i2 = EdgeHomeActivity.DEFAULT_MODE;
                // Any exception thrown while handling these codes is printed and swallowed, so it
                // never escapes the result callback.
                try {
                    int resultCode = activityResult.getResultCode();
                    // Code 0 only logs the no-create event. Code 100 only moves to tab 1. Codes
                    // 200 and 700 share the created branch. Code 300 reloads the favourites. Code
                    // 1300 copies lastWidth into pendingRemoveIndex. Any other code does nothing.
                    if (resultCode != 0) {
                        if (resultCode != 100) {
                            if (resultCode != 200) {
                                if (resultCode == 300) {
                                    // clear empties the old list object in place before the field
                                    // is replaced, so anything still holding that old list now
                                    // sees it empty.
                                    edgeHomeActivity.items.clear();
                                    edgeHomeActivity.items = EdgeSettingsKt.loadFavModels(edgeHomeActivity);
                                    edgeHomeActivity.showGrid(false);
                                    return;
                                }
                                if (resultCode != 700) {
                                    if (resultCode == 1300) {
                                        edgeHomeActivity.pendingRemoveIndex = edgeHomeActivity.lastWidth;
                                    }
                                    return;
                                }
                            }
                            // Result codes 200 and 700 mean an edge was created
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(edgeHomeActivity);
                            ViewUtils.logScreenEvent(firebaseAnalytics, "homEdtBak_Creat");
                            SegmentedButtonGroup segmentedButtonGroup = edgeHomeActivity.segmentedGroup;
                            if (segmentedButtonGroup != null) {
                                // The second argument false selects tab 1 without animating.
                                segmentedButtonGroup.setPosition(1, false);
                            }
                            // Set here to the tab just selected, the same value that
                            // onPositionChanged would store for it.
                            MyApp.launchCount = 1;
                            edgeHomeActivity.reviewPending = true;
                        } else {
                            // Code 100 moves to tab 1 but neither logs nor sets reviewPending.
                            SegmentedButtonGroup segmentedButtonGroup2 = edgeHomeActivity.segmentedGroup;
                            if (segmentedButtonGroup2 != null) {
                                segmentedButtonGroup2.setPosition(1, false);
                            }
                        }
                    } else {
                        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(edgeHomeActivity);
                        ViewUtils.logScreenEvent(firebaseAnalytics2, "homEdtBak_NoCreat");
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                int i4 = EdgeHomeActivity.DEFAULT_MODE;
                // Result -1 finishes this activity and starts SplashActivity with extra flags on
                // the intent; any other result closes every activity in the task.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = new Intent(edgeHomeActivity, (Class<?>) SplashActivity.class);
                    intent.addFlags(335544320);
                    edgeHomeActivity.finish();
                    edgeHomeActivity.startActivity(intent);
                } else {
                    edgeHomeActivity.finishAffinity();
                }
                return;
        }
    }
}

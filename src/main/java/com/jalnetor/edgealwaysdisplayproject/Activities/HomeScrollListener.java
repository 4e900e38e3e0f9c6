/*
 * Watches the home grid to show or hide the segmented tab group and to remember where the user is.
 * onScrolled records the first completely visible position into pendingCount and animates the
 * group in on upward scrolls and out on downward ones past a 10 pixel threshold.
 * onScrollStateChanged handles reaching the bottom, logs the first scroll once per activity and
 * clears backPending. The animation-end work goes to HomeActivityResultCallback with codes 3 to 8.
 * Action 0 differs from other values in the bottom case and in the footer check.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final int action;
    public final EdgeHomeActivity activity;
    /**
     * The grid's layout manager; positions are read from it rather than from the RecyclerView
     * argument.
     */
    public final GridLayoutManager layoutManager;

    public HomeScrollListener(EdgeHomeActivity edgeHomeActivity, GridLayoutManager gridLayoutManager, int i) {
        this.action = i;
        this.activity = edgeHomeActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        int i2 = this.action;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        switch (i2) {
            case 0:
                // canScrollVertically(1) is false once the list cannot move further down, that is
                // at the bottom; the group is then hidden unless tab 2 is selected.
                if (!recyclerView.canScrollVertically(1) && MyApp.launchCount != 2) {
                    edgeHomeActivity.animateView(false, edgeHomeActivity.segmentedGroup, new HomeActivityResultCallback(edgeHomeActivity, 3));
                }
                // scrollLogged lets this analytics event fire at most once per activity instance.
                if (!edgeHomeActivity.scrollLogged) {
                    edgeHomeActivity.scrollLogged = true;
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(edgeHomeActivity);
                    ViewUtils.logScreenEvent(firebaseAnalytics, "hom_Scorl");
                }
                // Every scroll state change clears backPending.
                if (edgeHomeActivity.backPending) {
                    edgeHomeActivity.backPending = false;
                    return;
                }
                return;
            default:
                if (!recyclerView.canScrollVertically(1)) {
                    // The non-zero variant does the opposite at the bottom and shows and enables
                    // the group through code 6, whatever the tab.
                    edgeHomeActivity.animateView(true, edgeHomeActivity.segmentedGroup, new HomeActivityResultCallback(edgeHomeActivity, 6));
                }
                if (!edgeHomeActivity.scrollLogged) {
                    edgeHomeActivity.scrollLogged = true;
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(edgeHomeActivity);
                    ViewUtils.logScreenEvent(firebaseAnalytics2, "hom_Scorl");
                }
                if (edgeHomeActivity.backPending) {
                    edgeHomeActivity.backPending = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int i3 = this.action;
        EdgeHomeActivity edgeHomeActivity = this.activity;
        switch (i3) {
            case 0:
                GridLayoutManager gridLayoutManager = this.layoutManager;
                View firstVisible = gridLayoutManager.findViewByPosition(gridLayoutManager.findFirstCompletelyVisibleItemPosition());
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully shown;
                // findViewByPosition then gives null, position stays -1 and pendingCount keeps its
                // old value.
                int position = firstVisible == null ? -1 : gridLayoutManager.getPosition(firstVisible);
                if (position > -1) {
                    edgeHomeActivity.pendingCount = position;
                }
                // Show the segmented group when scrolling up, hide it when scrolling down
                if (i2 <= -10) {
                    // Upward moves of 10 pixels or more show the group only while the full-width
                    // item at index items.size() is not visible: with 20 items, a last visible
                    // position of 19 shows it and 20 does not.
                    if (gridLayoutManager.findLastVisibleItemPosition() < edgeHomeActivity.items.size()) {
                        edgeHomeActivity.animateView(true, edgeHomeActivity.segmentedGroup, new HomeActivityResultCallback(edgeHomeActivity, 4));
                        return;
                    }
                    return;
                } else {
                    // Downward moves above 10 hide the group; moves from -9 to 10 change nothing,
                    // so small movements do not toggle it.
                    if (i2 > 10) {
                        edgeHomeActivity.animateView(false, edgeHomeActivity.segmentedGroup, new HomeActivityResultCallback(edgeHomeActivity, 5));
                        return;
                    }
                    return;
                }
            default:
                GridLayoutManager gridLayoutManager2 = this.layoutManager;
                View firstVisible2 = gridLayoutManager2.findViewByPosition(gridLayoutManager2.findFirstCompletelyVisibleItemPosition());
                int position2 = firstVisible2 == null ? -1 : gridLayoutManager2.getPosition(firstVisible2);
                if (position2 > -1) {
                    edgeHomeActivity.pendingCount = position2;
                }
                // This variant has no footer check and shows the group on every upward move of 10
                // pixels or more, logging through code 7.
                if (i2 <= -10) {
                    edgeHomeActivity.animateView(true, edgeHomeActivity.segmentedGroup, new HomeActivityResultCallback(edgeHomeActivity, 7));
                    return;
                } else {
                    if (i2 > 10) {
                        // Code 8 reaches the default branch of onAnimationEnd, which hides and
                        // disables the group.
                        edgeHomeActivity.animateView(false, edgeHomeActivity.segmentedGroup, new HomeActivityResultCallback(edgeHomeActivity, 8));
                        return;
                    }
                    return;
                }
        }
    }
}

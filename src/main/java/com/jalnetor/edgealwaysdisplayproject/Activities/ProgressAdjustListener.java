/*
 * Click handler that moves one setting of the edge theme editor by a single step and saves it. A
 * single class serves every step button. The constructor's index chooses which of four progress
 * bars to move (top radius, bottom radius, width or speed) and in which direction. Each branch
 * disables the clicked view, changes that bar by one, calls CreateEdgeThemeActivity.saveSettings
 * and re-enables the view. Indices 0 to 26 have explicit cases, and any other value, negatives
 * included, takes the default branch, which raises speed.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;
import android.widget.ProgressBar;

import databinding.ThemeSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class holds no mutable state, because all three fields are fixed at construction. One
 * instance can therefore serve repeated clicks for as long as its binding and activity remain
 * valid.
 */
public final class ProgressAdjustListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and several indices share one effect. For example, 0, 7 and
     * 17 all lower top radius.
     */
    public final int index;
    /**
     * Supplies the four ProgressBars that the branches change. The listener edits these bars
     * directly rather than asking the activity to do it.
     */
    public final ThemeSettingsBinding binding;
    /**
     * Receives a saveSettings call after every change.
     */
    public final CreateEdgeThemeActivity activity;

    /**
     * The index comes last in the constructor's argument order, although it is the first field.
     */
    public ProgressAdjustListener(ThemeSettingsBinding binding, CreateEdgeThemeActivity activity, int index) {
        this.index = index;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateEdgeThemeActivity activity = this.activity;
        ThemeSettingsBinding binding = this.binding;
        // Each index steps one progress bar up or down by one and saves the result.
        switch (index) {
            case 0:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    // These checks run before anything else changes, so a null argument throws
                    // without leaving the view disabled. The quoted names appear only in the
                    // exception message.
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Disabling the view first keeps a second click from being handled while this
                    // one runs. Re-enabling happens only after saveSettings returns, so if
                    // saveSettings throws, the view stays disabled.
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.topRadiusProgress;
                    // ProgressBar.setProgress clamps to the bar's range. For example, at progress
                    // 0 this asks for -1 and the bar stays at 0, and saveSettings still runs.
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    // The call comes after the bar changes, so anything saveSettings reads from
                    // the bar already sees the new value: with top radius at 5, it sees 4.
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Same sequence as case 0, but it raises top radius. If the bar is already at its
            // maximum, the value stays there.
            case 1:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.topRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers width. Indices 11, 19, 23 and 24 do the same.
            case 2:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises width; with width at 10 the bar reads 11 when saveSettings runs. Indices 6,
            // 12, 20 and 25 match this case.
            case 3:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers speed. Indices 13, 15, 21 and 26 behave identically.
            case 4:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises speed, like 14, 16, 22 and the default branch.
            case 5:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises width, the same as case 3.
            case 6:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Repeats case 0: lowers top radius.
            case 7:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.topRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Repeats case 1: raises top radius.
            case 8:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.topRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Only this index lowers bottom radius; at 0 the clamp keeps it at 0.
            case 9:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.bottomRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Only this index raises bottom radius.
            case 10:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.bottomRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers width, the same as case 2.
            case 11:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises width, the same as case 3.
            case 12:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers speed, the same as case 4.
            case 13:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises speed, the same as case 5.
            case 14:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers speed again, identical to case 13.
            case 15:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises speed, identical to case 14.
            case 16:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers top radius, the third index with that effect after 0 and 7.
            case 17:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.topRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises top radius, matching 1 and 8.
            case 18:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.topRadiusProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers width, matching 2 and 11.
            case 19:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises width, matching 3, 6 and 12.
            case 20:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers speed, matching 4, 13 and 15.
            case 21:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises speed, matching 5, 14 and 16.
            case 22:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers width.
            case 23:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Also lowers width, so 23 and 24 have the same effect; neither raises the bar.
            case 24:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Raises width, the last index to do so.
            case 25:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.widthProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Lowers speed, the last explicit case.
            case 26:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() - 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
            // Reached by any index outside 0 to 26, including negatives. It raises speed, for
            // example from 3 to 4 before saving.
            default:
                {
                    int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.setEnabled(false);
                    ProgressBar progressBar = binding.speedProgress;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                    activity.saveSettings();
                    view.setEnabled(true);
                    return;
                }
        }
    }
}

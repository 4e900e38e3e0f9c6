/*
 * Updates the second-hand length in a CreateEdgeThemeActivity's settings from a SeekBar, but only
 * while the progress plus digitalSize stays below a fixed limit. Every progress change calls
 * saveSettings, whether or not the value was accepted.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.SeekBar;

public final class ThemeSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final CreateEdgeThemeActivity activity;
    public final int limit;

    public ThemeSeekBarListener2(CreateEdgeThemeActivity createEdgeThemeActivity, int i) {
        this.activity = createEdgeThemeActivity;
        this.limit = i;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        // With limit 100 and digitalSize 60, progress 39 is stored. Progress 40 gives 100, which
        // is not below the limit, so the old secondHandLength is kept.
        if (seekBar.getProgress() + this.activity.getSettings().digitalSize < this.limit) {
            this.activity.getSettings().secondHandLength = seekBar.getProgress();
        }
        this.activity.saveSettings();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}

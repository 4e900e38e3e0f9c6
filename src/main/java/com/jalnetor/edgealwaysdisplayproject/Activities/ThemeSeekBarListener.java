/*
 * Seek-bar listener for the edge-theme creation screen that writes one numeric setting per slider.
 * The mode given at construction picks the settings field. On every progress change the value goes
 * into the activity's settings object and saveSettings is called at once, so each step of a drag
 * is stored. The two touch-tracking callbacks do nothing beyond checking the seek bar for null.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Modes 0 to 11 select fixed fields. Mode 12, or any other value, writes offsetX through the
     * default branch.
     */
    public final int mode;
    public final CreateEdgeThemeActivity activity;

    public ThemeSeekBarListener(CreateEdgeThemeActivity createEdgeThemeActivity, int mode) {
        // The mode is fixed for the listener's lifetime, so each slider needs its own instance.
        this.mode = mode;
        this.activity = createEdgeThemeActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        CreateEdgeThemeActivity createEdgeThemeActivity = this.activity;
        switch (mode) {
            case 0: {
                // Each branch first rejects a null seekBar, because getProgress is called on it
                // next.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // Only this mode shifts the value, storing the progress plus 40: progress 0 stores
                // 40 and progress 60 stores 100.
                createEdgeThemeActivity.getSettings().hourHandLength = seekBar.getProgress() + 40;
                // Saving inside each callback keeps the stored settings in step with the slider
                // without waiting for the touch to end.
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // From here on each mode stores the raw progress, so the slider's range is the
                // setting's range.
                createEdgeThemeActivity.getSettings().hourHandWidth = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // minuteHandLength takes the raw progress, unlike hourHandLength. The same slider
                // position therefore gives a value 40 lower than the hour hand's.
                createEdgeThemeActivity.getSettings().minuteHandLength = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // Like every field except hourHandLength, minuteHandOffset equals the slider
                // position: progress 25 stores 25.
                createEdgeThemeActivity.getSettings().minuteHandOffset = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                createEdgeThemeActivity.getSettings().centerSize = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                createEdgeThemeActivity.getSettings().minuteHandWidth = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                createEdgeThemeActivity.getSettings().secondHandWidth = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // digitalSize and digitalOffset share only the save call; each slider owns exactly
                // one field.
                createEdgeThemeActivity.getSettings().digitalSize = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                createEdgeThemeActivity.getSettings().digitalOffset = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // No mode here writes tickCount or tickWidth, the fields the save action in
                // CreateThemeAction reads as the notch and hole shape.
                createEdgeThemeActivity.getSettings().tickRadius = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // Values are stored as given, with no clamping here, so any limit comes from the
                // slider's own range.
                createEdgeThemeActivity.getSettings().tickOffset = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // offsetY and offsetX are written independently, so moving one slider leaves the
                // other offset as it was.
                createEdgeThemeActivity.getSettings().offsetY = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                // Mode 12 and any unexpected mode value end up here and write offsetX.
                createEdgeThemeActivity.getSettings().offsetX = seekBar.getProgress();
                createEdgeThemeActivity.saveSettings();
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Every mode does the same here: it throws if seekBar is null and otherwise returns, so
        // the start of a touch changes no setting.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The same holds at touch end. Nothing is saved here, because each progress change was
        // already saved as it happened.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }
}

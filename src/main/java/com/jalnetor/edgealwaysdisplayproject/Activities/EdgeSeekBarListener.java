/*
 * Seek bar listener for AddEdgeLightningActivity, where kind picks which field of the shared
 * MyApp.currentEdgeModel a bar controls: 0 bottom radius, 1 speed, 2 border size, and any other
 * value top radius. Every progress change writes the bar's progress into that model and calls the
 * activity's saveAndPushModel. A touch start logs and clears the activity's isInitialized flag,
 * and a touch end calls showContent. Because the model is a static shared object, each bar's edits
 * are visible to any other code that reads MyApp.currentEdgeModel.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.SeekBar;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final AddEdgeLightningActivity activity;

    public EdgeSeekBarListener(AddEdgeLightningActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also writes the model and calls
        // saveAndPushModel.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                MyApp.currentEdgeModel.setBORDER_BOTTOM_RADIUS(seekBar.getProgress());
                this.activity.saveAndPushModel();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                MyApp.currentEdgeModel.setSpeed(seekBar.getProgress());
                this.activity.saveAndPushModel();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                MyApp.currentEdgeModel.setBORDER_SIZE(seekBar.getProgress());
                this.activity.saveAndPushModel();
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                MyApp.currentEdgeModel.setBORDER_TOP_RADIUS(seekBar.getProgress());
                this.activity.saveAndPushModel();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                BaseActivity baseActivity0 = this.activity;
                // logButtonClick receives the flag before it is cleared, so only the first touch
                // after isInitialized is set passes true. Later touches on any of the four bars
                // pass false, because every kind clears the same activity field.
                ViewUtils.logButtonClick(baseActivity0.isInitialized);
                baseActivity0.isInitialized = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                BaseActivity baseActivity = this.activity;
                ViewUtils.logButtonClick(baseActivity.isInitialized);
                baseActivity.isInitialized = false;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                BaseActivity baseActivity2 = this.activity;
                ViewUtils.logButtonClick(baseActivity2.isInitialized);
                baseActivity2.isInitialized = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                BaseActivity baseActivity3 = this.activity;
                ViewUtils.logButtonClick(baseActivity3.isInitialized);
                baseActivity3.isInitialized = false;
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                AddEdgeLightningActivity addEdgeLightningActivity = this.activity;
                addEdgeLightningActivity.showContent();
                // -1 is Activity.RESULT_OK. Only the two radius bars (kind 0 and the default) set
                // it on release; the speed and border-size bars do not.
                addEdgeLightningActivity.setResult(-1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                this.activity.showContent();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                this.activity.showContent();
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                AddEdgeLightningActivity addEdgeLightningActivity2 = this.activity;
                addEdgeLightningActivity2.showContent();
                addEdgeLightningActivity2.setResult(-1);
                return;
        }
    }
}

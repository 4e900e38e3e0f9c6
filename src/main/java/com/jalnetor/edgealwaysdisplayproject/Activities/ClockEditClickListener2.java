/*
 * Handles item clicks from `ClockEditActivity`'s lists, with `type` picking the list. Type 0
 * records a colour slot, type 1 writes the clicked position as an edge or border style into the
 * current clock model, and any other type turns gradient on and applies a colour. Each click
 * branch passes the activity's `isInitialized` flag to `ViewUtils.logButtonClick` and then sets it
 * false, so later events pass false. The clicked view is disabled during the update and re-enabled
 * after it. All changes go to the shared `MyApp.currentAodModel`, from which the preview views are
 * rebuilt. Move and long-click events change nothing.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

import app.background.DigitalClockView;
import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

public final class ClockEditClickListener2 implements ItemClickListener {
    public final int type;
    public final ClockEditActivity activity;

    public ClockEditClickListener2(ClockEditActivity clockEditActivity, int i) {
        this.type = i;
        this.activity = clockEditActivity;
    }

    @Override // listeners.ItemClickListener
    public final void onItemMoved(View view, int from, int to) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    @Override // listeners.ItemClickListener
    public final void onItemClick(int i, View view) {
        switch (this.type) {
            case 0:
                ClockEditActivity clockEditActivity = this.activity;
                Intrinsics.checkNotNullParameter(view, "v");
                // Clearing the flag after the call means only the first event after it is set
                // passes true.
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                clockEditActivity.isInitialized = false;
                // The view is re-enabled only if the update between these two calls returns
                // normally.
                view.setEnabled(false);
                // The clicked adapter position becomes the colour slot before `syncColorSelection`
                // runs; a click on item 2 sets `colorSlot` to 2.
                clockEditActivity.colorSlot = i;
                clockEditActivity.syncColorSelection();
                view.setEnabled(true);
                break;
            case 1:
                ClockEditActivity clockEditActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(view, "v");
                ViewUtils.logButtonClick(clockEditActivity2.isInitialized);
                clockEditActivity2.isInitialized = false;
                view.setEnabled(false);
                int mode = ClockEditActivity.DEFAULT_MODE;
                clockEditActivity2.adjustTitleText();
                // A null clock type skips the style update but still re-enables the view.
                ClockType clockType = MyApp.currentAodModel.getClockType();
                if (clockType != null) {
                    switch (clockType) {
                        case Analog:
                            // Analog stores the position as `edgeStyle`, hands the whole model to
                            // the live view, invalidates it and then rebuilds. `checkNotNull`
                            // throws if `analogClockView` has not been created.
                            MyApp.currentAodModel.getAnalogModel().edgeStyle = i;
                            AnalogLiveClock analogLiveClock = clockEditActivity2.analogClockView;
                            Intrinsics.checkNotNull(analogLiveClock);
                            analogLiveClock.model = MyApp.currentAodModel;
                            analogLiveClock.invalidate();
                            clockEditActivity2.buildAnalogClock();
                            break;
                        case Digital:
                            MyApp.currentAodModel.getDigitalModel().edgeStyle = i;
                            DigitalClockView digitalClockView = clockEditActivity2.digitalClockView;
                            Intrinsics.checkNotNull(digitalClockView);
                            // Digital only passes the model to its view and calls no build method,
                            // unlike the other cases.
                            digitalClockView.setModel(MyApp.currentAodModel);
                            break;
                        case Edge:
                            MyApp.currentAodModel.getEdgeTextModel().edgeStyle = i;
                            clockEditActivity2.buildEdgeTextClock();
                            break;
                        case Picture:
                            MyApp.currentAodModel.getPictureTextModel().edgeStyle = i;
                            clockEditActivity2.buildPictureTextClock();
                            break;
                        case WriteText:
                            // WriteText keeps the same position in `borderType` rather than
                            // `edgeStyle`.
                            MyApp.currentAodModel.getWriteTextModel().borderType = i;
                            clockEditActivity2.buildWriteTextClock();
                            break;
                        // Hybrid and any unlisted type reach here, so the click only toggles the
                        // view's enabled state.
                        default:
                            break;
                    }
                }
                view.setEnabled(true);
                break;
            default:
                ClockEditActivity clockEditActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(view, "v");
                ViewUtils.logButtonClick(clockEditActivity3.isInitialized);
                clockEditActivity3.isInitialized = false;
                view.setEnabled(false);
                // Gradient is switched on before the type check, so it stays on even when the
                // clock type is null or Hybrid and no colour is applied.
                MyApp.currentAodModel.setGradient(true);
                ClockType clockType2 = MyApp.currentAodModel.getClockType();
                if (clockType2 != null) {
                    switch (clockType2) {
                        case Analog:
                        case Digital:
                        case Edge:
                        case Picture:
                        case WriteText:
                            // All five listed types share one call with the clicked position.
                            clockEditActivity3.applyColorSelection(i);
                            break;
                        default:
                            break;
                    }
                }
                int mode2 = ClockEditActivity.DEFAULT_MODE;
                // Mode selection is cleared and the title adjusted for every clock type, after any
                // colour change.
                clockEditActivity3.setModeSelected(false);
                clockEditActivity3.adjustTitleText();
                view.setEnabled(true);
                break;
        }
    }

    @Override // listeners.ItemClickListener
    public final void onItemLongClick(int i, View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }
}

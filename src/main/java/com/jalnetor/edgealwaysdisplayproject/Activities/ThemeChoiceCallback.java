/*
 * Callback run on the edge-theme creation screen after the premium screen or the ad flow; it
 * stores the theme and hands over to EdgeHomeActivity. Both modes take the same steps and differ
 * only in the value written to MyApp.lastSelectedIndex: 0 for mode 0 and 1 for any other mode.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import app.dispatch.AdController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

public final class ThemeChoiceCallback implements Function1 {
    public final int mode;
    public final CreateEdgeThemeActivity activity;

    public ThemeChoiceCallback(CreateEdgeThemeActivity createEdgeThemeActivity, int mode) {
        this.mode = mode;
        this.activity = createEdgeThemeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a non-null Boolean, because the cast and unboxing throw otherwise.
        // Its value does not change the steps taken.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int mode = this.mode;
        CreateEdgeThemeActivity createEdgeThemeActivity = this.activity;
        switch (mode) {
            case 0: {
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                Intrinsics.checkNotNullParameter(createEdgeThemeActivity, "this$0");
                MyApp.lastSelectedIndex = 0;
                // The edge model is saved from the shared MyApp.currentEdgeModel, so whatever the
                // screen last put there is what gets stored.
                EdgeSettingsKt.saveEdgeModel(createEdgeThemeActivity, MyApp.currentEdgeModel);
                // The notch is committed under the key the live wallpaper reads.
                EdgeSettingsKt.saveNotchData(createEdgeThemeActivity, createEdgeThemeActivity.getSettings());
                // The home screen is started before this activity finishes, so the next screen is
                // requested before this one closes.
                createEdgeThemeActivity.startActivity(new Intent(createEdgeThemeActivity, EdgeHomeActivity.class));
                AdController adController = createEdgeThemeActivity.presenter;
                if (adController != null) {
                    adController.release();
                    // The field is cleared after release, so later code that checks presenter for
                    // null will not release it a second time.
                    createEdgeThemeActivity.presenter = null;
                }
                createEdgeThemeActivity.finish();
                return unit;
            }
            default: {
                int initialState = CreateEdgeThemeActivity.INITIAL_EDGE_STATE;
                Intrinsics.checkNotNullParameter(createEdgeThemeActivity, "this$0");
                MyApp.lastSelectedIndex = 1;
                EdgeSettingsKt.saveEdgeModel(createEdgeThemeActivity, MyApp.currentEdgeModel);
                // The notch is committed under the key the live wallpaper reads.
                EdgeSettingsKt.saveNotchData(createEdgeThemeActivity, createEdgeThemeActivity.getSettings());
                createEdgeThemeActivity.startActivity(new Intent(createEdgeThemeActivity, EdgeHomeActivity.class));
                AdController adController2 = createEdgeThemeActivity.presenter;
                if (adController2 != null) {
                    adController2.release();
                    createEdgeThemeActivity.presenter = null;
                }
                createEdgeThemeActivity.finish();
                return unit;
            }
        }
    }
}

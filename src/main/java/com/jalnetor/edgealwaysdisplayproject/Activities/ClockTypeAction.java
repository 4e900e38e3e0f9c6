/*
 * Click action that records which always-on-display clock was picked and opens its preview in
 * ClockDetailActivity. invoke logs one analytics screen event and writes the index and model to
 * static fields on MyApp. Depending on mode it may then overwrite the model's clock type, and it
 * finishes by calling openPreview. The static field holds the same model object, so a clock type
 * set after the assignment is still seen through MyApp.currentAodModel.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode picks the clock type set on the model: 0 and 1 leave it unchanged, 2 sets Edge, 3 Hybrid, 4
 * Picture, any other WriteText. Every mode logs the same event, stores the index and model
 * globally, then opens the preview (openPreview).
 */
public final class ClockTypeAction implements Function0 {
    /**
     * Selects the switch branch. Any value outside 0 to 4 goes to the default branch.
     */
    public final int mode;
    public final ClockDetailActivity activity;
    /**
     * Position of the chosen clock, copied unchanged into MyApp.selectedClockIndex.
     */
    public final int index;
    /**
     * Model of the chosen clock. Cases 0 and 1 pass it on untouched, so a null value reaches MyApp
     * as it is. Cases 2 to 4 dereference it.
     */
    public final AlwaysOnDisplayModel model;

    public ClockTypeAction(ClockDetailActivity clockDetailActivity, int index, AlwaysOnDisplayModel alwaysOnDisplayModel, int mode) {
        this.mode = mode;
        this.activity = clockDetailActivity;
        this.index = index;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        int index = this.index;
        ClockDetailActivity clockDetailActivity = this.activity;
        switch (mode) {
            case 0:
                // Each click fetches the analytics instance from the activity context. Every
                // branch logs the same event name, so the log does not tell the modes apart.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(clockDetailActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics, "homAOD_Slct");
                // In every mode the global index and model are assigned before openPreview is called.
                MyApp.selectedClockIndex = index;
                MyApp.currentAodModel = alwaysOnDisplayModel;
                clockDetailActivity.openPreview();
                // Returns Unit, as every branch of this Function0 does. The value carries no
                // information.
                return unit;
            case 1:
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(clockDetailActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics2, "homAOD_Slct");
                MyApp.selectedClockIndex = index;
                MyApp.currentAodModel = alwaysOnDisplayModel;
                clockDetailActivity.openPreview();
                return unit;
            case 2:
                FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(clockDetailActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics3, "homAOD_Slct");
                MyApp.selectedClockIndex = index;
                MyApp.currentAodModel = alwaysOnDisplayModel;
                // With a null model this call throws a NullPointerException after both globals are
                // already set, so openPreview is not reached.
                alwaysOnDisplayModel.setClockType(ClockType.Edge);
                clockDetailActivity.openPreview();
                return unit;
            case 3:
                FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(clockDetailActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics4, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics4, "homAOD_Slct");
                MyApp.selectedClockIndex = index;
                MyApp.currentAodModel = alwaysOnDisplayModel;
                // Same order as the Edge branch: the global reference is written first, then the
                // type is changed on that shared object.
                alwaysOnDisplayModel.setClockType(ClockType.Hybrid);
                clockDetailActivity.openPreview();
                return unit;
            case 4:
                FirebaseAnalytics firebaseAnalytics5 = FirebaseAnalytics.getInstance(clockDetailActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics5, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics5, "homAOD_Slct");
                MyApp.selectedClockIndex = index;
                // checkNotNull throws before the model is stored. In this branch a null model
                // therefore leaves MyApp.currentAodModel unchanged, while selectedClockIndex has
                // already been overwritten.
                Intrinsics.checkNotNull(alwaysOnDisplayModel);
                MyApp.currentAodModel = alwaysOnDisplayModel;
                AlwaysOnDisplayModel alwaysOnDisplayModel2 = alwaysOnDisplayModel;
                alwaysOnDisplayModel2.setClockType(ClockType.Picture);
                clockDetailActivity.openPreview();
                return unit;
            default:
                FirebaseAnalytics firebaseAnalytics6 = FirebaseAnalytics.getInstance(clockDetailActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics6, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics6, "homAOD_Slct");
                MyApp.selectedClockIndex = index;
                MyApp.currentAodModel = alwaysOnDisplayModel;
                // The default mode tolerates a null model. It stores null globally and still calls
                // openPreview.
                if (alwaysOnDisplayModel != null) {
                    alwaysOnDisplayModel.setClockType(ClockType.WriteText);
                }
                clockDetailActivity.openPreview();
                return unit;
        }
    }
}

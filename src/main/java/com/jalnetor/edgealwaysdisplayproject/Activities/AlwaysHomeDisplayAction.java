/*
 * Deferred action that applies an always-on-display model at a list position through
 * AlwaysHomeActivity.applyAodModel, with the clock type fixed by the mode. The four-argument
 * constructor takes the mode directly. The three-argument one always uses mode 3, the Digital
 * path, which first records the model's id as the premium model on MyApp.currentAodModel.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlwaysHomeDisplayAction implements Function0 {
    /**
     * 0 is WriteText, 1 Hybrid, 2 Analog, 3 Digital, 4 Picture, and any other value Edge. This
     * numbering differs from AlwaysHomeCallback2's.
     */
    public final int mode;

    public final AlwaysHomeActivity activity;

    public final int position;

    public final AlwaysOnDisplayModel model;

    public AlwaysHomeDisplayAction(AlwaysHomeActivity activity, int position, AlwaysOnDisplayModel model, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
        this.model = model;
    }

    /**
     * The model comes first here and the mode is not a parameter: it is always 3.
     */
    public AlwaysHomeDisplayAction(AlwaysOnDisplayModel model, AlwaysHomeActivity activity, int position) {
        int _mode = 3;
        mode = _mode;
        this.model = model;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int position2 = this.position;
        AlwaysOnDisplayModel model2 = this.model;
        AlwaysHomeActivity activity2 = this.activity;
        switch (mode) {
            case 0: {
                activity2.applyAodModel(position2, model2, ClockType.WriteText);
                return unit;
            }
            case 1: {
                activity2.applyAodModel(position2, model2, ClockType.Hybrid);
                return unit;
            }
            case 2: {
                activity2.applyAodModel(position2, model2, ClockType.Analog);
                return unit;
            }
            case 3: {
                // Runs before applyAodModel, so the premium id is already set on the shared
                // current model when the Digital model is applied. Only mode 3 does this.
                MyApp.currentAodModel.setPremiumModelId(model2.getModelId());
                activity2.applyAodModel(position2, model2, ClockType.Digital);
                return unit;
            }
            case 4: {
                activity2.applyAodModel(position2, model2, ClockType.Picture);
                return unit;
            }
            // Mode 5 and any other value not listed above are applied as Edge.
            default: {
                activity2.applyAodModel(position2, model2, ClockType.Edge);
                return unit;
            }
        }
    }
}

package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 needs an AlwaysHomeActivity host and opens MainTorneRaActivity in preview mode. Any
 * other mode needs a ClockPreviewAlignmentActivity and opens ClockEditActivity. A wrong host type
 * throws on the cast.
 */
public final class AlwaysHomeNavigation implements Function1 {
    public final int mode;
    public final BaseActivity host;

    public AlwaysHomeNavigation(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.host = baseActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        BaseActivity host = this.host;
        switch (mode) {
            case 0: {
                AlwaysHomeActivity this0 = (AlwaysHomeActivity) host;
                Intent intent = new Intent(this0, MainTorneRaActivity.class);
                intent.putExtra("ispreview", true);
                this0.clockDetailLauncher.launch(intent);
                return Unit.INSTANCE;
            }
            default: {
                ClockPreviewAlignmentActivity this1 = (ClockPreviewAlignmentActivity) host;
                this1.resultLauncher.launch(new Intent(this1.activity, ClockEditActivity.class));
                // This path returns null instead of Unit.
                return null;
            }
        }
    }
}

/*
 * One BroadcastReceiver class serves two roles, picked by the type given at construction. Both
 * roles write into the shared EdgeWallpaperEngine and the service's lazily created EdgeSettings.
 * Type 0 reads the level and scale extras, turns them into a percentage and decides whether the
 * border is shown. Any other type copies the enabled flag and progress from loadChargingModel into
 * that same EdgeSettings instance, so later type 0 broadcasts compare against the new values.
 */
package app.service;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class BatteryReceiver extends BroadcastReceiver {
    public final /* synthetic */ EdgeWallpaperEngine $overlay;
    public final /* synthetic */ WallpaperServiceMain $service;
    public final /* synthetic */ int type;

    public /* synthetic */ BatteryReceiver(EdgeWallpaperEngine edgeWallpaperEngine, WallpaperServiceMain wallpaperServiceMain, int type) {
        this.type = type;
        this.$overlay = edgeWallpaperEngine;
        this.$service = wallpaperServiceMain;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        EdgeWallpaperEngine overlay = this.$overlay;
        WallpaperServiceMain service = this.$service;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "ctxt");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Percentage of level over scale: level 45 and scale 50 give 4500 / 50 = 90.0. If
                // both extras are missing they default to -1, which gives 100.0.
                float level = (float) (intent.getIntExtra("level", -1) * 100) / intent.getIntExtra("scale", -1);
                boolean enabled = ((EdgeSettings) service.initializer.getValue()).isEnabled();
                int progress = ((EdgeSettings) service.initializer.getValue()).getProgress();
                Toast toast = ViewUtils.lastToast;
                // The border shows when the feature is off or the level has reached the threshold.
                // For example, enabled with progress 20 and level 15.5 truncates to 15, so
                // showBorder becomes false.
                overlay.showBorder = !enabled || (int) level >= progress;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                overlay.isPowerSaving = EdgeSettingsKt.isAppOverdrawEnabled(service);
                EdgeSettings settings = EdgeSettingsKt.loadChargingModel(service);
                Lazy lazy = service.initializer;
                ((EdgeSettings) lazy.getValue()).setEnabled(settings.isEnabled());
                ((EdgeSettings) lazy.getValue()).setProgress(settings.getProgress());
                return;
            }
        }
    }
}

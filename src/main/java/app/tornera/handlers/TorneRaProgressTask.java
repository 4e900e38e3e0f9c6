/*
 * A Runnable that closes a loading dialog and then shows an ad, with the branch chosen by the
 * index given at construction. Index 0 reports the ad's outcome through TorneRaResultCallback with
 * code 1, and any other index reports it with code 0. The dialog comes from a Kotlin Lazy, so
 * getValue builds it if nothing has built it before.
 */
package app.tornera.handlers;

import app.ads.LoadingDialog;
import premium.PremiumManager;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TorneRaProgressTask implements Runnable {
    public final int index;
    public final MainTorneRaActivity activity;
    public final Lazy progressHelper;

    public TorneRaProgressTask(MainTorneRaActivity mainTorneRaActivity, Lazy lazy, int i) {
        this.index = i;
        this.activity = mainTorneRaActivity;
        this.progressHelper = lazy;
    }

    @Override
    public final void run() {
        Lazy lazy = this.progressHelper;
        MainTorneRaActivity activity = this.activity;
        switch (this.index) {
            case 0:
                int i = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(lazy, "$progressHelper$delegate");
                ((LoadingDialog) lazy.getValue()).dismissDialog();
                MyApp app = MyApp.instance;
                // forceShow is set on the shared PremiumManager before each showAd call. The two
                // branches differ only in the callback code they pass.
                PremiumManager.getInstance().forceShow = true;
                PremiumManager.getInstance().showAd(activity, new TorneRaResultCallback(activity, 1));
                return;
            default:
                int i2 = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(lazy, "$progressHelper$delegate");
                ((LoadingDialog) lazy.getValue()).dismissDialog();
                MyApp app2 = MyApp.instance;
                PremiumManager.getInstance().forceShow = true;
                PremiumManager.getInstance().showAd(activity, new TorneRaResultCallback(activity, 0));
                return;
        }
    }
}

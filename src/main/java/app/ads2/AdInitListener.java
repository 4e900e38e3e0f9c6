/*
 * Handles the completion of Mobile Ads SDK initialization for the consent dialog. Once the SDK
 * reports ready, it applies any stored app-open ad unit to AppOpenAdManager, asks the tracked
 * manager to load an ad, and starts a NotifyTrueCallback coroutine for the dialog held in host.
 * Both manager steps are skipped while MyApp.activityTracker is null, but the callback is launched
 * in every case.
 */
package app.ads2;

import app.ads.AppOpenAdManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import app.consent.ConsentDialog;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final ConsentDialog host;

    public AdInitListener(ConsentDialog consentDialog) {
        this.host = consentDialog;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AppOpenAdManager manager = MyApp.activityTracker;
        if (manager != null) {
            Map adUnits = AdUnitIds.adUnits;
            Context appContext = manager.application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            String prefVal = AdUnitIds.getPref(appContext, "ADMOB_APP_OPEN_AD");
            // A stored value counts only when it is non-empty and free of the "//" placeholder. A
            // missing key reads back as "//", so TAG keeps its current value until a real unit has
            // been saved.
            if (!prefVal.equals("") && !StringsKt.contains(prefVal, "//", false)) {
                AppOpenAdManager.TAG = prefVal;
            }
        }
        // The tracker field is read again rather than reused, and TAG has already been replaced by
        // the time loadAd runs.
        AppOpenAdManager manager2 = MyApp.activityTracker;
        if (manager2 != null) {
            manager2.loadAd();
        }
        NotifyTrueCallback notifyTrueCallback = new NotifyTrueCallback(this.host, null);
        // The callback runs in a new scope on the main dispatcher, like the dialog's other
        // answers, since the splash goes on from it.
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            notifyTrueCallback);
    }
}

package app.consent;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads2.AdUnitIds;
import app.ads2.FetchResultListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * The step after consent: fetches Remote Config (the ad unit ids), then FetchResultListener stores
 * them and starts the Mobile Ads SDK. callback gets true when ads are set up, false when the fetch
 * or the set-up failed.
 */
public final class ConsentDialog {
    public final Activity activity;
    public final Function1 callback;
    public final Lazy configLazy = LazyKt.lazy(FirebaseRemoteConfig::getInstance);

    public ConsentDialog(Activity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) configLazy.getValue();
        // The test ad units of AdUnitIds are the values used until the fetched ones arrive.
        config.setDefaultsAsync(AdUnitIds.adUnits);
        FetchResultListener listener = new FetchResultListener(this);
        config.fetchAndActivate()
                .addOnCompleteListener(listener)
                .addOnFailureListener(listener)
                .addOnCanceledListener(listener);
    }
}

package app.consent;

import android.app.Activity;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import app.ads2.AdUnitIds;
import app.ads2.ConfigHandler;
import app.ads2.FetchResultListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * The step after consent: fetches Remote Config (the ad unit ids), then FetchResultListener stores
 * them and starts the Mobile Ads SDK; later updates go through ConfigHandler. callback gets true
 * when ads are set up, false when the fetch or the set-up failed.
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
        // Values Remote Config pushes later are activated and stored the same way.
        ConfigHandler handler = new ConfigHandler(this, 0);
        config.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                handler.loadConfig(configUpdate);
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                handler.markFailed(error);
            }
        });
    }
}

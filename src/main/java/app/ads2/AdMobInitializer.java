package app.ads2;

import app.ads.AdManager;

import app.consent.ConsentDialog;

import app.coroutines.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.functions.Function2;

import app.kotlin.LazyKt;

import app.kotlin.Unit;

import app.coroutines.scope.CoroutineScope;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.Map;

// Writes the stored AdMob app id into the manifest meta-data and starts the Mobile Ads SDK.
public final class AdMobInitializer extends SuspendLambda implements Function2 {
   public final ConsentDialog dialog;

   public AdMobInitializer(ConsentDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new AdMobInitializer(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ConsentDialog dialog = this.dialog;
      LazyKt.throwOnFailure(result);

      try {
         // Flag 128 is PackageManager.GET_META_DATA. Without it metaData is null, putString below
         // throws, and control lands in the catch.
         ApplicationInfo applicationInfo = ((Activity) dialog.activity).getPackageManager()
               .getApplicationInfo(((Activity) dialog.activity).getPackageName(), 128);
         Map adUnits = AdUnitIds.adUnits;
         String appId = AdUnitIds.getPref((Activity) dialog.activity, "ADMOB_APP_UNIT_ID");
         // The id is written before MobileAds.initialize so that the stored value is in place when
         // the SDK starts.
         applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId);
         // When ads are disabled the id is still written, but the SDK is not started.
         if (AdManager.adsEnabled) {
            MobileAds.initialize((Activity) dialog.activity, new AdInitListener(dialog));
         }
      } catch (Exception e) {
         // Every failure here, including a missing package or null metaData, is only logged. No
         // result reaches the dialog callback from this method.
         Log.e("Name", "Failed to load meta-data, " + e.getMessage());
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      AdMobInitializer initializer = (AdMobInitializer) this.create((Continuation) completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      initializer.invokeSuspend(unit);
      return unit;
   }
}

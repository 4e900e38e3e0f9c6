package app.ads2;

import app.ads.AdManager;

import app.consent.ConsentDialog;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.Map;

// Writes the stored AdMob app id into the manifest meta-data and starts the Mobile Ads SDK.
public final class AdMobInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConsentDialog dialog;

   public AdMobInitializer(ConsentDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AdMobInitializer(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ConsentDialog dialog = this.dialog;
      ResultKt.throwOnFailure(result);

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
         // When ads are disabled the id is still written, but the SDK is not started; the fetch
         // itself succeeded, so the dialog is told true.
         if (AdManager.adsEnabled) {
            MobileAds.initialize((Activity) dialog.activity, new AdInitListener(dialog));
         } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyTrueCallback(dialog, null));
         }
      } catch (Exception e) {
         // Any failure here, including a missing package or null metaData, is logged and reported
         // to the dialog as false, so the splash does not wait for an answer that never comes.
         Log.e("Name", "Failed to load meta-data, " + e.getMessage());
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyFalseCallback(dialog, null));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      AdMobInitializer initializer = (AdMobInitializer) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      initializer.invokeSuspend(unit);
      return unit;
   }
}

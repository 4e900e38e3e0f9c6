package app.ads2;

import app.config.ConfigValues;

import app.consent.ConsentDialog;

import app.coroutines.main.MainDispatcher;

import app.coroutines.scope.CoroutineBuilderKt;
import app.coroutines.scope.Dispatchers;

import app.kotlin.Lazy;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Set;

/**
 * Routes the remote config fetch outcome. Success stores the ad unit ids and starts ad setup on
 * the IO dispatcher. Failure, an unsuccessful task or cancellation each report false to the dialog
 * callback on the main dispatcher.
 */
public final class FetchResultListener implements OnCompleteListener, OnFailureListener, OnCanceledListener {
   public final ConsentDialog dialog;

   public FetchResultListener(ConsentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onCanceled() {
      CoroutineBuilderKt.launch(CoroutineBuilderKt.scopeOf(MainDispatcher.INSTANCE), null, new CancelCallback(this.dialog, null), 3);
   }

   @Override
   public void onComplete(Task task) {
      boolean successful = task.isSuccessful();
      ConsentDialog dialog = this.dialog;
      if (successful) {
         // store every fetched ad unit id in the preferences
         for (Map.Entry entry : (Set<Map.Entry>) AdUnitIds.adUnits.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            Map adUnits = AdUnitIds.adUnits;
            // Keys come from AdUnitIds.adUnits, but each stored value is read from the remote
            // config, never from the map's own value.
            AdUnitIds.setPref((Activity) dialog.activity, key, ((ConfigValues) ((Lazy) dialog.configLazy).getValue()).getString(key));
         }

         CoroutineBuilderKt.launch(CoroutineBuilderKt.scopeOf(Dispatchers.IO), null, new AdMobInitializer(dialog, null), 3);
      } else {
         CoroutineBuilderKt.launch(CoroutineBuilderKt.scopeOf(MainDispatcher.INSTANCE), null, new NotifyFalseCallback(dialog, null), 3);
      }
   }

   @Override
   public void onFailure(Exception e) {
      CoroutineBuilderKt.launch(CoroutineBuilderKt.scopeOf(MainDispatcher.INSTANCE), null, new FailureCallback(this.dialog, null), 3);
   }
}

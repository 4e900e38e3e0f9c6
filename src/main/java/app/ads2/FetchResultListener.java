/*
 * Routes the outcome of a consent dialog's Remote Config fetch. A successful task stores each ad
 * unit key's fetched config string in preferences and then starts AdMob setup on the IO
 * dispatcher. An unsuccessful completion, a failure or a cancellation instead launches a coroutine
 * on the main dispatcher that passes false to the dialog's callback.
 */
package app.ads2;

import app.consent.ConsentDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Set;

public final class FetchResultListener implements OnCompleteListener, OnFailureListener, OnCanceledListener {
   public final ConsentDialog dialog;

   public FetchResultListener(ConsentDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onCanceled() {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelCallback(this.dialog, null));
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
            AdUnitIds.setPref((Activity) dialog.activity, key, ((FirebaseRemoteConfig) ((Lazy) dialog.configLazy).getValue()).getString(key));
         }

         // Launched only after the loop, so the preferences AdMobInitializer reads already hold
         // this fetch's values; it sends the final result back to the dialog itself.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdMobInitializer(dialog, null));
      } else {
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyFalseCallback(dialog, null));
      }
   }

   @Override
   public void onFailure(Exception e) {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FailureCallback(this.dialog, null));
   }
}

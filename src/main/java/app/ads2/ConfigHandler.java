package app.ads2;

/* Names of the library copies left out below.
import app.ads.TaskContinuation;
import app.config.ConfigValues;
import app.config.fetch.ScheduledCheckManager;
*/
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.consent.ConsentDialog;

import kotlin.Lazy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * With kind 0 the target is a ConsentDialog and only loadConfig acts. Any other kind targets a
 * ScheduledCheckManager, and only markFailed acts.
 */
public final class ConfigHandler {
   public final int kind;
   public final Object target;

   public ConfigHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void handleFetchError(FirebaseRemoteConfigException e) {
   }

   private final void handleConfigUpdate(ConfigUpdate update) {
   }

   public final void markFailed(FirebaseRemoteConfigException e) {
      switch (this.kind) {
         case 0:
            return;
         default: {
            /* Other kinds are Remote Config's own real-time client (a library copy); nothing builds them.
            ScheduledCheckManager manager = (ScheduledCheckManager) this.target;
            // hasFailed is set under the manager's lock before the error is passed on.
            synchronized (manager) {
               manager.hasFailed = true;
            }

            ((ScheduledCheckManager) this.target).propagateError(e);
            */
            return;
         }
      }
   }

   public final void loadConfig(ConfigUpdate update) {
      switch (this.kind) {
         case 0: {
            // activate the fetched values, then store the updated keys
            ConsentDialog dialog = (ConsentDialog) this.target;
            FirebaseRemoteConfig config = (FirebaseRemoteConfig) ((Lazy) dialog.configLazy).getValue();
            config.activate().addOnCompleteListener(new TaskCallbackHandler(0, update, dialog));
            /* Remote Config's own activate(), inlined:
            Task[] tasks = new Task[2];
            ConfigValues values = (ConfigValues) ((Lazy) dialog.configLazy).getValue();
            Task primaryTask = tasks[0] = values.primary.get();
            Task secondaryTask = tasks[1] = values.secondary.get();
            // whenAllComplete succeeds even if one of the two tasks failed. Storing the updated
            // keys then happens in TaskCallbackHandler kind 0, after the continuation runs on the
            // config executor.
            Task allTasks = Tasks.whenAllComplete(tasks);
            TaskContinuation continuation = new TaskContinuation(values, primaryTask, secondaryTask, 4);
            allTasks.continueWithTask(values.executor, continuation).addOnCompleteListener(new TaskCallbackHandler(0, update, dialog));
            */
            return;
         }
         default:
            return;
      }
   }
}

package app.ads2;

/* Names of the library copies left out below.
import app.animation.MultiTaskHandler;

*/
import app.ads.ActionCallback;
/*

import app.callbacks.ResultCallback;

import app.collection.PendingMap;

*/
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
/*

import app.config.fetch.ConfigFetchHandler;
import app.config.fetch.ConfigStore;
import app.config.fetch.ScheduledCheckManager;

*/
import app.consent.ConsentDialog;
/*

import app.db.EventLimits;
import app.db.EventMetadata;
import app.db.EventRow;
import app.db.EventStore;
import app.db.SqlFunction;

import app.dispatch.AdController;
import app.dispatch.CacheHolder;
import app.dispatch.IntentReceiver;

import app.di.ComponentProvider;
import app.di.DuplexCallHandler;

import app.errors.ErrorCode;

import app.events.EventData;
import app.events.EventListener;

import app.filter.Filter;
import app.filter.ParamBuilder;
import app.filter.Params;

import app.identity.AppIdentity;

*/
import kotlin.Lazy;
/*

import app.priority.Priority;

*/
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewInfo;
/*
import app.review.model.ReviewInfoImpl;
import app.review.model.ReviewReceiver;

import app.sync.StoreHolder;

import app.tasks.TaskExecutor;
*/

import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.widget.TextView;

/**
 * One class serves several callback roles. The interface method called, together with kind,
 * decides how first and second are cast, so a kind that does not match their types fails with
 * ClassCastException. apply, onEvent and onAction ignore kind.
 */
public final class TaskCallbackHandler<T> implements OnCompleteListener<T>, /* Continuation, TaskExecutor, ComponentProvider, EventListener, SqlFunction, */ ActionCallback {
   public final Object first;
   public final Object second;
   // selects which of the callback behaviours below this instance performs
   public final int kind;

   public TaskCallbackHandler(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /* Left out: library copy (Firebase Remote Config fetch status).
   // Stores the outcome of a config fetch in the fetch metadata.
   private Object recordFetchResult(Task task) {
      // Reached through then with kind 5. Success stores status -1 with the fetch time, a
      // throttled fetch stores 2, and any other failure stores 1. A failed task with no exception
      // leaves the status unchanged. The task is returned as is, so the chain keeps its outcome.
      ConfigFetchHandler handler = (ConfigFetchHandler) this.first;
      Date fetchTime = (Date) this.second;
      if (task.isSuccessful()) {
         ConfigStore store = handler.store;
         synchronized (store.lock) {
            store.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
         }
      } else {
         Exception exception = task.getException();
         if (exception != null) {
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
               ConfigStore store = handler.store;
               synchronized (store.lock) {
                  store.prefs.edit().putInt("last_fetch_status", 2).apply();
               }
            } else {
               ConfigStore store = handler.store;
               synchronized (store.lock) {
                  store.prefs.edit().putInt("last_fetch_status", 1).apply();
               }
            }
         }
      }

      return task;
   }
   */

   /**
    * first is notified before second, so an exception thrown by first keeps the event from second.
    */
   /* Left out: library copies (event listener, SQLite event store, request filter).
   @Override
   public void onEvent(EventData data) {
      ((EventListener) this.first).onEvent(data);
      ((EventListener) this.second).onEvent(data);
   }
   */

   /* Left out: library copy (datatransport event store query).
   @Override
   public Object apply(Object o) {
      SQLiteDatabase database = (SQLiteDatabase) o;
      EventStore store = (EventStore) this.first;
      EventLimits limits = store.limits;
      int maxCount = limits.maxCount;
      Filter filter = (Filter) this.second;
      // Events of the filter's priority fill up to maxCount first, then other priorities top up in
      // enum order. For example, maxCount 100 with 70 loaded leaves 30 for the next priority.
      ArrayList list = store.loadEvents(database, filter, maxCount);
      // fill the remaining space with events of the other priorities
      for (Priority priority : Priority.values()) {
         if (priority != filter.priority) {
            int size = list.size();
            int remaining = limits.maxCount - size;
            // Using <= rather than == also stops the top-up if a load returned more than was
            // asked.
            if (remaining <= 0) {
               break;
            }

            list.addAll(store.loadEvents(database, filter.withPriority(priority), remaining));
         }
      }

      HashMap metadataById = new HashMap<>();
      // Builds "event_id IN (4,9,12)" from the loaded ids. An empty list gives "event_id IN ()",
      // which SQLite accepts and which matches no rows.
      StringBuilder builder = new StringBuilder("event_id IN (");
      for (int index = 0; index < list.size(); index++) {
         builder.append(((EventRow) list.get(index)).eventId);
         if (index < list.size() - 1) {
            builder.append(',');
         }
      }

      StringBuilder selection = builder.append(')');
      Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);

      try {
         while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set metadata = (Set) metadataById.get(eventId);
            if (metadata == null) {
               metadata = new HashSet<>();
               metadataById.put(eventId, metadata);
            }

            metadata.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
         }
      } finally {
         // The cursor is closed even when reading a row throws.
         cursor.close();
      }

      // attach the loaded metadata to each event
      ListIterator iterator = list.listIterator();
      while (iterator.hasNext()) {
         EventRow row = (EventRow) iterator.next();
         // Events without metadata rows are kept unchanged.
         if (!metadataById.containsKey(row.eventId)) {
            continue;
         }

         ParamBuilder paramBuilder = row.source.toBuilder();
         long eventId = row.eventId;
         for (EventMetadata metadata : (Set<EventMetadata>) metadataById.get(eventId)) {
            paramBuilder.addMetadata(metadata.name, metadata.value);
         }

         Params params = paramBuilder.build();
         // The row is replaced, not modified: a new EventRow keeps the id and payload and carries
         // params rebuilt with the metadata added.
         iterator.set(new EventRow(eventId, row.payload, params));
      }

      return list;
   }
   */

   /**
    * Kind 3 builds an AppIdentity from the name in first and a value resolved from the container's
    * Context. Any other kind runs the delegate's create inside a trace section named by first.
    */
   /* Left out: library copy (Firebase components).
   @Override
   public Object create(AdController container) {
      switch (this.kind) {
         case 3: {
            Context context = (Context) container.get(Context.class);
            String value = ((MultiTaskHandler) this.second).resolve(context);
            return new AppIdentity((String) this.first, value);
         }
         default: {
            String sectionName = (String) this.first;
            DuplexCallHandler handler = (DuplexCallHandler) this.second;

            try {
               Trace.beginSection(sectionName);
               return handler.delegate.create(container);
            } finally {
               // Ending the section in finally keeps it closed even when the delegate throws.
               Trace.endSection();
            }
         }
      }
   }
   */

   @Override
   public void execute() {
      // The model is saved whether or not the view exists. A null statusText skips only the
      // message.
      MainTorneRaActivity activity = (MainTorneRaActivity) this.first;
      AlwaysOnDisplayModel model = (AlwaysOnDisplayModel) this.second;
      EdgeSettingsKt.saveAlwaysOnDisplay(activity.activity, model);
      ((MyApp) activity.getApplication()).startMainServiceIfNeeded();
      TextView statusText = activity.actionView;
      if (statusText != null) {
         statusText.setText(2131951727);
      }
   }

   /* Left out: library copies (datatransport event store).
   @Override
   public Object execute() {
      switch (this.kind) {
         case 8: {
            // An empty id list issues no DELETE at all.
            EventStore store = (EventStore) ((StoreHolder) this.first).eventStore;
            Iterable ids = (Iterable) this.second;
            if (ids.iterator().hasNext()) {
               String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids);
               store.getDatabase().compileStatement(sql).execute();
            }

            return null;
         }
         default: {
            StoreHolder holder = (StoreHolder) this.first;
            // Values must be Integer. Each count is widened to long and recorded against its key
            // with reason INVALID_PAYLOD.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
               long count = ((Integer) entry.getValue()).intValue();
               ErrorCode reason = ErrorCode.INVALID_PAYLOD;
               String key = (String) entry.getKey();
               ((EventStore) holder.fallbackStore).recordFailure(count, reason, key);
            }

            return null;
         }
      }
   }
   */

   @Override
   public void onComplete(Task task) {
      Object second = this.second;
      Object first = this.first;
      switch (this.kind) {
         case 0: {
            ConfigUpdate update = (ConfigUpdate) first;
            ConsentDialog dialog = (ConsentDialog) second;
            // Only keys listed in the update are stored, each with its current config value. A
            // failed activation stores nothing.
            if (task.isSuccessful()) {
               for (String key : (Set<String>) update.getUpdatedKeys()) {
                  String value = ((FirebaseRemoteConfig) ((Lazy) dialog.configLazy).getValue()).getString(key);
                  Map adUnits = AdUnitIds.adUnits;
                  AdUnitIds.setPref((Activity) dialog.activity, key, value);
               }
            }
            return;
         }
         /* Kind 1 is a library copy (an intent receiver); nothing builds it.
         case 1:
            ((IntentReceiver) first).receive((Intent) second);
            return;
         */
         default: {
            // On success the review flag is saved before the flow starts, so it is set even if the
            // flow never completes. On failure the activity is finished.
            EdgeHomeActivity activity = (EdgeHomeActivity) first;
            ReviewManager reviewManager = (ReviewManager) second;
            if (task.isSuccessful()) {
               SharedPreferences sharedPreferences = activity.getSharedPreferences("SETTINGS_PREF_NAME", 0);
               if (sharedPreferences != null) {
                  SharedPreferences.Editor editor = sharedPreferences.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updated = editor.putBoolean("KEY_REVIEW_DIALOG", true);
                     if (updated != null) {
                        updated.apply();
                     }
                  }
               }

               ReviewInfo result = (ReviewInfo) task.getResult();
               Task flowTask = reviewManager.launchReviewFlow(activity, result);
               /* The review library's own launchReviewFlow, inlined:
               ReviewInfoImpl info = (ReviewInfoImpl) result;
               Task flowTask;
               // With noLaunchNeeded the flow task completes at once with null. Otherwise the
               // wrapper activity is started and the flow task is the one handed to
               // ReviewReceiver.
               if (info.noLaunchNeeded) {
                  flowTask = Tasks.forResult(null);
               } else {
                  Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                  intent.putExtra("confirmation_intent", info.confirmationIntent);
                  intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                  TaskCompletionSource source = new TaskCompletionSource<>();
                  Handler handler = (Handler) reviewManager.handler;
                  intent.putExtra("result_receiver", new ReviewReceiver(handler, source));
                  activity.startActivity(intent);
                  flowTask = source.getTask();
               }

               flowTask.addOnCompleteListener(new ResultCallback(17));
               */
            } else {
               activity.finish();
            }
            return;
         }
      }
   }

   /* Left out: library copies (Remote Config fetch, datatransport).
   @Override
   public Object then(Task task) throws Exception {
      switch (this.kind) {
         case 2: {
            CacheHolder holder = (CacheHolder) this.first;
            String key = (String) this.second;
            // The pending entry is removed under the holder's lock whatever the outcome, and the
            // task passes through unchanged.
            synchronized (holder) {
               ((PendingMap) holder.pending).remove(key);
            }
            return task;
         }
         case 4: {
            HashMap headers = (HashMap) (Map) this.second;
            return ((ConfigFetchHandler) this.first).fetch(task, 0L, headers);
         }
         case 5:
            return this.recordFetchResult(task);
         default: {
            // open the realtime stream, then either report the server error or schedule a retry
            ScheduledCheckManager manager = (ScheduledCheckManager) this.first;
            Task connectionTask = (Task) this.second;
            boolean retryable = true;
            Integer responseCode = null;
            HttpURLConnection connection = null;

            try {
               // A failed connection task becomes an IOException so it follows the same logged
               // retry path as a connection error.
               if (!connectionTask.isSuccessful()) {
                  throw new IOException(connectionTask.getException());
               }

               synchronized (manager) {
                  manager.fetchInProgress = true;
               }

               connection = (HttpURLConnection) connectionTask.getResult();
               responseCode = connection.getResponseCode();
               if (responseCode == 200) {
                  synchronized (manager) {
                     manager.fetchStatus = 8;
                  }

                  // A 200 response clears the backoff before the stream listener starts.
                  manager.statusHandler.setBackoff(0, ConfigStore.DEFAULT_STATE);
                  manager.startListener(connection).listen();
               }
            } catch (IOException e) {
               Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            } finally {
               // Runs on every path, including after a 200 stream has ended. fetchInProgress is
               // therefore true only while a connection is held.
               ScheduledCheckManager.closeConnection(connection);
               synchronized (manager) {
                  manager.fetchInProgress = false;
               }

               // responseCode stays null when no response was read, and that case is always
               // treated as retryable.
               if (responseCode != null && !ScheduledCheckManager.isRetryable(responseCode)) {
                  retryable = false;
               }

               if (retryable) {
                  manager.recordFailedAttempt(new Date(manager.clock.currentTimeMillis()));
               }

               // A 200 always falls through to retry(), so the stream is reopened after it ends.
               if (!retryable && responseCode != 200) {
                  String defaultMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                  // connection is non-null here because responseCode was read from it. Only a 403
                  // reads the server's error body; other codes use the fixed message.
                  String message = responseCode == 403 ? ScheduledCheckManager.readErrorMessage(connection.getErrorStream()) : defaultMessage;
                  manager.propagateError(new FirebaseRemoteConfigServerException(responseCode, message, 0));
               } else {
                  manager.retry();
               }
            }

            // Completes with null whatever happened, so errors reach callers only through
            // propagateError.
            return Tasks.forResult(null);
         }
      }
   }
   */
}

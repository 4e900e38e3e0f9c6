/*
 * Watches screen and battery broadcasts the same way, but runs as a foreground service. On API
 * 26+, onCreate first creates a notification channel and calls startForeground before any receiver
 * work happens. Every onStartCommand replaces settings with a new PreferenceHelper. Receiver setup
 * runs only once: an AsyncTask builds batteryMonitor on a worker thread and its onPostExecute
 * registers the receivers unless destroyed is set. On screen-off the screen receiver either calls
 * tryStartLockScreen directly or posts a lock-timeout runnable. tryStartLockScreen checks the
 * charge option and, when it passes, posts the overlay runnable after 2 s. The battery receiver
 * stores the level and can stop the service below 30%.
 */
package com.bravorio.screen.alwaysondisplay.service;

import always.on.display.amoled.R;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bravorio.screen.alwaysondisplay.service.preferences.PreferenceHelper;

public class AlwaysOnServiceOreoAbove extends Service {
    public PreferenceHelper settings;
    public PreferenceHelper batteryMonitor;
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            Handler handler = new Handler();
            if (action.equals("android.intent.action.SCREEN_OFF")) {
                // The static PreferenceHelper.sharedPreferences is reassigned before the read.
                // While "isCalling" is true, screen-off is ignored and screenOn keeps its previous
                // value.
                if ((PreferenceHelper.sharedPreferences = AlwaysOnServiceOreoAbove.this.settings.context.getSharedPreferences("PREFERANCE_NAME", 0)).getBoolean("isCalling", false)) {
                    return;
                }
                AlwaysOnServiceOreoAbove.this.screenOn = false;
                // The lock delay applies only to a device with a secure lock.
                if (!((KeyguardManager) AlwaysOnServiceOreoAbove.this.getSystemService("keyguard")).isKeyguardSecure() || !AlwaysOnServiceOreoAbove.this.settings.isLockDelayEnabled()) {
                    if (!AlwaysOnServiceOreoAbove.this.screenOn) {
                        tryStartLockScreen(context);
                        return;
                    }
                    return;
                }
                // True when the keyguard is already showing, so the overlay is tried without
                // waiting.
                boolean isLocked = ((KeyguardManager) AlwaysOnServiceOreoAbove.this.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
                // 500 survives only if the read throws. An absent setting yields getInt's default
                // 0, which posts the runnable immediately; a stored 5000 delays it 5 s.
                long pendingTimeOut = 500;
                try {
                    pendingTimeOut = (long) Settings.Secure.getInt(context.getContentResolver(), "lock_screen_lock_after_timeout", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Not locked yet: check again once the system lock timeout has passed
                if (!isLocked) {
                    // The Handler was made in onReceive on the main thread, so the runnable runs
                    // on the main looper.
                    handler.postDelayed(new OreoAboveLockTimeoutRunnable(AlwaysOnServiceOreoAbove.this, context), pendingTimeOut);
                } else {
                    Log.i("iaminl", "locked if");
                    if (!AlwaysOnServiceOreoAbove.this.screenOn) {
                        tryStartLockScreen(context);
                    }
                }
            } else if (action.equals("android.intent.action.SCREEN_ON")) {
                AlwaysOnServiceOreoAbove.this.screenOn = true;
            }
        }
    };
    public boolean screenOn = false;
    private boolean receiverSetupStarted = false;
    private boolean destroyed = false;
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, below 30, so with the stop option on the service stops.
            int level = intent.getIntExtra("level", 0);
            String batteryLabel = new StringBuilder().append(level).append("%").toString();
            AlwaysOnServiceOreoAbove.this.batteryMonitor.setBatteryLevel(level);
            if (AlwaysOnServiceOreoAbove.this.batteryMonitor.isLowBatteryStopEnabled() && level < 30) {
                // stopSelf leads to onDestroy, which unregisters both receivers.
                AlwaysOnServiceOreoAbove.this.stopSelf();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels and this foreground promotion exist only from API 26. Below that,
        // the service starts without a notification.
        if (Build.VERSION.SDK_INT >= 26) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Re-creating a channel with an existing id keeps the single channel and only updates
            // its name.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(R.string.app_name) + " is running", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

            String notification_text = "text";
            String notification_title = "title";


            notificationBuilder.setContentTitle(notification_title);

            notificationBuilder.setContentText(notification_text);

            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.transparentColor));

            // A foreground notification needs a small icon.
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

            Notification notification = notificationBuilder.build();
            // The id 1 identifies the ongoing notification; startForeground requires a non-zero
            // id.
            startForeground(1, notification);
        }
    }

    public void onDestroy() {
        this.destroyed = true;
        try {
            if (this.screenReceiver != null)
                unregisterReceiver(this.screenReceiver);
            // unregisterReceiver throws if the service is destroyed before the task has
            // registered. The catch absorbs it, but an exception on the screen receiver skips this
            // call.
            unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    // Charge option 1 shows always, 2 only while charging, any other only when not charging
    public void tryStartLockScreen(Context context) {
        // Trace: option 1 always schedules. Option 2 with charging true makes the ternary true, so
        // it schedules. Option 3 with charging true gives !true, which is false, so nothing is
        // scheduled. The Boolean boxing does not change the result.
        if (settings.getChargeOption() == 1 || (settings.getChargeOption() == 2 ? Boolean.valueOf(settings.isCharging()).booleanValue() : !Boolean.valueOf(settings.isCharging()).booleanValue())) {
            scheduleOverlay(context);
        }
    }

    public final void scheduleOverlay(Context context) {
        // Each call posts its own runnable, so two screen-offs within 2 s queue two of them.
        new Handler().postDelayed(new OreoAboveOverlayRunnable(this, context), 2000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The receivers read the settings field when an event arrives, so they use whichever
        // instance the latest start created.
        this.settings = new PreferenceHelper(this);
        // Registration runs on the main thread after the task sets batteryMonitor, so
        // batteryReceiver never sees it null.
        if (!this.receiverSetupStarted) {
            this.receiverSetupStarted = true;
            new ReceiverSetupTask().execute();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public class ReceiverSetupTask extends AsyncTask<Void, Void, Void> {
        private ReceiverSetupTask() {
        }

        public Void doInBackground(Void... params) {
            // Runs on a worker thread, while onPostExecute runs on the main thread after it
            // returns.
            AlwaysOnServiceOreoAbove.this.batteryMonitor = new PreferenceHelper(AlwaysOnServiceOreoAbove.this);
            return null;
        }

        public void onPostExecute(Void result) {
            if (!AlwaysOnServiceOreoAbove.this.destroyed) {
                // Skipping registration after onDestroy avoids receivers left on a stopped
                // service.
                AlwaysOnServiceOreoAbove.this.registerReceiver();
            }
        }

        public void onProgressUpdate(Void... values) {
        }
    }

    public void registerReceiver() {
        IntentFilter sfilter = new IntentFilter();
        sfilter.addAction("android.intent.action.SCREEN_ON");
        // The screen receiver matches only SCREEN_OFF and SCREEN_ON, so this action reaches
        // onReceive but takes neither branch.
        sfilter.addAction("devuser.lockoverlay.action.DEBUG");
        sfilter.addAction("android.intent.action.SCREEN_OFF");
        // From Android 13 a receiver for a non-system action must say whether other apps may send
        // to it; this one only takes the system's broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.screenReceiver, sfilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, sfilter);
        }
        // BATTERY_CHANGED is sticky, so the current state arrives right after registering, which
        // needs batteryMonitor to be set already.
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }
}

/*
 * Runs in the background after it is started, watching screen on/off and battery broadcasts, and
 * on screen-off decides whether to post an overlay runnable after a 2-second delay. onStartCommand
 * builds settings once and starts an AsyncTask that creates batteryMonitor off the main thread;
 * its onPostExecute registers both receivers unless the service was destroyed first. screenOn is
 * shared state: SCREEN_ON sets it true and SCREEN_OFF sets it false. The battery receiver stores
 * each level and stops the service below 30% when that stop option is on. onDestroy sets destroyed
 * and unregisters both receivers.
 */
package com.bravorio.screen.alwaysondisplay.service;

import android.app.KeyguardManager;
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

import com.bravorio.screen.alwaysondisplay.service.preferences.PreferenceHelper;

public class AlwaysOnServiceBelowOreo extends Service {
    public PreferenceHelper settings;
    public PreferenceHelper batteryMonitor;
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            Handler handler = new Handler();
            if (action.equals("android.intent.action.SCREEN_OFF")) {
                // The static PreferenceHelper.sharedPreferences is reassigned before the read.
                // While "isCalling" is true, screen-off is ignored completely, so screenOn keeps
                // its previous value.
                if ((PreferenceHelper.sharedPreferences = AlwaysOnServiceBelowOreo.this.settings.context.getSharedPreferences("PREFERANCE_NAME", 0)).getBoolean("isCalling", false)) {
                    return;
                }
                AlwaysOnServiceBelowOreo.this.screenOn = false;
                // The lock delay applies only to a device with a secure lock.
                if (!((KeyguardManager) AlwaysOnServiceBelowOreo.this.getSystemService("keyguard")).isKeyguardSecure() || !AlwaysOnServiceBelowOreo.this.settings.isLockDelayEnabled()) {
                    if (!AlwaysOnServiceBelowOreo.this.screenOn) {
                        tryStartLockScreen(context);
                        return;
                    }
                    return;
                }
                // True when the keyguard is already showing, so the overlay can be tried at once
                // instead of waiting.
                boolean isLocked = ((KeyguardManager) AlwaysOnServiceBelowOreo.this.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
                // The 500 is kept only if the settings read throws. If the setting is absent,
                // getInt returns its default 0 and the runnable is posted with no delay; a stored
                // 5000 delays it 5 s.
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
                    handler.postDelayed(new BelowOreoLockTimeoutRunnable(AlwaysOnServiceBelowOreo.this, context), pendingTimeOut);
                } else if (!AlwaysOnServiceBelowOreo.this.screenOn) {
                    tryStartLockScreen(context);
                }
            } else if (action.equals("android.intent.action.SCREEN_ON")) {
                AlwaysOnServiceBelowOreo.this.screenOn = true;
            }
        }
    };
    public boolean screenOn = false;
    private boolean setupStarted = false;
    private boolean destroyed = false;
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which is below 30, so with the stop option on it stops
            // the service.
            int level = intent.getIntExtra("level", 0);
            String batteryLabel = new StringBuilder().append(level).append("%").toString();
            AlwaysOnServiceBelowOreo.this.batteryMonitor.setBatteryLevel(level);
            if (AlwaysOnServiceBelowOreo.this.batteryMonitor.isLowBatteryStopEnabled() && level < 30) {
                // stopSelf leads to onDestroy, which unregisters this receiver.
                AlwaysOnServiceBelowOreo.this.stopSelf();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call reaches onStartCommand; this flag keeps later calls from starting
        // a second task and registering the receivers again.
        if (!this.setupStarted) {
            this.setupStarted = true;
            this.settings = new PreferenceHelper(this);
            new LegacyReceiverSetupTask().execute();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        this.destroyed = true;
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when the
            // service is destroyed before the task finishes. An exception from the first call
            // skips the second.
            unregisterReceiver(this.screenReceiver);
            unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    // Charge option 1 shows always, 2 only while charging, any other only when not charging
    public void tryStartLockScreen(Context context) {
        // Example: option 2 while not charging returns at the inner else, so nothing is scheduled;
        // the Log calls only record which case was taken.
        if (settings.getChargeOption() == 1) {
            Log.i("iamind", "[onReceive]shared_Preference_obj.getChargOptios()==1");
        } else if (settings.getChargeOption() == 2) {
            if (settings.isCharging()) {
                Log.i("iamind", "[onReceive]shared_Preference_obj.getChargOptios()==2");
            } else {
                return;
            }
        } else if (settings.isCharging()) {
            return;
        } else {
            Log.i("iamind", "[onReceive]shared_Preference_obj.getChargOptios()==3");
        }
        scheduleOverlay(context);
    }

    public final void scheduleOverlay(Context context) {
        // Each call posts its own runnable, so two screen-offs within 2 s queue two of them.
        new Handler().postDelayed(new BelowOreoOverlayRunnable(this, context), 2000);
    }

    public class LegacyReceiverSetupTask extends AsyncTask<Void, Void, Void> {
        private LegacyReceiverSetupTask() {
        }

        public Void doInBackground(Void... params) {
            Log.i("iamind", "[onReceive]Do in back");
            // Runs on a worker thread; onPostExecute then runs on the main thread, so
            // batteryMonitor is set before any receiver is registered.
            AlwaysOnServiceBelowOreo.this.batteryMonitor = new PreferenceHelper(AlwaysOnServiceBelowOreo.this);
            return null;
        }

        public void onPostExecute(Void result) {
            // Skipping registration after onDestroy avoids receivers left on a stopped service.
            if (!AlwaysOnServiceBelowOreo.this.destroyed) {
                AlwaysOnServiceBelowOreo.this.registerReceiver();
            }
        }

        public void onProgressUpdate(Void... values) {
        }
    }

    public void registerReceiver() {
        IntentFilter sfilter = new IntentFilter();
        sfilter.addAction("android.intent.action.SCREEN_ON");
        sfilter.addAction("action.DEBUG");
        sfilter.addAction("android.intent.action.SCREEN_OFF");
        // From Android 13 a receiver for a non-system action must say whether other apps may send
        // to it; this one only takes the system's broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.screenReceiver, sfilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, sfilter);
        }
        // BATTERY_CHANGED is sticky, so the receiver gets the current battery state right after
        // registering and needs batteryMonitor to be set already.
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }
}

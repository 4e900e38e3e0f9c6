/*
 * Shows the chosen clock fragment full screen over the lock screen, and uses the proximity sensor
 * to turn the display off while something is near. onCreate wakes the screen, sets window flags to
 * show over the keyguard and keep the screen on, picks the fragment from "CLOCK_CURRENT_TYPE"
 * (default "Digital") and stores itself in the static instance. The wakeLock field is shared: it
 * first holds the wake-up lock, then onSensorChanged replaces it with a proximity lock that is
 * released when the object moves away or on destroy. The sensor listener lives between onResume
 * and onPause. Volume down closes the activity; dismissOverlay also clears the overlay-shown
 * setting.
 */
package com.bravorio.screen.alwaysondisplay.service;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bravorio.screen.alwaysondisplay.service.fragments.AnalogClockFragment;
import com.bravorio.screen.alwaysondisplay.service.fragments.DigitalClockFragment;
import com.bravorio.screen.alwaysondisplay.service.fragments.EdgeClockFragment;
import com.bravorio.screen.alwaysondisplay.service.fragments.PictureClockFragment;
import com.bravorio.screen.alwaysondisplay.service.fragments.TextClockFragment;
import com.bravorio.screen.alwaysondisplay.service.preferences.PreferenceHelper;

public class DisplayOnLockServiceActivity extends Activity implements SensorEventListener {
    public static DisplayOnLockServiceActivity instance;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public PreferenceHelper settings;
    public PowerManager.WakeLock wakeLock;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "myApp:wakelogtag");
        // Without reference counting, one release drops the lock no matter how many acquires came
        // before.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(10 * 60 * 1000);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquisition. From then on
        // FLAG_KEEP_SCREEN_ON, set below, keeps the screen on while the window is visible.
        wakeLock.release();

        settings = new PreferenceHelper(this);
        instance = this;


        SharedPreferences sharedPreferences = getSharedPreferences("APP_SHARED_PREFS", MODE_PRIVATE);

        String clock_type = sharedPreferences.getString("CLOCK_CURRENT_TYPE", "Digital");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // After the activity is recreated, the restored fragment is found by its tag, so no second
        // clock is created.
        Fragment fragment =  getFragmentManager().findFragmentByTag("overlay");

        if (fragment == null) {

            // Matching is exact and case-sensitive, and values other than the five names create no
            // fragment.
            switch (clock_type) {
                case "Digital": fragment = new DigitalClockFragment();
                    break;
                case "Analog": fragment = new AnalogClockFragment();
                    break;
                case "Edge": fragment = new EdgeClockFragment();
                    break;
                case "Text": fragment = new TextClockFragment();
                    break;
                case "Picture": fragment = new PictureClockFragment();
                    break;

                default:
                    break;
            }

        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The "overlay" tag is what the lookup above searches for.
        fragmentTransaction.replace(android.R.id.content, fragment, "overlay");
        fragmentTransaction.commit();

        // Immersive sticky hides the status and navigation bars; a swipe shows them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device without a proximity sensor.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    // Something close to the proximity sensor turns the screen off; moving away releases that lock
    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the distance in centimetres. Many sensors report only 0 or their maximum
        // range, so 0 counts as near and 5 as far.
        float distance = event.values[0];

        if (distance < 2.0f) {



            try {
                PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);

                // A lock is created only when none is held, so repeated near readings do not
                // create more locks.
                if (powerManager != null && (this.wakeLock == null || !this.wakeLock.isHeld())) {
                    // This replaces the wake-up lock in the field. The new lock uses default
                    // reference counting, and one acquire is matched by the single release below.
                    this.wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "myApp:wakelogtag");

                    if (this.wakeLock != null) {
                        wakeLock.acquire(10 * 60 * 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (this.wakeLock != null) {
                    // Releasing a lock that is not held throws, which is why the call is wrapped.
                    this.wakeLock.release();
                }
            } catch (Exception ignored) {
            }
        }
    }

     public void onResume() {
         super.onResume();
         // Registering here and unregistering in onPause keeps the sensor active only while the
         // activity is in the foreground.
         sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
     }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void dismissOverlay() {
        // The setting is cleared before finish.
        settings.setOverlayShown(false);
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            finish();
        }
        // Returning true consumes every key, including Back, so only volume down closes the
        // activity.
        return true;
    }
}

/*
 * Shows a splash screen, then opens either the privacy screen or the main screen. onCreate
 * finishes at once, with a toast, when the installer package is null or not one of the two listed
 * names. Otherwise, if MyApp reports no ad available, it checks connectivity and posts a delayed
 * launch on the handler: SplashDelayedLaunchTask after 3000 ms when online, or
 * navigateToNextScreen after 2000 ms when not. If an ad is available, it registers itself as
 * MyApp's launchCallback instead. onDestroy clears the handler so a pending launch cannot fire
 * after the activity is gone.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.callback.LaunchCallback;
import com.bravorio.screen.alwaysondisplay.config.RemoteConfigManager;
import com.bravorio.screen.alwaysondisplay.listener.SplashDelayedLaunchTask;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;
import com.bravorio.screen.alwaysondisplay.utils.MyApp;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class SplashActivity extends AppCompatActivity implements LaunchCallback {
    public boolean launched = false;

    public InterstitialAd adManager;

    public static final int DEFAULT_VALUE = 0;
    public Context context;

    public int sdkVersion;

    /**
     * Every delayed launch goes through this one handler, so a single call in onDestroy cancels
     * them all.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.context = SplashActivity.this;
        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));

        ArrayList<String> trustedInstallers = new ArrayList<>(Arrays.asList(
                "com.android.vending", "com.google.android.feedback"));

        String packageName = this.getPackageName();
        String installer = this.getPackageManager().getInstallerPackageName(packageName);

        // getInstallerPackageName returns null when no installer is recorded, and null counts as
        // not listed.
        boolean isTrustedSource = installer != null && trustedInstallers.contains(installer);
        if(!isTrustedSource) {
            Toast.makeText(this,"Apk not installed from Google Play Store", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the finishing activity from scheduling any launch.
            return;
        }
        MyApp myApp = MyApp.instance;

        if(!myApp.isAdAvailable() ){

            boolean status = false;

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE);
            if(cm != null) {
                // From API 23, the active network's capabilities decide: a cellular, Wi-Fi or VPN
                // transport counts as online, and null capabilities leave status false.
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    final NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    if (capabilities != null) {
                        status = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }
                } else {
                    // If this older check throws, the exception is only logged and status stays
                    // false, so the 2000 ms path is taken.
                    try {
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        status = activeNetwork != null && activeNetwork.isConnected();
                    } catch (Exception e) {
                        Log.i( "Exception", "Exception: " + e.toString() );
                    }
                }
            }
            if(status) {
                handler.postDelayed(new SplashDelayedLaunchTask(this), 3000);
            }else {
                handler.postDelayed(this::navigateToNextScreen,  2000);

            }
        }else {
            // This branch posts no timer, so navigation waits for MyApp to use this callback.
            myApp.launchCallback = this;
        }
    }

    public final void navigateToNextScreen() {
            Intent intent;
            RemoteConfigManager rcManager = RemoteConfigManager.getInstance();
            Context context = this.context;
            // Throws NullPointerException before any navigation if no manager instance is
            // returned.
            Objects.requireNonNull(rcManager);
            // Mode 0 is MODE_PRIVATE. A missing flag reads as false, so a first run goes to
            // PrivacyActivity.
            if(!context.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_privacy_shown", false)) {
                intent = new Intent( this.context, PrivacyActivity.class );
            }else {
                intent = new Intent( this.context, MainActivity.class );
            }

            startActivity( intent );
            // Finishing removes the splash screen from the back stack, so Back does not return to
            // it.
            finish();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the same visibility flags each time the window regains focus, on API 19 and
        // up.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(5894);

        }
    }

}

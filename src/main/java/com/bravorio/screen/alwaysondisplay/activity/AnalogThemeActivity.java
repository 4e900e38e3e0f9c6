/*
 * Shows a picker of ten analog clock theme cards, requests a native ad, and keeps the system bars
 * hidden while the screen is shown. onCreate does the setup in order: it binds the cards, tints
 * the clock drawables, builds and starts the ad request, attaches a ThemeCardClickListener to each
 * card and a BackClickListener to the back image, then sets the system UI flags. onResume repeats
 * the tint. onWindowFocusChanged sets the same flags again, using the API level that onCreate
 * stored.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

/* The listeners as the 2020 build named them; one class each does their work now.
import app.display.clock.ui.listeners.UiVisibilityListener;
import app.display.clock.ui.listeners.cardAnalog10ClickListener;
import app.display.clock.ui.listeners.cardAnalog8ClickListener;
import app.display.clock.ui.listeners.cardAnalog2ClickListener;
import app.display.clock.ui.listeners.cardAnalog9ClickListener;
import app.display.clock.ui.listeners.cardAnalog3ClickListener;
import app.display.clock.ui.listeners.cardAnalog1ClickListener;
import app.display.clock.ui.listeners.NativeAdListener;
import app.display.clock.ui.listeners.cardAnalog1ClickListener2;
import app.display.clock.ui.listeners.cardAnalog4ClickListener;
import app.display.clock.ui.listeners.cardAnalog5ClickListener;
import app.display.clock.ui.listeners.cardAnalog6ClickListener;
import app.display.clock.ui.listeners.cardAnalog7ClickListener;
import app.display.clock.ui.listeners.backClickListener;

*/
import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listener.SystemUiVisibilityListener;
import com.bravorio.screen.alwaysondisplay.listener.ThemeCardClickListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class AnalogThemeActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Context activityContext;
    public FrameLayout adPlaceholder;
    public ConstraintLayout cardAnalog1;
    public ConstraintLayout cardAnalog2;
    public ConstraintLayout cardAnalog3;
    public ConstraintLayout cardAnalog4;
    public ConstraintLayout cardAnalog5;
    public ConstraintLayout cardAnalog6;
    public ConstraintLayout cardAnalog7;
    public ConstraintLayout cardAnalog8;
    public ConstraintLayout cardAnalog9;
    public ConstraintLayout cardAnalog10;
    /**
     * Stays 0 until onCreate stores the device API level. onWindowFocusChanged compares it with
     * 19.
     */
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each findViewById below assumes this layout holds that id as a ConstraintLayout. A
        // missing id leaves the field null, and the later setOnClickListener call then throws.
        setContentView(R.layout.activity_analog_theme);
        this.cardAnalog1 = (ConstraintLayout) findViewById(R.id.cvAnalog1);
        this.cardAnalog2 = (ConstraintLayout) findViewById(R.id.cvAnalog2);
        this.cardAnalog3 = (ConstraintLayout) findViewById(R.id.cvAnalog3);
        this.cardAnalog4 = (ConstraintLayout) findViewById(R.id.cvAnalog4);
        this.cardAnalog5 = (ConstraintLayout) findViewById(R.id.cvAnalog5);
        this.cardAnalog6 = (ConstraintLayout) findViewById(R.id.cvAnalog6);
        this.cardAnalog7 = (ConstraintLayout) findViewById(R.id.cvAnalog7);
        this.cardAnalog8 = (ConstraintLayout) findViewById(R.id.cvAnalog8);
        this.cardAnalog9 = (ConstraintLayout) findViewById(R.id.cvAnalog9);
        this.cardAnalog10 = (ConstraintLayout) findViewById(R.id.cvAnalog10);
        // The tint runs before any listener is attached. onResume runs it again each time the
        // screen comes back.
        applyClockTint();

        this.activityContext = this;
        this.adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder);


        try {
            // The ad unit id comes from a string resource, so it can change without touching this
            // code.
            String ADMOB_NATIVE_AD_ANALOG_THEME_ID = getResources().getString(R.string.ADMOB_NATIVE_AD_ANALOG_THEME_ID);
            AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_NATIVE_AD_ANALOG_THEME_ID);
            // The native ad callback and the card taps are different listeners.
            builder.forUnifiedNativeAd(new NativeAdListener(this));
            // Passes a default VideoOptions into the native ad options.
            NativeAdOptions native_ad =
                    new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().build())
                            .build();
            builder.withNativeAdOptions(
                    native_ad
            );
            // A second NativeAdListener instance, separate from the one given to
            // forUnifiedNativeAd, gets the general ad events.
            builder.withAdListener(new NativeAdListener(this));
            AdLoader adLoader = builder.build();
            // loadAd only starts the request. onCreate returns without waiting, and any result
            // arrives later through the listeners registered above.
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Error", e.toString());
        }
        // Each card passes the shared category "Analog" and its own number. For example, a tap on
        // cvAnalog7 reaches a listener built with ("Analog", 7).
        this.cardAnalog1.setOnClickListener(new ThemeCardClickListener(this, "Analog", 1));
        this.cardAnalog2.setOnClickListener(new ThemeCardClickListener(this, "Analog", 2));
        this.cardAnalog3.setOnClickListener(new ThemeCardClickListener(this, "Analog", 3));
        this.cardAnalog4.setOnClickListener(new ThemeCardClickListener(this, "Analog", 4));
        this.cardAnalog5.setOnClickListener(new ThemeCardClickListener(this, "Analog", 5));
        this.cardAnalog6.setOnClickListener(new ThemeCardClickListener(this, "Analog", 6));
        this.cardAnalog7.setOnClickListener(new ThemeCardClickListener(this, "Analog", 7));
        this.cardAnalog8.setOnClickListener(new ThemeCardClickListener(this, "Analog", 8));
        this.cardAnalog9.setOnClickListener(new ThemeCardClickListener(this, "Analog", 9));
        this.cardAnalog10.setOnClickListener(new ThemeCardClickListener(this, "Analog", 10));
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
        // Stored so onWindowFocusChanged can check the API level without reading Build again.
        sdkVersion = Build.VERSION.SDK_INT;
        // Hide the system bars in sticky immersive mode
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // The listener is given the same decor view, so it can act on the view whose visibility
        // changed.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    }

    /**
     * Builds one filter and sets it on thirteen clock drawables. MULTIPLY by opaque white
     * multiplies each channel by 1.0, so a pixel at (200, 50, 50) stays (200, 50, 50). The
     * drawables returned here are not kept, so the filter matters only in ways
     * ContextCompat.getDrawable lets it carry over.
     */
    public final void applyClockTint() {
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        ContextCompat.getDrawable(this, R.drawable.flat_hour_hand).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.flat_minute_hand).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.sec_needle).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.flat_analog_simple_clock).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.flat_face_red).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.custom_clock).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.flat_face).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.analog1a).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.analog2a).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.analog3a).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.analog4a).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.analog5a).setColorFilter(colorFilter);
        ContextCompat.getDrawable(this, R.drawable.analog6a).setColorFilter(colorFilter);
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of the superclass, which simply closes this screen.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyClockTint();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again only when focus comes back, for example after a dialog closes.
        // The level check keeps them off devices below 19.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}

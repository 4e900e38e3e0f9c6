package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.content.Intent;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * Success screen. It starts the loading animation, sets up back navigation and requests a native
 * ad into adPlaceholder.
 */
public class SaveThemeSuccessActivity extends AppCompatActivity {


    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_theme_success);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        ImageView imgLoading = findViewById(R.id.img_loading);
        Drawable drawable = null;
        // If img_loading is missing, drawable stays null and the instanceof check below skips the
        // animation.
        if(imgLoading != null) {
            drawable = imgLoading.getDrawable();
        }

        if (drawable instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable avd = ((AnimatedVectorDrawable) drawable);
            avd.start();
            // Animatable2 callbacks exist only from API 23. Earlier versions just start the
            // animation with no callback.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ((AnimatedVectorDrawable) drawable).registerAnimationCallback(new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                    }
                });
            }

         }

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(
                new BackClickListener(this));


        // Native ad loader. Load failures are logged and not retried.
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_SAVE_THEME_ID);
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(nativeAdListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                .withAdListener(nativeAdListener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }



    /**
     * Back always opens MainActivity and finishes this screen, instead of returning to whatever
     * started it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent( this,MainActivity.class );
        startActivity( intent );
        finish();
    }
}

package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.content.Intent;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.google.android.gms.ads.AdLoader;

/* The 2020 build's obfuscated library names; the imports below are the real classes.
import c.f.b.b.a.s;
import c.f.b.b.e.a.a2;
import c.f.b.b.e.a.bu2;
import c.f.b.b.e.a.dt2;
import c.f.b.b.e.a.id;
import c.f.b.b.e.a.j1;
import c.f.b.b.e.a.j5;
import c.f.b.b.e.a.k1;
import c.f.b.b.e.a.m2;
import c.f.b.b.e.a.mg;
import c.f.b.b.e.a.q;
import c.f.b.b.e.a.ws2;
import c.f.b.b.e.a.wt2;
import c.f.b.b.e.a.z1;
import c.f.b.b.e.a.zt2;

*/
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Objects;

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


        /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
        // Native ad loader, built step by step
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_SAVE_THEME_ID);
        c.f.b.b.a.x.a_2.h(this, "context cannot be null");
        zt2 adClient = bu2.g.b;
        id adapterCreator = new id();
        Objects.requireNonNull(adClient);
        q loaderBuilder = (q) new wt2(adClient, this, adUnitId, adapterCreator).d(this, false);
        SaveThemeNativeAdListener nativeAdListener = new SaveThemeNativeAdListener(this);
        try {
            // The unreachable throw keeps the RemoteException catch legal, as in each block below.
            // Each failure is only logged, so the remaining setup and the load still run.
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.Z1(new mg(nativeAdListener));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.D3("Failed to add google native ad listener", e);
        }
        s.a_2 videoOptionsBuilder = new s.a_2();
        s videoOptions = new s(videoOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.E2(new j5(4, false, -1, false, 1, new m2(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.D3("Failed to specify native ad options", e);
        }
        SaveThemeAdListener adListener = new SaveThemeAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.m0(new ws2(adListener));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.D3("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(this, loaderBuilder.c(), dt2.a);
        } catch (RemoteException e) {
            // If the build fails, the code falls back to a stub-backed loader, so the load request
            // below still has an object to call.
            c.f.b.b.a.x.a_2.p3("Failed to build AdLoader.", e);
            a2 fallbackStub = new a2();
            adLoader = new AdLoader(this, new z1(fallbackStub), dt2.a);
        }
        j1 requestBuilder = new j1();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        k1 adRequest = new k1(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Load failures are logged and not retried.
            adLoader.c_4.T(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.p3("Failed to load ad.", e);
        }
        */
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

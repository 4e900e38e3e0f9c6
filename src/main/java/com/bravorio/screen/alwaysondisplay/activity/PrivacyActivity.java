package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.listener.PrivacyAcceptClickListener;
import com.bravorio.screen.alwaysondisplay.listener.PrivacyCheckChangeListener;
import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listener.PrivacyTextClickListener;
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
import c.f.b.b.e.a.n;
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
 * Privacy consent screen. The checkbox, accept button and text get listeners that receive this
 * activity, and a native ad is requested into adPlaceholder.
 */
public class PrivacyActivity extends AppCompatActivity {

    public Button acceptButton;
    public CheckBox privacyCheckBox;
    public boolean privacyAccepted = false;
    public Context context;

    public int sdkVersion;

    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        this.context = PrivacyActivity.this;

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        acceptButton = findViewById(R.id.btnAcceptPrivacy);
        privacyCheckBox = findViewById(R.id.cbPrivacy);
        privacyCheckBox.setOnCheckedChangeListener(new PrivacyCheckChangeListener(this));

        acceptButton.setOnClickListener(new PrivacyAcceptClickListener(this));

        TextView textView = findViewById(R.id.txtPrivacy);
        textView.setOnClickListener(new PrivacyTextClickListener(this));

        String txt = "I agreed to terms and condition and privacy policy";
        SpannableString wordtoSpan = new SpannableString(txt);
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new UnderlineSpan(), 12, 50, 0);
        textView.setText(new SpannableString(wordtoSpan), TextView.BufferType.SPANNABLE);

        /* The 2020 build's ad SDK internals (AdLoader built step by step); the Builder calls below do the same.
        // Native ad loader, built step by step
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_PRIVACY_ID);
        c.f.b.b.a.x.a_2.h(this, "context cannot be null");
        zt2 adClient = bu2.g.b;
        id adapterCreator = new id();
        // Throws NullPointerException before any builder work if the shared ad client is not set.
        Objects.requireNonNull(adClient);
        q loaderBuilder = (q) new wt2(adClient, this, adUnitId, adapterCreator).d(this, false);
        PrivacyNativeAdListener nativeAdListener = new PrivacyNativeAdListener(this);
        try {
            // The unreachable throw keeps each catch of the checked RemoteException legal even if
            // the calls inside declare none. Each step only logs its failure, so one failed option
            // does not stop the later steps or the load.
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
            m2 videoOptionsParcel = new m2(videoOptions);
            loaderBuilder.E2(new j5(4, false, -1, false, 1, videoOptionsParcel, false, 0));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.D3("Failed to specify native ad options", e);
        }
        PrivacyAdListener adListener = new PrivacyAdListener(this);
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
            n loader = loaderBuilder.c();
            dt2 requestConverter = dt2.a;
            adLoader = new AdLoader(this, loader, requestConverter);
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.p3("Failed to build AdLoader.", e);
            // If the build fails, a stub-backed loader is still created, so the load call below
            // always has a loader to call.
            a2 fallbackStub = new a2();
            z1 fallbackLoader = new z1(fallbackStub);
            dt2 requestConverter = dt2.a;
            adLoader = new AdLoader(this, fallbackLoader, requestConverter);
        }
        j1 requestBuilder = new j1();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        k1 adRequest = new k1(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A failed load is only logged and is not retried.
            adLoader.c_4.T(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            c.f.b.b.a.x.a_2.p3("Failed to load ad.", e);
        }

        */
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_PRIVACY_ID);
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forUnifiedNativeAd(nativeAdListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build())
                .withAdListener(nativeAdListener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());

        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(
                        new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                // Whenever the fullscreen flag is found cleared, the whole 5894
                                // flag set is applied again.
                                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                    decorView.setSystemUiVisibility(5894);
                                }
                            }
                        });

    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied on every focus gain, on KitKat and later only. Losing focus
        // leaves them unchanged.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(5894);
        }
    }
}

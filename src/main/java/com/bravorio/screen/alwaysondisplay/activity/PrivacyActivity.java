package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

import com.bravorio.screen.alwaysondisplay.listener.NativeAdListener;
import com.bravorio.screen.alwaysondisplay.listener.PrivacyAcceptClickListener;
import com.bravorio.screen.alwaysondisplay.listener.PrivacyCheckChangeListener;
import com.bravorio.screen.alwaysondisplay.listener.PrivacyTextClickListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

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

        // Native ad loader. A failed load is only logged and is not retried.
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

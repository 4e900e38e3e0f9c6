/*
 * Main settings screen: it shows the current language name and the app version, binds each row to
 * a click action, loads a native and an interstitial ad, and logs open and close events. The rows
 * share MainSettingsAction and the three buttons share MainSettingsClickListener, and the integer
 * given with each instance selects its action. When started with extra "v1" equal to "v4", it
 * opens this app's store page at once. isInitialized is set on create and decides which close
 * event onDestroy logs.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import app.ads.AdManager;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.databinding.MainSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.settings.ResultHandler;

import java.text.MessageFormat;

import app.language.MainSettingsAction;
import app.language.MainSettingsClickListener;

public final class MainSettingsActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;
    /**
     * Built on the first getBinding call; the action created with 1 supplies the binding.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new MainSettingsAction(this, 1));
    /**
     * Unlike the other settings screens, this ad helper is created eagerly along with the
     * activity.
     */
    public final AdManager adHelper = new AdManager();
    public ActivityResultLauncher<Intent> permissionLauncher;

    public final MainSettingsBinding getBinding() {
        return (MainSettingsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        int color = getColor(R.color.white);
        window.setNavigationBarColor(color);

        super.onCreate(savedInstanceState);
        // Calling getBinding here creates the binding, so every later getBinding call reuses the
        // same views.
        setContentView(getBinding().root);
        isInitialized = true;

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        ViewUtils.logScreenEvent(instance, "homSetng_opn");

        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // results go to ResultHandler with selector 4.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 4));

        getBinding().languageName.setText(ViewUtils.getLocalizedDefaultText(this));
        // MessageFormat fills {0} with the localized label and {1} with the fixed version; a label
        // of "Version" gives "Version 2.2.38".
        getBinding().versionText.setText(
                MessageFormat.format("{0} {1}", getString(R.string.str_version_text), "2.2.38")
        );

        getBinding().firstButton.setOnClickListener(new MainSettingsClickListener(this, FLAG_NONE));

        getBinding().secondButton.setOnClickListener(new MainSettingsClickListener(this, 1));

        getBinding().thirdButton.setOnClickListener(new MainSettingsClickListener(this, 2));

        LinearLayout lytRateUs = getBinding().rateUsLayout;
        Intrinsics.checkNotNullExpressionValue(lytRateUs, "lytRateUs");
        // Every row below passes the same 1000 ms delay to setOnClickWithDelay.
        long delay = 1000L;
        ViewUtils.setOnClickWithDelay(lytRateUs, delay, new MainSettingsAction(this, 3));   // rate

        LinearLayout lytShareApp = getBinding().shareAppLayout;
        Intrinsics.checkNotNullExpressionValue(lytShareApp, "lytShareApp");
        ViewUtils.setOnClickWithDelay(lytShareApp, delay, new MainSettingsAction(this, 4)); // share

        LinearLayout lytFeedback = getBinding().feedbackLayout;
        Intrinsics.checkNotNullExpressionValue(lytFeedback, "lytFeedback");
        ViewUtils.setOnClickWithDelay(lytFeedback, delay, new MainSettingsAction(this, 5)); // feedback

        LinearLayout lytAboutApp = getBinding().aboutAppLayout;
        Intrinsics.checkNotNullExpressionValue(lytAboutApp, "lytAboutApp");
        ViewUtils.setOnClickWithDelay(lytAboutApp, delay, new MainSettingsAction(this, 6)); // about Layout

        LinearLayout lytPremium = getBinding().premiumLayout;
        Intrinsics.checkNotNullExpressionValue(lytPremium, "lytPremium");
        ViewUtils.setOnClickWithDelay(lytPremium, delay, new MainSettingsAction(this, 7)); // premium

        LinearLayout lytMoreApps = getBinding().moreAppsLayout;
        Intrinsics.checkNotNullExpressionValue(lytMoreApps, "lytMoreApps");
        ViewUtils.setOnClickWithDelay(lytMoreApps, delay, new MainSettingsAction(this, 8)); // more apps

        LinearLayout lytPrivacyPolicy = getBinding().privacyPolicyLayout;
        Intrinsics.checkNotNullExpressionValue(lytPrivacyPolicy, "lytPrivacyPolicy");
        ViewUtils.setOnClickWithDelay(lytPrivacyPolicy, delay, new MainSettingsAction(this,0));  // privacy policy

        LinearLayout lytLanguage = getBinding().languageLayout;
        Intrinsics.checkNotNullExpressionValue(lytLanguage, "lytLanguage");
        ViewUtils.setOnClickWithDelay(lytLanguage, delay, new MainSettingsAction(this,2));  // Language

        // The interstitial and native id keys are set before anything loads; the native ad uses
        // the medium layout inside nativeAdsContainer.
        this.adHelper.interstitialId = "ADMOB_INTERSTITIAL_MAIN_SETTINGS_ID";
        AdManager adHelper = this.adHelper;
        adHelper.nativeId = "ADMOB_NATIVE_MAIN_SETTINGS";
        View findViewById = findViewById(R.id.nativeAdsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        adHelper.loadNativeAd(this, (FrameLayout) findViewById, R.layout.native_ad_main_medium);
        adHelper.loadInterstitial(this);

        String stringExtra = getIntent().getStringExtra("v1");
        // Only the exact value "v4" under key "v1" starts the store launch; any other or missing
        // value skips it.
        if (stringExtra != null && Intrinsics.areEqual(stringExtra, "v4")) {
            try {
                try {
                    // The market scheme opens an installed store app; if none is found,
                    // ActivityNotFoundException switches to the web page for the same package.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%s", getPackageName())));
                    startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // An exception thrown by this fallback is caught by the outer catch clause
                    // below.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", getPackageName())));
                    startActivity(intent2);
                }
            } catch (Exception unused2) {
                // The shared lastToast is cancelled first, so only one toast from this helper is
                // on screen, and the new one is stored for the next caller.
                if (ViewUtils.lastToast != null) {
                    ViewUtils.lastToast.cancel();
                }

                Toast toastMessage = Toast.makeText(this, "Unable to open", 0);
                ViewUtils.lastToast = toastMessage;
                if (toastMessage != null) {
                    toastMessage.show();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onCreate sets isInitialized to true, so "homSetngBak_NoActn" is logged unless the flag
        // was cleared before destroy, in which case "homSetngBak_Actn" is logged.
        if (isInitialized){
            FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
            ViewUtils.logScreenEvent(instance3, "homSetngBak_NoActn");
        } else {
            FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
            ViewUtils.logScreenEvent(instance3, "homSetngBak_Actn");
        }
    }
}

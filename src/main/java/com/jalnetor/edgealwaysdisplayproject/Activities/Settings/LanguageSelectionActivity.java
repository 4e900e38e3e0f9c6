/*
 * Language picker used both on first launch, when the intent carries "isFromSplash", and from
 * settings. onCreate reads the current and default language, chooses ads and button state by entry
 * path, starts a background coroutine that loads the language list, and wires skip, continue and
 * back handling. proceedToSplash applies the chosen or default locale. Only on the settings path,
 * after the first selection is done, does it restart the app from SplashActivity. getFlagDrawable
 * maps language codes to flag images, and the binding and AdManager are lazy and built on first
 * access.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import app.ads.InterstitialLoadCallback;
import app.ads.AdManager;

import app.ads2.AdUnitIds;

import kotlin.LazyKt;
import kotlin.Lazy;

import listeners.LanguageSelectionListener;

import databinding.LanguageSelectionBinding;

import app.picker.ui.GalleryAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.content.res.AppCompatResources;

import factories.AdControllerFactory;

import app.language.LanguageListCoroutine;
import app.language.LanguageSelectionAction;
import app.language.LanguageSelectionCallback;
import app.language.LanguageSelectionClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.LocaleItem;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LanguageSelectionActivity extends BaseActivity implements LanguageSelectionListener {
    public static final int FLAG_NONE = 0;
    public final Lazy binding = LazyKt.lazy(new LanguageSelectionAction(this, 0));
    public GalleryAdapter languageAdapter;
    public final ArrayList languageList = new ArrayList();
    public String appliedLanguage;
    /**
     * Starts as "en" and is replaced in onCreate by the stored KEY_DEFAULT_LOCALE value;
     * proceedToSplash falls back to it when no language was saved.
     */
    public String defaultLanguageCode = "en";

    /**
     * Nothing in this class assigns it; while it is null, proceedToSplash applies
     * defaultLanguageCode instead.
     */
    public LocaleItem savedLanguage = null;

    public final Lazy adHelper = LazyKt.lazy(new AdControllerFactory(4));

    public final AdManager getAdHelper() {
        return (AdManager) this.adHelper.getValue();
    }

    public final LanguageSelectionBinding getBinding() {
        return (LanguageSelectionBinding) this.binding.getValue();
    }

    public final Drawable getFlagDrawable(String languageCode) {
        int flagResId;
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // code. Several codes map to another country's flag, for example "ar" to ic_flag_sa and
        // "ur" to ic_flag_pk; "in" and "iw" are the older Java codes for Indonesian and Hebrew.
        switch (languageCode) {
            case "af": {
                flagResId = R.drawable.ic_flag_af;
                break;
            }
            case "ar": {
                flagResId = R.drawable.ic_flag_sa;
                break;
            }
            case "cs": {
                flagResId = R.drawable.ic_flag_cz;
                break;
            }
            case "de": {
                flagResId = R.drawable.ic_flag_de;
                break;
            }
            case "es": {
                flagResId = R.drawable.ic_flag_es;
                break;
            }
            case "fa": {
                flagResId = R.drawable.ic_flag_ir;
                break;
            }
            case "fil": {
                flagResId = R.drawable.ic_flag_ph;
                break;
            }
            case "fr": {
                flagResId = R.drawable.ic_flag_fr;
                break;
            }
            case "hi": {
                flagResId = R.drawable.ic_flag_hi;
                break;
            }
            case "hr": {
                flagResId = R.drawable.ic_flag_hr;
                break;
            }
            case "in": {
                flagResId = R.drawable.ic_flag_id;
                break;
            }
            case "it": {
                flagResId = R.drawable.ic_flag_it;
                break;
            }
            case "iw": {
                flagResId = R.drawable.ic_flag_il;
                break;
            }
            case "ja": {
                flagResId = R.drawable.ic_flag_ja;
                break;
            }
            case "km": {
                flagResId = R.drawable.ic_flag_kh;
                break;
            }
            case "ko": {
                flagResId = R.drawable.ic_flag_kr;
                break;
            }
            case "ms": {
                flagResId = R.drawable.ic_flag_my;
                break;
            }
            case "nl": {
                flagResId = R.drawable.ic_flag_nl;
                break;
            }
            case "pl": {
                flagResId = R.drawable.ic_flag_pl;
                break;
            }
            case "pt": {
                flagResId = R.drawable.ic_flag_pt;
                break;
            }
            case "ru": {
                flagResId = R.drawable.ic_flag_ru;
                break;
            }
            case "sl": {
                flagResId = R.drawable.ic_flag_si;
                break;
            }
            case "sr": {
                flagResId = R.drawable.ic_flag_rs;
                break;
            }
            case "sv": {
                flagResId = R.drawable.ic_flag_se;
                break;
            }
            case "th": {
                flagResId = R.drawable.ic_flag_th;
                break;
            }
            case "tr": {
                flagResId = R.drawable.ic_flag_tr;
                break;
            }
            case "ur": {
                flagResId = R.drawable.ic_flag_pk;
                break;
            }
            case "vi": {
                flagResId = R.drawable.ic_flag_vn;
                break;
            }
            case "zh": {
                flagResId = R.drawable.ic_flag_zh;
                break;
            }
            // Any code not listed, including "en", gets the English flag.
            default:
                flagResId = R.drawable.ic_flag_en;
                break;
        }
        return flagResId != 0 ? AppCompatResources.getDrawable(this, flagResId) : getResources().getDrawable(R.drawable.ic_flag_en, null);
    }

    /**
     * Applies the saved locale, or the default one. Only when opened from settings (no
     * "isFromSplash" extra) and DATA_PREF_FirstLanguageSelection is false does it restart at
     * SplashActivity and finish; from the splash the caller starts the next screen itself.
     */
    public final void proceedToSplash() {
        if (getIntent().hasExtra("isFromSplash")) {
            // The completion event is logged only on the first-launch path.
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            ViewUtils.logScreenEvent(instance, "1stLang_done");
        }

        LocaleItem localeItem = this.savedLanguage;
        if (localeItem != null) {
            String str = localeItem.language;
            if (str != null) {
                // A null language string leaves the current locale unchanged, but the restart
                // check below still runs.
                setAppLocale(str);
            }

            // The flag is read with a default of true, so the app is not restarted when it has
            // never been stored.
            if (!getIntent().hasExtra("isFromSplash") && !getSharedPreferences("EDGE_PREF", 0).getBoolean("DATA_PREF_FirstLanguageSelection", true)) {
                EdgeSettingsKt.onLanguageChanged(this);

                Intent startMain = new Intent(this, SplashActivity.class);
                startMain.addFlags(872415232);
                startActivity(startMain);
                finish();

            }
            // Returning here keeps the default-language branch below from running after a saved
            // language was applied.
            return;
        }

        String str2 = this.defaultLanguageCode;
        // The flag is only checked for null here; checkNotNull throws if no drawable could be
        // loaded, before the locale is applied.
        Intrinsics.checkNotNull(getFlagDrawable(str2));

        setAppLocale(str2);

        if (!getIntent().hasExtra("isFromSplash") && !getSharedPreferences("EDGE_PREF", 0).getBoolean("DATA_PREF_FirstLanguageSelection", true)) {
            EdgeSettingsKt.onLanguageChanged(this);

            Intent startMain = new Intent(this, SplashActivity.class);
            startMain.addFlags(872415232);
            startActivity(startMain);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Set on open; onDestroy logs a back-without-action event while it is still true.
        isInitialized = true;

        // When the extra is present its value is used, and String.valueOf turns a null extra value
        // into the text "null"; otherwise the localized default text from ViewUtils is shown.
        String stringExtra = getIntent().hasExtra("appliedLanguageName") ? String.valueOf(getIntent().getStringExtra("appliedLanguageName")) : ViewUtils.getLocalizedDefaultText(this);
        this.appliedLanguage = stringExtra;

        String string;
        SharedPreferences sharedPreferences2 = getSharedPreferences("SETTINGS_PREF_NAME", Context.MODE_PRIVATE);

        // A null preferences object and a null stored value both fall back to "en".
        if (sharedPreferences2 == null || (string = sharedPreferences2.getString("KEY_DEFAULT_LOCALE", "en")) == null) {
            string = "en";
        }
        this.defaultLanguageCode = string;

        // A missing intent or a missing "isFromSplash" extra means the settings path: an
        // interstitial and a native ad are loaded, and continue starts disabled at half opacity.
        if (getIntent() == null || !getIntent().hasExtra("isFromSplash")) {
            FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
            ViewUtils.logScreenEvent(instance2, "setngLang_Opn");

            getAdHelper().interstitialId = "ADMOB_INTERSTITIAL_LANGUAGE_SCREEN";

            AdManager adHelper = getAdHelper();
            adHelper.loadInterstitial(this);
            adHelper.nativeId = "ADMOB_NATIVE_LANGUAGE_SCREEN";
            AdManager adHelper2 = getAdHelper();
            View findViewById = findViewById(2131361896);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            adHelper2.loadNativeAd(this, (FrameLayout) findViewById, R.layout.native_ad_main_small);

            // Continue is made unclickable, disabled and dimmed together, and all three must be
            // restored to re-enable it.
            getBinding().continueButton.setClickable(false);
            getBinding().continueButton.setEnabled(false);
            getBinding().continueButton.setAlpha(0.5f);

        } else {
            FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
            ViewUtils.logScreenEvent(instance3, "1stLang_scrnOpn");

            // On the first-launch path only a native ad is loaded here, under its own id key.
            getAdHelper().nativeId = "ADMOB_NATIVE_FIRST_TIME_LANGUAGE_SCREEN";
            AdManager adHelper3 = getAdHelper();
            View findViewById2 = findViewById(2131361896);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            adHelper3.loadNativeAd(this, (FrameLayout) findViewById2, R.layout.native_ad_main_small);

            // The after-splash interstitial is requested only when no splash interstitial is held
            // and the intent says no ad was shown; a missing "isAdWasShown" extra reads as true
            // and skips the load.
            if (SplashActivity.interstitialAd == null && !getIntent().getBooleanExtra("isAdWasShown", true)) {

                // load afterSplash ad unless its id is disabled with a leading "//"
                String afterSplashAdId = AdUnitIds.getPref(this, "ADMOB_INTERSTITIAL_AFTER_SPLASH");
                if (afterSplashAdId.length() <= 0 || !afterSplashAdId.contains("//")) {
                    AdRequest request = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                    // The load result goes to InterstitialLoadCallback with selector 2.
                    InterstitialAd.load(this, afterSplashAdId, request, new InterstitialLoadCallback(this, 2));
                }
            }

            // On first launch there is no skip: the button is gone, continue is usable at once,
            // and the content gets 32 pixel side padding.
            getBinding().skipButton.setVisibility(View.GONE);
            getBinding().continueButton.setClickable(true);
            getBinding().continueButton.setEnabled(true);
            getBinding().continueButton.setAlpha(1.0f);
            getBinding().contentLayout.setPadding(32, 0, 32, 0);

        }

        // The list loads on the IO dispatcher in the lifecycle scope, so the work is cancelled if
        // the activity is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LanguageListCoroutine.INSTANCE.languageListLoad(this, continuation));

        getBinding().skipButton.setOnClickListener(new LanguageSelectionClickListener(this, 0));
        getBinding().continueButton.setOnClickListener(new LanguageSelectionClickListener(this, 1));

        // Tied to this activity's lifecycle, so the back callback is active only while the
        // activity is started and is removed on destroy.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new LanguageSelectionCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing the shared splash interstitial here means a later visit cannot reuse it; the
        // first-launch check in onCreate then sees null.
        SplashActivity.interstitialAd = null;
        if (getIntent().hasExtra("isFromSplash")) {
            FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
            ViewUtils.logScreenEvent(instance3, "ExtFrom_1stLangScrn");
        }
        // Logged only if isInitialized is still true when the screen closes.
        if (isInitialized) {
            FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
            ViewUtils.logScreenEvent(instance3, "bakSetngLang_noActn");
        }
    }
}

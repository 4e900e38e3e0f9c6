/*
 * Reacts to the events of a full-screen interstitial ad for one of two screens, chosen by kind: 0
 * for the language selection screen, and any other value for the premium screen. Showing the ad
 * sets the shared isShowingAd flag on MyApp.activityTracker to true, and dismissal or failure sets
 * it back to false. Showing and dismissal also clear the static SplashActivity.interstitialAd. On
 * dismissal or failure the loading dialog is closed first and onDismiss runs after it, so the
 * screen moves to its next step only once the ad is gone.
 */
package app.language;

import app.ads.AppOpenAdManager;

import android.app.Dialog;
import android.util.Log;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in every callback: 0 means the language selection screen, and any other
     * value means the premium screen.
     */
    public final int kind;
    /**
     * Runs after the ad is dismissed or fails to show, once the dialog is closed; it is not run
     * when the ad is merely shown.
     */
    public final Function0 onDismiss;
    /**
     * Loading dialog shown while the ad is pending; it is dismissed only if it is still showing.
     */
    public final Dialog dialog;
    /**
     * Cast to LanguageSelectionActivity when kind is 0 and to PremiumActivity otherwise, so a
     * mismatched pair throws ClassCastException when the ad shows or fails to show.
     */
    public final BaseActivity activity;

    public InterstitialCallback(Function0 actionCallback, Dialog dialog, BaseActivity baseActivity, int i2) {
        this.kind = i2;
        this.onDismiss = actionCallback;
        this.dialog = dialog;
        this.activity = baseActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Function0 actionCallback = this.onDismiss;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                // The tracker may be null, so the flag is reset only when it exists; this undoes
                // the true set in onAdShowedFullScreenContent.
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                // Dropping the static reference means later checks of
                // SplashActivity.interstitialAd, such as the one in
                // LanguageSelectionClickListener, find no ad and take the no-ad path.
                SplashActivity.interstitialAd = null;
                int i2 = LanguageSelectionActivity.FLAG_NONE;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is closed before the action runs, so the next screen is not started
                // underneath it.
                actionCallback.invoke();
                break;
            default:
                Log.e("TAG", "onAdDismissedFullScreenContent: ");
                AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                if (appOpenAdManager2 != null) {
                    appOpenAdManager2.isShowingAd = false;
                }
                // The premium branch sets MyApp.lastSelectedIndex to 3 here, while the language
                // branch leaves the field to its onDismiss action.
                MyApp.lastSelectedIndex = 3;
                SplashActivity.interstitialAd = null;
                int i6 = PremiumActivity.DEFAULT_CODE;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                actionCallback.invoke();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Function0 actionCallback = this.onDismiss;
        Dialog dialog = this.dialog;
        BaseActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0:
                // This Kotlin null check throws NullPointerException on a null adError before any
                // state changes.
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                // The language branch logs short event names such as LngSplshAdFldToShw, while the
                // premium branch logs names prefixed with PremiumActivity_.
                FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance((LanguageSelectionActivity) baseActivity);
                Intrinsics.checkNotNullExpressionValue(fbInstance, "getInstance(...)");
                ViewUtils.logScreenEvent(fbInstance, "LngSplshAdFldToShw");
                Log.e("TAG", "LanguageSelectionActivity_SPLASH_onAdFailedToShow: " + adError.getMessage());
                SplashActivity.interstitialAd = null;
                int i2 = LanguageSelectionActivity.FLAG_NONE;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                actionCallback.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                if (appOpenAdManager2 != null) {
                    appOpenAdManager2.isShowingAd = false;
                }
                Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                FirebaseAnalytics fbInstance2 = FirebaseAnalytics.getInstance((PremiumActivity) baseActivity);
                Intrinsics.checkNotNullExpressionValue(fbInstance2, "getInstance(...)");
                ViewUtils.logScreenEvent(fbInstance2, "PremiumActivity_onAdFailedToShow");
                Log.e("TAG", "PremiumActivity onAdFailedToShowFullScreenContent: " + adError.getMessage());
                int i6 = PremiumActivity.DEFAULT_CODE;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Failure ends the same way as dismissal, with the dialog closed and then the
                // action run, so the flow continues even when the ad could not open.
                actionCallback.invoke();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        BaseActivity baseActivity = this.activity;
        switch (this.kind) {
            case 0:
                MyApp myApp = MyApp.instance;
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    // Stays true while the ad covers the screen; the dismiss and failure callbacks
                    // set it back to false.
                    appOpenAdManager.isShowingAd = true;
                }
                FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance((LanguageSelectionActivity) baseActivity);
                Intrinsics.checkNotNullExpressionValue(fbInstance, "getInstance(...)");
                ViewUtils.logScreenEvent(fbInstance, "LngSplshAdDsplyd");
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                // The ad is cleared as soon as it shows, so later checks of this static field do
                // not find the same ad object again.
                SplashActivity.interstitialAd = null;
                break;
            default:
                Log.e("TAG", "onAdShowedFullScreenContent: ");
                MyApp myApp2 = MyApp.instance;
                AppOpenAdManager appOpenAdManager2 = MyApp.activityTracker;
                if (appOpenAdManager2 != null) {
                    appOpenAdManager2.isShowingAd = true;
                }
                FirebaseAnalytics fbInstance2 = FirebaseAnalytics.getInstance((PremiumActivity) baseActivity);
                Intrinsics.checkNotNullExpressionValue(fbInstance2, "getInstance(...)");
                ViewUtils.logScreenEvent(fbInstance2, "PremiumActivity_onAdShowed");
                InterstitialAd interstitialAd2 = SplashActivity.interstitialAd;
                SplashActivity.interstitialAd = null;
                break;
        }
    }
}

/*
 * Handles two buttons of the language selection screen, chosen by kind: kind 0 finishes the
 * activity, and any other kind confirms the chosen language. Confirming logs analytics and then
 * takes one of three paths. If the screen came from the splash flow and a preloaded
 * SplashActivity.interstitialAd exists, it shows a loading dialog and hands off to the ad through
 * an InterstitialCallback. If it came from the splash flow with no ad, it runs
 * LanguageSelectionAction kind 1 at once. Otherwise the activity's ad helper shows an interstitial
 * and LanguageSelectionCallback kind 1 continues.
 */
package app.language;

import app.ads.DispatchRunnable;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionClickListener(LanguageSelectionActivity languageSelectionActivity, int i2) {
        this.kind = i2;
        this.activity = languageSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageSelectionActivity languageSelectionActivity = this.activity;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                int i6 = LanguageSelectionActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                languageSelectionActivity.finish();
                return;
            default:
                int i7 = LanguageSelectionActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                FirebaseAnalytics fbInstance = FirebaseAnalytics.getInstance(languageSelectionActivity);
                Intrinsics.checkNotNullExpressionValue(fbInstance, "getInstance(...)");
                ViewUtils.logScreenEvent(fbInstance, "setngLang_done");
                // The current isInitialized value is passed before it is reset, so the next click
                // sees false.
                ViewUtils.logButtonClick(languageSelectionActivity.isInitialized);
                languageSelectionActivity.isInitialized = false;
                MyApp.isTouchEnabled = true;
                // Only the presence of the isFromSplash extra counts here, not its value.
                if (languageSelectionActivity.getIntent() != null && languageSelectionActivity.getIntent().hasExtra("isFromSplash")) {
                    LanguageSelectionAction languageSelectionAction = new LanguageSelectionAction(languageSelectionActivity, 1);
                    // Shows the ad preloaded on the splash screen before moving on, if there is one
                    if (SplashActivity.interstitialAd != null) {
                        Dialog dialog = new Dialog(languageSelectionActivity);
                        dialog.setContentView(R.layout.ad_loading_dialog);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // The dialog is not cancelable, so back presses cannot close it;
                        // InterstitialCallback closes it when the ad is dismissed or fails to
                        // show.
                        dialog.setCancelable(false);
                        dialog.show();
                        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                        if (interstitialAd != null) {
                            // The callback is attached before the delayed post below, so however
                            // the ad ends, the dialog is closed and the action runs.
                            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(languageSelectionAction, dialog, languageSelectionActivity, 0));
                        }
                        // After 500 ms on the main looper, a DispatchRunnable receives the
                        // activity, the same action and the dialog.
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(languageSelectionActivity, languageSelectionAction, dialog, 14), 500L);
                        return;
                    }
                    FirebaseAnalytics fbInstance2 = FirebaseAnalytics.getInstance(languageSelectionActivity);
                    Intrinsics.checkNotNullExpressionValue(fbInstance2, "getInstance(...)");
                    ViewUtils.logScreenEvent(fbInstance2, "FstLngNoAdGoNxt");
                    // With no ad to show, the flow moves on at once without a dialog.
                    languageSelectionAction.invoke();
                    return;
                }
                languageSelectionActivity.getAdHelper().showInterstitialAd(languageSelectionActivity, new LanguageSelectionCallback(languageSelectionActivity, 1));
                return;
        }
    }
}

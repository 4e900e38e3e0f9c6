/*
 * Handles the result of the rewarded-ad load started by showRewardPrompt. Success stores the ad
 * and passes the action captured at request time to showRewarded. Failure clears the rewarded ad.
 * When online, it then chains to a rewarded interstitial load whose own callback finishes the
 * flow; when offline, it only closes the loading dialog.
 */
package app.ads;

import android.app.Activity;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads2.AdUnitIds;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final Activity activity;
    /**
     * Captured when the request was made, so later changes to the manager's pendingCallback do not
     * reach this field.
     */
    public final Function0<?> callback;

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager, Activity activity, Function0<?> actionCallback) {
        super();
        this.manager = rewardedAdManager;
        this.activity = activity;
        this.callback = actionCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdManager rewardedAdManager = manager;
        rewardedAdManager.isLoading = false;
        rewardedAdManager.rewardedAd = null;
        Activity activity = this.activity;
        // isLoading is set back to true when the fallback request goes out, so showRewarded keeps
        // waiting instead of showing the retry dialog.
        if (ViewUtils.isNetworkAvailable(activity)) {
            String string = AdUnitIds.getPref(activity, "ADMOB_REWARDED_INTERSTITIAL_AD");
            // The same rule as for the rewarded unit id applies: an id without "//" is requested,
            // and one that contains it goes straight to the retry dialog.
            if (string.length() <= 0 || !StringsKt.contains(string, "//", false)) {
                // If an interstitial is already held, no request is sent and nothing else happens
                // here; the loading dialog is left as it is.
                if (rewardedAdManager.rewardedInterstitialAd == null) {
                    rewardedAdManager.isLoading = true;
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdIntr_RqSnt");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedInterstitialAd.load(activity, string, adRequest, new RewardedInterstitialLoadCallback(rewardedAdManager, activity));
                }
            } else {
                rewardedAdManager.showRewardDialog(activity);
            }
        } else {
            LoadingDialog loadingDialog = rewardedAdManager.getLoadingDialog();
            if (loadingDialog.isDialogShowing()) {
                loadingDialog.dismissDialog();
            }
        }
        // The failure event is logged on every path, after any fallback request.
        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity);
        ViewUtils.logScreenEvent(firebaseAnalytics2, "rwrdvdo_fldLod");
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdManager rewardedAdManager = manager;
        LoadingDialog loadingDialog = rewardedAdManager.getLoadingDialog();
        if (loadingDialog.isDialogShowing()) {
            loadingDialog.dismissDialog();
        }
        rewardedAdManager.isLoading = false;
        rewardedAdManager.rewardedAd = rewardedAd;
        Activity activity = this.activity;
        // showRewarded prefers this rewarded ad over any held interstitial and plays it if canShow
        // and the wallpaper flag allow.
        rewardedAdManager.showRewarded(activity, callback);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdvdo_loaded");
    }
}

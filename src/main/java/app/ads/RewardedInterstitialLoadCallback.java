/*
 * Handles the result of loading the fallback rewarded interstitial for a RewardedAdManager. Either
 * result closes the loading dialog and clears isLoading. A failure clears the ad, logs an event
 * and shows the retry dialog. A success stores the ad and calls showRewarded, so the ad can play
 * right away.
 */
package app.ads;

import android.app.Activity;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardedInterstitialLoadCallback(RewardedAdManager rewardedAdManager, Activity activity) {
        super();
        this.manager = rewardedAdManager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdManager rewardedAdManager = manager;
        LoadingDialog loadingDialog = rewardedAdManager.getLoadingDialog();
        if (loadingDialog.isDialogShowing()) {
            loadingDialog.dismissDialog();
        }
        rewardedAdManager.isLoading = false;
        // showRewardDialog below also runs resetLoading, which clears canShow.
        rewardedAdManager.rewardedInterstitialAd = null;
        Activity activity = this.activity;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdIntr_LodFld");
        rewardedAdManager.showRewardDialog(activity);
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        RewardedAdManager rewardedAdManager = manager;
        LoadingDialog loadingDialog = rewardedAdManager.getLoadingDialog();
        if (loadingDialog.isDialogShowing()) {
            loadingDialog.dismissDialog();
        }
        rewardedAdManager.isLoading = false;
        rewardedAdManager.rewardedInterstitialAd = rewardedInterstitialAd;
        // Unlike the rewarded-ad path, the action is read from the manager's current
        // pendingCallback, which showRewarded may have set while this load was running.
        Function0<?> actionCallback = rewardedAdManager.pendingCallback;
        Activity activity = this.activity;
        // showRewarded still checks the network, canShow and the wallpaper flag, so storing the ad
        // does not guarantee that it is shown now.
        rewardedAdManager.showRewarded(activity, actionCallback);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdIntr_Loaded");
    }
}

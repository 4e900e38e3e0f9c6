/*
 * Receives full-screen events for an ad shown by RewardedAdManager: adType 0 means the rewarded
 * ad, and any other value means the rewarded interstitial. On show it flags the app-open manager
 * as showing. On dismissal or failure it clears that flag, drops the matching ad from the manager
 * and clears canShow, so a fresh load is needed before the next show. After a dismissal with
 * pendingShow set, it clears that flag and posts a RewardGrantRunnable to the main thread after
 * 300 ms; otherwise it shows a toast. The rewarded branch also logs Firebase events for display,
 * dismissal and show failure.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    /**
     * 0 selects the rewarded-ad branches, and every other value selects the rewarded-interstitial
     * branches.
     */
    public final int adType;
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardedFullScreenCallback(RewardedAdManager rewardedAdManager, Activity activity, int i) {
        super();
        this.adType = i;
        this.manager = rewardedAdManager;
        this.activity = activity;
    }

    private final void dismissDialog() {
    }

    private final void showDialog() {
    }

    private final void loadAd() {
    }

    private final void resetState() {
    }

    @Override
    public final void onAdClicked() {
        // Neither ad type reacts to clicks.
        switch (this.adType) {
            default: {
                break;
            }
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Activity activity = this.activity;
        RewardedAdManager rewardedAdManager = this.manager;
        switch (this.adType) {
            default: {
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                // Dropping the interstitial reference makes isRewardReady false until another ad
                // loads, because a shown ad is not reused here.
                rewardedAdManager.rewardedInterstitialAd = null;
                rewardedAdManager.canShow = false;
                // pendingShow is consumed before posting, so a later dismissal does not grant
                // again; the 300 ms delay on the main looper runs RewardGrantRunnable after the ad
                // has closed.
                if (rewardedAdManager.pendingShow) {
                    rewardedAdManager.pendingShow = false;
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardGrantRunnable(rewardedAdManager, 1), 300L);
                    // Returning here skips the toast at the end, which is reached only when
                    // pendingShow was not set.
                    return;
                }
                break;
            }
            case 0: {
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                rewardedAdManager.rewardedAd = null;
                rewardedAdManager.canShow = false;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                // rwrdvdo_rwdErnd is logged on every dismissal of the rewarded ad, whether or not
                // pendingShow is set.
                ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdvdo_rwdErnd");
                if (rewardedAdManager.pendingShow) {
                    rewardedAdManager.pendingShow = false;
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardGrantRunnable(rewardedAdManager, 0), 300L);
                    return;
                }
                break;
            }
        }
        // Either branch reaches this only on a dismissal without pendingShow; the message comes
        // from a string resource.
        Toast.makeText(activity, activity.getString(2131952218), 0).show();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedAdManager rewardedAdManager = this.manager;
        Activity activity = this.activity;
        switch (this.adType) {
            default: {
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                // On failure the interstitial is dropped, with no toast and no retry.
                rewardedAdManager.rewardedInterstitialAd = null;
                rewardedAdManager.canShow = false;
                return;
            }
            case 0: {
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = false;
                }
                rewardedAdManager.rewardedAd = null;
                rewardedAdManager.canShow = false;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                // Only the rewarded branch logs the failure event.
                ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdvdo_fldToShw");
            }
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are ignored for both ad types.
        switch (this.adType) {
            default: {
                break;
            }
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.adType) {
            default: {
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    // The flag is set again on show, matching the value set before show in
                    // RewardedAdManager.
                    appOpenAdManager.isShowingAd = true;
                }
                return;
            }
            case 0: {
                AppOpenAdManager appOpenAdManager = MyApp.activityTracker;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isShowingAd = true;
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
                ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdvdo_dsplyd");
                return;
            }
        }
    }
}

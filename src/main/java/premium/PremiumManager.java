package premium;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdManager;
import app.ads.RewardedAdManager;
import app.ads2.AdUnitIds;
import kotlin.jvm.functions.Function1;

/**
 * The app's premium state and the interstitial helper its callers share. Premium is the billing
 * manager's answer: a purchase turns AdManager.adsEnabled off; until then the user is not premium,
 * every premium request answers false, a reward offer answers true only after a watched rewarded
 * ad, and ads stay on.
 */
public final class PremiumManager {
    public static final PremiumManager instance = new PremiumManager();
    /**
     * Cleared by BaseActivity when a screen resumes; set while an ad shown from here is up.
     */
    public boolean isActive;
    /**
     * Asks the next show() to show the held interstitial without the frequency rules of the
     * callers.
     */
    public boolean forceShow;
    public InterstitialAd interstitialAd;
    public final RewardedAdManager rewardedAdManager = new RewardedAdManager();
    /**
     * Ad-unit keys (AdUnitIds preference names) for loadInterstitial and showMaxOrAdmobInterstitial.
     */
    public String interstitialId = "";
    public String maxAdUnitId = "";

    public static PremiumManager getInstance() {
        return instance;
    }

    public static PremiumManager instance() {
        return instance;
    }

    public boolean isPremium() {
        return !AdManager.adsEnabled;
    }

    public boolean shouldShowAds() {
        return !isPremium();
    }

    /**
     * The premium state is read from AdManager.adsEnabled each time, so there is nothing to reload.
     */
    public void refresh() {
    }

    public void syncPremiumState() {
        refresh();
    }

    /**
     * Shows the held interstitial, if any, and answers the callback at once: true when an ad was
     * shown, false otherwise (the caller goes on).
     */
    public void show(Activity activity, Function1 callback) {
        boolean shown = false;
        if (forceShow || shouldShowAds()) {
            InterstitialAd ad = interstitialAd;
            if (ad != null && activity != null) {
                interstitialAd = null;
                isActive = true;
                ad.show(activity);
                shown = true;
            }
        }
        forceShow = false;
        callback.invoke(shown);
    }

    public void showAd(Activity activity, Function1 callback) {
        show(activity, callback);
    }

    /**
     * The rewarded-ad prompt (RewardedAdManager): the callback gets true only when a watched ad
     * grants the reward.
     */
    public void showRewardOffer(Activity activity, Function1 callback) {
        rewardedAdManager.showRewardPrompt(activity, () -> callback.invoke(Boolean.TRUE));
    }

    /**
     * Premium is bought on the premium screen through the billing manager; here the answer is the
     * current state.
     */
    public void requestPremium(Activity activity, Function1 callback) {
        callback.invoke(isPremium());
    }

    /**
     * Loads the interstitial of the unit stored under interstitialId (an id containing "//" is
     * disabled) and keeps it for show().
     */
    public void loadInterstitial(Context context) {
        loadUnit(context, interstitialId);
    }

    /**
     * Shows the held interstitial, or starts a load of the unit under maxAdUnitId for the next
     * call.
     */
    public void showMaxOrAdmobInterstitial(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad != null && shouldShowAds()) {
            interstitialAd = null;
            isActive = true;
            ad.show(activity);
        } else {
            loadUnit(activity, maxAdUnitId);
        }
    }

    private void loadUnit(Context context, String key) {
        if (context == null || !shouldShowAds() || key == null || key.isEmpty()) {
            return;
        }
        String adUnit = AdUnitIds.getPref(context, key);
        if (adUnit.contains("//")) {
            return;
        }
        InterstitialAd.load(context, adUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }
}

/*
 * Coordinates a rewarded ad and a fallback rewarded interstitial. showRewardPrompt opens a prompt
 * dialog and starts loading a rewarded ad; the load callbacks store the loaded ad and call
 * showRewarded, which plays whichever ad is held. Failure and dead-end paths end in
 * showRewardDialog, a retry dialog that first clears the loading state. isLoading, canShow,
 * pendingShow, the two ad fields and pendingCallback are public state shared with the callback
 * classes, which set or clear them as loads and shows finish. One lazily created LoadingDialog is
 * reused across calls.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads2.AdUnitIds;
import app.gallery.MediaClickAction;
import app.picker.ui.DismissDialogClickListener;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RewardedAdManager {
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean isLoading;
    public boolean canShow;
    public boolean pendingShow;
    /**
     * Starts as a ValueFactory(1) function that only returns Unit; showRewarded replaces it with
     * the caller's action while a load is in flight.
     */
    public Function0<?> pendingCallback = new ValueFactory(1);
    /**
     * ValueFactory(3) creates the LoadingDialog on the first getValue call, and later calls get
     * the same instance.
     */
    public final Lazy<Object> loadingDialogHolder = LazyKt.lazy(new ValueFactory(3));

    /**
     * True only when showing is allowed and at least one of the two ads is held; either ad type
     * qualifies.
     */
    public final boolean isRewardReady() {
        return canShow && (rewardedAd != null || rewardedInterstitialAd != null);
    }

    /**
     * Shows a rewarded ad or an interstitial reward ad if available.
     */
    public final void showRewarded(Activity activity, Function0<?> action) {
        // Offline callers get an error toast and then resetLoading, which closes the loading
        // dialog and clears isLoading and canShow.
        if (ViewUtils.isNetworkAvailable(activity)) {
            // Without canShow or an active wallpaper nothing is shown, and the loading dialog is
            // closed only if it is open.
            if (canShow && MyApp.isWallpaperActive) {
                RewardedAd rewardedAd = this.rewardedAd;
                // The rewarded ad takes priority; the rewarded interstitial is used only when no
                // rewarded ad is held.
                if (rewardedAd == null) {
                    RewardedInterstitialAd rewardedInterstitialAd2 = this.rewardedInterstitialAd;
                    if (rewardedInterstitialAd2 == null) {
                        // When no ad is held but a load is still running, the action is parked in
                        // pendingCallback and the loading dialog stays up; the rewarded
                        // interstitial load callback reads it when that ad arrives.
                        if (isLoading) {
                            pendingCallback = action;
                            getLoadingDialog().showLoading(activity, activity.getString(R.string.mTxtItWontTkLnT));
                            return;
                        }
                        // No ad and no load in flight means nothing will arrive, so the loading
                        // dialog is closed and the retry dialog is shown.
                        LoadingDialog loadingDialog = getLoadingDialog();
                        if (loadingDialog.isDialogShowing()) {
                            loadingDialog.dismissDialog();
                        }
                        showRewardDialog(activity);
                        return;
                    }
                    if (rewardedInterstitialAd2 != null) {
                        // Passing 1 selects the interstitial branch of RewardedFullScreenCallback,
                        // which clears rewardedInterstitialAd when the ad closes or fails.
                        rewardedInterstitialAd2.setFullScreenContentCallback(new RewardedFullScreenCallback(this, activity, 1));
                    }
                    AppOpenAdManager appOpenAdManager3 = MyApp.activityTracker;
                    if (appOpenAdManager3 != null) {
                        appOpenAdManager3.isShowingAd = true;
                    }
                    RewardedInterstitialAd rewardedInterstitialAd3 = this.rewardedInterstitialAd;
                    if (rewardedInterstitialAd3 != null) {
                        rewardedInterstitialAd3.show(activity, new RewardEarnedListener(this, 1));
                    }
                    return;
                }
                if (rewardedAd != null) {
                    // Passing 0 selects the rewarded-ad branch, which clears rewardedAd and logs
                    // analytics events.
                    rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this, activity, 0));
                }
                // The app-open manager is flagged before show, and the full-screen callback clears
                // the flag on dismissal or failure.
                AppOpenAdManager appOpenAdManager4 = MyApp.activityTracker;
                if (appOpenAdManager4 != null) {
                    appOpenAdManager4.isShowingAd = true;
                }
                RewardedAd rewardedAd2 = this.rewardedAd;
                if (rewardedAd2 != null) {
                    rewardedAd2.show(activity, new RewardEarnedListener(this, 0));
                    return;
                }
                return;
            }
            LoadingDialog loadingDialog2 = getLoadingDialog();
            if (loadingDialog2.isDialogShowing()) {
                loadingDialog2.dismissDialog();
                return;
            }
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.txt_err_mssg), 0).show();
        resetLoading();
    }

    /**
     * Displays the initial dialog prompting a rewarded ad.
     */
    public final void showRewardPrompt(Activity activity, Function0<?> action) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_apply_theme_reward);
        dialog.setCancelable(false);
        TextView mClOk = dialog.findViewById(R.id.mClOk);
        ((TextView) mClOk).setOnClickListener(new RewardPromptOkListener(this, action, activity, dialog));
        TextView mClClose = dialog.findViewById(R.id.mClClose);
        ((TextView) mClClose).setOnClickListener(new MediaClickAction(activity, this, dialog, 1));
        ImageView mIvClose = dialog.findViewById(R.id.mIvClose);
        ((ImageView) mIvClose).setOnClickListener(new RewardPromptCloseListener(0, this, dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            // A width of -1 (MATCH_PARENT) and a height of -2 (WRAP_CONTENT); the transparent
            // ColorDrawable lets the layout draw its own background.
            window.setLayout(-1, -2);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Nothing happens, including the load, if the activity is already finishing.
        if (!activity.isFinishing()) {
            // canShow is cleared before the dialog opens, so showing stays blocked until other
            // code sets it again.
            canShow = false;
            dialog.show();
            if (ViewUtils.isNetworkAvailable(activity)) {
                // The load callback receives pendingCallback as it stands now, not the action
                // parameter.
                Function0<?> storedCallback = pendingCallback;
                if (AdManager.adsEnabled && ViewUtils.isNetworkAvailable(activity)) {
                    String string = AdUnitIds.getPref(activity, "ADMOB_REWARDED_AD");
                    // A unit id without "//" leads to a load request; an id that contains it skips
                    // loading and shows the retry dialog.
                    if (string.length() <= 0 || !StringsKt.contains(string, "//", false)) {
                        // If a rewarded ad is already held, no new request is made.
                        if (rewardedAd != null) {
                            return;
                        }
                        isLoading = true;
                        if (canShow) {
                            getLoadingDialog().showLoading(activity, activity.getString(R.string.mTxtItWontTkLnT));
                        }
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                        ViewUtils.logScreenEvent(firebaseAnalytics, "rwrdvdo_rqtSnt");
                        AdRequest build = new AdRequest.Builder().build();
                        // Load results arrive at RewardedLoadCallback, which stores the ad and
                        // calls showRewarded, or falls back to a rewarded interstitial on failure.
                        RewardedAd.load(activity, string, build, new RewardedLoadCallback(this, activity, storedCallback));
                        return;
                    }
                    showRewardDialog(activity);
                }
            }
        }
    }

    public final void showRewardDialog(Activity activity) {
        // Resetting first closes the loading dialog and clears isLoading and canShow, even when
        // the activity is finishing and no dialog follows.
        resetLoading();
        if (activity.isFinishing()) {
            return;
        }
        // Any exception while building or showing the dialog is caught and ignored, so the caller
        // continues without a dialog.
        try {
            final Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.apply_and_set_dialog_time_cover_ad);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.black_rect_window_bg_inset);
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            // Copying the current attributes keeps the other window settings, and only the width
            // and height are overridden, to match parent and wrap content.
            lp.copyFrom(window2 != null ? window2.getAttributes() : null);
            lp.width = -1;
            lp.height = -2;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(lp);
            }
            if (!dialog.isShowing()) {
                // The third text is hidden with visibility 8 (GONE), and the retry button only
                // dismisses this dialog.
                dialog.show();
                TextView assignValuesDialog = dialog.findViewById(R.id.mAsgnedValue);
                ((TextView) assignValuesDialog).setText(activity.getString(R.string.txt_watch_reward_ad));
                TextView mTxtRepeat = dialog.findViewById(R.id.mTxtRepeat);
                ((TextView) mTxtRepeat).setText(activity.getString(R.string.mTxtTry));
                TextView mTxtIncreseSiz = dialog.findViewById(R.id.mTxtIncreseSiz);
                ((TextView) mTxtIncreseSiz).setVisibility(8);
                mTxtRepeat.setOnClickListener(new DismissDialogClickListener(dialog, 0));
            }
        } catch (Exception ignore) {
        }
    }

    public final void resetLoading() {
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog.isDialogShowing()) {
            loadingDialog.dismissDialog();
        }
        // Both flags are cleared, so isRewardReady returns false until canShow is set again and an
        // ad is held.
        isLoading = false;
        canShow = false;
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialogHolder.getValue();
    }
}

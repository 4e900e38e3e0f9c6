package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.activity.OnBackPressedDispatcherKt;

import app.ads.InterstitialLoadCallback;
import app.ads2.AdUnitIds;
import app.databinding.PremiumBinding;
import app.language.PremiumAction;
import app.language.PremiumPlanClickListener;
import app.language.PremiumRestoreCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import manager.AdManager;

/**
 * Subscription screen: weekly, monthly and yearly plans at the prices the billing manager reported
 * (EdgeSettingsKt plan texts), buy and restore through the billing manager, and close. Opened from
 * the splash (extra "isFromSplash"), from settings, and by features with "IsApplyingToFeature";
 * the result is RESULT_OK only after a purchase (AddItemBinding).
 */
public final class PremiumActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int FLAG_NONE = 0;
    public final Lazy binding = LazyKt.lazy(new PremiumAction(this, 0));
    /**
     * Product id of the chosen plan (string subscription_week, _month or _year), bought by
     * PremiumAction 1.
     */
    public String selectedPlan;
    /**
     * The splash passes "isFromSplash" as a String, so only its presence is read. Closing then
     * continues to the home screen instead of finishing into nothing.
     */
    public boolean isFromSplash;

    public final PremiumBinding getBinding() {
        return (PremiumBinding) this.binding.getValue();
    }

    /**
     * Marks one plan row and its radio button as chosen and clears the other two.
     */
    public final void selectPlanOption(LinearLayout planLayout, RadioButton radioButton) {
        PremiumBinding binding = getBinding();
        binding.weeklyLayout.setSelected(false);
        binding.monthLayout.setSelected(false);
        binding.yearLayout.setSelected(false);
        binding.radWeek.setChecked(false);
        binding.radMonth.setChecked(false);
        binding.radYear.setChecked(false);
        planLayout.setSelected(true);
        radioButton.setChecked(true);
    }

    /**
     * Asks the billing manager whether a subscription is held; PremiumRestoreCallback 0 (held) or
     * 1 (not held) updates the restore label and the ads flag, then runs callBack.
     */
    public final void queryProducts(Function0 callBack) {
        AdManager billingManager = MyApp.networkMonitor;
        if (billingManager == null) {
            callBack.invoke();
            return;
        }
        billingManager.checkProSubscription(new PremiumRestoreCallback(this, callBack, 0), new PremiumRestoreCallback(this, callBack, 1));
    }

    /**
     * Shows the chosen plan again; with none chosen yet, the yearly plan.
     */
    public final void restoreSelectedPlan() {
        PremiumBinding binding = getBinding();
        if (this.selectedPlan == null) {
            this.selectedPlan = getString(R.string.subscription_year);
        }
        if (this.selectedPlan.equals(getString(R.string.subscription_week))) {
            selectPlanOption(binding.weeklyLayout, binding.radWeek);
        } else if (this.selectedPlan.equals(getString(R.string.subscription_month))) {
            selectPlanOption(binding.monthLayout, binding.radMonth);
        } else {
            selectPlanOption(binding.yearLayout, binding.radYear);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        this.isFromSplash = getIntent().hasExtra("isFromSplash");
        PremiumBinding binding = getBinding();

        binding.weekPrice.setText(EdgeSettingsKt.weeklyPlanText);
        binding.monthPrice.setText(EdgeSettingsKt.monthlyPlanText);
        binding.yearPrice.setText(EdgeSettingsKt.yearlyPlanText);
        new PremiumAction(this, 6).invoke();

        binding.weeklyLayout.setOnClickListener(new PremiumPlanClickListener(this, binding, 0));
        binding.monthLayout.setOnClickListener(new PremiumPlanClickListener(this, binding, 1));
        binding.yearLayout.setOnClickListener(new PremiumPlanClickListener(this, binding, 2));
        ViewUtils.setOnClick(binding.continueButton, new PremiumAction(this, 1));
        ViewUtils.setOnClick(binding.tvRestore, new PremiumAction(this, 2));
        ViewUtils.setOnClick(binding.closeIcon, new PremiumAction(this, 4));
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, callback -> {
            new PremiumAction(this, 4).invoke();
            return Unit.INSTANCE;
        });

        // From the splash, closing may show the after-splash interstitial: load it when the splash
        // left none, unless its id is disabled with "//".
        if (this.isFromSplash && SplashActivity.interstitialAd == null) {
            String afterSplashAdId = AdUnitIds.getPref(this, "ADMOB_INTERSTITIAL_AFTER_SPLASH");
            if (afterSplashAdId.length() <= 0 || !afterSplashAdId.contains("//")) {
                InterstitialAd.load(this, afterSplashAdId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 3));
            }
        }
    }
}

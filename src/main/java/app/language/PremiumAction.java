/*
 * Carries out the actions of the premium subscription screen for a PremiumActivity, each chosen by
 * the integer index given at construction and run when the object is invoked as a zero-argument
 * Kotlin function. Index 0 inflates the premium layout and returns a PremiumBinding; every other
 * index returns Unit. Index 1 starts a purchase for the activity's selectedPlan. Index 2 starts a
 * restore and passes an index-3 instance to queryProducts as its callback. Index 4 leaves the
 * screen: from the splash flow it hands an index-5 instance to interstitial handling or runs it at
 * once when no ad is loaded, and otherwise it just finishes.
 */
package app.language;

import app.ads.DispatchRunnable;
import app.ads.SubscriptionLauncher;
import app.ads.ValueFactory;
import app.databinding.PremiumBinding;
import manager.AdManager;
import app.items.AddItemBinding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements raw Function0, so the PremiumBinding from index 0 reaches callers as an Object and
 * must be cast.
 */
public final class PremiumAction implements Function0 {
    /**
     * Branches: 0 binding, 1 purchase, 2 start restore, 3 end restore, 4 leave screen, 5 go home;
     * any other value restores the selected plan. Index 3 and 5 instances are created by the index
     * 2 and 4 branches themselves.
     */
    public final int index;
    /**
     * Context for views, dialogs and intents, and owner of selectedPlan, isFromSplash,
     * isInitialized and the binding that the branches read.
     */
    public final PremiumActivity activity;

    public PremiumAction(PremiumActivity premiumActivity, int i) {
        this.index = i;
        this.activity = premiumActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PremiumActivity premiumActivity = this.activity;
        switch (this.index) {
            case 0: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // Inflated with no parent and not attached, so the caller must place the root
                // itself.
                View inflate = premiumActivity.getLayoutInflater().inflate(R.layout.premium, null, false);
                // missingId is set to each numeric view ID just before that view is looked up, so
                // the exception after the nesting reports the first view that was absent.
                int missingId = 2131362043;
                AppCompatImageView imageView = (AppCompatImageView) inflate.findViewById(2131362043);
                if (imageView != null) {
                    missingId = 2131362094;
                    TextView textView = (TextView) inflate.findViewById(2131362094);
                    if (textView != null) {
                        missingId = 2131362275;
                        // Several lookups only confirm that a view exists; no reference to them is
                        // kept and the binding does not receive them.
                        if (((AppCompatImageView) inflate.findViewById(2131362275)) != null) {
                            missingId = 2131362276;
                            if (((LinearLayoutCompat) inflate.findViewById(2131362276)) != null) {
                                // The root is cast only here, after the first four lookups have
                                // passed, so a layout whose root is not a ConstraintLayout fails
                                // with ClassCastException at this point.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                missingId = 2131362619;
                                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362619);
                                if (linearLayout != null) {
                                    missingId = 2131362617;
                                    TextView textView2 = (TextView) inflate.findViewById(2131362617);
                                    if (textView2 != null) {
                                        missingId = 2131362624;
                                        TextView textView3 = (TextView) inflate.findViewById(2131362624);
                                        if (textView3 != null) {
                                            missingId = 2131362720;
                                            ProgressBar progressBar = (ProgressBar) inflate.findViewById(2131362720);
                                            if (progressBar != null) {
                                                missingId = 2131362732;
                                                if (((TextView) inflate.findViewById(2131362732)) != null) {
                                                    missingId = 2131362738;
                                                    RadioButton radioButton = (RadioButton) inflate.findViewById(2131362738);
                                                    if (radioButton != null) {
                                                        missingId = 2131362739;
                                                        RadioButton radioButton2 = (RadioButton) inflate.findViewById(2131362739);
                                                        if (radioButton2 != null) {
                                                            missingId = 2131362740;
                                                            RadioButton radioButton3 = (RadioButton) inflate.findViewById(2131362740);
                                                            if (radioButton3 != null) {
                                                                missingId = 2131362939;
                                                                if (((TextView) inflate.findViewById(2131362939)) != null) {
                                                                    missingId = 2131362974;
                                                                    if (((TextView) inflate.findViewById(2131362974)) != null) {
                                                                        missingId = 2131362975;
                                                                        if (((TextView) inflate.findViewById(2131362975)) != null) {
                                                                            missingId = 2131362976;
                                                                            if (((TextView) inflate.findViewById(2131362976)) != null) {
                                                                                missingId = 2131362977;
                                                                                if (((TextView) inflate.findViewById(2131362977)) != null) {
                                                                                    missingId = 2131362988;
                                                                                    TextView textView4 = (TextView) inflate.findViewById(2131362988);
                                                                                    if (textView4 != null) {
                                                                                        missingId = 2131363006;
                                                                                        TextView textView5 = (TextView) inflate.findViewById(2131363006);
                                                                                        if (textView5 != null) {
                                                                                            missingId = 2131363086;
                                                                                            TextView textView6 = (TextView) inflate.findViewById(2131363086);
                                                                                            if (textView6 != null) {
                                                                                                missingId = 2131363087;
                                                                                                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(2131363087);
                                                                                                if (linearLayout2 != null) {
                                                                                                    missingId = 2131363088;
                                                                                                    TextView textView7 = (TextView) inflate.findViewById(2131363088);
                                                                                                    if (textView7 != null) {
                                                                                                        missingId = 2131363101;
                                                                                                        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(2131363101);
                                                                                                        if (linearLayout3 != null) {
                                                                                                            missingId = 2131363100;
                                                                                                            TextView textView8 = (TextView) inflate.findViewById(2131363100);
                                                                                                            if (textView8 != null) {
                                                                                                                missingId = 2131363102;
                                                                                                                TextView textView9 = (TextView) inflate.findViewById(2131363102);
                                                                                                                if (textView9 != null) {
                                                                                                                    // constraintLayout is passed twice, as the binding's
                                                                                                                    // root and as a further field, so both refer to the
                                                                                                                    // same view; the nineteen arguments must keep the
                                                                                                                    // PremiumBinding constructor's order.
                                                                                                                    return new PremiumBinding(constraintLayout, imageView, textView, constraintLayout, linearLayout, textView2, textView3, progressBar, radioButton, radioButton2, radioButton3, textView4, textView5, textView6, linearLayout2, textView7, linearLayout3, textView8, textView9);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName formats missingId as a
                // package:type/name string for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                ViewUtils.logButtonClick(premiumActivity.isInitialized);
                premiumActivity.isInitialized = false;
                // With no billing manager in MyApp.networkMonitor, the click only resets isInitialized
                // and shows nothing.
                AdManager billingManager = MyApp.networkMonitor;
                if (billingManager != null) {
                    // selectedPlan is read at click time, so a plan row must have set it first. If
                    // it is still null, checkNotNullParameter below throws, after isInitialized
                    // has already been cleared.
                    String subscriptionId = premiumActivity.selectedPlan;
                    AddItemBinding addItemBinding = new AddItemBinding(premiumActivity);
                    Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
                    // A new SubscriptionLauncher and AddItemBinding are built on every click, so
                    // nothing from an earlier attempt is reused. Both the launcher and connect get
                    // the same billing manager instance.
                    SubscriptionLauncher subscriptionLauncher = new SubscriptionLauncher(subscriptionId, billingManager, addItemBinding, premiumActivity);
                    billingManager.connect(subscriptionLauncher, new ValueFactory(1));
                }
                return unit;
            }
            case 2: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // Swaps the restore label for the progress bar before the query starts, so only
                // the spinner is visible while products are queried.
                ProgressBar progressBar2 = premiumActivity.getBinding().pbRestore;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "pbRestore");
                ViewUtils.setVisibleOrGone(progressBar2, true);
                TextView restoreText = premiumActivity.getBinding().tvRestore;
                Intrinsics.checkNotNullExpressionValue(restoreText, "tvRestore");
                ViewUtils.setVisibleOrGone(restoreText, false);
                // The index-3 instance given as the callback hides the progress bar again; it
                // leaves tvRestore hidden, so showing the label again is up to other code.
                premiumActivity.queryProducts(new PremiumAction(premiumActivity, 3));
                return unit;
            }
            case 3: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                ProgressBar progressBar3 = premiumActivity.getBinding().pbRestore;
                Intrinsics.checkNotNullExpressionValue(progressBar3, "pbRestore");
                // Only the progress bar is hidden here; the state of tvRestore is left as it is.
                ViewUtils.setVisibleOrGone(progressBar3, false);
                return unit;
            }
            case 4: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // isFromSplash decides the exit. Opened from the splash flow, the screen heads for
                // the home activity, possibly after an interstitial; otherwise the activity just
                // finishes.
                if (premiumActivity.isFromSplash) {
                    // Shared continuation for the ad path and the no-ad path: it clears the stored
                    // ad, opens the home activity and finishes this one.
                    PremiumAction premiumAction = new PremiumAction(premiumActivity, 5);
                    if (SplashActivity.interstitialAd != null) {
                        // Shows a progress dialog with a transparent window background while the
                        // ad is prepared; setCancelable(false) keeps the back key from dismissing
                        // it.
                        Dialog dialog = new Dialog(premiumActivity);
                        dialog.setContentView(R.layout.progressdialog);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        dialog.setCancelable(false);
                        dialog.show();
                        // The static field is read again rather than reused from the check above;
                        // if it is null by now, no content callback is set, but the delayed
                        // runnable below is still posted.
                        InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                        if (interstitialAd != null) {
                            // The full-screen callback receives the same continuation, dialog and
                            // activity that the delayed runnable gets below.
                            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(premiumAction, dialog, premiumActivity, 1));
                        }
                        // Posted to the main looper, so the DispatchRunnable runs on the UI thread
                        // 500 ms later with the same activity, continuation and dialog.
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(premiumActivity, premiumAction, dialog, 15), 500L);
                    } else {
                        // No preloaded interstitial: an error log line and an analytics event are
                        // written, then the continuation runs at once with no dialog.
                        Log.e("TAG", "showAdOrGoNext:mInterstitialAd is null ");
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(premiumActivity);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                        ViewUtils.logScreenEvent(firebaseAnalytics, "PremiumActivity_NoAdGoingNext");
                        premiumAction.invoke();
                    }
                } else {
                    premiumActivity.finish();
                }
                return unit;
            }
            case 5: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // Clearing the shared static ad means a later pass through index 4 finds it null
                // and takes the no-ad path.
                SplashActivity.interstitialAd = null;
                Intent intent = new Intent(premiumActivity, (Class<?>) EdgeHomeActivity.class);
                // addFlags ORs this flag into the intent before the home activity starts; finish
                // then removes the premium screen.
                intent.addFlags(67108864);
                premiumActivity.startActivity(intent);
                premiumActivity.finish();
                return unit;
            }
            default: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // Any index from 6 upward, or any negative index, only delegates to the activity's
                // restoreSelectedPlan.
                premiumActivity.restoreSelectedPlan();
                return unit;
            }
        }
    }
}

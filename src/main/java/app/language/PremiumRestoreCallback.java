/*
 * Wraps a callback so that, before running it, the restore label tvRestore on the premium screen
 * and the static flag AdManager.adsEnabled are updated; index 0 and any other index update them in
 * different ways. This AdManager is app.ads.AdManager, which holds adsEnabled as shared static
 * state, not the manager.AdManager that PremiumAction reads from MyApp.
 */
package app.language;

import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumRestoreCallback implements Function0 {
    public final int index;
    public final PremiumActivity activity;
    public final Function0 callBack;

    public PremiumRestoreCallback(PremiumActivity premiumActivity, Function0 actionCallback, int i) {
        this.index = i;
        this.activity = premiumActivity;
        this.callBack = actionCallback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PremiumActivity premiumActivity = this.activity;
        Function0 actionCallback = this.callBack;
        switch (this.index) {
            case 0: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback, "$callBack");
                // The label is shown only if adsEnabled was true before this call, and the flag is
                // then cleared. Example: with the flag true, a first index-0 call shows the label
                // and a second one hides it.
                if (AdManager.adsEnabled) {
                    TextView textView = premiumActivity.getBinding().tvRestore;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvRestore");
                    ViewUtils.setVisibleOrGone(textView, true);
                } else {
                    TextView textView2 = premiumActivity.getBinding().tvRestore;
                    Intrinsics.checkNotNullExpressionValue(textView2, "tvRestore");
                    ViewUtils.setVisibleOrGone(textView2, false);
                }
                AdManager.adsEnabled = false;
                // The wrapped callback runs last, after the flag and label are updated; its return
                // value is discarded and Unit is returned.
                actionCallback.invoke();
                return unit;
            }
            default: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback, "$callBack");
                TextView textView3 = premiumActivity.getBinding().tvRestore;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvRestore");
                ViewUtils.setVisibleOrGone(textView3, false);
                // Always hides the label and sets adsEnabled to true before the callback, so a
                // following index-0 call will show the label.
                AdManager.adsEnabled = true;
                actionCallback.invoke();
                return unit;
            }
        }
    }
}

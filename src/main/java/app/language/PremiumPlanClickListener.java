/*
 * Lets the user pick a subscription plan on the premium screen. Each plan row gets its own
 * listener instance, and a tap stores the plan ID that PremiumAction index 1 later reads from
 * selectedPlan when it starts the purchase. The ID comes from a string resource, so changing which
 * product a row buys means editing that resource rather than this code.
 */
package app.language;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.databinding.PremiumBinding;
import manager.AdManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the plan rows: index 0 weekly, 1 monthly, any other value yearly. Each sets
 * selectedPlan from a string resource, resets isInitialized, then marks the chosen row and radio
 * button.
 */
public final class PremiumPlanClickListener implements View.OnClickListener {
    /**
     * Fixed per row when the listener is created; onClick never looks at the tapped view, so a
     * wrong index makes a row store another plan's ID and highlight another plan's row.
     */
    public final int index;
    public final PremiumActivity activity;
    /**
     * Binding of the same premium screen; its row and radio-button views are passed to
     * selectPlanOption, and the field itself is only read.
     */
    public final PremiumBinding binding;

    public PremiumPlanClickListener(PremiumActivity premiumActivity, PremiumBinding premiumBinding, int i) {
        this.index = i;
        this.activity = premiumActivity;
        this.binding = premiumBinding;
    }

    @Override
    public final void onClick(View view) {
        PremiumBinding binding = this.binding;
        PremiumActivity premiumActivity = this.activity;
        switch (this.index) {
            case 0: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // selectedPlan is written before the click is logged and the row is marked, so
                // even if a later null check throws, a purchase started afterwards uses the new
                // plan.
                premiumActivity.selectedPlan = premiumActivity.getString(R.string.subscription_week);
                ViewUtils.logButtonClick(premiumActivity.isInitialized);
                premiumActivity.isInitialized = false;
                LinearLayout linearLayout = binding.weeklyLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "weeklyLayout");
                RadioButton radioButton = binding.radWeek;
                Intrinsics.checkNotNullExpressionValue(radioButton, "radWeek");
                // All three branches run the same steps and differ only in the string resource and
                // the row and button pair, so a new plan needs its own case and a matching index.
                premiumActivity.selectPlanOption(linearLayout, radioButton);
                return;
            }
            case 1: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                premiumActivity.selectedPlan = premiumActivity.getString(R.string.subscription_month);
                ViewUtils.logButtonClick(premiumActivity.isInitialized);
                premiumActivity.isInitialized = false;
                LinearLayout linearLayout2 = binding.monthLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "monthLayout");
                RadioButton radioButton2 = binding.radMonth;
                Intrinsics.checkNotNullExpressionValue(radioButton2, "radMonth");
                premiumActivity.selectPlanOption(linearLayout2, radioButton2);
                return;
            }
            default: {
                int code = PremiumActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                premiumActivity.selectedPlan = premiumActivity.getString(R.string.subscription_year);
                ViewUtils.logButtonClick(premiumActivity.isInitialized);
                premiumActivity.isInitialized = false;
                LinearLayout linearLayout3 = binding.yearLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "yearLayout");
                RadioButton radioButton3 = binding.radYear;
                Intrinsics.checkNotNullExpressionValue(radioButton3, "radYear");
                premiumActivity.selectPlanOption(linearLayout3, radioButton3);
                return;
            }
        }
    }
}

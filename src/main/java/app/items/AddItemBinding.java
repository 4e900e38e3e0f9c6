package app.items;

import android.app.Activity;

import app.language.PremiumAction;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The premium screen's callback for a finished purchase (the billing manager's binding): the
 * screen answers RESULT_OK, so a feature that asked (IsApplyingToFeature) applies itself, and
 * closes as coded.
 */
public final class AddItemBinding implements Function0<Unit> {
    public final PremiumActivity activity;

    public AddItemBinding(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.setResult(Activity.RESULT_OK);
        new PremiumAction(activity, 4).invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Bundles two Function1 callbacks of the language selection screen, chosen by kind. Kind 0 is the
 * body of an OnBackPressedCallback and simply finishes the activity. Any other kind takes a
 * Boolean result, clears MyApp.isFirstLaunch when that result is true, and calls proceedToSplash
 * in either case. LanguageSelectionClickListener passes kind 1 to the ad helper's
 * showInterstitialAd.
 */
package app.language;

import androidx.activity.OnBackPressedCallback;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionCallback implements Function1 {
    public final int kind;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionCallback(LanguageSelectionActivity languageSelectionActivity, int i2) {
        this.kind = i2;
        this.activity = languageSelectionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LanguageSelectionActivity languageSelectionActivity = this.activity;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                // This is the receiver of addCallback; a null value throws before the activity is
                // finished.
                OnBackPressedCallback backCallback = (OnBackPressedCallback) obj;
                int i6 = LanguageSelectionActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                languageSelectionActivity.finish();
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i7 = LanguageSelectionActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                // A false result leaves isFirstLaunch unchanged, but the screen still proceeds.
                if (booleanValue) {
                    MyApp.isFirstLaunch = false;
                }
                languageSelectionActivity.proceedToSplash();
                return unit;
        }
    }
}

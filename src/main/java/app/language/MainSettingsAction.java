/*
 * Performs one of several main-settings actions for a MainSettingsActivity each time the object is
 * invoked as a Kotlin zero-argument function, with the integer index fixed at construction
 * choosing the action. Most indexes first pass the activity's isInitialized flag to
 * ViewUtils.logButtonClick and then clear it. They then open a web page, a share chooser, a rating
 * dialog or another activity. Index 1 is the exception: it logs nothing, inflates the
 * main_settings layout and returns the resulting MainSettingsBinding, while every other branch
 * returns Unit. Branches that launch external links catch any exception and show a short "Unable
 * to open" toast, after cancelling the previous one kept in the shared ViewUtils.lastToast.
 */
package app.language;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainSettingsBinding;
import app.rating.RatingDialog;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw Function0 interface, so callers receive a plain Object; a caller that wants
 * the binding from index 1 must cast it, and every other index yields Unit.INSTANCE.
 */
public final class MainSettingsAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 a fixed web page, 1 binding inflation, 2 language selection
     * behind adHelper, 3 rating dialog, 4 share chooser, 5 FeedbackActivity, 6 AboutAppActivity, 7
     * PremiumActivity; any other value, including negatives, opens the store developer page.
     */
    public final int index;
    /**
     * Used as the Context for every intent, toast and dialog, and as the owner of isInitialized,
     * adHelper and permissionLauncher, which the branches read or write; the reference is final
     * and kept for the object's lifetime.
     */
    public final MainSettingsActivity activity;

    public MainSettingsAction(MainSettingsActivity mainSettingsActivity, int i) {
        this.index = i;
        this.activity = mainSettingsActivity;
    }

    @Override
    public final Object invoke() {
        // Common return value for every branch except index 1.
        Unit unit = Unit.INSTANCE;
        MainSettingsActivity mainSettingsActivity = this.activity;
        switch (this.index) {
            case 0: {
                int flag = MainSettingsActivity.FLAG_NONE;
                // Throws if the activity is null, before any logging or state change happens;
                // every branch repeats this check first.
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                // The current isInitialized is passed on before it is reset, so the call sees the
                // value from before this click. Every click-driven branch repeats this pair.
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                // The try covers analytics, intent creation and startActivity, so a device with no
                // app able to handle the link (startActivity throws ActivityNotFoundException)
                // ends in the toast instead of a crash.
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                    // The event is logged before the launch, so if getInstance or logging throws,
                    // the page is not opened and the toast is shown instead.
                    ViewUtils.logScreenEvent(firebaseAnalytics, "setngPrivcy_opn");
                    // A VIEW intent carrying only a data URI lets the system pick whichever
                    // installed app handles the https link.
                    Intent privacyIntent = new Intent("android.intent.action.VIEW");
                    privacyIntent.setData(Uri.parse("https://sample-apps.example/2021/02/fancy-text-style.html?zx=c0f7a0ddfe0ce339"));
                    mainSettingsActivity.startActivity(privacyIntent);
                    return unit;
                } catch (Exception exception) {
                    // Cancels the toast left by any earlier failure, from this class or other code
                    // writing ViewUtils.lastToast, so repeated failures replace the message rather
                    // than stacking several.
                    Toast toast = ViewUtils.lastToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(mainSettingsActivity, "Unable to open", 0);
                    // Stored before show so that the next failure can cancel this toast.
                    ViewUtils.lastToast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                    return unit;
                }
            }
            case 1: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                // Inflated with a null parent and not attached, so the returned binding's root is
                // detached and the caller decides where it goes.
                View inflate = mainSettingsActivity.getLayoutInflater().inflate(R.layout.main_settings, null, false);
                // missingId always holds the ID of the view about to be looked up, so when a
                // lookup returns null the exception below names exactly that view. Example: if
                // feedBack is absent, missingId was set to R.id.feedBack just before the failed
                // lookup and the message reports its resource name.
                int missingId = R.id.adsAction;
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.adsAction);
                if (frameLayout != null) {
                    missingId = R.id.backActionSettings;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.backActionSettings);
                    if (imageView != null) {
                        missingId = R.id.feedBack;
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.feedBack);
                        if (linearLayout != null) {
                            missingId = R.id.lin_Privacy;
                            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.lin_Privacy);
                            if (linearLayout2 != null) {
                                missingId = R.id.lin_aBoutTextStyle;
                                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.lin_aBoutTextStyle);
                                if (linearLayout3 != null) {
                                    missingId = R.id.lin_andShare;
                                    LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.lin_andShare);
                                    if (linearLayout4 != null) {
                                        missingId = R.id.lin_apprecated;
                                        LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.lin_apprecated);
                                        if (linearLayout5 != null) {
                                            missingId = R.id.lin_moreApp;
                                            LinearLayout linearLayout6 = (LinearLayout) inflate.findViewById(R.id.lin_moreApp);
                                            if (linearLayout6 != null) {
                                                missingId = R.id.linearBackgrounds2;
                                                LinearLayout linearLayout7 = (LinearLayout) inflate.findViewById(R.id.linearBackgrounds2);
                                                if (linearLayout7 != null) {
                                                    missingId = R.id.linear_alwayOnDisplay;
                                                    LinearLayout linearLayout8 = (LinearLayout) inflate.findViewById(R.id.linear_alwayOnDisplay);
                                                    if (linearLayout8 != null) {
                                                        missingId = R.id.linear_edgefeatures;
                                                        LinearLayout linearLayout9 = (LinearLayout) inflate.findViewById(R.id.linear_edgefeatures);
                                                        if (linearLayout9 != null) {
                                                            missingId = R.id.linear_languages;
                                                            LinearLayout linearLayout10 = (LinearLayout) inflate.findViewById(R.id.linear_languages);
                                                            if (linearLayout10 != null) {
                                                                missingId = R.id.linear_languagesGone;
                                                                // linear_languagesGone and, further down,
                                                                // settingsNid must exist for the binding to be
                                                                // built, but no reference to either is kept or
                                                                // passed to it.
                                                                if (((ConstraintLayout) inflate.findViewById(R.id.linear_languagesGone)) != null) {
                                                                    missingId = R.id.otherSettings;
                                                                    TextView textView = (TextView) inflate.findViewById(R.id.otherSettings);
                                                                    if (textView != null) {
                                                                        missingId = R.id.restore;
                                                                        TextView textView2 = (TextView) inflate.findViewById(R.id.restore);
                                                                        if (textView2 != null) {
                                                                            missingId = R.id.settingsNid;
                                                                            if (((TextView) inflate.findViewById(R.id.settingsNid)) != null) {
                                                                                missingId = R.id.view1stUdp;
                                                                                View divider = inflate.findViewById(R.id.view1stUdp);
                                                                                if (divider != null) {
                                                                                    // The root view is cast to ConstraintLayout, so the
                                                                                    // layout's root must be of that type or a
                                                                                    // ClassCastException is thrown; lookups may be
                                                                                    // reordered, but the sixteen arguments must keep the
                                                                                    // binding constructor's order.
                                                                                    return new MainSettingsBinding((ConstraintLayout) inflate, frameLayout, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, textView, textView2, divider);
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
                // Reached only when some lookup returned null; getResourceName turns the numeric
                // ID into its package:type/name form for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                // Index 0 of MainSettingsSwitchAction opens language selection. It is handed to
                // adHelper.showLoadingThenAd instead of being started here.
                MainSettingsSwitchAction mainSettingsSwitchAction = new MainSettingsSwitchAction(mainSettingsActivity, 0);
                // MainSettingsSwitchAction.invoke unboxes its argument, so whatever finally calls
                // it must pass a non-null Boolean.
                mainSettingsActivity.adHelper.showLoadingThenAd(mainSettingsActivity, mainSettingsSwitchAction);
                return unit;
            }
            case 3: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                // A new RatingDialog is created and shown on every click; no reference is kept
                // here.
                new RatingDialog(mainSettingsActivity).show();
                return unit;
            }
            case 4: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                // Unlike index 0 and the default branch, these analytics calls sit before the try,
                // so an exception from them reaches the caller rather than producing the toast.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                ViewUtils.logScreenEvent(firebaseAnalytics, "setngSharDalog_Opn");
                try {
                    // setFlags replaces any flags on the new intent with this single value;
                    // setFlags and setAction both return the same Intent, so flaggedIntent and
                    // shareIntent are one object.
                    Intent flaggedIntent = new Intent().setFlags(536870912);
                    Intent shareIntent = flaggedIntent.setAction("android.intent.action.SEND");
                    String shareText = mainSettingsActivity.getString(R.string.share_this_text);
                    // The body is the localized share_this_text string, then two newlines and a
                    // space, then the store link.
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText + "\n\n https://play.google.com/store/apps/details?id=always.on.display.amoled");
                    shareIntent.setType("text/plain");
                    // permissionLauncher is a late-initialized activity property; if it is still
                    // null, throwUninitializedPropertyAccessException throws inside this try, so
                    // the user sees the toast and no chooser.
                    ActivityResultLauncher<Intent> launcher = mainSettingsActivity.permissionLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                        throw null;
                    }
                    // Wrapping the share intent in a chooser titled "Share via" makes the system
                    // list target apps. Launching it through the activity-result launcher delivers
                    // the outcome to the callback registered with that launcher.
                    Intent createChooser = Intent.createChooser(shareIntent, "Share via");
                    Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                    launcher.launch(createChooser);
                    return unit;
                } catch (Exception exception) {
                    Toast toast = ViewUtils.lastToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(mainSettingsActivity, "Unable to open", 0);
                    ViewUtils.lastToast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                    return unit;
                }
            }
            case 5: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                // Indexes 5, 6 and 7 start in-app activities with no try, so a failure to start
                // propagates to the caller instead of showing the toast.
                mainSettingsActivity.startActivity(new Intent(mainSettingsActivity, FeedbackActivity.class));
                return unit;
            }
            case 6: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                mainSettingsActivity.startActivity(new Intent(mainSettingsActivity, AboutAppActivity.class));
                return unit;
            }
            case 7: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                // Only this branch adds an extra: the boolean isFromSetting, set to true, travels
                // with the intent to PremiumActivity.
                Intent premiumIntent = new Intent(mainSettingsActivity, PremiumActivity.class);
                premiumIntent.putExtra("isFromSetting", true);
                mainSettingsActivity.startActivity(premiumIntent);
                return unit;
            }
            default: {
                // Any index not listed above, including negative ones, ends here and opens the
                // store developer page.
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.logButtonClick(mainSettingsActivity.isInitialized);
                mainSettingsActivity.isInitialized = false;
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                    ViewUtils.logScreenEvent(firebaseAnalytics, "setngMorApp_opn");
                    Intent moreAppsIntent = new Intent("android.intent.action.VIEW");
                    // Opened through a VIEW intent like index 0, so a device with no handler for
                    // the link falls into the catch below.
                    moreAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
                    mainSettingsActivity.startActivity(moreAppsIntent);
                    return unit;
                } catch (Exception exception) {
                    Toast toast = ViewUtils.lastToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(mainSettingsActivity, "Unable to open", 0);
                    ViewUtils.lastToast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                    return unit;
                }
            }
        }
    }
}

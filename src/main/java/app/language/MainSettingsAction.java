package app.language;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MainSettingsBinding;
import app.rating.RatingDialog;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.FeedbackActivity;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings-screen actions as no-argument Kotlin functions. The index picks the action: 0 privacy
 * link, 1 inflate the layout binding, 2 language screen through the ad helper, 3 rating dialog, 4
 * share, 5 feedback, 6 about, 7 premium. Any other value, including a negative one, opens the
 * more-apps page. Every branch returns Unit except 1, which returns the new binding.
 */
public final class MainSettingsAction implements Function0 {
    public final int index;
    public final MainSettingsActivity activity;

    public MainSettingsAction(MainSettingsActivity mainSettingsActivity, int i) {
        this.index = i;
        this.activity = mainSettingsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainSettingsActivity mainSettingsActivity = this.activity;
        switch (this.index) {
            case 0: {
                int flag = MainSettingsActivity.FLAG_NONE;
                // Throws NullPointerException when the activity is null, before anything is logged
                // or started.
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                // The current clickFlag is passed on before it is reset, so the call sees the
                // value from before this click. Every click-driven branch repeats this pair.
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                // The analytics lookup sits inside the try, so a failure there also ends in the
                // toast instead of propagating.
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                    ViewUtils.logEvent(firebaseAnalytics, "setngPrivcy_opn");
                    Intent privacyIntent = new Intent("android.intent.action.VIEW");
                    privacyIntent.setData(Uri.parse("https://sample-apps.example/2021/02/fancy-text-style.html?zx=c0f7a0ddfe0ce339"));
                    // startActivity throws ActivityNotFoundException when no app can open the
                    // link, and the catch turns that into a toast.
                    mainSettingsActivity.startActivity(privacyIntent);
                    return unit;
                } catch (Exception exception) {
                    // The shared toast in ViewUtils is cancelled first, so repeated failures
                    // replace one message instead of queueing several. The new toast is stored so
                    // the next failure can cancel it.
                    Toast toast = ViewUtils.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(mainSettingsActivity, "Unable to open", 0);
                    ViewUtils.toast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                    return unit;
                }
            }
            case 1: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                // Inflated with no parent and not attached. The root is later cast to
                // ConstraintLayout, so the layout root must be that type.
                View inflate = mainSettingsActivity.getLayoutInflater().inflate(R.layout.main_settings, null, false);
                // missingId is advanced before each lookup, so a null result names the first
                // absent view. For example, a layout lacking feedBack reports that ID even if
                // every later view exists.
                int missingId = R.id.adsAction;
                FrameLayout frameLayout = (FrameLayout) p1.a_2.m(R.id.adsAction, inflate);
                if (frameLayout != null) {
                    missingId = R.id.backActionSettings;
                    ImageView imageView = (ImageView) p1.a_2.m(R.id.backActionSettings, inflate);
                    if (imageView != null) {
                        missingId = R.id.feedBack;
                        LinearLayout linearLayout = (LinearLayout) p1.a_2.m(R.id.feedBack, inflate);
                        if (linearLayout != null) {
                            missingId = R.id.lin_Privacy;
                            LinearLayout linearLayout2 = (LinearLayout) p1.a_2.m(R.id.lin_Privacy, inflate);
                            if (linearLayout2 != null) {
                                missingId = R.id.lin_aBoutTextStyle;
                                LinearLayout linearLayout3 = (LinearLayout) p1.a_2.m(R.id.lin_aBoutTextStyle, inflate);
                                if (linearLayout3 != null) {
                                    missingId = R.id.lin_andShare;
                                    LinearLayout linearLayout4 = (LinearLayout) p1.a_2.m(R.id.lin_andShare, inflate);
                                    if (linearLayout4 != null) {
                                        missingId = R.id.lin_apprecated;
                                        LinearLayout linearLayout5 = (LinearLayout) p1.a_2.m(R.id.lin_apprecated, inflate);
                                        if (linearLayout5 != null) {
                                            missingId = R.id.lin_moreApp;
                                            LinearLayout linearLayout6 = (LinearLayout) p1.a_2.m(R.id.lin_moreApp, inflate);
                                            if (linearLayout6 != null) {
                                                missingId = R.id.linearBackgrounds2;
                                                LinearLayout linearLayout7 = (LinearLayout) p1.a_2.m(R.id.linearBackgrounds2, inflate);
                                                if (linearLayout7 != null) {
                                                    missingId = R.id.linear_alwayOnDisplay;
                                                    LinearLayout linearLayout8 = (LinearLayout) p1.a_2.m(R.id.linear_alwayOnDisplay, inflate);
                                                    if (linearLayout8 != null) {
                                                        missingId = R.id.linear_edgefeatures;
                                                        LinearLayout linearLayout9 = (LinearLayout) p1.a_2.m(R.id.linear_edgefeatures, inflate);
                                                        if (linearLayout9 != null) {
                                                            missingId = R.id.linear_languages;
                                                            LinearLayout linearLayout10 = (LinearLayout) p1.a_2.m(R.id.linear_languages, inflate);
                                                            if (linearLayout10 != null) {
                                                                missingId = R.id.linear_languagesGone;
                                                                // This view and settingsNid must exist in the layout
                                                                // but are not kept in the binding.
                                                                if (((ConstraintLayout) p1.a_2.m(R.id.linear_languagesGone, inflate)) != null) {
                                                                    missingId = R.id.otherSettings;
                                                                    TextView textView = (TextView) p1.a_2.m(R.id.otherSettings, inflate);
                                                                    if (textView != null) {
                                                                        missingId = R.id.restore;
                                                                        TextView textView2 = (TextView) p1.a_2.m(R.id.restore, inflate);
                                                                        if (textView2 != null) {
                                                                            missingId = R.id.settingsNid;
                                                                            if (((TextView) p1.a_2.m(R.id.settingsNid, inflate)) != null) {
                                                                                missingId = R.id.view1stUdp;
                                                                                View divider = p1.a_2.m(R.id.view1stUdp, inflate);
                                                                                if (divider != null) {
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
                // Reached only when a lookup returned null. getResourceName turns the numeric ID
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                // Index 0 of MainSettingsSwitchAction opens language selection. It is handed to
                // adHelper.runAfterAd instead of being started here.
                MainSettingsSwitchAction mainSettingsSwitchAction = new MainSettingsSwitchAction(mainSettingsActivity, 0);
                mainSettingsActivity.adHelper.runAfterAd(mainSettingsActivity, mainSettingsSwitchAction);
                return unit;
            }
            case 3: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                new RatingDialog(mainSettingsActivity).show();
                return unit;
            }
            case 4: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                // This is logged outside the try, so an analytics failure here is not caught,
                // unlike in branches 0 and default.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsActivity);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                ViewUtils.logEvent(firebaseAnalytics, "setngSharDalog_Opn");
                try {
                    // The launch flag is set before the action, and setFlags replaces any earlier
                    // flags.
                    Intent flaggedIntent = new Intent().setFlags(536870912);
                    Intent shareIntent = flaggedIntent.setAction("android.intent.action.SEND");
                    String shareText = mainSettingsActivity.getString(R.string.share_this_text);
                    // The message is the share_this_text string, a blank line, a space, then the
                    // store link. For example, "Try it" becomes "Try it\n\n " followed by the
                    // link.
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText + "\n\n https://play.google.com/store/apps/details?id=always.on.display.amoled");
                    shareIntent.setType("text/plain");
                    e.i launcher = mainSettingsActivity.shareTextLauncher;
                    // An uninitialized launcher throws inside the try, so it also ends in the
                    // "Unable to open" toast. The throw null after it is never reached.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareTextLauncher");
                        throw null;
                    }
                    // Wrapped in a chooser titled "Share via", so the target app is picked on each
                    // share.
                    Intent createChooser = Intent.createChooser(shareIntent, "Share via");
                    Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                    launcher.a(createChooser);
                    return unit;
                } catch (Exception exception) {
                    Toast toast = ViewUtils.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(mainSettingsActivity, "Unable to open", 0);
                    ViewUtils.toast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                    return unit;
                }
            }
            case 5: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                mainSettingsActivity.startActivity(new Intent(mainSettingsActivity, FeedbackActivity.class));
                return unit;
            }
            case 6: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                mainSettingsActivity.startActivity(new Intent(mainSettingsActivity, AboutAppActivity.class));
                return unit;
            }
            case 7: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                Intent premiumIntent = new Intent(mainSettingsActivity, PremiumActivity.class);
                // Marks the launch as coming from settings through the isFromSetting extra.
                premiumIntent.putExtra("isFromSetting", true);
                mainSettingsActivity.startActivity(premiumIntent);
                return unit;
            }
            // Handles every index outside 0–7.
            default: {
                int flag = MainSettingsActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(mainSettingsActivity, "this$0");
                ViewUtils.handleClickFlag(mainSettingsActivity.clickFlag);
                mainSettingsActivity.clickFlag = false;
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainSettingsActivity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                    ViewUtils.logEvent(firebaseAnalytics, "setngMorApp_opn");
                    Intent moreAppsIntent = new Intent("android.intent.action.VIEW");
                    moreAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
                    mainSettingsActivity.startActivity(moreAppsIntent);
                    return unit;
                } catch (Exception exception) {
                    Toast toast = ViewUtils.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(mainSettingsActivity, "Unable to open", 0);
                    ViewUtils.toast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                    return unit;
                }
            }
        }
    }
}

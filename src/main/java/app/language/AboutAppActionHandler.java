/*
 * Runs one of three About-screen actions, chosen by the action code fixed at construction. Code 0
 * opens the store details page for this app's package name. Code 1 opens a share chooser with
 * promotional text. Any other code inflates the About layout and returns an AboutAppBinding. The
 * first two codes catch any failure to start an activity and report it with a toast kept in the
 * shared ViewUtils.lastToast. The binding branch throws NullPointerException naming the first view
 * it could not find.
 */
package app.language;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import databinding.AboutAppBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * invoke returns Unit for codes 0 and 1 but an AboutAppBinding for every other code, so a caller
 * that wants the binding must build the handler with a code other than 0 or 1 and cast the result.
 */
public final class AboutAppActionHandler implements Function0 {
    /**
     * Only 0 and 1 are handled on their own; every other value, negative ones included, reaches
     * the binding branch.
     */
    public final int action;
    public final AboutAppActivity activity;

    public AboutAppActionHandler(AboutAppActivity aboutAppActivity, int action) {
        this.action = action;
        this.activity = aboutAppActivity;
    }

    @Override
    public final Object invoke() {
        // Shared return value of the two intent branches; the binding branch never returns it.
        Unit unit = Unit.INSTANCE;
        AboutAppActivity aboutAppActivity = this.activity;
        switch (action) {
            case 0: {
                int flags = AboutAppActivity.NO_FLAGS;
                try {
                    // The store URI is the details URL with the running package name appended, so
                    // package "a.b" gives a query of id=a.b. If no app can handle the VIEW intent,
                    // startActivity throws, and the catch below handles it.
                    aboutAppActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + aboutAppActivity.getPackageName())));
                } catch (Exception e) {
                    // ViewUtils.lastToast holds at most one toast. The previous one is
                    // cancelled before the new one replaces it, so repeated failures do not queue
                    // toasts.
                    Toast shownToast = ViewUtils.lastToast;
                    if (shownToast != null) {
                        shownToast.cancel();
                    }
                    // The toast is stored in lastToast before it is shown, so the next failure
                    // anywhere that uses lastToast can cancel it.
                    Toast toast = Toast.makeText(aboutAppActivity, "Unable to open", 0);
                    ViewUtils.lastToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
                return unit;
            }
            case 1: {
                int flags = AboutAppActivity.NO_FLAGS;
                try {
                    Intent intent = new Intent();
                    // This raw flag value goes onto the SEND intent itself, not onto the chooser
                    // that wraps it.
                    intent.setFlags(536870912);
                    intent.setAction("android.intent.action.SEND");
                    // The text is a string resource, a blank line, then a store link with a fixed
                    // package id; unlike code 0, it does not use getPackageName().
                    intent.putExtra("android.intent.extra.TEXT", aboutAppActivity.getString(2131952251) + "\n\n https://play.google.com/store/apps/details?id=always.on.display.amoled");
                    intent.setType("text/plain");
                    // createChooser makes the user pick a target each time, under the title "Share
                    // via"; a failure to start it falls into the catch.
                    aboutAppActivity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    // The same cancel, replace and show sequence as in code 0 keeps at most one
                    // failure toast on screen.
                    Toast shownToast = ViewUtils.lastToast;
                    if (shownToast != null) {
                        shownToast.cancel();
                    }
                    Toast toast = Toast.makeText(aboutAppActivity, "Unable to open", 0);
                    ViewUtils.lastToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
                return unit;
            }
            default: {
                int flags = AboutAppActivity.NO_FLAGS;
                // Inflates the about screen and binds its views
                View root = aboutAppActivity.getLayoutInflater().inflate(2131558428, null, false);
                // Each step of the nested chain sets missingId before its lookup, so when a lookup
                // fails, missingId names that view; for example, if tvBack is absent, the chain
                // stops there and missingId holds R.id.tvBack.
                int missingId = R.id.home_screen_icon;
                AppCompatImageView homeScreenIcon = (AppCompatImageView) root.findViewById(R.id.home_screen_icon);
                if (homeScreenIcon != null) {
                    missingId = R.id.icAppIcon;
                    AppCompatImageView appIcon = (AppCompatImageView) root.findViewById(R.id.icAppIcon);
                    if (appIcon != null) {
                        missingId = R.id.icNightCharging;
                        AppCompatImageView nightChargingIcon = (AppCompatImageView) root.findViewById(R.id.icNightCharging);
                        if (nightChargingIcon != null) {
                            missingId = R.id.main;
                            // main, tvBack, tvEdge, tvEdgeBottom, tvEdgeStyle, tvMain and
                            // tvPersonalizing are only checked for presence; they are not passed
                            // to the binding.
                            if (((ConstraintLayout) root.findViewById(R.id.main)) != null) {
                                missingId = R.id.tvAppVersion;
                                TextView appVersionText = (TextView) root.findViewById(R.id.tvAppVersion);
                                if (appVersionText != null) {
                                    missingId = R.id.tvBack;
                                    if (((ImageView) root.findViewById(R.id.tvBack)) != null) {
                                        missingId = R.id.tvBackIcon;
                                        ImageView backIcon = (ImageView) root.findViewById(R.id.tvBackIcon);
                                        if (backIcon != null) {
                                            missingId = R.id.tvEdge;
                                            if (((AppCompatTextView) root.findViewById(R.id.tvEdge)) != null) {
                                                missingId = R.id.tvEdgeBottom;
                                                if (((AppCompatTextView) root.findViewById(R.id.tvEdgeBottom)) != null) {
                                                    missingId = R.id.tvEdgeStyle;
                                                    if (((AppCompatTextView) root.findViewById(R.id.tvEdgeStyle)) != null) {
                                                        missingId = R.id.tvMain;
                                                        if (((ConstraintLayout) root.findViewById(R.id.tvMain)) != null) {
                                                            missingId = R.id.tvPersonalizing;
                                                            if (((TextView) root.findViewById(R.id.tvPersonalizing)) != null) {
                                                                missingId = R.id.tvPdr;
                                                                TextView pdrText = (TextView) root.findViewById(R.id.tvPdr);
                                                                if (pdrText != null) {
                                                                    missingId = R.id.tvPrivay;
                                                                    TextView privacyText = (TextView) root.findViewById(R.id.tvPrivay);
                                                                    if (privacyText != null) {
                                                                        // The binding gets the root cast to ConstraintLayout
                                                                        // plus seven views in a fixed positional order, so
                                                                        // the root of the inflated layout must be a
                                                                        // ConstraintLayout.
                                                                        return new AboutAppBinding((ConstraintLayout) root, homeScreenIcon, appIcon, nightChargingIcon, appVersionText, backIcon, pdrText, privacyText);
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
                // getResourceName turns the numeric id into its full resource name so that the
                // exception message can identify the missing view.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}

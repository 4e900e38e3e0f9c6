package app.tornera.handlers;

import app.ads.AdManager;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity;
import com.jalnetor.edgealwaysdisplayproject.CustomViews.SwitchCompatCustom;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import databinding.AodSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// import viewutil.ViewLookup; (only the unused case 0 below named it)

/**
 * Runs one of three actions chosen by kind: 0 inflates and binds the AOD settings layout, 1 loads
 * the always-on-display settings from the activity's config, and any other value handles a tap on
 * the pocket mode option.
 */
public final class AodSettingsAction implements Function0 {
    public final int kind;
    public final SettingsAlwaysOnDisplayActivity activity;
    public AodSettingsAction(SettingsAlwaysOnDisplayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingsAlwaysOnDisplayActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Unused binding inflate of an older build (the screen calls AodSettingsBinding.inflate).
                int code = SettingsAlwaysOnDisplayActivity.DEFAULT_FLAG;
                /*
                // Fails fast with an exception naming "this$0" if the activity was null. The same
                // check opens every branch.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                android.view.LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflated with no parent and attachToRoot false, so the root's own layout params
                // from XML are not applied here. The caller decides where the view goes.
                View root = layoutInflater.inflate(R.layout.aod_settings, null, false);
                // id of the required child that is checked last, reported if it is missing
                int missingId = 2131361806;
                // Each lookup sets missingId before it tests the result, so a break leaves
                // missingId holding the first view not found. Views whose result is not kept must
                // still exist. The order of lookups decides which id is reported when several are
                // missing.
                bindViews:
                {
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131361894;
                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(missingId, root);
                    if (frameLayout == null) break bindViews;
                    missingId = 2131362299;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(missingId, root);
                    if (imageView == null) break bindViews;
                    missingId = 2131362367;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362368;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362369;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362373;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362380;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildViewById(missingId, root);
                    if (contentLayout == null) break bindViews;
                    missingId = 2131362385;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362386;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362398;
                    if ((ConstraintLayout) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362749;
                    RadioButton firstRadioButton = (RadioButton) ViewLookup.findChildViewById(missingId, root);
                    if (firstRadioButton == null) break bindViews;
                    missingId = 2131362750;
                    RadioButton secondRadioButton = (RadioButton) ViewLookup.findChildViewById(missingId, root);
                    if (secondRadioButton == null) break bindViews;
                    missingId = 2131362751;
                    RadioButton thirdRadioButton = (RadioButton) ViewLookup.findChildViewById(missingId, root);
                    if (thirdRadioButton == null) break bindViews;
                    missingId = 2131362804;
                    NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(missingId, root);
                    if (scrollView == null) break bindViews;
                    missingId = 2131362827;
                    SeekBar seekBar = (SeekBar) ViewLookup.findChildViewById(missingId, root);
                    if (seekBar == null) break bindViews;
                    missingId = 2131362883;
                    SwitchCompatCustom firstSwitch = (SwitchCompatCustom) ViewLookup.findChildViewById(missingId, root);
                    if (firstSwitch == null) break bindViews;
                    missingId = 2131362884;
                    SwitchCompatCustom secondSwitch = (SwitchCompatCustom) ViewLookup.findChildViewById(missingId, root);
                    if (secondSwitch == null) break bindViews;
                    missingId = 2131362885;
                    SwitchCompatCustom thirdSwitch = (SwitchCompatCustom) ViewLookup.findChildViewById(missingId, root);
                    if (thirdSwitch == null) break bindViews;
                    missingId = 2131362886;
                    SwitchCompatCustom pocketModeSwitch = (SwitchCompatCustom) ViewLookup.findChildViewById(missingId, root);
                    if (pocketModeSwitch == null) break bindViews;
                    missingId = 2131362888;
                    SwitchCompatCustom fifthSwitch = (SwitchCompatCustom) ViewLookup.findChildViewById(missingId, root);
                    if (fifthSwitch == null) break bindViews;
                    missingId = 2131362911;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362912;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362913;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362914;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362915;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362916;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362917;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362918;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362919;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362920;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362921;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362922;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362924;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362925;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362978;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362979;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131362986;
                    TextView textView = (TextView) ViewLookup.findChildViewById(missingId, root);
                    if (textView == null) break bindViews;
                    missingId = 2131362987;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131363022;
                    if ((TextView) ViewLookup.findChildViewById(missingId, root) == null) break bindViews;
                    missingId = 2131363065;
                    View firstExtraView = ViewLookup.findChildViewById(missingId, root);
                    if (firstExtraView == null) break bindViews;
                    missingId = 2131363067;
                    View secondExtraView = ViewLookup.findChildViewById(missingId, root);
                    if (secondExtraView == null) break bindViews;
                    missingId = 2131363068;
                    View thirdExtraView = ViewLookup.findChildViewById(missingId, root);
                    if (thirdExtraView == null) break bindViews;
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one. Any other type fails here with a ClassCastException.
                    return new AodSettingsBinding((ConstraintLayout) root, frameLayout, imageView, contentLayout,
                            firstRadioButton, secondRadioButton, thirdRadioButton, scrollView, seekBar, firstSwitch,
                            secondSwitch, thirdSwitch, pocketModeSwitch, fifthSwitch, textView, firstExtraView,
                            secondExtraView, thirdExtraView);
                }
                // Turns the numeric id into its resource name, such as "package:id/name", so the
                // exception message names the missing view.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                */
            case 1:
                code = SettingsAlwaysOnDisplayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This branch makes no UI changes. It returns whatever the stored display config
                // loads as.
                return EdgeSettingsKt.loadAlwaysOnDisplay(activity.self);
            default:
                code = SettingsAlwaysOnDisplayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The first-interaction flag is passed before it is cleared. Only the first call
                // after it was set sees true.
                ViewUtils.logButtonClick(activity.isInitialized);
                activity.isInitialized = false;
                // While ads are enabled, the tap opens the premium screen flagged as applying to a
                // feature. In that case the switch and the stored preference are left unchanged.
                if (AdManager.adsEnabled) {
                    final android.content.Intent intent = new android.content.Intent(activity, PremiumActivity.class).putExtra("IsApplyingToFeature", true);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    activity.settingsActivityResultLauncher.launch(intent);
                } else {
                    // The switch is flipped first and then read back, so the saved value is the
                    // state after the flip.
                    activity.getBinding().pocketModeSwitch.setChecked(!activity.getBinding().pocketModeSwitch.isChecked());
                    final boolean checked = activity.getBinding().pocketModeSwitch.isChecked();
                    // Mode 0 is MODE_PRIVATE. apply() updates the in-memory preferences at once
                    // and writes to disk in the background.
                    android.content.SharedPreferences.Editor edit = activity.getSharedPreferences("EDGE_PREF", 0).edit();
                    edit.putBoolean("DATA_PREF_isPocketMode", checked);
                    edit.apply();
                }
                // Function0 must return a value, so side-effect-only paths return Unit.
                return Unit.INSTANCE;
        }
    }
}

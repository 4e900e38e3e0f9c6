/*
 * Carries the settings hub's views as final fields. Unlike the inflating bindings, it neither
 * inflates nor looks anything up itself, so whoever builds it must already hold every view. The
 * object is immutable once built and only hands those references on.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout main_settings, looked up by MainSettingsAction index 1.
 */
public final class MainSettingsBinding {
    public final ConstraintLayout root;
    public final FrameLayout adsAction;
    /** Back arrow. */
    public final ImageView firstButton;
    public final LinearLayout feedbackLayout;
    public final LinearLayout privacyPolicyLayout;
    public final LinearLayout aboutAppLayout;
    public final LinearLayout shareAppLayout;
    public final LinearLayout rateUsLayout;
    public final LinearLayout moreAppsLayout;
    public final LinearLayout premiumLayout;
    /** Always-on-display settings row. */
    public final LinearLayout secondButton;
    /** Edge-lighting settings row. */
    public final LinearLayout thirdButton;
    public final LinearLayout languageLayout;
    public final TextView languageName;
    public final TextView versionText;
    public final View divider;

    /**
     * All sixteen arguments are stored by position. Twelve of them are LinearLayout, so swapping
     * two of them still compiles but quietly binds the wrong row, for example a click handler
     * meant for the feedback row landing on privacy policy. A caller must pass them in exactly
     * this order.
     */
    public MainSettingsBinding(ConstraintLayout root, FrameLayout adsAction, ImageView firstButton, LinearLayout feedbackLayout, LinearLayout privacyPolicyLayout, LinearLayout aboutAppLayout, LinearLayout shareAppLayout, LinearLayout rateUsLayout, LinearLayout moreAppsLayout, LinearLayout premiumLayout, LinearLayout secondButton, LinearLayout thirdButton, LinearLayout languageLayout, TextView languageName, TextView versionText, View divider) {
        this.root = root;
        this.adsAction = adsAction;
        this.firstButton = firstButton;
        this.feedbackLayout = feedbackLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.aboutAppLayout = aboutAppLayout;
        this.shareAppLayout = shareAppLayout;
        this.rateUsLayout = rateUsLayout;
        this.moreAppsLayout = moreAppsLayout;
        this.premiumLayout = premiumLayout;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.languageLayout = languageLayout;
        this.languageName = languageName;
        this.versionText = versionText;
        this.divider = divider;
    }
}

package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the about layout, looked up by AboutAppActionHandler's default action.
 */
public final class AboutAppBinding {
    public final ConstraintLayout root;
    /** Home icon: opens EdgeHomeActivity. */
    public final AppCompatImageView thirdButton;
    /** App icon: rates the app. */
    public final AppCompatImageView secondButton;
    /** Share icon. */
    public final AppCompatImageView shareButton;
    public final TextView versionText;
    /** Back arrow. */
    public final ImageView firstButton;
    /** "Check for update" text. */
    public final TextView updateButton;
    public final TextView privacyText;

    public AboutAppBinding(ConstraintLayout root, AppCompatImageView homeScreenIcon, AppCompatImageView appIcon, AppCompatImageView nightChargingIcon, TextView appVersionText, ImageView backIcon, TextView pdrText, TextView privacyText) {
        this.root = root;
        this.thirdButton = homeScreenIcon;
        this.secondButton = appIcon;
        this.shareButton = nightChargingIcon;
        this.versionText = appVersionText;
        this.firstButton = backIcon;
        this.updateButton = pdrText;
        this.privacyText = privacyText;
    }
}

/*
 * Gives typed access to the views of layout aod_settings. inflate builds the tree without a parent
 * and hands it to bind, which finds each view by id and passes it to the constructor in a fixed
 * order. bind also works on a tree inflated elsewhere, and getRoot returns the top
 * ConstraintLayout for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jalnetor.edgealwaysdisplayproject.CustomViews.SwitchCompatCustom;
import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * View binding of layout aod_settings (the AOD settings screen): its views by id.
 */
public final class AodSettingsBinding {
    public final ConstraintLayout root;
    public final FrameLayout adframe;
    public final ImageView backButton;
    public final ConstraintLayout lytPocketMode;
    public final RadioButton doubleTapButton;
    public final RadioButton flingButton;
    public final RadioButton singleTapButton;
    public final NestedScrollView scrollView;
    public final SeekBar brightnessBar;
    public final SwitchCompatCustom belowChargeSwitch;
    public final SwitchCompatCustom burnInSwitch;
    public final SwitchCompatCustom phoneOnChargeSwitch;
    public final SwitchCompatCustom pocketModeSwitch;
    public final SwitchCompatCustom serviceSwitch;
    public final TextView tvPocketMode;
    public final View viewDivider1;
    public final View viewDivider2;
    public final View viewDivider3;

    /**
     * Only stores its arguments. Callers other than bind must pass views in exactly this order,
     * because neighbouring parameters share types: three RadioButtons, five switches and three
     * divider Views.
     */
    public AodSettingsBinding(ConstraintLayout root, FrameLayout adframe, ImageView backButton, ConstraintLayout lytPocketMode,
            RadioButton doubleTapButton, RadioButton flingButton, RadioButton singleTapButton, NestedScrollView scrollView,
            SeekBar brightnessBar, SwitchCompatCustom belowChargeSwitch, SwitchCompatCustom burnInSwitch,
            SwitchCompatCustom phoneOnChargeSwitch, SwitchCompatCustom pocketModeSwitch, SwitchCompatCustom serviceSwitch,
            TextView tvPocketMode, View viewDivider1, View viewDivider2, View viewDivider3) {
        this.root = root;
        this.adframe = adframe;
        this.backButton = backButton;
        this.lytPocketMode = lytPocketMode;
        this.doubleTapButton = doubleTapButton;
        this.flingButton = flingButton;
        this.singleTapButton = singleTapButton;
        this.scrollView = scrollView;
        this.brightnessBar = brightnessBar;
        this.belowChargeSwitch = belowChargeSwitch;
        this.burnInSwitch = burnInSwitch;
        this.phoneOnChargeSwitch = phoneOnChargeSwitch;
        this.pocketModeSwitch = pocketModeSwitch;
        this.serviceSwitch = serviceSwitch;
        this.tvPocketMode = tvPocketMode;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With null and false, the root is not attached and gets no parent layout params, so the
     * caller attaches it.
     */
    public static AodSettingsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.aod_settings, null, false));
    }

    /**
     * Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
     * findViewById is generic, so each result is cast to its parameter's type, and a view of
     * another type fails here. An id absent from the tree gives null. Some ids differ from their
     * field names; for example, scrollView comes from aod_scroll_view.
     */
    public static AodSettingsBinding bind(View root) {
        return new AodSettingsBinding((ConstraintLayout) root,
                root.findViewById(R.id.adframe), root.findViewById(R.id.back_button), root.findViewById(R.id.lyt_pocket_mode),
                root.findViewById(R.id.double_tap_button), root.findViewById(R.id.fling_button), root.findViewById(R.id.single_tap_button),
                root.findViewById(R.id.aod_scroll_view), root.findViewById(R.id.brightness_bar),
                root.findViewById(R.id.below_charge_switch), root.findViewById(R.id.burn_in_switch),
                root.findViewById(R.id.phone_on_charge_switch), root.findViewById(R.id.pocket_mode_switch),
                root.findViewById(R.id.service_switch), root.findViewById(R.id.tv_pocket_mode),
                root.findViewById(R.id.view_divider_1), root.findViewById(R.id.view_divider_2), root.findViewById(R.id.view_divider_3));
    }
}

/*
 * Resolves the views of layout settings from one root. inflate builds the tree, the constructor
 * finds each field by id, and getRoot then hands the tree back for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of layout settings (AODSettingsActivity).
 */
public final class SettingsBinding {
    public final View root;
    public final View closesettingsbtn;
    public final RadioButton longpressradio;
    public final RadioButton swipeferadio;
    public final RadioButton swipeleftradio;
    public final SwitchCompat oncharegswitch;
    public final SwitchCompat belowchargeswitch;
    public final SwitchCompat mainaodswitch;
    public final SeekBar brightnessSeekbar;
    public final FrameLayout adFrame;

    /**
     * An id missing from the tree leaves its field null. The radios, switches, seek bar and frame
     * are cast to their field types, so a mismatched view throws ClassCastException here.
     */
    public SettingsBinding(View root) {
        this.root = root;
        this.closesettingsbtn = root.findViewById(R.id.closesettingsbtn);
        this.longpressradio = root.findViewById(R.id.longpressradio);
        this.swipeferadio = root.findViewById(R.id.swipeferadio);
        this.swipeleftradio = root.findViewById(R.id.swipeleftradio);
        this.oncharegswitch = root.findViewById(R.id.oncharegswitch);
        this.belowchargeswitch = root.findViewById(R.id.belowchargeswitch);
        this.mainaodswitch = root.findViewById(R.id.mainaodswitch);
        this.brightnessSeekbar = root.findViewById(R.id.brightnessSeekbar);
        this.adFrame = root.findViewById(R.id.adFrame);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflated with no parent and not attached, so the caller must add root to the window, for
     * example through setContentView(getRoot()).
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return new SettingsBinding(inflater.inflate(R.layout.settings, null, false));
    }
}

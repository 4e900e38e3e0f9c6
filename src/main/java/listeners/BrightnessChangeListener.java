package listeners;

import android.widget.SeekBar;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AODSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

/**
 * Brightness slider of AODSettingsActivity: progress p stands for brightness (p + 1) / 10, the
 * inverse of the mapping onCreate uses, saved when the user lets go.
 */
public final class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final AODSettingsActivity activity;

    public BrightnessChangeListener(int kind, AODSettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.model.setBrightness((seekBar.getProgress() + 1) / 10f);
        EdgeSettingsKt.saveAlwaysOnDisplay(activity, activity.model);
    }
}

/*
 * Copies every text clock setting from the editor's fields and switches into one preferences edit,
 * then opens the success screen.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.content.Intent;
import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.SaveThemeSuccessActivity;
import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Apply on the text editor: saves the text clock and its settings as the clock the lock screen
 * shows (APP_SHARED_PREFS, read by TextClockFragment) and opens the success screen.
 */
public class ApplyClickListener2 implements View.OnClickListener {
    public final TextOnClockActivity activity;

    public ApplyClickListener2(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextOnClockActivity activity = this.activity;
        // Mode 0 is MODE_PRIVATE. All keys go into a single editor saved with apply(), which
        // updates memory at once and writes to disk in the background, so a reader in this process
        // sees the new values right away. The switch states are read at click time. letterSpacing
        // is narrowed to float because putFloat takes only floats.
        activity.getSharedPreferences("APP_SHARED_PREFS", 0).edit()
                .putString("CLOCK_CURRENT_TYPE", "Text")
                .putString("TEXT_CLOCK_TEXT", activity.inputText.getText().toString())
                .putString("TEXT_FONT", activity.selectedFont)
                .putBoolean("TEXT_BOLD", activity.boldEnabled)
                .putInt("TEXT_GRADIENT_START", activity.gradientStartColor)
                .putInt("TEXT_GRADIENT_END", activity.gradientEndColor)
                .putFloat("TEXT_SIZE", activity.textSizeSeek)
                .putFloat("TEXT_LETTER_SPACING", (float) activity.letterSpacing)
                .putFloat("TEXT_LINE_SPACING", activity.lineSpacing)
                .putInt("TEXT_ALIGNMENT", activity.alignment)
                .putString("TEXT_POSITION", activity.text)
                .putBoolean("TEXT_SHOW_BATTERY", activity.batterySwitch.isChecked())
                .putBoolean("TEXT_SHOW_DATE", activity.dateSwitch.isChecked())
                .putBoolean("TEXT_SHOW_TIME", activity.timeSwitch.isChecked())
                .putBoolean("TEXT_SHOW_NOTIFICATION", activity.notificationSwitch.isChecked())
                .putBoolean("TEXT_RANDOM_POSITION", activity.randomPosSwitch.isChecked())
                .apply();
        // The success screen starts after apply() has queued the write. This screen is not
        // finished, so it stays in the back stack.
        activity.startActivity(new Intent(activity, SaveThemeSuccessActivity.class));
    }
}

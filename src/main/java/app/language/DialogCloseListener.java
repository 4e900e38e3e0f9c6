/*
 * Closes a dialog and then finishes the settings activity behind it, so a single OK tap leaves the
 * screen. Both action branches do exactly the same thing, so the action code does not change the
 * behaviour.
 */
package app.language;

import android.app.Dialog;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;

public final class DialogCloseListener implements View.OnClickListener {
    /**
     * The value 0 and every other value behave the same; callers pass either 0 or 1.
     */
    public final int action;
    public final Dialog dialog;
    public final EdgeSettingsActivity activity;

    public DialogCloseListener(Dialog dialog, EdgeSettingsActivity edgeSettingsActivity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = edgeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;
                // Dismissing only when the dialog is showing keeps a second tap, after the dialog
                // is gone, from dismissing it again; the activity is still finished in that case.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                this.activity.finish();
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                this.activity.finish();
                return;
            }
        }
    }
}

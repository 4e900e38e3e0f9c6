/*
 * Closes a Dialog when the view this listener is attached to is tapped, disabling that view while
 * dismiss() runs and enabling it again afterwards.
 */
package app.picker.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * mode only picks a switch branch, and each branch runs the same three steps, so its value
     * never changes the result.
     */
    public DismissDialogClickListener(Dialog dialog, int mode){
        this.mode = mode;
        this.dialog = dialog;
    }

    public final int mode;

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                v.setEnabled(false);
                dialog.dismiss();
                v.setEnabled(true);
                break;
            case 1:
                v.setEnabled(false);
                dialog.dismiss();
                v.setEnabled(true);
                break;
            default:
                v.setEnabled(false);
                dialog.dismiss();
                v.setEnabled(true);
                break;
        }
    }
}

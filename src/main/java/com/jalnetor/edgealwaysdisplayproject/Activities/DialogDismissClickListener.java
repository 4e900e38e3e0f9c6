/*
 * Click listener that dismisses the dialog it holds, with the clicked view disabled during the
 * dismiss call and enabled again right after.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog2, int i) {
        this.kind = i;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // Every kind closes its dialog the same way.
        view.setEnabled(false);
        this.dialog.dismiss();
        view.setEnabled(true);
    }
}

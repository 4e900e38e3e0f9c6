/*
 * Shows at most one non-cancelable dialog over an activity, holding a spinner and a message and
 * sized to fit its content. The dialog field is the only state: showLoading sets it and
 * dismissDialog clears it. While a dialog is held, showLoading does nothing, so dismissDialog has
 * to run before another dialog can appear.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class LoadingDialog {

    /**
     * Null when no dialog is held; dismissDialog clears it only while isDialogShowing returns
     * true.
     */
    public AlertDialog dialog;

    public final void dismissDialog() {
        // Any exception from dismiss is ignored, and the field is then left unchanged.
        try {
            if (isDialogShowing()) {
                AlertDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public final boolean isDialogShowing() {
        AlertDialog dialog = this.dialog;
        return dialog != null && dialog != null && dialog.isShowing();
    }

    public final void showLoading(Context context, String message) {
        Window window;
        // The context must be an Activity that is neither finishing nor destroyed; in any other
        // case nothing is shown.
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed() || this.dialog != null) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        // Sets a white background (-1), horizontal orientation (0) and centred gravity (17), with
        // wrap-content sizes (-2).
        content.setBackgroundColor(-1);
        content.setOrientation(0);
        content.setPadding(30, 30, 30, 30);
        content.setGravity(17);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-2, -2);
        contentParams.gravity = 17;
        content.setLayoutParams(contentParams);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The 30-pixel right padding keeps the spinner apart from the message text.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(contentParams);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.gravity = 17;
        TextView currentLabel = new TextView(context);
        currentLabel.setText(message);
        currentLabel.setTextColor(Color.parseColor("#000000"));
        currentLabel.setTextSize(20.0f);
        currentLabel.setLayoutParams(labelParams);
        content.addView(progressBar);
        content.addView(currentLabel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable is turned off on both the builder and the dialog, and outside touches are
        // ignored, so only dismissDialog closes it.
        builder.setCancelable(false);
        builder.setView(content);
        AlertDialog newDialog = builder.create();
        this.dialog = newDialog;
        newDialog.setCanceledOnTouchOutside(false);
        AlertDialog dialogToConfigure = this.dialog;
        if (dialogToConfigure != null) {
            dialogToConfigure.setCancelable(false);
        }
        AlertDialog dialogToShow = this.dialog;
        if (dialogToShow != null) {
            dialogToShow.show();
        }
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        // After show, the window is set to wrap content in both directions, so the dialog fits the
        // spinner and the text.
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = -2;
            params.height = -2;
            window.setAttributes(params);
        }
    }
}

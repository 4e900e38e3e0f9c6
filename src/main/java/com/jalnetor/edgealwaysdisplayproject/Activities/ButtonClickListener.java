/*
 * Click handler for the clock preview screen, where the action code picks the branch run by
 * onClick. The branches restore the saved model and close, open a confirm dialog, show an
 * interstitial ad before navigating, apply the current model as the always-on display, close with
 * result 1001, close with result 2001 when there are changes, or delete the current clock. Every
 * branch disables the clicked view while it runs and enables it again at the end. State is shared
 * through the static fields MyApp.currentAodModel and MyApp.selectedClockIndex. The dialog's
 * confirm text re-enters this class with action 6, which reaches the delete branch.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: codes 0 to 5 have their own cases, and any other value, such as
     * 6, runs the delete branch.
     */
    public final int action;

    public final ClockPreviewAlignmentActivity activity;

    public ButtonClickListener(ClockPreviewAlignmentActivity clockPreviewAlignmentActivity, int action) {
        this.action = action;
        this.activity = clockPreviewAlignmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockPreviewAlignmentActivity clockPreviewAlignmentActivity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                // Gson needs the TypeToken's full Type to rebuild the model from the saved JSON
                // text, which rolls currentAodModel back to its state before editing.
                Type type = new AlwaysOnDisplayTypeToken().getType();
                try {
                    MyApp.currentAodModel = (AlwaysOnDisplayModel) new Gson().fromJson(clockPreviewAlignmentActivity.savedModelText, type);
                } catch (Exception unused) {
                    // If parsing throws, the model is reloaded from stored settings, so
                    // currentAodModel is still set when the screen closes.
                    MyApp.currentAodModel = EdgeSettingsKt.loadAlwaysOnDisplay(clockPreviewAlignmentActivity);
                }
                clockPreviewAlignmentActivity.finish();
                // Passing 0 for both animations closes the screen with no transition.
                clockPreviewAlignmentActivity.overridePendingTransition(0, 0);
                view.setEnabled(true);
                return;
            }
            case 1: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                Dialog dialog2 = new Dialog(clockPreviewAlignmentActivity.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only its custom
                // layout.
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(2131558442);
                ((TextView) dialog2.findViewById(2131363033)).setText(clockPreviewAlignmentActivity.getString(2131951747));
                TextView textView = (TextView) dialog2.findViewById(2131363035);
                textView.setText(clockPreviewAlignmentActivity.getString(2131951834));
                TextView textView2 = (TextView) dialog2.findViewById(2131363024);
                textView2.setText(clockPreviewAlignmentActivity.getString(2131951778));
                // Action 6 has no case of its own, so this text runs the default branch and
                // deletes the current clock; the other text only dismisses the dialog.
                textView.setOnClickListener(new ButtonClickListener(clockPreviewAlignmentActivity, 6));
                textView2.setOnClickListener(new DialogDismissClickListener(dialog2, 1));
                dialog2.show();
                // getWindow() is checked before the window is sized and its background is set.
                if (dialog2.getWindow() != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
                    // width, and the transparent ColorDrawable lets the layout's own background
                    // show.
                    dialog2.getWindow().setLayout(-1, -2);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                view.setEnabled(true);
                return;
            }
            case 2: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                // Navigation does not happen here; it is passed as a callback with action 1 to
                // showInterstitialAd.
                AlwaysHomeNavigation callback = new AlwaysHomeNavigation(clockPreviewAlignmentActivity, 1);
                clockPreviewAlignmentActivity.adManager.showInterstitialAd(clockPreviewAlignmentActivity, callback);
                view.setEnabled(true);
                return;
            }
            case 3: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                // Applying needs overlay permission. With it, the stored settings are loaded, the
                // service is switched on, and the clock type, every sub-model and the model id are
                // copied from currentAodModel before saving, so other stored fields stay as they
                // were.
                if (Settings.canDrawOverlays(clockPreviewAlignmentActivity.activity)) {
                    AlwaysOnDisplayModel loadAlwaysOnDisplay = EdgeSettingsKt.loadAlwaysOnDisplay(clockPreviewAlignmentActivity.activity);
                    loadAlwaysOnDisplay.setServiceEnabled(true);
                    loadAlwaysOnDisplay.setClockType(MyApp.currentAodModel.getClockType());
                    loadAlwaysOnDisplay.setAnalogModel(MyApp.currentAodModel.getAnalogModel());
                    loadAlwaysOnDisplay.setDigitalModel(MyApp.currentAodModel.getDigitalModel());
                    loadAlwaysOnDisplay.setEdgeTextModel(MyApp.currentAodModel.getEdgeTextModel());
                    loadAlwaysOnDisplay.setPictureTextModel(MyApp.currentAodModel.getPictureTextModel());
                    loadAlwaysOnDisplay.setWriteTextModel(MyApp.currentAodModel.getWriteTextModel());
                    loadAlwaysOnDisplay.setModelId(MyApp.currentAodModel.getModelId());
                    EdgeSettingsKt.saveAlwaysOnDisplay(clockPreviewAlignmentActivity.activity, loadAlwaysOnDisplay);
                    // Both paths set the same label; only the message differs, depending on
                    // whether the button already read "Applied".
                    if (((TextView) view).getText().equals("Applied")) {
                        clockPreviewAlignmentActivity.showMessageDialog(clockPreviewAlignmentActivity.getString(2131951713));
                        ((TextView) view).setText(2131951727);
                    } else {
                        clockPreviewAlignmentActivity.showMessageDialog(clockPreviewAlignmentActivity.getString(2131951728));
                        ((TextView) view).setText(2131951727);
                    }
                } else if (!Settings.canDrawOverlays(clockPreviewAlignmentActivity)) {
                    // The overlay request is recorded in overlayRequestState before the system
                    // overlay settings screen opens.
                    clockPreviewAlignmentActivity.overlayRequestState = 1;
                    ViewUtils.openOverlaySettings(clockPreviewAlignmentActivity);
                }
                view.setEnabled(true);
                return;
            }
            case 4: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                // The result is set before finish() so that it is delivered to the calling
                // activity.
                clockPreviewAlignmentActivity.setResult(1001);
                clockPreviewAlignmentActivity.finish();
                clockPreviewAlignmentActivity.overridePendingTransition(0, 0);
                view.setEnabled(true);
                return;
            }
            case 5: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                // 2001 is set only when hasChanges is true; otherwise the caller gets the default
                // canceled result.
                if (clockPreviewAlignmentActivity.hasChanges) {
                    clockPreviewAlignmentActivity.setResult(2001);
                }
                clockPreviewAlignmentActivity.finish();
                clockPreviewAlignmentActivity.overridePendingTransition(0, 0);
                view.setEnabled(true);
                return;
            }
            default: {
                int defaultValue = ClockPreviewAlignmentActivity.DEFAULT_VALUE;
                clockPreviewAlignmentActivity.getClass();
                view.setEnabled(false);
                // Switches on the clock type's ordinal: 0 analog, 1 digital, 2 edge clock, 4
                // picture, 5 write text. Each of these removes the entry at
                // MyApp.selectedClockIndex and then calls finishWithResult. Ordinal 3 or any other
                // value removes nothing and leaves the screen open.
                switch (MyApp.currentAodModel.getClockType().ordinal()) {
                    case 0:
                        EdgeSettingsKt.removeAnalog(clockPreviewAlignmentActivity.activity, MyApp.selectedClockIndex);
                        clockPreviewAlignmentActivity.finishWithResult();
                        break;
                    case 1:
                        EdgeSettingsKt.removeDigital(clockPreviewAlignmentActivity.activity, MyApp.selectedClockIndex);
                        clockPreviewAlignmentActivity.finishWithResult();
                        break;
                    case 2:
                        EdgeSettingsKt.removeEdgeClock(clockPreviewAlignmentActivity.activity, MyApp.selectedClockIndex);
                        clockPreviewAlignmentActivity.finishWithResult();
                        break;
                    case 4:
                        EdgeSettingsKt.removePicture(clockPreviewAlignmentActivity.activity, MyApp.selectedClockIndex);
                        clockPreviewAlignmentActivity.finishWithResult();
                        break;
                    case 5:
                        EdgeSettingsKt.removeWriteText(clockPreviewAlignmentActivity.activity, MyApp.selectedClockIndex);
                        clockPreviewAlignmentActivity.finishWithResult();
                        break;
                    default:
                        break;
                }
                view.setEnabled(true);
                return;
            }
        }
    }
}

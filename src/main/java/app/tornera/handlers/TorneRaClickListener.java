/*
 * Routes clicks on the main model screen by an action code fixed at construction: 0 asks to
 * confirm removing a model, 1 edits, 2 applies, 3 goes back, and any other code removes the
 * selected model. Edit and apply let a premium model through only when its premium id has a valid
 * reward. Otherwise they set a flag on the activity and show a reward offer whose outcome returns
 * through TorneRaResultCallback. Each branch disables the clicked view at the start of its work
 * and enables it again before returning.
 */
package app.tornera.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.picker.ui.DismissDialogClickListener;
import premium.PremiumManager;
import app.reward.RewardManager;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class TorneRaClickListener implements View.OnClickListener {
    public final int action;
    public final MainTorneRaActivity activity;

    public TorneRaClickListener(MainTorneRaActivity mainTorneRaActivity, int i) {
        this.action = i;
        this.activity = mainTorneRaActivity;
    }

    @Override
    public final void onClick(View view) {
        MainTorneRaActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                Dialog dialog = new Dialog(activity.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested
                // before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_removebatterymodel);
                TextView textView = (TextView) dialog.findViewById(R.id.btn_title);
                textView.setText(activity.getString(R.string.dialogRemoveThisModel));
                TextView textView2 = (TextView) dialog.findViewById(R.id.btnYes);
                textView2.setText(activity.getString(R.string.btnRemove));
                TextView textView3 = (TextView) dialog.findViewById(R.id.btnNo);
                textView3.setText(activity.getString(R.string.btnCancel));
                // The confirm button closes the dialog and reuses this class with action 4, which
                // falls through to the default branch and removes the model.
                final TorneRaClickListener removeListener = new TorneRaClickListener(activity, 4);
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        removeListener.onClick(v);
                    }
                });
                textView3.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
                    // width and is as tall as its content. The window is resized after show.
                    window.setLayout(-1, -2);
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // A transparent ColorDrawable removes the default window background, so only
                    // the layout's own background shows.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The view is enabled again as soon as the dialog is shown, not when the dialog
                // closes.
                view.setEnabled(true);
                return;
            case 1:
                int i2 = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                ViewUtils.logScreenEvent(instance, "homAOD_Edt");
                view.setEnabled(false);
                // Editing goes ahead at once for a free model or one with a valid reward. The
                // permission request calls back TorneRaCallback with action 1, which opens the
                // clock editor.
                if (new RewardManager(4).isRewardValid(activity.activity, MyApp.currentAodModel.getPremiumModelId()) || !MyApp.currentAodModel.isPremium()) {
                    activity.getPermissionManager().requestPermission(activity, new TorneRaCallback(activity, 1));
                } else {
                    // Records that the edit is waiting on the reward offer. The offer reports back
                    // through TorneRaResultCallback with code 3.
                    activity.editAfterReward = true;
                    PremiumManager.getInstance().showRewardOffer(activity, new TorneRaResultCallback(activity, 3));
                }
                // Runs on both paths, after the permission request or the reward offer has been
                // started, not after either one completes.
                activity.onEditClicked();
                view.setEnabled(true);
                return;
            case 2:
                int i3 = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
                ViewUtils.logScreenEvent(instance2, "homAOD_Aply");
                // Edited models log the second event in addition to the first.
                if (activity.isEdited) {
                    FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
                    ViewUtils.logScreenEvent(instance3, "homAOD_aply_aftrEdt");
                }
                view.setEnabled(false);
                TextView textView4 = activity.actionView;
                // String.valueOf on a null label gives "null", so a missing action view never
                // matches the enable text and falls through to the overlay checks.
                if (String.valueOf(textView4 != null ? textView4.getText() : null).equals(activity.getString(R.string.btnEnable))) {
                    // When the label already reads as enabled, the model is only confirmed:
                    // through the presenter if overlays are allowed, or through a long toast
                    // otherwise.
                    if (Settings.canDrawOverlays(activity.activity)) {
                        activity.showPresenter(activity.getString(R.string.toast_model_set));
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.toast_model_set), Toast.LENGTH_LONG).show();
                    }
                    view.setEnabled(true);
                } else if (!Settings.canDrawOverlays(activity.activity)) {
                    // Checks overlay permission again with the activity itself as context. It
                    // marks the activity with lockForGotoManageOverlay before sending the user to
                    // the overlay settings screen.
                    if (!Settings.canDrawOverlays(activity)) {
                        activity.lockForGotoManageOverlay = 1;
                        ViewUtils.openOverlaySettings(activity);
                    }
                    view.setEnabled(true);
                } else {
                    // Uses the same reward check as editing: free or rewarded models apply at
                    // once. Otherwise applyAfterReward is set, and the offer reports back through
                    // TorneRaResultCallback with code 2.
                    if (new RewardManager(4).isRewardValid(activity.activity, MyApp.currentAodModel.getPremiumModelId()) || !MyApp.currentAodModel.isPremium()) {
                        activity.applyModelChanges();
                    } else {
                        activity.applyAfterReward = true;
                        PremiumManager.getInstance().showRewardOffer(activity, new TorneRaResultCallback(activity, 2));
                    }
                    view.setEnabled(true);
                }
                return;
            case 3:
                int i4 = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                if (activity.needsReload) {
                    activity.reloadScreen();
                } else {
                    activity.finish();
                }
                view.setEnabled(true);
                return;
            default:
                int i5 = MainTorneRaActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view1");
                view.setEnabled(false);
                // This branch is reached with action 4 from the confirm dialog of action 0, or
                // with any unknown code. Every removal acts on MyApp.selectedClockIndex and then
                // reloads the screen.
                ClockType clockType = MyApp.currentAodModel.getClockType();
                // A null clock type is handled like an unmapped one, so the write-text model at
                // the selected index is removed.
                if (clockType == null) {
                    EdgeSettingsKt.removeWriteText(activity.activity, MyApp.selectedClockIndex);
                    activity.reloadScreen();
                } else {
                    // Labels come from TorneRaSwitchMap: 1 picture, 2 digital, 3 analog, 4 edge
                    // clock. An ordinal whose slot stayed 0 reaches the default branch and removes
                    // write text.
                    switch (TorneRaSwitchMap.$SwitchMap$com$jalnetor$edgealwaysdisplayproject$utils$ClockType[clockType.ordinal()]) {
                        case 1:
                            EdgeSettingsKt.removePicture(activity.activity, MyApp.selectedClockIndex);
                            activity.reloadScreen();
                            break;
                        case 2:
                            EdgeSettingsKt.removeDigital(activity.activity, MyApp.selectedClockIndex);
                            activity.reloadScreen();
                            break;
                        case 3:
                            EdgeSettingsKt.removeAnalog(activity.activity, MyApp.selectedClockIndex);
                            activity.reloadScreen();
                            break;
                        case 4:
                            EdgeSettingsKt.removeEdgeClock(activity.activity, MyApp.selectedClockIndex);
                            activity.reloadScreen();
                            break;
                        default:
                            EdgeSettingsKt.removeWriteText(activity.activity, MyApp.selectedClockIndex);
                            activity.reloadScreen();
                            break;
                    }
                }
                view.setEnabled(true);
                return;
        }
    }
}

/*
 * Completion callback that persists MyApp.currentEdgeModel when the AddEdgeLightningActivity
 * editor saves. It then closes the dialog and finishes the activity with result 700 when
 * hasDataExtra is set, or 200 otherwise. Kind 0 writes the model over an existing entry identified
 * by MyApp.displayCount. Kind 1 and any other kind store it as a new entry with a fresh time-based
 * file id. The Boolean argument is only cast, and its value never changes the outcome.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveEdgeCallback implements Function1 {
    public final int kind;
    public final AddEdgeLightningActivity activity;
    public final View view;
    public final Dialog dialog;

    public SaveEdgeCallback(AddEdgeLightningActivity activity, View view, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Edit path: the model is marked edited and MyApp.isLocked is raised, so the next
            // preset list built by PresetListCoroutine picks up this saved model.
            case 0: {
                ((Boolean) obj).getClass();
                AddEdgeLightningActivity addEdgeLightningActivity = activity;
                Dialog dialog = this.dialog;
                try {
                    MyApp.currentEdgeModel.setEdited(true);
                    MyApp.isLocked = true;
                    // Replaces the stored model identified by MyApp.displayCount, so that value
                    // must still refer to the entry opened for editing.
                    EdgeSettingsKt.replaceEditedModel(addEdgeLightningActivity, MyApp.currentEdgeModel, MyApp.displayCount);
                    // The opened edit is saved: the next save from the editor adds a new one.
                    MyApp.isEditing = false;
                    AddEdgeLightningActivity.syncBorderRadius(addEdgeLightningActivity);
                    EdgeSettingsKt.setWallpaperUpdate(addEdgeLightningActivity);
                    EdgeSettingsKt.setOverlayUpdate(addEdgeLightningActivity);
                    // Besides replacing the list entry, this path saves the model on its own and
                    // reads the notch preview back into saved notch data, all before the result is
                    // set.
                    EdgeSettingsKt.saveAddedEdgeModel(addEdgeLightningActivity, MyApp.currentEdgeModel);
                    EdgeSettingsKt.saveNotchData(addEdgeLightningActivity, EdgeSettingsKt.loadNotchPreview(addEdgeLightningActivity));
                    if (addEdgeLightningActivity.hasDataExtra) {
                        addEdgeLightningActivity.setResult(700);
                    } else {
                        addEdgeLightningActivity.setResult(200);
                    }
                    view.setEnabled(true);
                    dialog.dismiss();
                    addEdgeLightningActivity.finish();
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    dialog.dismiss();
                    addEdgeLightningActivity.finish();
                    return Unit.INSTANCE;
                }
            }

            case 1: {
                ((Boolean) obj).booleanValue();
                AddEdgeLightningActivity addEdgeLightningActivity2 = activity;
                Dialog dialog2 = this.dialog;
                try {
                    // New-entry path: the current time in milliseconds becomes the file id. The
                    // edited flag and MyApp.isNightMode are cleared before the model is added.
                    MyApp.currentEdgeModel.setFileId(System.currentTimeMillis());
                    MyApp.currentEdgeModel.setEdited(false);
                    MyApp.isNightMode = false;
                    EdgeSettingsKt.addEditedModel(addEdgeLightningActivity2, MyApp.currentEdgeModel);
                    AddEdgeLightningActivity.syncBorderRadius(addEdgeLightningActivity2);
                    EdgeSettingsKt.saveNotchData(addEdgeLightningActivity2, EdgeSettingsKt.loadNotchPreview(addEdgeLightningActivity2));
                    if (addEdgeLightningActivity2.hasDataExtra) {
                        addEdgeLightningActivity2.setResult(700);
                    } else {
                        addEdgeLightningActivity2.setResult(200);
                    }
                    view.setEnabled(true);
                    dialog2.dismiss();
                    addEdgeLightningActivity2.finish();
                    return Unit.INSTANCE;
                } catch (Exception e2) {
                    dialog2.dismiss();
                    addEdgeLightningActivity2.finish();
                    return Unit.INSTANCE;
                }
            }

            // Same as kind 1 except that the edited flag is left as it is and syncBorderRadius
            // runs after the notch data is saved. There is also no catch, so an exception reaches
            // the caller with the dialog still open.
            default: {
                ((Boolean) obj).booleanValue();
                MyApp.currentEdgeModel.setFileId(System.currentTimeMillis());
                MyApp.isNightMode = false;
                EdgeModel model = MyApp.currentEdgeModel;
                EdgeSettingsKt.addEditedModel(activity, model);
                EdgeSettingsKt.saveNotchData(activity, EdgeSettingsKt.loadNotchPreview(activity));
                AddEdgeLightningActivity.syncBorderRadius(activity);
                activity.setResult(activity.hasDataExtra ? 700 : 200);
                view.setEnabled(true);
                this.dialog.dismiss();
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}

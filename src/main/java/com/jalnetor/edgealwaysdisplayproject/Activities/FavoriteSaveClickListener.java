/*
 * Every path disables the clicked view before acting; kind 0 re-enables it itself at the end,
 * while the ad paths hand the view to SaveEdgeCallback together with the dialog. Listener kinds 1,
 * 2 and any higher value map to SaveEdgeCallback kinds 0, 1 and 2, and only kind 2 logs an
 * analytics event first. Kind 0 works on shared state: it clears MyApp.isEditing, drops the
 * activity's ad presenter and replaces MyApp.currentEdgeModel with the copy stored in the
 * EDGE_PREF preferences.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeModelTypeToken2;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.dispatch.AdController;

/**
 * Click handler for the editor's exit and save dialogs. Kind 0 discards changes; the other kinds
 * show an interstitial and hand off to SaveEdgeCallback.
 */
public final class FavoriteSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final AddEdgeLightningActivity activity;

    /**
     * The two-argument form always builds the discard kind, 0.
     */
    public FavoriteSaveClickListener(Dialog dialog2, AddEdgeLightningActivity addEdgeLightningActivity) {
        this.kind = 0;
        this.dialog = dialog2;
        this.activity = addEdgeLightningActivity;
    }

    public FavoriteSaveClickListener(AddEdgeLightningActivity addEdgeLightningActivity, Dialog dialog2, int i) {
        this.kind = i;
        this.activity = addEdgeLightningActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.dialog;
        AddEdgeLightningActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Restores the saved edge model and leaves without saving.
                it.setEnabled(false);
                dialog.dismiss();
                MyApp.isEditing = false;
                // Destroying and nulling the presenter leaves the activity holding no ad
                // controller once it finishes.
                AdController adController = activity.presenter;
                String json = null;
                if (adController != null) {
                    adController.destroy();
                    activity.presenter = null;
                }
                Gson gson = new Gson();
                EdgeModel model = new EdgeModel();
                // The fallback model carries only the two radii, each read from EDGE_PREF with 0
                // as default; with DATA_TOP_RADIUS stored as 24 and no bottom value, it has top 24
                // and bottom 0.
                model.setBORDER_TOP_RADIUS(activity != null
                        ? activity.getSharedPreferences("EDGE_PREF", 0).getInt("DATA_TOP_RADIUS", 0) : 0);
                model.setBORDER_BOTTOM_RADIUS(activity != null
                        ? activity.getSharedPreferences("EDGE_PREF", 0).getInt("DATA_BOTTOM_RADIUS", 0) : 0);
                if (activity != null) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("EDGE_PREF", 0);
                    if (sharedPreferences != null) {
                        // When no restore copy was saved, the fallback model is serialized here,
                        // so the parse below gives back an equivalent model instead of failing.
                        json = sharedPreferences.getString("DATA_PREF_EDGE_MODEL_RESTORE", gson.toJson(model));
                    }
                }
                try {
                    model = (EdgeModel) gson.fromJson(json, new EdgeModelTypeToken2().getType());
                } catch (Exception e) {
                    // An unreadable saved copy keeps the default model.
                }
                // MyApp.currentEdgeModel is a static shared by the whole process, so from here on
                // every reader sees the restored model.
                MyApp.currentEdgeModel = model;
                // The restored model becomes the working copy again, and the service is refreshed
                // before the screen closes.
                EdgeSettingsKt.saveEdgeModelBackup(activity, MyApp.currentEdgeModel);
                activity.refreshService();
                // Result code -1 (RESULT_OK) is reported even though the changes were discarded.
                activity.setResult(-1);
                activity.finish();
                it.setEnabled(true);
                return;
            }
            case 1: {
                it.setEnabled(false);
                activity.getAdManager().showInterstitialAd(activity, new SaveEdgeCallback(activity, it, dialog, 0));
                return;
            }
            case 2: {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                ViewUtils.logScreenEvent(instance, "homThme_EdtSav");
                it.setEnabled(false);
                activity.getAdManager().showInterstitialAd(activity, new SaveEdgeCallback(activity, it, dialog, 1));
                return;
            }
            default: {
                it.setEnabled(false);
                activity.getAdManager().showInterstitialAd(activity, new SaveEdgeCallback(activity, it, dialog, 2));
                return;
            }
        }
    }
}

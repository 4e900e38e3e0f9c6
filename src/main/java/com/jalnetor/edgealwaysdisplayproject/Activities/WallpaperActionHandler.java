/*
 * Dispatcher for the wallpaper preview screen's actions, picked by kind: paging the preview pager,
 * applying the current theme, opening the editor, toggling favourites, finishing a rewarded
 * unlock, showing a custom dialog, and returning views by id. The branches read or write
 * MyApp.currentEdgeModel and flags on the activity such as clickPending, isDialogShowing,
 * rewardForApply and rewardForEdit. Apply and edit check premium models against UnlockStore; a
 * locked one gets a rewarded ad whose completion is another instance of this class (kind 10 for
 * apply, 8 for edit) that records the unlock and resumes the action. Kinds 7 and 9 are the
 * completions ProgressHideRunnable uses.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import app.ads.AdManager;
import app.ads.ClickDispatcher;
import app.ads.RewardModel;
import dialogs.ConfirmDialog;
import drawables.DrawableHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.reward.RewardManager;
import unlock.UnlockStore;

public final class WallpaperActionHandler implements Function0 {
    /**
     * Selects the branch of invoke; any value above 11 takes the default branch.
     */
    public final int kind;
    public final SetApplyEditWallpaperActivity activity;

    public WallpaperActionHandler(SetApplyEditWallpaperActivity setApplyEditWallpaperActivity, int i) {
        this.kind = i;
        this.activity = setApplyEditWallpaperActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SetApplyEditWallpaperActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Moves back one page with smooth scrolling; on the first page nothing happens.
                if (activity.getPager().getCurrentItem() > 0) {
                    activity.getPager().setCurrentItem(activity.getPager().getCurrentItem() - 1, true);
                }
                return unit;
            }
            case 1: {
                if (activity.getPager().getCurrentItem() < activity.edgeList.size()) {
                    activity.getPager().setCurrentItem(activity.getPager().getCurrentItem() + 1, true);
                }
                return unit;
            }
            case 2: {
                // Applies the theme; locked premium items need a rewarded ad first.
                if (activity.clickPending) {
                    activity.clickPending = false;
                }
                // An edited theme logs an extra event before the plain apply event, so an apply
                // after editing records two events.
                if (activity.isEdited) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                    ViewUtils.logScreenEvent(instance, "homThme_aply_aftrEdt");
                }
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                ViewUtils.logScreenEvent(instance, "homThme_aply");
                TextView applyText = activity.tvApply;
                // The branch depends on the apply label's text: if it equals one specific string
                // resource the overlay-permission path runs, otherwise the unlock-and-apply path;
                // a null label is turned into text by String.valueOf rather than throwing.
                if (String.valueOf(applyText != null ? applyText.getText() : null).equals(activity.getString(2131951727))) {
                    if (Settings.canDrawOverlays(activity)) {
                        String message = activity.getString(2131951713);
                        // isDialogShowing keeps further taps from opening another confirm dialog
                        // until the flag is cleared; WallpaperDialogCallback kind 3 receives the
                        // dialog's outcome.
                        if (!activity.isDialogShowing) {
                            activity.isDialogShowing = true;
                            new ConfirmDialog(activity, message, new WallpaperDialogCallback(activity, 3));
                        }
                    } else {
                        // Without overlay permission, only a long toast with the same message is
                        // shown.
                        Toast.makeText(activity, activity.getString(2131951713), Toast.LENGTH_LONG).show();
                    }
                } else {
                    UnlockStore unlockStore = new UnlockStore(4);
                    String fileIdString = MyApp.currentEdgeModel.getFileIdString();
                    boolean unlocked = unlockStore.isUnlocked(activity, fileIdString);
                    // A model is gated only when it is premium, has a non-empty file id string and
                    // is not yet in UnlockStore; a premium model that was already unlocked is
                    // applied at once.
                    if (MyApp.currentEdgeModel.getPremium() && !Intrinsics.areEqual(MyApp.currentEdgeModel.getFileIdString(), "") && !unlocked) {
                        // rewardForApply marks that the pending reward belongs to the apply
                        // action; the kind 10 completion records the unlock and then applies.
                        activity.rewardForApply = true;
                        RewardManager.getInstance().loadAndShowAd(activity, new WallpaperActionHandler(activity, 10));
                    } else {
                        activity.applyWallpaper();
                    }
                }
                return unit;
            }
            case 3: {
                activity.a().d();
                return unit;
            }
            case 4: {
                // Builds a titleless dialog from a layout resource and fills its message and both
                // button labels from string resources.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131558442);
                ((TextView) dialog.findViewById(2131363033)).setText(activity.getResources().getString(2131951747));
                TextView positiveButton = (TextView) dialog.findViewById(2131363035);
                positiveButton.setText(activity.getResources().getString(2131951834));
                TextView negativeButton = (TextView) dialog.findViewById(2131363024);
                negativeButton.setText(activity.getResources().getString(2131951778));
                // The positive button goes to ClickDispatcher kind 7 with the dialog and activity;
                // the negative one only dismisses the dialog.
                positiveButton.setOnClickListener(new ClickDispatcher(dialog, activity, 7));
                negativeButton.setOnClickListener(new DialogDismissClickListener(dialog, 5));
                dialog.show();
                Window window = dialog.getWindow();
                // Window sizing is applied after show(): full width (MATCH_PARENT), content height
                // (WRAP_CONTENT) and a fully transparent background drawable, each guarded because
                // getWindow may return null.
                if (window != null) {
                    window.setLayout(-1, -2);
                }
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                }
                return unit;
            }
            case 5: {
                // Opens the editor; locked premium items need a rewarded ad first.
                if (activity.clickPending) {
                    Log.d("click", "btnClick");
                    activity.clickPending = false;
                }
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                ViewUtils.logScreenEvent(instance, "homThme_EdtClc");
                TextView applyText = activity.tvApply;
                // MyApp.editFromApply records whether the label held the same string the apply
                // path checks for at the moment editing began.
                MyApp.editFromApply = Intrinsics.areEqual(applyText != null ? applyText.getText() : null, activity.getString(2131951727));
                // With edgeState 0 the defaults are ensured before the current model is read.
                if (MyApp.edgeState == 0) {
                    SetApplyEditWallpaperActivity.ensureDefaults();
                }
                UnlockStore unlockStore = new UnlockStore(4);
                String fileIdString = MyApp.currentEdgeModel.getFileIdString();
                boolean unlocked = unlockStore.isUnlocked(activity, fileIdString);
                if (MyApp.currentEdgeModel.getPremium() && !Intrinsics.areEqual(MyApp.currentEdgeModel.getFileIdString(), "") && !unlocked) {
                    activity.rewardForEdit = true;
                    // The kind 8 completion records the unlock and opens the editor directly, with
                    // no interstitial.
                    RewardManager.getInstance().loadAndShowAd(activity, new WallpaperActionHandler(activity, 8));
                } else {
                    ((AdManager) activity.adManagerDelegate.getValue()).showInterstitial(activity, new WallpaperBackHandler(activity, 1));
                }
                return unit;
            }
            case 6: {
                // Toggles the current model in the saved favourites.
                if (activity.clickPending) {
                    activity.clickPending = false;
                }
                // First pass finds the position of the first favourite whose file id matches the
                // current model, skipping null entries; found stays true only when the loop breaks
                // on a match. With saved ids [5, 9, 2] and current id 9 it stops at index 1; with
                // current id 7 the iterator runs out, so index is reset to 0 and found to false.
                Iterator iterator = EdgeSettingsKt.loadFavModels(activity).iterator();
                boolean found = true;
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = 0;
                        found = false;
                        break;
                    }
                    int nextIndex = index + 1;
                    EdgeModel model = (EdgeModel) iterator.next();
                    if (model != null && model.getFileId() == MyApp.currentEdgeModel.getFileId()) {
                        break;
                    }
                    index = nextIndex;
                }
                // Not yet a favourite: the icon gets one tint and drawable and the model is added.
                if (!found) {
                    ImageView favoriteIcon = activity.ivFavorite;
                    if (favoriteIcon != null) {
                        favoriteIcon.setColorFilter(-65536, PorterDuff.Mode.SRC_IN);
                    }
                    ImageView favoriteImage = activity.ivFavorite;
                    if (favoriteImage != null) {
                        favoriteImage.setImageDrawable(DrawableHelper.getDrawable(activity, 2131231016));
                    }
                    if (MyApp.edgeState == 0) {
                        SetApplyEditWallpaperActivity.ensureDefaults();
                    }
                    EdgeModel current = MyApp.currentEdgeModel;
                    List list = EdgeSettingsKt.loadFavModels(activity);
                    Iterator listIterator = list.iterator();
                    // Re-scans a fresh copy and inserts the current model at the front only if no
                    // entry shares its file id, so this path never stores a second copy of it; an
                    // empty list gets the model as its only entry.
                    do {
                        if (!listIterator.hasNext()) {
                            list.add(0, current);
                            break;
                        }
                    } while (((EdgeModel) listIterator.next()).getFileId() != current.getFileId());
                    Gson gson = new Gson();
                    // The whole list is written back as JSON under DATA_FAV_MODEL with apply(),
                    // which commits to disk asynchronously.
                    activity.getSharedPreferences("EDGE_PREF", 0).edit().putString("DATA_FAV_MODEL", gson.toJson(list))
                            .apply();
                    return unit;
                }
                // Already a favourite: the icon gets the other tint and drawable, and the entry at
                // the found index is removed.
                ImageView favoriteIcon = activity.ivFavorite;
                if (favoriteIcon != null) {
                    favoriteIcon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
                ImageView favoriteImage = activity.ivFavorite;
                if (favoriteImage != null) {
                    favoriteImage.setImageDrawable(DrawableHelper.getDrawable(activity, 2131231017));
                }
                List list = EdgeSettingsKt.loadFavModels(activity);
                // remove(int) deletes by position, which assumes the fresh load keeps the same
                // order as the list searched above.
                list.remove(index);
                Gson gson = new Gson();
                activity.getSharedPreferences("EDGE_PREF", 0).edit().putString("DATA_FAV_MODEL", gson.toJson(list))
                        .apply();
                return unit;
            }
            case 7: {
                // Kinds 7 to 10 first store the current file id in UnlockStore, so later checks
                // treat the model as unlocked.
                new UnlockStore(4).insert(activity, new RewardModel(MyApp.currentEdgeModel.getFileIdString().toString()));
                // Both views are set to GONE (8) before the wallpaper is applied.
                activity.findViewById(2131362164).setVisibility(8);
                activity.findViewById(2131362291).setVisibility(8);
                activity.applyWallpaper();
                return unit;
            }
            case 8: {
                new UnlockStore(4).insert(activity, new RewardModel(MyApp.currentEdgeModel.getFileIdString().toString()));
                activity.openEditor();
                return unit;
            }
            case 9: {
                new UnlockStore(4).insert(activity, new RewardModel(MyApp.currentEdgeModel.getFileIdString().toString()));
                activity.openEditor();
                return unit;
            }
            case 10: {
                new UnlockStore(4).insert(activity, new RewardModel(MyApp.currentEdgeModel.getFileIdString().toString()));
                // Same as kind 7, except that progress is set to 100 first.
                activity.progress = 100;
                activity.findViewById(2131362164).setVisibility(8);
                activity.findViewById(2131362291).setVisibility(8);
                activity.applyWallpaper();
                return unit;
            }
            case 11:
                // Kind 11 and the default return a view instead of Unit: the ViewPager2 here, a
                // RecyclerView otherwise, each found by id on the activity.
                return (ViewPager2) activity.findViewById(2131363081);
            default:
                return (RecyclerView) activity.findViewById(2131362794);
        }
    }
}

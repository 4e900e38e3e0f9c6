/*
 * Suspend-lambda body that rebuilds the activity's preset list, shows it in a four-column grid,
 * and then selects the model of the current ViewPager page. It shares state with
 * SetApplyEditWallpaperActivity (pageItems, presetModels, presetListener) and with MyApp statics.
 * The MyApp.isLocked flag raised by SaveEdgeCallback's edit-save path makes the next run use the
 * model from EdgeSettingsKt.loadAddedEdgeModel instead of the page's own. The body never suspends,
 * and invoke runs it to completion on the calling thread.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.MediaAdapter;
import callbacks.ActivityCallback;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PresetListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetApplyEditWallpaperActivity activity;

    public PresetListCoroutine(SetApplyEditWallpaperActivity setApplyEditWallpaperActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = setApplyEditWallpaperActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PresetListCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the resumed value is a failed Result. invoke always passes
        // Unit, so this never throws on that path.
        ResultKt.throwOnFailure(obj);
        SetApplyEditWallpaperActivity setApplyEditWallpaperActivity = this.activity;
        ArrayList pageItems = setApplyEditWallpaperActivity.pageItems;
        ArrayList presetItems = setApplyEditWallpaperActivity.presetModels;
        // Cleared first so that repeated runs rebuild exactly four items instead of appending to
        // the old list.
        presetItems.clear();
        presetItems.add(new WallpaperItem(R.drawable.i_0, "Custom", ""));
        presetItems.add(new WallpaperItem(R.drawable.gradients_1, "Custom", ""));
        String imageUrl = MyApp.currentEdgeModel.getWallpaperImageUrl();
        Intrinsics.checkNotNullExpressionValue(imageUrl, "getWallpaperImageUrl(...)");
        // A non-empty wallpaper URL replaces the third fixed drawable with an item carrying
        // resource 0 and MyApp.lastSelectedTheme.
        if (imageUrl.length() > 0) {
            presetItems.add(new WallpaperItem(0, "Custom", MyApp.lastSelectedTheme));
        } else {
            presetItems.add(new WallpaperItem(R.drawable.ic_f_5, "Nature", ""));
        }
        presetItems.add(new WallpaperItem(R.drawable.ic_f_7, "Nature", ""));
        // Four columns, so the four presets fill exactly one row.
        setApplyEditWallpaperActivity.getRecyclerView().setLayoutManager(new GridLayoutManager(setApplyEditWallpaperActivity, 4));
        setApplyEditWallpaperActivity.getRecyclerView().setItemAnimator(null);
        try {
            // presetListener is replaced on every run, even when pageItems is empty, but the grid
            // only gets it as its adapter when there are pages.
            setApplyEditWallpaperActivity.presetListener = new MediaAdapter(setApplyEditWallpaperActivity, presetItems, new ActivityCallback(setApplyEditWallpaperActivity, 23));
            if (!pageItems.isEmpty()) {
                setApplyEditWallpaperActivity.getRecyclerView().setAdapter(setApplyEditWallpaperActivity.presetListener);
                ViewUtils.waitForPreDraw(setApplyEditWallpaperActivity.getRecyclerView());
                Object obj2 = pageItems.get(setApplyEditWallpaperActivity.getViewPager().getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                Pair item = (Pair) obj2;
                EdgeModel model;
                // One-shot flag: it is cleared before loading, so only the first run after a save
                // uses the loaded model.
                if (MyApp.isLocked) {
                    MyApp.isLocked = false;
                    model = EdgeSettingsKt.loadAddedEdgeModel(setApplyEditWallpaperActivity);
                } else {
                    model = (EdgeModel) item.getFirst();
                }
                setApplyEditWallpaperActivity.initSelection(model);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        PresetListCoroutine presetListCoroutine = (PresetListCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        presetListCoroutine.invokeSuspend(unit);
        return unit;
    }
}

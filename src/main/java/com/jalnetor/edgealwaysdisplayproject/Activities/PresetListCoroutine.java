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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the four preset entries and selects the model for the current pager page.
 */
public final class PresetListCoroutine extends G5.i implements Function2 {
    public final SetApplyEditWallpaperActivity activity;

    public PresetListCoroutine(SetApplyEditWallpaperActivity setApplyEditWallpaperActivity, E5.d_2 continuation) {
        this.activity = setApplyEditWallpaperActivity;
        super(2, continuation);
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new PresetListCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        SetApplyEditWallpaperActivity setApplyEditWallpaperActivity = this.activity;
        ArrayList pageItems = setApplyEditWallpaperActivity.pageItems;
        ArrayList presetItems = setApplyEditWallpaperActivity.presetModels;
        // The list is cleared first, so repeated runs always leave exactly four entries.
        presetItems.clear();
        presetItems.add(new WallpaperItem(R.drawable.i_0, "Custom", ""));
        presetItems.add(new WallpaperItem(R.drawable.gradients_1, "Custom", ""));
        String imageUrl = MyApp.currentEdgeModel.getWallpaperImageUrl();
        Intrinsics.checkNotNullExpressionValue(imageUrl, "getWallpaperImageUrl(...)");
        // When a wallpaper URL is set, the third entry becomes a Custom item using
        // MyApp.lastSelectedTheme with resource 0, instead of the Nature preset.
        if (imageUrl.length() > 0) {
            presetItems.add(new WallpaperItem(0, "Custom", MyApp.lastSelectedTheme));
        } else {
            presetItems.add(new WallpaperItem(R.drawable.ic_f_5, "Nature", ""));
        }
        presetItems.add(new WallpaperItem(R.drawable.ic_f_7, "Nature", ""));
        setApplyEditWallpaperActivity.getRecyclerView().setLayoutManager(new GridLayoutManager(4));
        setApplyEditWallpaperActivity.getRecyclerView().setItemAnimator(null);
        try {
            setApplyEditWallpaperActivity.presetListener = new MediaAdapter(setApplyEditWallpaperActivity, presetItems, new ActivityCallback(setApplyEditWallpaperActivity, 23));
            // With no pages the adapter is built but never attached, and nothing is selected.
            if (!pageItems.isEmpty()) {
                setApplyEditWallpaperActivity.getRecyclerView().setAdapter(setApplyEditWallpaperActivity.presetListener);
                ViewUtils.waitForPreDraw(setApplyEditWallpaperActivity.getRecyclerView());
                // The pager position indexes pageItems. If it is out of range, the exception is
                // caught below and only printed.
                Object obj2 = pageItems.get(setApplyEditWallpaperActivity.getViewPager().getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                B5.h_2 item = (B5.h_2) obj2;
                EdgeModel model;
                // Consumed once: the flag is cleared so the next run uses the page's own model.
                if (MyApp.isLocked) {
                    MyApp.isLocked = false;
                    model = EdgeSettingsKt.loadEditedModel(setApplyEditWallpaperActivity);
                } else {
                    model = (EdgeModel) item.b;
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
        // Same pattern as SetupCoroutine: a fresh instance from f() runs its body directly.
        X5.w_2 coroutineScope = (X5.w_2) obj;
        PresetListCoroutine presetListCoroutine = (PresetListCoroutine) f((E5.d_2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        presetListCoroutine.i(unit);
        return unit;
    }
}

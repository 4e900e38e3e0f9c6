/*
 * Coroutine body that rebuilds WallpapersActivity's wallpaper list and attaches it to the screen's
 * RecyclerView. invokeSuspend clears the activity's shared wallpapers list and fills it with a
 * fixed catalogue of twelve entries. Three entries carry a nonzero number and a true flag, and
 * nine carry 0, false, a file path under the downloads directory and a download URL string. It
 * then sets a two-column grid, builds a WallpaperAdapter over that same list and attaches it.
 * invoke runs a fresh instance straight through, because the body has no suspension points.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import adapter.WallpaperAdapter;
import callbacks.ActivityCallback;
import databinding.WallpapersBinding;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;

/**
 * The lambda takes two arguments, the scope and the continuation, which is why it implements
 * Function2.
 */
public final class LoadWallpapersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpapersActivity activity;

    public LoadWallpapersCoroutine(WallpapersActivity activity, Continuation continuation) {
        // The arity passed to super is 2 and matches the two-argument invoke.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a new instance bound to the same activity. The value argument (the scope)
        // is not kept, because the body never reads it.
        return new LoadWallpapersCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before the list or the
        // views are touched.
        ResultKt.throwOnFailure(result);
        int defaultIndex = WallpapersActivity.DEFAULT_INDEX;
        WallpapersActivity activity = this.activity;
        // The cast assumes the activity's binding holder yields a WallpapersBinding; any other
        // type throws ClassCastException here.
        WallpapersBinding value = (WallpapersBinding) activity.binding.getValue();
        ArrayList wallpapers = activity.wallpapers;
        // Clearing first stops a repeated run from appending a second copy of the twelve entries.
        // This matters because the adapter is handed this same list object rather than a copy.
        wallpapers.clear();
        // Bundled wallpapers first, then downloadable ones stored under the downloads directory.
        ArrayList loaded = new ArrayList<>();
        // Two constructor shapes are used: some entries start with a label such as "Edge1" and the
        // others omit it. Color.parseColor turns each "#rrggbb" string into an opaque ARGB int,
        // and a malformed string would throw IllegalArgumentException.
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem("Edge1", 2131230910, true, "Nature", "", "",
                new EdgeModel(0,
                new int[]{Color.parseColor("#fed761"), Color.parseColor("#ff1132"), Color.parseColor("#e66640")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(2131230911, true, "Space", "", "",
                new EdgeModel(0,
                new int[]{Color.parseColor("#fdff61"), Color.parseColor("#47ff6e"), Color.parseColor("#01ddfd")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem("Edge2", 2131230912, true, "Design", "", "",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff"),
                Color.parseColor("#2d6378")})));
        String separator;
        // separator is assigned inside this first path expression and reused by every later entry,
        // so this entry has to stay ahead of them. For example, a downloads directory "/d" gives
        // "/d/wall_1.jpg" on Android.
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(0, false, "wall_1",
                EdgeSettingsKt.getDownloadsDirectory(activity) + (separator = File.separator) + "wall_1.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_9.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff"),
                Color.parseColor("#2d6378")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(0, false, "wall_2",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_2.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_11.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        // The title and the file name are written separately, so they must be changed together;
        // here both say wall_3. The names run wall_1 to wall_3 and then wall_5 to wall_10.
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem("Edge3", 0, false, "wall_3",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_3.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_8.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem("Edge4", 0, false, "wall_5",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_5.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_6b.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(0, false, "wall_6",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_6.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_6.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem("Edge5", 0, false, "wall_7",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_7.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_5.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(0, false, "wall_8",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_8.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_4.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(0, false, "wall_9",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_9.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/AOD_Wallpaper_Nature_13.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        // This is the last entry, which makes twelve in total: three with the leading number and
        // flag true, and nine downloadable ones.
        loaded.add(new com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem(0, false, "wall_10",
                EdgeSettingsKt.getDownloadsDirectory(activity) + separator + "wall_10.jpg",
                "https://github.com/example-user/AOD_Wallpapers/blob/main/AOD_Wallpaper/Edge_Lightening_App_Wallpaper_Dark_12-min.jpg?raw=true",
                new EdgeModel(0,
                new int[]{Color.parseColor("#ff7a00"), Color.parseColor("#8f4c09"), Color.parseColor("#ffffff")})));
        wallpapers.addAll(loaded);
        // With two columns, the twelve entries fill six rows.
        value.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter shares the activity's wallpapers list, so later in-place edits, such as
        // WallpaperItemUpdater setting selected, appear after a notify call without building a new
        // adapter. It is stored on the activity so that such callers can reach it.
        activity.wallpaperAdapter = new WallpaperAdapter(activity, wallpapers, new ActivityCallback(activity, 24));
        RecyclerView recyclerView = value.recyclerView;
        // Without an item animator, notifyItemChanged redraws a row in place with no change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(activity.wallpaperAdapter);
        // This call comes after the adapter is attached, so it acts on the populated list.
        ViewUtils.waitForPreDraw(recyclerView);
        // Returning Unit completes the coroutine; there is no other value to produce.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LoadWallpapersCoroutine coroutine = (LoadWallpapersCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}

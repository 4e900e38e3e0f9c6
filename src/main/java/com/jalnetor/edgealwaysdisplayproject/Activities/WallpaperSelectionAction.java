/*
 * Acts on a wallpaper or preset pick for the activity it was built for, using the stored list
 * index. Each branch casts target to its screen type. It then does one of three things: records
 * the index on that screen, opens the editor for the chosen preset, or hands the chosen wallpaper
 * back to the caller as an activity result. No branch uses the Boolean's value; each only
 * dereferences it, so a null argument throws NullPointerException. Static fields on MyApp are
 * written in modes 0 and 2.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selection callback that takes a Boolean and routes by mode: 0 means EdgeHomeActivity, 1 means
 * SetApplyEditWallpaperActivity, 2 means WallpapersActivity, and any other value means
 * MainTorneRaActivity. The target must be the activity type for its mode, or the cast throws
 * ClassCastException.
 */
public final class WallpaperSelectionAction implements Function1 {
    public final int mode;
    public final BaseActivity target;
    public final int index;

    public WallpaperSelectionAction(BaseActivity target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        BaseActivity target = this.target;
        int mode = this.mode;
        Boolean flag = (java.lang.Boolean) value;
        // mode tells which screen the selection callback belongs to
        switch (mode) {
            case 0: {
                flag.getClass();
                EdgeHomeActivity activity = (EdgeHomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // items must hold an EdgeModel at index; otherwise get throws
                // IndexOutOfBoundsException or the cast fails.
                activity.edgeModel = (EdgeModel) activity.items.get(index);
                // Only the two border radii come from the loaded added-edge model; every other
                // field of the chosen preset stays as picked.
                EdgeModel model = EdgeSettingsKt.loadAddedEdgeModel(activity);
                activity.edgeModel.setBORDER_TOP_RADIUS(model.getBORDER_TOP_RADIUS());
                activity.edgeModel.setBORDER_BOTTOM_RADIUS(model.getBORDER_BOTTOM_RADIUS());
                MyApp.isServiceRunning = false;
                activity.pageSize = activity.initialPageSize;
                (activity.cachedItems = activity.items).clear();
                if (activity.getRecyclerView().getAdapter() != null) {
                    RecyclerView.Adapter adapter = activity.getRecyclerView().getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                activity.needsRefresh = true;
                MyApp.wallpaperEditPath = "";
                MyApp.wallpaperEditName = "";
                MyApp.wallpaperEditState = 0;
                MyApp.editStartTime = System.currentTimeMillis();
                // If launching through the result launcher throws, the same preset is sent with
                // startActivity instead. That still opens the editor, but no result comes back to
                // the launcher.
                try {
                    ActivityResultLauncher launcher = activity.activityLauncher;
                    Intent intent = new Intent(activity, SetApplyEditWallpaperActivity.class).putExtra("wallpaperPresetModel", activity.edgeModel);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    launcher.launch(intent);
                    return unit;
                } catch (Exception e) {
                    Intent intent = new Intent(activity, SetApplyEditWallpaperActivity.class);
                    intent.putExtra("wallpaperPresetModel", activity.edgeModel);
                    activity.startActivity(intent);
                    return unit;
                }
            }
            case 1: {
                flag.booleanValue();
                SetApplyEditWallpaperActivity activity = (SetApplyEditWallpaperActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the index is recorded; nothing is launched or refreshed.
                activity.selectedPosition = index;
                return unit;
            }
            case 2: {
                flag.booleanValue();
                WallpapersActivity activity = (WallpapersActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultIndex = WallpapersActivity.DEFAULT_INDEX;
                Intent intent = new Intent();
                Gson gson = new Gson();
                ArrayList list = activity.wallpapers;
                // The Gson toJson then fromJson round trip yields a separate EdgeModel. The
                // changes below therefore leave the entry in wallpapers as it was; the copy is
                // also stored on MyApp.selectedWallpaperModel.
                EdgeModel model = MyApp.selectedWallpaperModel = gson.fromJson(gson.toJson(((WallpaperItem) list.get(index)).model), EdgeModel.class);
                // For index 3 and up, the image and main background are zeroed and the item's
                // filePath is used and put in the result. For index 0 to 2 only position and
                // drawable are returned.
                if (index >= 3) {
                    model.setWallpaperImage(0);
                    MyApp.selectedWallpaperModel.setMainBackground(0);
                    MyApp.selectedWallpaperModel.setWallpaperFiePath(((WallpaperItem) list.get(index)).filePath);
                    intent.putExtra("wallpaperFiePath", MyApp.selectedWallpaperModel.getWallpaperFiePath());
                }
                RecyclerView.Adapter adapter = activity.wallpaperAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                }
                intent.putExtra("position", index);
                intent.putExtra("drawable", MyApp.selectedWallpaperModel.getWallpaperImage());
                // -1 is Activity.RESULT_OK; the caller receives the extras set above, and then
                // this screen closes.
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
            }
            default: {
                flag.booleanValue();
                MainTorneRaActivity activity = (MainTorneRaActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectedIndex = index;
                return unit;
            }
        }
    }

}

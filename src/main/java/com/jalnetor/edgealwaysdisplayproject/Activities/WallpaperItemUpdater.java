/*
 * Runnable that applies one change to an item in WallpapersActivity's wallpapers list and then
 * asks the adapter to redraw that row. It sets selected on the item at position. It replaces the
 * item's sortKey only when title is non-null. It calls notifyItemChanged only when an adapter
 * exists.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import java.util.ArrayList;

public final class WallpaperItemUpdater implements Runnable {
    public final WallpapersActivity wallpapersActivity;
    public final int position;
    public final boolean checked;
    public final String title;

    public WallpaperItemUpdater(WallpapersActivity wallpapersActivity, int position, boolean checked, String title) {
        this.wallpapersActivity = wallpapersActivity;
        this.position = position;
        this.checked = checked;
        this.title = title;
    }

    @Override
    public final void run() {
        WallpapersActivity wallpapersActivity = this.wallpapersActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpapersActivity, "this$0");
        ArrayList wallpapers = wallpapersActivity.wallpapers;
        // position must be a valid index into wallpapers; out of range, get throws
        // IndexOutOfBoundsException before anything changes.
        int position = this.position;
        ((com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem) wallpapers.get(position)).selected = checked;
        String title = this.title;
        // A null title leaves the existing sortKey in place, so only selected changes.
        if (title != null) {
            com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem item = (com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem) wallpapers.get(position);
            item.getClass();
            item.sortKey = title;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = wallpapersActivity.wallpaperAdapter;
        // wallpaperAdapter stays null until LoadWallpapersCoroutine creates it. Until then the
        // item still changes but no row redraws.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }
}

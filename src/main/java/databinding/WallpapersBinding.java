/*
 * Holds the already-found views of activity_wallpapers: root, ad frame, back button, list and
 * divider, each kept as passed in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_wallpapers (bound by WallpapersViewFactory).
 */
public final class WallpapersBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameNative;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final View dividerView;

    /**
     * Does no lookup of its own, so a null argument stays null in its field.
     */
    public WallpapersBinding(ConstraintLayout root, FrameLayout frameNative, ImageView backButton, RecyclerView recyclerView, View dividerView) {
        this.root = root;
        this.frameNative = frameNative;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
    }
}

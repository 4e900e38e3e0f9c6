package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WallpaperAdapter;
import databinding.WallpapersBinding;
import lambdas.ActivityLambda;

/**
 * Supplies one value on invoke(). Action 0 inflates and binds the wallpapers layout; any other
 * action creates the wallpaper adapter.
 */
public final class WallpapersViewFactory implements M5.a_2 {

    public final int action;

    public final WallpapersActivity activity;

    public WallpapersViewFactory(WallpapersActivity wallpapersActivity, int action) {
        this.action = action;
        this.activity = wallpapersActivity;
    }

    @Override
    public final Object invoke() {
        WallpapersActivity wallpapersActivity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultIndex = WallpapersActivity.DEFAULT_INDEX;
                N5.h_2.e(wallpapersActivity, "this$0");
                // Inflated without a parent and not attached.
                View viewInflate = wallpapersActivity.getLayoutInflater().inflate(2131558465, null, false);
                // missingId always holds the id of the view being looked up. If a lookup returns
                // null, the exception below names that first missing child.
                int missingId = 2131362220;
                FrameLayout frameLayout = (FrameLayout) p1.a_2.m(2131362220, viewInflate);
                if (frameLayout != null) {
                    missingId = 2131362299;
                    ImageView imageView = (ImageView) p1.a_2.m(2131362299, viewInflate);
                    if (imageView != null) {
                        missingId = 2131362389;
                        ConstraintLayout constraintLayout = (ConstraintLayout) p1.a_2.m(2131362389, viewInflate);
                        if (constraintLayout != null) {
                            // The root is cast directly rather than looked up, so it needs no null
                            // check.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                            missingId = 2131362796;
                            RecyclerView recyclerView = (RecyclerView) p1.a_2.m(2131362796, viewInflate);
                            if (recyclerView != null) {
                                missingId = 2131362980;
                                TextView textView = (TextView) p1.a_2.m(2131362980, viewInflate);
                                if (textView != null) {
                                    missingId = 2131363066;
                                    View dividerView = p1.a_2.m(2131363066, viewInflate);
                                    if (dividerView != null) {
                                        return new WallpapersBinding(constraintLayout2, frameLayout, imageView, recyclerView, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup falls through to here, so a layout missing any required
                // child fails fast instead of producing a partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
            default: {
                int defaultIndex = WallpapersActivity.DEFAULT_INDEX;
                N5.h_2.e(wallpapersActivity, "this$0");
                return new WallpaperAdapter(new ActivityLambda(wallpapersActivity, 26));
            }
        }
    }
}

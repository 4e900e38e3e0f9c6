/*
 * Function0 whose action code picks what invoke() builds for a WallpapersActivity. Code 0 inflates
 * the wallpapers layout, checks each required child view and wraps them in a WallpapersBinding,
 * throwing if any child is absent. Any other code creates a ConnectivityReceiver whose callback
 * refreshes the wallpaper adapter.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ConnectivityReceiver;
import databinding.WallpapersBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WallpapersViewFactory implements Function0 {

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
                Intrinsics.checkNotNullParameter(wallpapersActivity, "this$0");
                // Inflated with a null parent and attachToRoot false, so the root comes back
                // unattached and the caller decides where it goes.
                View viewInflate = wallpapersActivity.getLayoutInflater().inflate(2131558465, null, false);
                // missingId is updated before each lookup, so if a lookup fails the exception
                // names the view that was missing.
                int missingId = 2131362220;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362220);
                if (frameLayout != null) {
                    missingId = 2131362299;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362299);
                    if (imageView != null) {
                        missingId = 2131362389;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362389);
                        if (constraintLayout != null) {
                            // The inflated root is itself the binding's root view, cast to
                            // ConstraintLayout.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                            missingId = 2131362796;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362796);
                            if (recyclerView != null) {
                                missingId = 2131362980;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362980);
                                if (textView != null) {
                                    missingId = 2131363066;
                                    View dividerView = ViewBindings.findChildViewById(viewInflate, 2131363066);
                                    if (dividerView != null) {
                                        // The binding is built only when every child lookup
                                        // succeeds; a null at any nested check falls through to
                                        // the throw below.
                                        return new WallpapersBinding(constraintLayout2, frameLayout, imageView, recyclerView, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name, so the message
                // names the missing view rather than a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
            default: {
                int defaultIndex = WallpapersActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(wallpapersActivity, "this$0");
                // A connectivity change re-binds the grid, so rows switch between their online and
                // offline look.
                return new ConnectivityReceiver(() -> {
                    // A null adapter skips the refresh, so the callback does nothing until the
                    // adapter has been set.
                    if (wallpapersActivity.wallpaperAdapter != null) {
                        wallpapersActivity.wallpaperAdapter.notifyDataSetChanged();
                    }
                    // Returns Unit because the callback is a Kotlin function type.
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }
}

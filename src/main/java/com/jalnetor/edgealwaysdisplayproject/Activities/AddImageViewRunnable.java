/*
 * Adds a square icon drawn from R.drawable.resize into a frame layout when run. The icon is sized
 * size by size and placed with a fixed gravity value. All five branches of the switch, default
 * included, run the same steps, so every variant produces the same icon. The icon uses the
 * activity as its context, and its drawable is resolved against the activity's theme.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddImageViewRunnable implements Runnable {
    public final int variant;
    public final AlwaysHomeActivity activity;
    /**
     * This value is used for both width and height, so the icon is always square. For example, 48
     * gives 48 by 48 pixels. The FrameLayout.LayoutParams constants -1 and -2 would be read as
     * MATCH_PARENT and WRAP_CONTENT.
     */
    public final int size;
    public final FrameLayout layout;

    /**
     * The arguments come in a different order from the fields: i is the size and i2 is the
     * variant.
     */
    public AddImageViewRunnable(AlwaysHomeActivity alwaysHomeActivity, int i, FrameLayout frameLayout, int i2) {
        this.variant = i2;
        this.activity = alwaysHomeActivity;
        this.size = i;
        this.layout = frameLayout;
    }

    public final void run() {
        int i = this.size;
        FrameLayout frameLayout = this.layout;
        AlwaysHomeActivity alwaysHomeActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i2 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                // A new ImageView is created on every run, so running the same instance twice adds
                // two icons to the frame.
                ImageView imageView = new ImageView(alwaysHomeActivity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
                // The gravity only takes effect because these are FrameLayout params and the
                // parent they are added to is a FrameLayout.
                layoutParams.gravity = 8388661;
                imageView.setLayoutParams(layoutParams);
                // The getDrawable overload that takes a theme resolves the drawable's theme
                // attributes against the activity's current theme.
                imageView.setImageDrawable(alwaysHomeActivity.getResources().getDrawable(R.drawable.resize, alwaysHomeActivity.getTheme()));
                frameLayout.addView(imageView);
                return;
            // Same steps as case 0.
            case 1:
                int i3 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                ImageView imageView2 = new ImageView(alwaysHomeActivity);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i, i);
                layoutParams2.gravity = 8388661;
                imageView2.setLayoutParams(layoutParams2);
                imageView2.setImageDrawable(alwaysHomeActivity.getResources().getDrawable(R.drawable.resize, alwaysHomeActivity.getTheme()));
                frameLayout.addView(imageView2);
                return;
            case 2:
                int i4 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                ImageView imageView3 = new ImageView(alwaysHomeActivity);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(i, i);
                layoutParams3.gravity = 8388661;
                imageView3.setLayoutParams(layoutParams3);
                imageView3.setImageDrawable(alwaysHomeActivity.getResources().getDrawable(R.drawable.resize, alwaysHomeActivity.getTheme()));
                frameLayout.addView(imageView3);
                return;
            case 3:
                int i5 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                ImageView imageView4 = new ImageView(alwaysHomeActivity);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(i, i);
                layoutParams4.gravity = 8388661;
                imageView4.setLayoutParams(layoutParams4);
                imageView4.setImageDrawable(alwaysHomeActivity.getResources().getDrawable(R.drawable.resize, alwaysHomeActivity.getTheme()));
                frameLayout.addView(imageView4);
                return;
            // Any variant outside 0 to 3 ends here and gets the same icon as the listed cases.
            default:
                int i6 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                ImageView imageView5 = new ImageView(alwaysHomeActivity);
                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(i, i);
                layoutParams5.gravity = 8388661;
                imageView5.setLayoutParams(layoutParams5);
                imageView5.setImageDrawable(alwaysHomeActivity.getResources().getDrawable(R.drawable.resize, alwaysHomeActivity.getTheme()));
                frameLayout.addView(imageView5);
                return;
        }
    }
}

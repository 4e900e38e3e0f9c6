/*
 * Fills layout with a placeholder. The layout is made visible and emptied, and adView gets 10
 * pixels of bottom padding. A centred white TextView showing the advertisement string is then
 * added, as wide as the layout and height pixels tall. adView itself is only padded here and is
 * not added to layout. invoke calls f to make a fresh instance from the same values and then runs
 * i on it, so all view changes happen in one pass.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class PlaceholderCoroutine extends G5.i implements M5.p_2 {
    public final FrameLayout layout;
    public final NativeAdView adView;
    public final int height;
    public final Activity activity;

    public PlaceholderCoroutine(FrameLayout layout, NativeAdView adView, int height, Activity activity, E5.d_2 completion) {
        super(2, completion);
        this.layout = layout;
        this.adView = adView;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        int i = height;
        Activity activity = this.activity;
        return new PlaceholderCoroutine(layout, adView, i, activity, completion);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        FrameLayout frameLayout = layout;
        frameLayout.setVisibility(View.VISIBLE);
        // The layout is emptied first, so repeated runs leave one label instead of stacking
        // copies.
        frameLayout.removeAllViews();
        NativeAdView nativeAd = adView;
        // Padding is in pixels, so the 10 is not scaled for screen density.
        nativeAd.setPadding(0, 0, 0, 10);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the label spans the layout's width, while
        // its height is the given pixel count.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(-1, height));
        // 17 equals Gravity.CENTER, which centres the label inside layout. setGravity below does
        // the same for the text within the label.
        params.gravity = 17;
        TextView tv = new TextView(activity);
        tv.setText(R.string.advertisement);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(17);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(params);
        frameLayout.addView(tv);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        PlaceholderCoroutine layout = (PlaceholderCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        layout.i(unit);
        return unit;
    }
}

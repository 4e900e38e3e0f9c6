package app.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native fallback used by BannerAdListener. With a cached reserve it swaps that in for the label;
 * without one it only removes the label.
 */
public final class ShowNativeAdCoroutine extends G5.i implements M5.p_2 {
    public final AdController owner;
    public final FrameLayout layout;
    public final TextView label;
    public final NativeAdView adView;

    public ShowNativeAdCoroutine(AdController owner, FrameLayout layout, TextView label, NativeAdView adView, E5.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.layout = layout;
        this.label = label;
        this.adView = adView;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        TextView replacedText = label;
        NativeAdView nativeAdView = adView;
        return new ShowNativeAdCoroutine(owner, layout, replacedText, nativeAdView, completion);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        // A null appSettings counts as no reserve.
        NativeAdLoader nativeAdLoader = MyApp.appSettings;
        NativeAd nativeAd = null;
        if (nativeAdLoader != null) {
            nativeAd = nativeAdLoader.getReserveNative();
        }
        if (nativeAd != null) {
            AdController owner = this.owner;
            TextView replacedText = label;
            FrameLayout layout = this.layout;
            NativeAdView nativeAdView = adView;
            ReplaceWithNativeCoroutine resource = new ReplaceWithNativeCoroutine(owner, nativeAd, nativeAdView, layout, replacedText, null);
            X5.x_2.m(owner.uiScope, null, resource, 3);
        } else {
            TextView replacedText2 = label;
            // Without a reserve the layout stays as it is, minus the label.
            layout.removeView(replacedText2);
        }
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        ShowNativeAdCoroutine replacedText = (ShowNativeAdCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        replacedText.i(unit);
        return unit;
    }
}

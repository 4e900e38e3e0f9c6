package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills adView from nativeAd and swaps it into container in place of the first child. Any further
 * children stay.
 */
public final class AttachNativeAdCoroutine extends G5.i implements M5.p_2 {
    public final AdController owner;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final FrameLayout container;

    public AttachNativeAdCoroutine(AdController owner, NativeAd nativeAd, NativeAdView adView, FrameLayout container, E5.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        NativeAdView nativeAdView = adView;
        FrameLayout layoutReserve = container;
        return new AttachNativeAdCoroutine(owner, nativeAd, nativeAdView, layoutReserve, completion);
    }

    @Override
    public final Object i(Object obj) {
        ViewGroup viewGroup = container;
        B5.a_2.e(obj);
        AdController this$0 = owner;
        NativeAd nativeAd = this.nativeAd;
        NativeAdView nativeAdView = adView;
        AdController.populateNativeAdView(this$0, nativeAd, nativeAdView);
        // removeViewAt(0) throws on an empty container. Falling back to removeAllViews keeps the
        // add below reachable.
        try {
            viewGroup.removeViewAt(0);
        } catch (Exception e) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(nativeAdView);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        AttachNativeAdCoroutine container = (AttachNativeAdCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        container.i(unit);
        return unit;
    }
}

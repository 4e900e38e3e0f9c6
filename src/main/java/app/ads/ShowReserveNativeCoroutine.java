package app.ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows the cached reserve native ad in container, then clears it and requests the next one.
 */
public final class ShowReserveNativeCoroutine extends G5.i implements M5.p_2 {
    public final AdController owner;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final FrameLayout container;

    public ShowReserveNativeCoroutine(AdController owner, NativeAd nativeAd, NativeAdView adView, FrameLayout container, E5.d_2 completion) {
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
        return new ShowReserveNativeCoroutine(owner, nativeAd, nativeAdView, layoutReserve, completion);
    }

    @Override
    public final Object i(Object obj) {
        ViewGroup viewGroup = container;
        B5.a_2.e(obj);
        AdController this$0 = owner;
        NativeAd nativeAd = this.nativeAd;
        NativeAdView nativeAdView = adView;
        AdController.populateNativeAdView(this$0, nativeAd, nativeAdView);
        Log.d("TAG", "Showing Reserve Native ");
        try {
            // removeViewAt(0) throws on an empty container. The catch keeps the add below
            // reachable.
            viewGroup.removeViewAt(0);
        } catch (Exception e) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(nativeAdView);
        MyApp app = MyApp.instance;
        NativeAdLoader nativeAdLoader = MyApp.appSettings;
        // Clearing and reloading both happen only after the ad is attached. With a null
        // appSettings both are skipped, so the shown reserve stays cached.
        if (nativeAdLoader != null) {
            nativeAdLoader.clearReserveNative();
        }
        Log.d("TAG", "Loading Next Reserve Native ");
        NativeAdLoader nativeAdLoader2 = MyApp.appSettings;
        if (nativeAdLoader2 != null) {
            nativeAdLoader2.loadReserveNative();
        }
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        ShowReserveNativeCoroutine container = (ShowReserveNativeCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        container.i(unit);
        return unit;
    }
}

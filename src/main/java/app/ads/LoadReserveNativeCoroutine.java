package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Runs after a native load fails. Shows the cached reserve ad if there is one, otherwise empties
 * the slot.
 */
public final class LoadReserveNativeCoroutine extends G5.i implements M5.p_2 {
    public final AdController owner;
    public final FrameLayout layout;
    public final NativeAdView adView;

    public LoadReserveNativeCoroutine(AdController owner, FrameLayout layout, NativeAdView adView, E5.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        FrameLayout layout2 = layout;
        NativeAdView adView2 = adView;
        return new LoadReserveNativeCoroutine(owner, layout2, adView2, completion);
    }

    @Override
    public final Object i(Object obj) {
        ViewGroup layoutReserve = layout;
        B5.a_2.e(obj);
        // A null appSettings is treated the same as having no reserve.
        NativeAdLoader nativeAdLoader = MyApp.appSettings;
        NativeAd nativeAd;
        if (nativeAdLoader != null) {
            nativeAd = nativeAdLoader.getReserveNative();
        } else {
            nativeAd = null;
        }
        if (nativeAd != null) {
            AdController this$0 = owner;
            // Display is handed to ShowReserveNativeCoroutine, which also clears and reloads the
            // reserve.
            X5.x_2.m(this$0.uiScope, null, new ShowReserveNativeCoroutine(this$0, nativeAd, adView, this.layout, null), 3);
        } else {
            // Without a reserve, the first child is removed so the slot does not keep its old
            // content. An empty layout falls through to removeAllViews.
            try {
                layoutReserve.removeViewAt(0);
            } catch (Exception e) {
                layoutReserve.removeAllViews();
            }
        }
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        LoadReserveNativeCoroutine layout2 = (LoadReserveNativeCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        layout2.i(unit);
        return unit;
    }
}

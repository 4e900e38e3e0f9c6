package app.ads;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Replaces the label in container with the reserve native ad, then clears the reserve and requests
 * another.
 */
public final class ReplaceWithNativeCoroutine extends G5.i implements M5.p_2 {
    public final AdController owner;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final FrameLayout container;
    public final TextView label;

    public ReplaceWithNativeCoroutine(AdController owner, NativeAd nativeAd, NativeAdView adView, FrameLayout container, TextView label, E5.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.container = container;
        this.label = label;
    }

    @Override
    public final E5.d_2 f(E5.d_2 completion, Object obj) {
        FrameLayout layoutReserve = container;
        TextView replacedText = label;
        return new ReplaceWithNativeCoroutine(owner, nativeAd, adView, layoutReserve, replacedText, completion);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        AdController this$0 = owner;
        NativeAd nativeAd = this.nativeAd;
        NativeAdView nativeAdView = adView;
        AdController.populateNativeAdView(this$0, nativeAd, nativeAdView);
        Log.d("TAG", "Showing Reserve Native ");
        TextView replacedText = label;
        FrameLayout layout = container;
        // Only the label is removed, unlike the paths that drop the first child, so other children
        // of container stay in place.
        layout.removeView(replacedText);
        layout.addView(nativeAdView);
        MyApp app = MyApp.instance;
        NativeAdLoader nativeAdLoader = MyApp.appSettings;
        // Clearing and reloading happen only after the ad is attached. With a null appSettings
        // both are skipped and the shown reserve stays cached.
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
        ReplaceWithNativeCoroutine replacedText = (ReplaceWithNativeCoroutine) f((E5.d_2) obj2, coroutineScope);
        B5.x_2 unit = B5.x_2.a;
        replacedText.i(unit);
        return unit;
    }
}

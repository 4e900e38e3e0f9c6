/*
 * Coroutine body that shows a reserve native ad in a container that still holds a text label. It
 * populates adView from nativeAd, takes the label out and adds adView. It then tells
 * MyApp.appSettings to clear its held reserve and start loading the next one.
 * ShowNativeAdCoroutine launches it once a reserve is found. invoke builds a fresh instance
 * through create and runs invokeSuspend at once.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ReplaceWithNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager owner;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final FrameLayout container;
    public final TextView label;

    public ReplaceWithNativeCoroutine(AdManager owner, NativeAd nativeAd, NativeAdView adView, FrameLayout container, TextView label, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.container = container;
        this.label = label;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FrameLayout layoutReserve = container;
        TextView replacedText = label;
        return new ReplaceWithNativeCoroutine(owner, nativeAd, adView, layoutReserve, replacedText, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdManager this$0 = owner;
        NativeAd nativeAd = this.nativeAd;
        NativeAdView nativeAdView = adView;
        // The view is populated before it is attached, so the container never shows an unfilled ad
        // view.
        AdManager.populateNativeAdView(this$0, nativeAd, nativeAdView);
        Log.d("TAG", "Showing Reserve Native ");
        TextView replacedText = label;
        FrameLayout layout = container;
        // Only the label is removed, unlike ShowReserveNativeCoroutine, which drops the first
        // child, so any other children of the container stay.
        layout.removeView(replacedText);
        layout.addView(nativeAdView);
        MyApp app = MyApp.instance;
        AdConfigHolder nativeAdLoader = MyApp.appSettings;
        // Each step reads MyApp.appSettings afresh. When it is null, neither the clear nor the
        // reload happens, and any held reserve stays in place.
        if (nativeAdLoader != null) {
            nativeAdLoader.clearReserveNative();
        }
        Log.d("TAG", "Loading Next Reserve Native ");
        AdConfigHolder nativeAdLoader2 = MyApp.appSettings;
        if (nativeAdLoader2 != null) {
            nativeAdLoader2.loadReserveNative();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ReplaceWithNativeCoroutine replacedText = (ReplaceWithNativeCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        replacedText.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Coroutine body launched by NativeAdListener after a native load fails. It asks MyApp.appSettings
 * for a reserve native ad. If one is held, it launches ShowReserveNativeCoroutine on the owner's
 * uiScope to show it in layout. Otherwise it removes the first child of layout. A null appSettings
 * is treated the same as having no reserve. invoke creates a fresh instance and runs invokeSuspend
 * at once.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LoadReserveNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager owner;
    public final FrameLayout layout;
    public final NativeAdView adView;

    public LoadReserveNativeCoroutine(AdManager owner, FrameLayout layout, NativeAdView adView, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FrameLayout layout2 = layout;
        NativeAdView adView2 = adView;
        return new LoadReserveNativeCoroutine(owner, layout2, adView2, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewGroup layoutReserve = layout;
        ResultKt.throwOnFailure(obj);
        AdConfigHolder nativeAdLoader = MyApp.appSettings;
        NativeAd nativeAd;
        if (nativeAdLoader != null) {
            nativeAd = nativeAdLoader.getReserveNative();
        } else {
            nativeAd = null;
        }
        // The fetched ad is captured in the new coroutine, which fixes which reserve is shown. The
        // show step runs as a separate coroutine on uiScope rather than through a direct call.
        if (nativeAd != null) {
            AdManager this$0 = owner;
            BuildersKt.launch(this$0.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowReserveNativeCoroutine(this$0, nativeAd, adView, this.layout, null));
        } else {
            // With no reserve, the first child of layout is removed and the other children stay.
            // If that throws, for example on an empty layout, every child is removed instead.
            try {
                layoutReserve.removeViewAt(0);
            } catch (Exception e) {
                layoutReserve.removeAllViews();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LoadReserveNativeCoroutine layout2 = (LoadReserveNativeCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        layout2.invokeSuspend(unit);
        return unit;
    }
}

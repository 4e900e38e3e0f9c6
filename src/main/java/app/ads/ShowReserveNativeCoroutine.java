/*
 * Coroutine body launched by LoadReserveNativeCoroutine after a native load fails and a reserve is
 * found. It populates adView from nativeAd and swaps it in for the container's first child. It
 * then has MyApp.appSettings clear the held reserve and load the next one. The view swap is the
 * same as in AttachNativeAdCoroutine, with the reserve turnover added. invoke creates a fresh
 * instance through create and runs invokeSuspend at once.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ShowReserveNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager owner;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final FrameLayout container;

    public ShowReserveNativeCoroutine(AdManager owner, NativeAd nativeAd, NativeAdView adView, FrameLayout container, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        NativeAdView nativeAdView = adView;
        FrameLayout layoutReserve = container;
        return new ShowReserveNativeCoroutine(owner, nativeAd, nativeAdView, layoutReserve, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewGroup viewGroup = container;
        ResultKt.throwOnFailure(obj);
        AdManager this$0 = owner;
        NativeAd nativeAd = this.nativeAd;
        NativeAdView nativeAdView = adView;
        // adView is filled before it joins the container.
        AdManager.populateNativeAdView(this$0, nativeAd, nativeAdView);
        Log.d("TAG", "Showing Reserve Native ");
        // On success, only the first child is replaced. If removal throws, for example on an empty
        // container, every child is removed instead, and adView is then added either way.
        try {
            viewGroup.removeViewAt(0);
        } catch (Exception e) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(nativeAdView);
        MyApp app = MyApp.instance;
        AdConfigHolder nativeAdLoader = MyApp.appSettings;
        // The clear and the reload each check appSettings on their own. When it is null, neither
        // happens and the held reserve stays as it is.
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
        ShowReserveNativeCoroutine container = (ShowReserveNativeCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        container.invokeSuspend(unit);
        return unit;
    }
}

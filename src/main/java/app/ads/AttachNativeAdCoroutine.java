/*
 * Coroutine body that fills a NativeAdView from a loaded NativeAd and puts that view into a
 * container in place of the container's first child. create copies the four captured values into a
 * fresh instance. invoke builds that instance and runs invokeSuspend at once with Unit, so the
 * work finishes in one step without suspending. The body changes the view tree, so Android
 * requires it to run on the thread that owns these views.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AttachNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager owner;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final FrameLayout container;

    public AttachNativeAdCoroutine(AdManager owner, NativeAd nativeAd, NativeAdView adView, FrameLayout container, Continuation completion) {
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
        return new AttachNativeAdCoroutine(owner, nativeAd, nativeAdView, layoutReserve, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewGroup viewGroup = container;
        // Rethrows when the coroutine is resumed with a failure result, before any view is
        // changed.
        ResultKt.throwOnFailure(obj);
        AdManager this$0 = owner;
        NativeAd nativeAd = this.nativeAd;
        NativeAdView nativeAdView = adView;
        // The view is populated before it is added, so the container never holds an unpopulated ad
        // view.
        AdManager.populateNativeAdView(this$0, nativeAd, nativeAdView);
        // When this succeeds, only the first child is replaced and any other children stay. If it
        // throws, for example on a container with no children, the catch removes every child
        // instead.
        try {
            viewGroup.removeViewAt(0);
        } catch (Exception e) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(nativeAdView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        AttachNativeAdCoroutine container = (AttachNativeAdCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        container.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Coroutine body launched by BannerAdListener when a native ad fails to load. It asks
 * MyApp.appSettings for a reserve native ad. When one is held, it launches
 * ReplaceWithNativeCoroutine on the owner's uiScope to swap the label in layout for adView filled
 * from that reserve. With no reserve, or no appSettings, it only removes the label from layout.
 * invoke creates a fresh instance through create and runs invokeSuspend right away.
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

import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ShowNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager owner;
    public final FrameLayout layout;
    public final TextView label;
    public final NativeAdView adView;

    public ShowNativeAdCoroutine(AdManager owner, FrameLayout layout, TextView label, NativeAdView adView, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.layout = layout;
        this.label = label;
        this.adView = adView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TextView replacedText = label;
        NativeAdView nativeAdView = adView;
        return new ShowNativeAdCoroutine(owner, layout, replacedText, nativeAdView, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdConfigHolder nativeAdLoader = MyApp.appSettings;
        NativeAd nativeAd = null;
        if (nativeAdLoader != null) {
            nativeAd = nativeAdLoader.getReserveNative();
        }
        // The fetched ad is handed to the new coroutine, which fixes which reserve is shown even
        // if appSettings changes before that coroutine runs.
        if (nativeAd != null) {
            AdManager owner = this.owner;
            TextView replacedText = label;
            FrameLayout layout = this.layout;
            NativeAdView nativeAdView = adView;
            // The null completion is only a template. Starting it goes through create, which
            // supplies the launched coroutine's real continuation.
            ReplaceWithNativeCoroutine resource = new ReplaceWithNativeCoroutine(owner, nativeAd, nativeAdView, layout, replacedText, null);
            BuildersKt.launch(owner.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resource);
        } else {
            TextView replacedText2 = label;
            // Without a reserve, the label goes but nothing replaces it, so layout keeps only its
            // other children.
            layout.removeView(replacedText2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ShowNativeAdCoroutine replacedText = (ShowNativeAdCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        replacedText.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Coroutine body that starts one app-open ad request for an AppOpenAdManager. It uses the static
 * unit id in AppOpenAdManager.TAG and a default AdRequest. The result goes to a new
 * AppOpenAdLoadCallback, which stores the ad on the manager. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. The load itself completes later through the
 * callback, not inside this coroutine.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class LoadAppOpenAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOpenAdManager manager;

    public LoadAppOpenAdCoroutine(AppOpenAdManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadAppOpenAdCoroutine(manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppOpenAdManager manager = this.manager;
        // Each request gets its own callback holding the same manager, so whichever request loads
        // last decides manager.appOpenAd.
        AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback(manager);
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        // TAG is read at this moment, so an id written by FetchAppOpenAdIdCoroutine applies only
        // if that ran first. The request uses the application as its context, not an activity.
        AppOpenAd.load(manager.application, AppOpenAdManager.TAG, build, 1, callback);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LoadAppOpenAdCoroutine manager = (LoadAppOpenAdCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        manager.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Coroutine body that reads the app-open unit id stored under ADMOB_APP_OPEN_AD through
 * AdUnitIds.getPref. When the value passes the check below, it writes the value into the static
 * AppOpenAdManager.TAG. LoadAppOpenAdCoroutine passes TAG to AppOpenAd.load, so this must run
 * before a load for the new id to apply. invoke creates a fresh instance and runs invokeSuspend at
 * once, so the read and the assignment happen without suspending.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import app.ads2.AdUnitIds;

import java.util.Map;

public final class FetchAppOpenAdIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOpenAdManager manager;

    public FetchAppOpenAdIdCoroutine(AppOpenAdManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FetchAppOpenAdIdCoroutine(manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in on resume, before any state changes.
        ResultKt.throwOnFailure(obj);
        Map map = AdUnitIds.adUnits;
        Context applicationContext = manager.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String prefSelected = AdUnitIds.getPref(applicationContext, "ADMOB_APP_OPEN_AD");
        // Empty values, and values for which StringsKt.contains(value, "//", false) holds, leave TAG at its
        // previous unit id.
        if (!prefSelected.equals("") && !StringsKt.contains(prefSelected, "//", false)) {
            // TAG is static, so the new id applies to every AppOpenAdManager and to every later
            // load, not just this manager's.
            AppOpenAdManager.TAG = prefSelected;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        FetchAppOpenAdIdCoroutine manager = (FetchAppOpenAdIdCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        manager.invokeSuspend(unit);
        return unit;
    }
}

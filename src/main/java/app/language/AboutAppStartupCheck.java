/*
 * Decides at About-screen startup whether to load store data. It does this as a two-argument
 * suspend lambda: when a network is available, it starts an independent IO coroutine that runs
 * PlayStoreLinkLoaderCoroutine.playStoreLinkLoader for the activity. invoke builds a fresh copy
 * through create and runs its body directly with Unit, so the check itself never suspends. When
 * there is no network, nothing is loaded.
 */
package app.language;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class AboutAppStartupCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AboutAppActivity activity;

    public AboutAppStartupCheck(AboutAppActivity aboutAppActivity, Continuation completion) {
        // Arity 2 matches the Function2 interface, which takes a scope and a continuation.
        super(2, completion);
        this.activity = aboutAppActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create carries only the activity into the copy; the incoming value is ignored.
        return new AboutAppStartupCheck(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        int flags = AboutAppActivity.NO_FLAGS;
        AboutAppActivity aboutAppActivity = this.activity;
        // Only load the store page when a network is available
        if (ViewUtils.isNetworkAvailable(aboutAppActivity)) {
            // The loader runs in a new scope on the IO dispatcher, not tied to the activity's
            // lifecycle. The Job is discarded, so this method returns at once without waiting for
            // the loader.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PlayStoreLinkLoaderCoroutine.INSTANCE.playStoreLinkLoader(aboutAppActivity, continuation));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke call makes a new instance, so the same lambda can run more than once without
        // shared state beyond the activity.
        AboutAppStartupCheck aboutAppStartupCheck = (AboutAppStartupCheck) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        aboutAppStartupCheck.invokeSuspend(unit);
        return unit;
    }
}

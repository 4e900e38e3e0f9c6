package app.language;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import continuations.Continuation;
import coroutines.AppDispatchers;
import coroutines.CoroutineScope;
import coroutines.Launcher;
import coroutinesjvm.SuspendLambda;
import functions.Function2;
import stdlib.ResultKt;
import stdlib.Unit;

/**
 * Coroutine body that starts loading the store link only when a network is reported available.
 */
public final class AboutAppStartupCheck extends SuspendLambda implements Function2 {
    public final AboutAppActivity activity;

    public AboutAppStartupCheck(AboutAppActivity aboutAppActivity, Continuation completion) {
        super(2, completion);
        this.activity = aboutAppActivity;
    }

    @Override
    public final Continuation f(Continuation completion, Object value) {
        return new AboutAppStartupCheck(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int flags = AboutAppActivity.NO_FLAGS;
        AboutAppActivity aboutAppActivity = this.activity;
        // Only load the store page when a network is available
        if (ViewUtils.isNetworkAvailable(aboutAppActivity)) {
            // The loader runs in a scope created here on the background dispatcher, not in the
            // caller's scope.
            Launcher.launch(Launcher.createScope(AppDispatchers.background), null, new PlayStoreLinkLoaderCoroutine(aboutAppActivity, null), 3);
        }
        // When offline, nothing is launched and no message is shown.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AboutAppStartupCheck aboutAppStartupCheck = (AboutAppStartupCheck) f((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        aboutAppStartupCheck.invokeSuspend(unit);
        return unit;
    }
}

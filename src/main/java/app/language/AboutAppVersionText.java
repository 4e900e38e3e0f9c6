package app.language;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity;

import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutinesjvm.SuspendLambda;
import databinding.AboutAppBinding;
import functions.Function2;
import parsing.ParsedElement;
import stdlib.ResultKt;
import stdlib.Unit;

/**
 * Coroutine body that writes the version label: a string resource, a space, then info.text().
 */
public final class AboutAppVersionText extends SuspendLambda implements Function2 {
    public final AboutAppActivity activity;
    public final ParsedElement info;

    public AboutAppVersionText(AboutAppActivity aboutAppActivity, ParsedElement info, Continuation completion) {
        super(2, completion);
        this.activity = aboutAppActivity;
        this.info = info;
    }

    @Override
    public final Continuation f(Continuation completion, Object value) {
        return new AboutAppVersionText(this.activity, this.info, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(result);
        // If info.text() returns "2.1", the label reads "<resource text> 2.1".
        AboutAppActivity aboutAppActivity = this.activity;
        ((AboutAppBinding) aboutAppActivity.binding.getValue()).tvAppVersion.setText(aboutAppActivity.getString(2131952139) + " " + this.info.text());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AboutAppVersionText aboutAppVersionText = (AboutAppVersionText) f((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        aboutAppVersionText.invokeSuspend(unit);
        return unit;
    }
}

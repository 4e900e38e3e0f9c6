package app.language;

import android.content.Context;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutinesjvm.SuspendLambda;
import functions.Function2;
import stdlib.ResultKt;
import stdlib.Unit;

/**
 * Coroutine body that shows a short toast with a string resource, replacing any toast already on
 * screen.
 */
public final class EdgeSettingsToastTask extends SuspendLambda implements Function2 {
    public final EdgeSettingsActivity activity;

    public EdgeSettingsToastTask(EdgeSettingsActivity edgeSettingsActivity, Continuation completion) {
        super(2, completion);
        this.activity = edgeSettingsActivity;
    }

    @Override
    public final Continuation f(Continuation completion, Object value) {
        return new EdgeSettingsToastTask(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.activity;
        String string = context.getString(2131952263);
        // ViewUtils.currentToast holds at most one toast: the old one is cancelled before the new
        // one is stored and shown.
        Toast shownToast = ViewUtils.currentToast;
        if (shownToast != null) {
            shownToast.cancel();
        }
        Toast toast = Toast.makeText(context, String.valueOf(string), 0);
        ViewUtils.currentToast = toast;
        if (toast != null) {
            toast.show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        EdgeSettingsToastTask edgeSettingsToastTask = (EdgeSettingsToastTask) f((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        edgeSettingsToastTask.invokeSuspend(unit);
        return unit;
    }
}

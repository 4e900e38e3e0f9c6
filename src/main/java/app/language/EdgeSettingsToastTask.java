/*
 * Shows a short toast on the edge settings screen with the text of a single string resource. The
 * toast replaces any toast already held in the shared ViewUtils.lastToast, so several toasts never
 * pile up on screen. It is built as a two-argument suspend lambda. run_ runs the body directly on
 * the calling thread, and invoke runs a fresh copy immediately. Either way, the caller must be on
 * the main thread, because the toast is created and shown inside the body.
 */
package app.language;

import android.content.Context;
import android.widget.Toast;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EdgeSettingsToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EdgeSettingsActivity activity;

    public EdgeSettingsToastTask(EdgeSettingsActivity edgeSettingsActivity, Continuation completion) {
        super(2, completion);
        this.activity = edgeSettingsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EdgeSettingsToastTask(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.activity;
        // The message is read from the activity's resources each time the body runs, so it follows
        // the current configuration.
        String string = context.getString(2131952263);
        // ViewUtils.lastToast holds at most one toast: the old one is cancelled before the new
        // one is stored and shown.
        Toast shownToast = ViewUtils.lastToast;
        if (shownToast != null) {
            shownToast.cancel();
        }
        // String.valueOf would turn a null into the text "null". Here it just passes the resource
        // string through.
        Toast toast = Toast.makeText(context, String.valueOf(string), 0);
        ViewUtils.lastToast = toast;
        if (toast != null) {
            toast.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the body at once on the calling (main) thread; WallpaperClearCoroutine calls it.
     */
    public static void run_(EdgeSettingsActivity activity) {
        // The completion is null because the body is called directly and never suspends.
        new EdgeSettingsToastTask(activity, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invoke makes a new instance that shares only the activity reference.
        EdgeSettingsToastTask edgeSettingsToastTask = (EdgeSettingsToastTask) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        edgeSettingsToastTask.invokeSuspend(unit);
        return unit;
    }
}

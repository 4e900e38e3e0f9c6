package app.language;

import android.app.ProgressDialog;

import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutinesjvm.SuspendLambda;
import functions.Function2;
import jvminternal.ObjectRef;
import stdlib.ResultKt;
import stdlib.Unit;

/**
 * Coroutine body that closes the progress dialog held in dialogRef, if there is one.
 */
public final class DismissProgressTask extends SuspendLambda implements Function2 {
    public final ObjectRef dialogRef;

    public DismissProgressTask(ObjectRef dialogRef, Continuation completion) {
        super(2, completion);
        this.dialogRef = dialogRef;
    }

    @Override
    public final Continuation f(Continuation completion, Object value) {
        return new DismissProgressTask(this.dialogRef, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ObjectRef dialogRef = this.dialogRef;
        // The holder is read when the task runs, not when it is created. It stays null when the
        // activity was finishing, so the null and isShowing checks skip a missing or already
        // closed dialog.
        ProgressDialog progressDialog = (ProgressDialog) dialogRef.element;
        if (progressDialog != null && progressDialog.isShowing()) {
            ((ProgressDialog) dialogRef.element).dismiss();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DismissProgressTask dismissProgressTask = (DismissProgressTask) f((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        dismissProgressTask.invokeSuspend(unit);
        return unit;
    }
}

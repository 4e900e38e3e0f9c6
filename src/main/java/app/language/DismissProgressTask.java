/*
 * Dismisses a progress dialog that is held in a shared ObjectRef. The caller creates the ref, may
 * or may not place a dialog in it, and passes it here so this task can close the dialog after
 * background work finishes. run_ runs the body immediately on the calling thread, and invoke runs
 * a fresh copy in the same way.
 */
package app.language;

import android.app.ProgressDialog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DismissProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A mutable holder shared with the code that created the dialog; its element may be null or a
     * ProgressDialog.
     */
    public final ObjectRef dialogRef;

    public DismissProgressTask(ObjectRef dialogRef, Continuation completion) {
        super(2, completion);
        this.dialogRef = dialogRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DismissProgressTask(this.dialogRef, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ObjectRef dialogRef = this.dialogRef;
        ProgressDialog progressDialog = (ProgressDialog) dialogRef.element;
        // The element is null when no dialog was created, for example when the activity was
        // already finishing; in that case nothing is dismissed. The element is read again for the
        // dismiss call, so the same ref is used in both places.
        if (progressDialog != null && progressDialog.isShowing()) {
            ((ProgressDialog) dialogRef.element).dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the body at once on the calling (main) thread; WallpaperClearCoroutine calls it.
     */
    public static void run_(ObjectRef dialogRef) {
        // A null completion is acceptable because the body is invoked directly and never suspends.
        new DismissProgressTask(dialogRef, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The scope is only cast; the new instance shares the same dialogRef.
        DismissProgressTask dismissProgressTask = (DismissProgressTask) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        dismissProgressTask.invokeSuspend(unit);
        return unit;
    }
}

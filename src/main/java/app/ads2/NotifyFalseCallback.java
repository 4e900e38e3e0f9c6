/*
 * Coroutine body that gives false to the consent dialog's callback; it is launched on the main
 * dispatcher after an unsuccessful fetch completion and when AdMobInitializer catches an
 * exception.
 */
package app.ads2;

import app.consent.ConsentDialog;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

// Reports failure (false) to the dialog's callback.
public final class NotifyFalseCallback extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConsentDialog dialog;

   /**
    * Arity 2 is the Function2 shape: coroutine scope plus continuation.
    */
   public NotifyFalseCallback(ConsentDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Returns a new instance holding the same dialog; the value argument is dropped.
      return new NotifyFalseCallback(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows only a failure result; invoke passes Unit, so nothing is thrown on that path.
      ResultKt.throwOnFailure(result);
      ((Function1) this.dialog.callback).invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance and runs its body directly, so the launched coroutine finishes
      // without suspending.
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      NotifyFalseCallback callback = (NotifyFalseCallback) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      callback.invokeSuspend(unit);
      return unit;
   }
}

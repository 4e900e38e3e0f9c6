/*
 * Coroutine body that passes false to the consent dialog's callback; FetchResultListener launches
 * it on the main dispatcher when the Remote Config fetch task is cancelled.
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
public final class CancelCallback extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConsentDialog dialog;

   /**
    * Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
    */
   public CancelCallback(ConsentDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   /**
    * Ignores value and builds a fresh instance bound to the same dialog, so each launch runs its
    * own copy.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CancelCallback(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Throws only if result holds a failure; invoke passes Unit, so this passes through.
      ResultKt.throwOnFailure(result);
      ((Function1) this.dialog.callback).invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }

   /**
    * Runs the body at once on a new instance and returns Unit without suspending.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      CancelCallback callback = (CancelCallback) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      callback.invokeSuspend(unit);
      return unit;
   }
}

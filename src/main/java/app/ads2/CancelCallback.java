package app.ads2;

import app.consent.ConsentDialog;

import app.coroutines.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.functions.Function2;

import app.functions.ValueCallback;

import app.kotlin.LazyKt;

import app.kotlin.Unit;

import app.coroutines.scope.CoroutineScope;

// Reports failure (false) to the dialog's callback.
public final class CancelCallback extends SuspendLambda implements Function2 {
   public final ConsentDialog dialog;

   public CancelCallback(ConsentDialog dialog, Continuation completion) {
      // The arity 2 matches Function2, whose invoke takes the coroutine scope and the completion.
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new CancelCallback(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      LazyKt.throwOnFailure(result);
      ((ValueCallback) this.dialog.callback).invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // A fresh copy is bound to each completion, so one instance can be launched more than once.
      // The scope is not used by create.
      CancelCallback callback = (CancelCallback) this.create((Continuation) completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so its result is discarded and Unit is returned directly.
      callback.invokeSuspend(unit);
      return unit;
   }
}

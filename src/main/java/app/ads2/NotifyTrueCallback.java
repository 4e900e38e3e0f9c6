package app.ads2;

import app.consent.ConsentDialog;

import app.coroutines.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.functions.Function2;

import app.functions.ValueCallback;

import app.kotlin.LazyKt;

import app.kotlin.Unit;

import app.coroutines.scope.CoroutineScope;

// Reports success (true) to the dialog's callback.
public final class NotifyTrueCallback extends SuspendLambda implements Function2 {
   public final ConsentDialog dialog;

   public NotifyTrueCallback(ConsentDialog dialog, Continuation completion) {
      // The arity 2 matches Function2, whose invoke takes the coroutine scope and the completion.
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new NotifyTrueCallback(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      LazyKt.throwOnFailure(result);
      ((ValueCallback) this.dialog.callback).invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // Each call runs a fresh copy bound to the given completion, so one instance can be launched
      // repeatedly. create ignores the scope argument.
      NotifyTrueCallback callback = (NotifyTrueCallback) this.create((Continuation) completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so its result is dropped and Unit is returned directly.
      callback.invokeSuspend(unit);
      return unit;
   }
}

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
public final class NotifyFalseCallback extends SuspendLambda implements Function2 {
   public final ConsentDialog dialog;

   public NotifyFalseCallback(ConsentDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new NotifyFalseCallback(this.dialog, completion);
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
      NotifyFalseCallback callback = (NotifyFalseCallback) this.create((Continuation) completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      callback.invokeSuspend(unit);
      return unit;
   }
}

/*
 * Coroutine body that passes true to the consent dialog's callback; AdMobInitializer launches it
 * on the main dispatcher when ads are disabled after the app id has been written.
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

// Reports success (true) to the dialog's callback.
public final class NotifyTrueCallback extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConsentDialog dialog;

   /**
    * The 2 given to SuspendLambda is the arity of Function2: scope and continuation.
    */
   public NotifyTrueCallback(ConsentDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call yields a separate instance tied to the same dialog; value is not read.
      return new NotifyTrueCallback(this.dialog, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Throws only when result carries a failure; the Unit passed by invoke lets the body run.
      ResultKt.throwOnFailure(result);
      ((Function1) this.dialog.callback).invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      NotifyTrueCallback callback = (NotifyTrueCallback) create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      callback.invokeSuspend(unit);
      return unit;
   }
}

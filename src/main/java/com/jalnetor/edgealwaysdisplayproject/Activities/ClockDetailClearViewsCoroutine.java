/*
 * Runs as a Kotlin suspend lambda that empties both of the activity's clock column layouts,
 * skipping either one that is null. create makes a fresh instance for the same activity, and
 * invoke creates one and runs it immediately with Unit.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Removes all clock rows from both clock columns.
 */
public final class ClockDetailClearViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ClockDetailActivity activity;

   public ClockDetailClearViewsCoroutine(ClockDetailActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ClockDetailClearViewsCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ClockDetailActivity activity = this.activity;
      ViewGroup group = activity.clockListLayout;
      if (group != null) {
         group.removeAllViews();
      }
      // The result reflects only the second column: Unit when secondClockListLayout exists and was
      // cleared, null otherwise, even if the first column was cleared.
      ViewGroup secondGroup = activity.secondClockListLayout;
      Unit unit;
      if (secondGroup != null) {
         secondGroup.removeAllViews();
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ClockDetailClearViewsCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}

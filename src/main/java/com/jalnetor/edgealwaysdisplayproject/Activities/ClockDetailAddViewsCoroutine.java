/*
 * Runs as a Kotlin suspend lambda that places one clock row into one of the activity's two column
 * layouts, picked by the parity of index. create and invoke both go through f, which builds a
 * fresh instance with the same index, row and activity, and invoke runs it at once with Unit. The
 * result is Unit once the row is added. It is null when the chosen column layout is null, and the
 * row is then not added.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Adds a clock row to one of the two clock columns; even indexes go to the first column.
 */
public final class ClockDetailAddViewsCoroutine extends SuspendLambda implements Function2 {
   public final int index;
   public final ClockDetailActivity activity;
   public final FrameLayout row;

   public ClockDetailAddViewsCoroutine(int index, Continuation continuation, FrameLayout row, ClockDetailActivity activity) {
      super(2, continuation);
      this.index = index;
      this.activity = activity;
      this.row = row;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return f(continuation, value);
   }

   public final Continuation f(Continuation continuation, Object value) {
      ClockDetailActivity activity = this.activity;
      FrameLayout row = this.row;
      return new ClockDetailAddViewsCoroutine(this.index, continuation, row, activity);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Index 4 gives 0 and goes to clockListLayout, and index 3 gives 1 and goes to
      // secondClockListLayout. A negative odd index gives -1 in Java and also takes the second
      // column.
      int column = this.index % 2;
      Unit outcome = null;
      Unit unit = Unit.INSTANCE;
      FrameLayout row = this.row;
      ClockDetailActivity activity = this.activity;
      if (column == 0) {
         ViewGroup group = activity.clockListLayout;
         if (group == null) {
            return outcome;
         }
         group.addView(row);
      } else {
         ViewGroup group = activity.secondClockListLayout;
         if (group == null) {
            return outcome;
         }
         group.addView(row);
      }
      outcome = unit;
      return outcome;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ClockDetailAddViewsCoroutine) f((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
   }
}

/*
 * Resuming re-enters loadWriteTextClocks with this same object. It carries the activity, an
 * Iterator, an AlwaysOnDisplayModel, a FrameLayout, a TextView and four ints in L$0 to L$4 and I$0
 * to I$3.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of ClockDetailActivity.loadWriteTextClocks; holds the locals kept across suspensions.
 */
public final class ClockDetailContinuation3 extends ContinuationImpl {
   public ClockDetailActivity L$0;
   public Iterator L$1;
   public AlwaysOnDisplayModel L$2;
   public FrameLayout L$3;
   public TextView L$4;
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public Object result;
   public int label;
   public final ClockDetailActivity activity;

   public ClockDetailContinuation3(ClockDetailActivity activity, Continuation continuation) {
      super(continuation);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The highest bit of label is set before re-entry; the remaining bits are left as they were
      // for loadWriteTextClocks to read.
      this.label |= 0x80000000;
      return this.activity.loadWriteTextClocks(this);
   }
}

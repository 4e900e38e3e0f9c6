/*
 * Schedules a sheet behavior's settle step on its view's next animation frame, for either a side
 * sheet or a bottom sheet. The constructor fixes kind, behavior and the runnable together.
 * postSettle then records the requested state and posts that runnable only while posted is false.
 */
package app.sheet;

import app.animation.DispatchRunnable;
import app.coordinator.SheetBehaviorBase;
import app.viewcompat.ViewCompatHelper;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * Helper class to perform a transient state settlement on sheet components.
 */
public final class SheetSettleHelper {

  /**
   * 0 for a side sheet and 1 for a bottom sheet; postSettle treats every value other than 0 as the
   * bottom-sheet branch.
   */
  public final int kind;


  public final SheetBehaviorBase behavior;
  public int pendingState;
  public boolean posted;
  public final Runnable settleRunnable;

  public SheetSettleHelper(BottomSheetBehavior behavior) {
    this.kind = 1;
    this.behavior = behavior;
    this.settleRunnable = new DispatchRunnable(this , 14);
  }



  public SheetSettleHelper(SideSheetBehavior<?> behavior) {
    this.kind = 0;
    this.behavior = behavior;
    this.settleRunnable = new SwitchRunnable(this , 0);
  }

  /**
   * If the referenced view is absent, the call returns without recording the state. Calls made
   * while posted is still true only overwrite pendingState, so postSettle(3) then postSettle(4)
   * posts once and leaves pendingState at 4.
   */
  public final void postSettle(int state) {
    final Runnable settleRunnable = this.settleRunnable;
    final SheetBehaviorBase behavior = this.behavior;
    switch (kind) {
      case 0:
        final SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) behavior;
        Reference reference = sideSheetBehavior.p;
        if (reference == null || reference.get() == null) {
          return;
        }

        pendingState = state;
        if (!posted) {
          View view = (View) sideSheetBehavior.p.get();
          WeakHashMap viewMap = ViewCompatHelper.viewMap;
          view.postOnAnimation((SwitchRunnable) settleRunnable);
          posted = true;
        }
        return;
      default:
        final BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) behavior;
        Reference reference2 = bottomSheetBehavior.U_3;
        if (reference2 == null || reference2.get() == null) {
          return;
        }

        pendingState = state;
        if (!posted) {
          View view = (View) bottomSheetBehavior.U_3.get();
          WeakHashMap viewMap = ViewCompatHelper.viewMap;
          view.postOnAnimation((DispatchRunnable) settleRunnable);
          posted = true;
        }
        return;
    }
  }
}

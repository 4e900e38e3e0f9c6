package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.animation.Animation;

import listeners.AnimationEndAction;

/**
 * Runs the end action of a show or hide animation on the edge home screen and updates its state flags.
 * Kind 0 is used when the view gets hidden, kind 1 when it is shown again.
 */
public final class EdgeHomeAnimationListener implements Animation.AnimationListener {
   public final int kind;
   public final AnimationEndAction endAction;
   public final EdgeHomeActivity activity;

   /**
    * Argument order alone picks the kind: this constructor makes kind 0, the hide path.
    */
   public EdgeHomeAnimationListener(AnimationEndAction endAction, EdgeHomeActivity activity) {
      this.kind = 0;
      this.endAction = endAction;
      this.activity = activity;
   }

   /**
    * The swapped argument order makes kind 1, the show path.
    */
   public EdgeHomeAnimationListener(EdgeHomeActivity activity, AnimationEndAction endAction) {
      this.kind = 1;
      this.activity = activity;
      this.endAction = endAction;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch (this.kind) {
         // Hide path: the end action runs while isHomeVisible is still true, and both flags change
         // only after it returns.
         case 0: {
            this.endAction.onAnimationEnd();
            EdgeHomeActivity activity = this.activity;
            activity.isAnimating = false;
            activity.isHomeVisible = false;
            return;
         }
         // Show path: isHomeVisible is set before the end action runs, and isAnimating only after
         // it.
         default: {
            EdgeHomeActivity activity = this.activity;
            activity.isHomeVisible = true;
            this.endAction.onAnimationEnd();
            activity.isAnimating = false;
            return;
         }
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}

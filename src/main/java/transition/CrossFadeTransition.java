/*
 * Replaces the target ImageView's drawable with a TransitionDrawable that fades the new resource
 * in over 300 ms. The new resource fades in above the old drawable, or above a transparent
 * ColorDrawable when the view had none, and transition returns true because it set the view
 * itself.
 */
package transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.DrawableTarget;

/**
 * A transition that fades in the new resource over the previous resource.
 */
public final class CrossFadeTransition implements Transition {

  public final int duration = 300;
  public final boolean crossFadeEnabled = false;

  @Override
  public boolean transition(Object current, DrawableTarget adapter) {
    Drawable previous = ((ImageView) adapter.view).getDrawable();
    Drawable toSet = previous == null ? new ColorDrawable(0) : previous;
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { toSet, (Drawable) current });
    // With cross fade disabled the first layer stays opaque while the second fades in over it.
    transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
    transitionDrawable.startTransition(duration);
    ((ImageView) adapter.view).setImageDrawable(transitionDrawable);
    return true;
  }

}

/*
 * Does nothing and returns false, so the caller must set the resource itself; NO_TRANSITION is the
 * shared instance that ViewTransitionFactory hands out.
 */
package transition;

import target.DrawableTarget;

/**
 * Uses no animation to transition between resources.
 */
public final class NoTransition implements Transition {
  public static final NoTransition NO_TRANSITION = new NoTransition();
  public static final ViewTransitionFactory FACTORY =
          new ViewTransitionFactory();

  @Override
  public boolean transition(Object current, DrawableTarget adapter) {
    return false;
  }
}

package transition;

/**
 * Factory that always hands out {@link NoTransition#NO_TRANSITION}.
 */
public final class ViewTransitionFactory
    implements TransitionFactory {

  @Override
  public Transition getTransition(int anInt) {
    // The argument is ignored; every load gets the shared no-animation transition.
    return NoTransition.NO_TRANSITION;
  }
}

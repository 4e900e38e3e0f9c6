/*
 * Picks a Transition for an int data source value.
 */
package transition;

public interface TransitionFactory {
  Transition getTransition(int dataSource);
}

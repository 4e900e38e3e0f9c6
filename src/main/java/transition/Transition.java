package transition;

import target.DrawableTarget;

/**
 * Contract for putting a loaded resource onto a target's view, with or without an animation.
 */
public interface Transition {
    /**
     * Puts the given resource on the view of the given target.
     *
     * @param current The resource we need to put on the view.
     * @param adapter The target whose view receives the resource.
     * @return True if the transition set the resource on the view itself, false otherwise.
     */
    boolean transition(Object current, DrawableTarget adapter);
}

package listeners;

/** Run when a view animation ends. */
public interface AnimationEndAction {
    void onAnimationEnd();
}

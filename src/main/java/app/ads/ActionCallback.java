/*
 * Declares a single-method callback that runs an action with no arguments and no result.
 */
package app.ads;

public interface ActionCallback {
    void execute();
}

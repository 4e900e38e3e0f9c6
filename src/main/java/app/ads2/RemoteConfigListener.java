/*
 * Callback contract for reporting whether a remote config fetch succeeded.
 */
package app.ads2;

public interface RemoteConfigListener {
    void onRemoteConfigFetched(boolean success);
}

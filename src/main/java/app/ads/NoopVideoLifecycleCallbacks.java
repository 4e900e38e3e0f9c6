/*
 * Subclass with no overrides, so every video event gets the base class's default handling.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class NoopVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {
}

/*
 * Gives static single-call wrappers for platform methods on a Bundle, an AccessibilityNodeInfo and
 * a ShortcutInfo.Builder, so callers reach those calls through one class.
 */
package compat;

import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import e.a_2;

public abstract class CompatUtils {

    public static Object getParcelableCompat(Bundle bundle, String key) {
        // Uses the typed lookup, asking for the value under key as a_2.
        return bundle.getParcelable(key, a_2.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    /**
     * Passing 0 sets no exclusion bits, so the shortcut is excluded from no surface.
     */
    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        builder
                .setExcludedFromSurfaces(0);
    }

}

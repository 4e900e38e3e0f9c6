// Stand-in for Mintegral's MBridgeConstans: the consent switch value.
package com.mbridge.msdk;

public final class MBridgeConstans {
    public static final int IS_SWITCH_ON = 1;

    private MBridgeConstans() {
    }
}

// Stand-in for Firebase Remote Config's ConfigUpdate: the keys a real-time update changed (none ever arrive here).
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}

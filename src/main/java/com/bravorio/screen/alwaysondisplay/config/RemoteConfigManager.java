package com.bravorio.screen.alwaysondisplay.config;

/**
 * The one holder of this version's remote settings; their values live in the
 * remote_config_preferences file (is_privacy_shown).
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}

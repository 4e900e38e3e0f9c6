package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;

/**
 * Keeps a screen in sticky immersive mode: whenever the fullscreen flag is found cleared, the
 * whole 5894 flag set is applied again.
 */
public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}

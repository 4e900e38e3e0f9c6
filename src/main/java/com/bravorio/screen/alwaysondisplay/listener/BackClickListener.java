package com.bravorio.screen.alwaysondisplay.listener;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back icon: does what the back key does there.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

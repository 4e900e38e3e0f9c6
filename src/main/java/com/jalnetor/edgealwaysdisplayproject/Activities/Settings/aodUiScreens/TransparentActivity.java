package com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.tornera.handlers.FinishActivityAction;

/**
 * Invisible trampoline that the edge wallpaper starts when the screen goes off while the
 * always-on display is enabled and its service is not running: a service may only be started in
 * the foreground from an activity, so this starts MainControlService through MyApp and closes
 * itself.
 */
public final class TransparentActivity extends AppCompatActivity {
    public static int classInitTrigger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApp) getApplication()).startMainServiceIfNeeded();
        ViewUtils.runDelayed(500L, new FinishActivityAction(this, 0));
    }
}

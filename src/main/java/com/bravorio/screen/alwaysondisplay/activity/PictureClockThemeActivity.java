/*
 * Screen with one picture clock card and a back icon; onCreate wires both to shared listeners, and
 * the activity holds no state of its own.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.screen.alwaysondisplay.listener.BackClickListener;
import com.bravorio.screen.alwaysondisplay.listener.ThemeCardClickListener;

/**
 * The picture clock picker: its card saves the picture clock and opens the success screen.
 */
public class PictureClockThemeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_clock_theme);
        // The card listener gets the clock type name "Picture" and index 1. setContentView must
        // run first, or findViewById returns null here and the call throws.
        findViewById(R.id.cvPicture1).setOnClickListener(new ThemeCardClickListener(this, "Picture", 1));
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
    }
}

/*
 * Activity that only inflates activity_test, with no other setup or behaviour.
 */
package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

    }

}

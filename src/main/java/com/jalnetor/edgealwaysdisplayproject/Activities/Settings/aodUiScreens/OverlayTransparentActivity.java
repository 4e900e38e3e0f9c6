package com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.OverlayTransparentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shown over the system's overlay-permission screen: a hint telling the user which switch to turn
 * on. A tap anywhere closes it.
 */
public final class OverlayTransparentActivity extends AppCompatActivity {
    public final Lazy binding = LazyKt.lazy(() -> OverlayTransparentBinding.inflate(getLayoutInflater()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OverlayTransparentBinding views = (OverlayTransparentBinding) binding.getValue();
        setContentView(views.root);
        views.root.setOnClickListener(v -> finish());
    }
}

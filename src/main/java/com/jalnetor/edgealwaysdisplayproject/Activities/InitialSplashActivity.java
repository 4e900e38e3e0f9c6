package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwnerKt;

@SuppressLint({"CustomSplashScreen"})
public final class InitialSplashActivity extends h.g_2 {

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen launches SplashRelaunchCoroutine
        // again. The job is tied to this activity's lifecycleScope.
        X5.x_2.m(LifecycleOwnerKt.getLifecycleScope(this), null, new SplashRelaunchCoroutine(this, null), 3);
    }
}

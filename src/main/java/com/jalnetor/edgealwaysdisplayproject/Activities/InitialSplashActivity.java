package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@SuppressLint({"CustomSplashScreen"})
public final class InitialSplashActivity extends AppCompatActivity {

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen launches splashRelaunchCoroutine
        // again. The job is tied to this activity's lifecycleScope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SplashRelaunchCoroutineKt.splashRelaunchCoroutine(this, this, continuation));
    }
}

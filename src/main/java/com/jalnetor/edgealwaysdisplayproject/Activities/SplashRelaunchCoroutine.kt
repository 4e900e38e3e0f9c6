/*
 * Waits about 600 ms in total, then finishes the given InitialSplashActivity and starts
 * SplashActivity from it.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.content.Intent
import kotlinx.coroutines.delay

suspend fun InitialSplashActivity.splashRelaunchCoroutine(wContext: InitialSplashActivity) {

    delay(100)
    val intent = Intent(wContext, SplashActivity::class.java)
    delay(500)
    wContext.finish()
    wContext.startActivity(intent)
}

/*
 * On every global layout pass, reads the soft keyboard height through a hidden InputMethodManager
 * method by reflection. While the height is positive the ad loader is destroyed and cleared;
 * otherwise loadAd runs.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.content.Context
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardVisibilityListener2(val activity: DetailEmojisActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val keyboardHeight = 0
        // Hidden API that reports the visible height of the soft keyboard window
        val imHeightMethod =
            try {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                InputMethodManager::class.java
                    .getMethod("getInputMethodWindowVisibleHeight")
                    .invoke(manager) as Int
            } catch (e: Exception) {
                e.printStackTrace()
                // Any reflection failure falls back to 0, which counts as keyboard hidden.
                keyboardHeight
            }
        // loadAd is called on every layout pass while no keyboard shows.
        if (imHeightMethod > keyboardHeight) {
            activity.adLoader?.destroy()
            activity.adLoader = null
        } else activity.loadAd()
    }
}

/*
 * Checks that a bare BaseActivity subclass does three things: it applies the language stored under
 * KEY_DEFAULT_LOCALE in SETTINGS_PREF_NAME, it locks the screen to portrait, and it sets
 * MyApp.isWallpaperActive while resumed and clears it on pause.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.content.Context
import android.content.pm.ActivityInfo
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.util.Locale
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen's base: the stored language, portrait, and the foreground flag. */
@RunWith(RobolectricTestRunner::class)
class CoreBaseActivityTest {
    /**
     * An empty subclass, so only BaseActivity's own behaviour is under test.
     */
    class Screen : BaseActivity()

    /**
     * Captured when the test instance is created, before any screen changes the process default.
     */
    private val systemLocale = Locale.getDefault()

    @After
    fun restoreLocale() {
        // BaseActivity sets the process default; later tests expect the system one.
        Locale.setDefault(systemLocale)
        /**
         * The shared locale value from utils is cleared too, so the next test starts with none
         * set.
         */
        locale = null
    }

    @Test
    fun screenTakesTheStoredLanguageAndPortraitAndMarksTheForeground() {
        // commit rather than apply, so the value is written before the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
            .edit().putString("KEY_DEFAULT_LOCALE", "de").commit()

        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()

        // The activity's resources must carry the stored language, "de" here, and so must the
        // shared locale value.
        assertEquals("de", screen.resources.configuration.locales[0].language)
        assertEquals("de", locale?.language)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
        assertTrue(MyApp.isWallpaperActive)
        // Pausing must clear the flag that resuming set.
        controller.pause()
        assertFalse(MyApp.isWallpaperActive)
    }
}

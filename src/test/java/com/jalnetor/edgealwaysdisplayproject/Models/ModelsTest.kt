/*
 * Writes a LocaleItem to a Parcel, reads it back through its CREATOR, and checks that the name,
 * language and local flag all survive.
 */
package com.jalnetor.edgealwaysdisplayproject.Models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun localeItemSurvivesTheParcelThatCarriesItBetweenScreens() {
        val parcel = Parcel.obtain()
        LocaleItem("Deutsch", "de", true, null).writeToParcel(parcel, 0)
        // The read position must go back to 0, or createFromParcel would start after the written
        // data.
        parcel.setDataPosition(0)
        val back = LocaleItem.CREATOR.createFromParcel(parcel) as LocaleItem
        assertEquals("Deutsch", back.name)
        assertEquals("de", back.language)
        assertTrue(back.isLocal)
        parcel.recycle()
    }
}

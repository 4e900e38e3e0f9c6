/*
 * Round-trips the app's stored models through the save and load functions, which share the
 * "EDGE_PREF" preferences file of the Robolectric application context. The tests cover several
 * cases: an enum and a changed sub-model field survive a save, JSON written under the stored Gson
 * keys still loads, and the save side writes those keys again. A value that is not valid JSON, or
 * is the wrong JSON shape, loads as the defaults. The battery check reads the saved charging
 * settings. Robolectric gives each test a fresh application, so each test starts with empty
 * preferences; the first assertion in the battery-limit test depends on that.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings
import com.jalnetor.edgealwaysdisplayproject.Models.ItemStyle
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.loadChargingModel
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.loadNotchData
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.saveChargingModel
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.saveNotchData
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The storage the screens share: models saved with EdgeSettingsKt and read back with it. */
@RunWith(RobolectricTestRunner::class)
class CoreStorageTest {
    /**
     * Every save and load call below goes through this context, so all the tests read and write
     * the same preferences file.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun edgeModelSavedWithSaveEdgeModelIsReadBackByLoadEdgeModel() {
        // The model starts from three colour ints. Arrays compare by reference, so the colours are
        // checked with assertArrayEquals, not assertEquals.
        val model = EdgeModel(intArrayOf(0xFFFF0000.toInt(), 0xFF00FF00.toInt(), 0xFF0000FF.toInt()))
        model.BORDER_SIZE = 12
        model.BORDER_SHAPE = "dash"
        // The enum must come back as the same constant, not just as an equal name or ordinal.
        model.ANIM = GradientType.Linear
        model.BORDER_TOP_RADIUS = 40

        saveEdgeModel(context, model)
        val back = loadEdgeModel(context)

        assertArrayEquals(model.colorsList, back.colorsList)
        assertEquals(12, back.BORDER_SIZE)
        assertEquals("dash", back.BORDER_SHAPE)
        assertEquals(GradientType.Linear, back.ANIM)
        assertEquals(40, back.BORDER_TOP_RADIUS)
    }

    @Test
    fun alwaysOnDisplayModelKeepsItsClockTypeAndSubModelFields() {
        // The assertions show the mapping: the first argument, 3, becomes ClockType.Analog with
        // modelId "A3". The ItemStyle numbers 5, 2 and 4 become dialStyle, minuteStyle and
        // secondStyle.
        val model = AlwaysOnDisplayModel(3, ItemStyle(5, 2, 4), arrayOf("Hour", "Minute", "Second", "Dial", "Date"), intArrayOf(1, 2, 3, 4, 5))
        // These sub-model fields change after construction, so a loader that rebuilt the model
        // from its constructor values alone would fail here.
        model.analogModel.fontIndex = 6
        model.analogModel.showDate = false

        saveAlwaysOnDisplay(context, model)
        val back = loadAlwaysOnDisplay(context)

        assertEquals(ClockType.Analog, back.clockType)
        assertEquals("A3", back.modelId)
        assertEquals(5, back.analogModel.dialStyle)
        assertEquals(2, back.analogModel.minuteStyle)
        assertEquals(4, back.analogModel.secondStyle)
        assertEquals(6, back.analogModel.fontIndex)
        assertFalse(back.analogModel.showDate)
        assertArrayEquals(intArrayOf(1, 2, 3, 4, 5), back.intPlainColor)
    }

    @Test
    fun batteryLimitSavedBySettingsIsWhatTheLoaderReturns() {
        // Before anything is saved, the loader returns a disabled default.
        assertFalse(loadChargingModel(context).isEnabled)
        saveChargingModel(context, EdgeSettings().apply { isEnabled = true; progress = 15 })

        val back = loadChargingModel(context)
        assertTrue(back.isEnabled)
        assertEquals(15, back.progress)
    }

    @Test
    fun notchDataKeepsTheStoredGsonKeys() {
        // Data stored under the original keys ("cetnerSize", "ticks", ...) still loads.
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
            .putString("DATA_PREF_NOTCH_DATA", "{\"cetnerSize\":80,\"ticks\":3,\"tickw\":2,\"tickSize\":150}").commit()
        // The raw JSON was written with commit, which writes at once, so the loader reads it. Each
        // stored key maps to a renamed field: "cetnerSize" to centerSize, "ticks" to tickCount,
        // "tickw" to tickWidth and "tickSize" to tickRadius.
        val loaded = loadNotchData(context)
        assertEquals(80, loaded.centerSize)
        assertEquals(3, loaded.tickCount)
        assertEquals(2, loaded.tickWidth)
        assertEquals(150, loaded.tickRadius)

        // Saving goes the other way: offsetY is written under the JSON key "y", so data saved now
        // stays readable under the stored keys.
        saveNotchData(context, ClockSizes().apply { offsetY = 9 })
        val json = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).getString("DATA_PREF_NOTCH_DATA", "")!!
        // The stored JSON is the failure message, so a failed check prints what was actually
        // written.
        assertTrue(json, json.contains("\"y\":9"))
    }

    @Test
    fun unreadableStoredDataFallsBackToTheDefaults() {
        // The edge model value is broken JSON, and the charging value is a JSON array where an
        // object is expected; each loader must survive its own kind of bad input.
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
            .putString("DATA_PREF_EDGE_MODEL", "{not json")
            .putString("DATA_PREF_CHARGING", "[1,2]")
            .putInt("DATA_TOP_RADIUS", 33)
            .commit()

        // The default edge model takes the stored corner radius.
        assertEquals(33, loadEdgeModel(context).BORDER_TOP_RADIUS)
        // The fallback charging model is disabled, the same as when nothing was ever saved.
        assertFalse(loadChargingModel(context).isEnabled)
    }

    @Test
    fun batteryThresholdComparesWholePercents() {
        // With the limit enabled at 50, the results are: 49.9f gives false and 50f gives true.
        saveChargingModel(context, EdgeSettings().apply { isEnabled = true; progress = 50 })
        assertFalse(ViewUtils.isProgressBelow(context, 49.9f))
        assertTrue(ViewUtils.isProgressBelow(context, 50f))
        // With the limit disabled, even a reading of 10 gives true, so the enabled flag changes
        // the result, not only the number.
        saveChargingModel(context, EdgeSettings().apply { isEnabled = false; progress = 50 })
        assertTrue(ViewUtils.isProgressBelow(context, 10f))
    }
}

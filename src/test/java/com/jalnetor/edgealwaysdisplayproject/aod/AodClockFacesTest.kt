/*
 * Robolectric tests that store one preset AOD model per clock type, open the lock-screen activity
 * on it, and search the view tree for the view that draws that type. Most tests compare the found
 * view's model with the stored one, which shows the lock screen draws from the saved model rather
 * than a default. Several tests also force a draw into a bitmap so the drawing code runs. The work
 * manager is set up before each test, and the app, idle and layout helpers come from AodTestKit.
 */
package com.jalnetor.edgealwaysdisplayproject.aod

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.background.ClockView
import app.background.DigitalClockView
import com.airbnb.lottie.LottieAnimationView
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity
import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.app
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.idle
import com.jalnetor.edgealwaysdisplayproject.utils.createAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.createDigitalModels
import com.jalnetor.edgealwaysdisplayproject.utils.createHybridModels
import com.jalnetor.edgealwaysdisplayproject.utils.createPictureModels
import com.jalnetor.edgealwaysdisplayproject.utils.createWriteTextModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeClockModels
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each clock type as the AOD lock screen draws it from the stored model. */
@RunWith(RobolectricTestRunner::class)
class AodClockFacesTest {

    @Before
    fun startWork() = AodTestKit.startWorkManager()

    /** Stores [model] as the AOD model and opens the lock screen on it; returns the clock root. */
    private fun lockScreenOn(model: AlwaysOnDisplayModel): ViewGroup {
        // Battery display is turned off before saving, so the battery text view stays hidden and
        // the clock's views are what the lookups below search.
        model.isBatteryShow = false
        saveAlwaysOnDisplay(app, model)
        val lock = Robolectric.buildActivity(MainLockServiceActivity::class.java, Intent(app, MainLockServiceActivity::class.java)).setup().get()
        // Drains the looper through AodTestKit.idle with 600, then lays out the decor view, so the
        // clock views exist and have a size before they are searched.
        idle(600)
        AodTestKit.layOut(lock.window.decorView)
        return lock.findViewById(R.id.main_root)
    }

    /**
     * Depth-first search of the descendants, in child order, that returns each one that is an
     * instance of cls. It also searches inside matching ViewGroups. The receiver itself is never
     * checked.
     */
    private fun <T : View> ViewGroup.all(cls: Class<T>): List<T> {
        val found = ArrayList<T>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (cls.isInstance(child)) found.add(cls.cast(child)!!)
            if (child is ViewGroup) found.addAll(child.all(cls))
        }
        return found
    }

    private fun drawn(view: View) {
        // Draws onto a fresh 400x400 ARGB bitmap. The test only needs the draw to finish without
        // throwing.
        view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun analogDrawsItsDialAndHandsFromTheModel() {
        // Analog preset 3, with colour slot 0 (the hour hand) set to opaque red before the model
        // is stored.
        val model = createAnalogModels()[3]
        model.setColorPlainColor(0, 0xFFFF0000.toInt())
        val clock = lockScreenOn(model).all(AnalogLiveClock::class.java).single()
        assertEquals(model.modelId, clock.model.modelId)
        assertEquals(model.analogModel.dialStyle, clock.model.analogModel.dialStyle)
        drawn(clock)
        // The hour hand keeps its set colour; unset hand colours are filled in by the face.
        assertEquals(0xFFFF0000.toInt(), clock.model.intPlainColor[0])
        // Slot 1 must be non-zero after the draw.
        assertNotEquals(0, clock.model.intPlainColor[1])
    }

    @Test
    fun digitalDrawsTheStoredDigitalModel() {
        val model = createDigitalModels()[2]
        val clock = lockScreenOn(model).all(DigitalClockView::class.java).single()
        assertEquals(model.modelId, clock.model.modelId)
        assertEquals(model.digitalModel.clockStyle, clock.model.digitalModel.clockStyle)
        drawn(clock)
    }

    @Test
    fun hybridDrawsTheFaceOfItsNumber() {
        // single() fails if the hybrid preset 4 gives no ClockView or more than one.
        val model = createHybridModels(app)[4]
        val clock = lockScreenOn(model).all(ClockView::class.java).single()
        assertEquals(model.hybridModel.clockNumber, clock.model.hybridModel.clockNumber)
        drawn(clock)
    }

    @Test
    fun edgeTextTurnsToItsSideInItsColour() {
        // loadEdgeClockModels takes an Activity, so a bare one is built only to supply it. Model 1
        // is used.
        val model = loadEdgeClockModels(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())[1]
        model.edgeTextModel.fontIndex = 0 // the host has no /system/fonts to pick from
        val text = lockScreenOn(model).all(TextView::class.java).single()
        assertEquals(model.edgeTextModel.textColor, text.currentTextColor)
        // Orientation 1 must give a rotation of 90 degrees and any other value -90 degrees, within
        // 0.01.
        assertEquals(if (model.edgeTextModel.orientation == 1) 90f else -90f, text.rotation, 0.01f)
        assertTrue(text.text.isNotEmpty())
    }

    @Test
    fun writeTextShowsTheWrittenText() {
        val model = createWriteTextModels()[0]
        // Orientation 2 is set before the model is stored, so the text must appear in that layout.
        model.writeTextModel.orientation = 2
        val texts = lockScreenOn(model).all(TextView::class.java)
        assertTrue(texts.any { it.text.toString().contains(model.writeTextModel.text) })
    }

    @Test
    fun pictureShowsItsAnimationAndTheTimeInItsColour() {
        val model = createPictureModels()[1]
        val root = lockScreenOn(model)
        // Exactly one Lottie view must exist. The first TextView in child order is taken as the
        // hour, and its colour must match hourColor.
        assertEquals(1, root.all(LottieAnimationView::class.java).size)
        val hour = root.all(TextView::class.java).first()
        assertEquals(model.pictureTextModel.hourColor, hour.currentTextColor)
    }
}

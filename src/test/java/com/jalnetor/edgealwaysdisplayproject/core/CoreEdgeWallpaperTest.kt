/*
 * Runs the EdgeWallpaperEngine from WallpaperServiceMain against a bitmap instead of a real
 * surface. startEngine creates the service and injects two things into the engine: a
 * BaseSurfaceHolder whose lockCanvas returns a RasterCanvas, and a wrapper object made without
 * running its constructor. It then calls onSurfaceCreated. drawFrame paints the saved EdgeModel,
 * while the battery receiver and the WallpaperUpdate broadcast decide whether the border shows.
 * Each test saves its settings before startEngine and reads pixels afterwards.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.service.wallpaper.WallpaperService
import app.service.EdgeWallpaperEngine
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.TransparentActivity
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import com.android.internal.view.BaseSurfaceHolder
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.utils.saveChargingModel
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertFalse
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The live wallpaper engine draws frames onto a bitmap-backed canvas; the border pixels along the
 * screen edge must carry the saved model's colour, and the battery limit must hide the border.
 */
@RunWith(RobolectricTestRunner::class)
class CoreEdgeWallpaperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One colour is used for every model entry, so border pixels compare equal to it.
     */
    private val borderColor = 0xFF00C853.toInt()

    @Before
    fun resetProcessState() {
        // Process-wide state that other test classes may have left set.
        MyApp.isScreenOn = false
        MyApp.isLandscape = false
        MainControlService.isRunning = false
    }

    /**
     * A surface holder the engine draws through: every lockCanvas returns the same canvas, posted
     * counts unlockCanvasAndPost calls, and the other overrides do nothing.
     */
    private class BitmapHolder(val canvas: Canvas) : BaseSurfaceHolder() {
        var posted = 0
        override fun onUpdateSurface() {}
        override fun onRelayoutContainer() {}
        override fun onAllowLockCanvas() = true
        override fun isCreating() = false
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas = canvas
        override fun unlockCanvasAndPost(canvas: Canvas) { posted++ }
    }

    /**
     * Returns the engine together with its holder, so tests can count the posted frames.
     */
    private fun startEngine(canvas: RasterCanvas): Pair<EdgeWallpaperEngine, BitmapHolder> {
        val service = Robolectric.setupService(WallpaperServiceMain::class.java)
        val engine = service.onCreateEngine() as EdgeWallpaperEngine
        val holder = BitmapHolder(canvas)
        // The system hands the engine its surface and its wrapper (not preview); here a bitmap does.
        setField(WallpaperService.Engine::class.java, engine, "mSurfaceHolder", holder)
        // The wrapper class is private, so it is looked up by its name.
        val wrapperClass = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        // allocateInstance from sun.misc.Unsafe creates an object without running any constructor,
        // so the wrapper exists with all its fields null or zero.
        val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null)
        val wrapper = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, wrapperClass)
        setField(WallpaperService.Engine::class.java, engine, "mIWallpaperEngine", wrapper)
        // Both fields are set before this call, so the engine sees the bitmap holder from its
        // first surface callback.
        engine.onSurfaceCreated(holder)
        return engine to holder
    }

    /**
     * Writes a private field declared on owner, which may be a superclass of the target's type, as
     * WallpaperService.Engine is here.
     */
    private fun setField(owner: Class<*>, target: Any, name: String, value: Any?) {
        owner.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
    }

    /**
     * Saves a line border 5 wide with a Linear gradient and three equal colours, through
     * saveEdgeModel.
     */
    private fun saveModel() {
        val model = EdgeModel(intArrayOf(borderColor, borderColor, borderColor))
        model.BORDER_SHAPE = "line"
        model.BORDER_SIZE = 5
        model.ANIM = GradientType.Linear
        saveEdgeModel(context, model)
    }

    /**
     * Scans the first 20 columns of the middle row, for example row 200 of a 400-high bitmap.
     */
    private fun leftEdgeHasBorder(bitmap: Bitmap): Boolean =
        (0 until 20).any { x -> bitmap.getPixel(x, bitmap.height / 2) == borderColor }

    @Test
    fun frameDrawsTheSavedModelsBorderAlongTheScreenEdge() {
        saveModel()
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        val (engine, holder) = startEngine(RasterCanvas(bitmap))

        // Posts are counted across onSurfaceCreated and this single call, and at least two are
        // required below.
        EdgeWallpaperEngine.drawFrame(engine)

        assertTrue(holder.posted >= 2)
        assertTrue("left edge", leftEdgeHasBorder(bitmap))
        assertTrue("right edge", (180 until 200).any { x -> bitmap.getPixel(x, 200) == borderColor })
        assertTrue("bottom edge", (380 until 400).any { y -> bitmap.getPixel(100, y) == borderColor })
        // Zero is the transparent value of a new ARGB_8888 bitmap, so the centre was never
        // painted.
        assertEquals("centre stays clear", 0, bitmap.getPixel(100, 200))
    }

    @Test
    fun batteryBelowTheLimitHidesTheBorder() {
        saveModel()
        // Sets a battery limit of 20. A level of 15 out of 100 is below it and the border must be
        // hidden; 60 out of 100 is above it and the border must come back.
        saveChargingModel(context, EdgeSettings().apply { isEnabled = true; progress = 20 })
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        val (engine, _) = startEngine(RasterCanvas(bitmap))

        // The receiver is called directly with a BATTERY_CHANGED intent carrying level and scale,
        // with no system broadcast involved.
        engine.batteryReceiver.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 15).putExtra("scale", 100))
        EdgeWallpaperEngine.drawFrame(engine)
        assertTrue("no border at 15 %", !leftEdgeHasBorder(bitmap))

        engine.batteryReceiver.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60).putExtra("scale", 100))
        EdgeWallpaperEngine.drawFrame(engine)
        assertTrue("border back at 60 %", leftEdgeHasBorder(bitmap))
    }

    @Test
    fun settingsBroadcastMakesTheRunningEngineUseTheNewBatteryLimit() {
        saveModel()
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        val (engine, _) = startEngine(RasterCanvas(bitmap))
        // 30 out of 100 is 30 %: the border shows under the settings in place at start, but 30 is
        // below the limit of 50 saved later.
        val battery30 = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100)
        engine.batteryReceiver.onReceive(context, battery30)
        assertTrue(engine.showBorder)

        // What the edge settings screen does: save the limit, then tell the wallpaper.
        saveChargingModel(context, EdgeSettings().apply { isEnabled = true; progress = 50 })
        // LocalBroadcastManager delivers through the main looper, so the idle call on the next
        // line is what runs the engine's handler for WallpaperUpdate.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("WallpaperUpdate"))
        shadowOf(Looper.getMainLooper()).idle()
        // The same 30 % reading is sent again after the reload, so the new limit of 50 applies to
        // it and showBorder must turn false.
        engine.batteryReceiver.onReceive(context, battery30)

        assertFalse(engine.showBorder)
        EdgeWallpaperEngine.drawFrame(engine)
        assertFalse(leftEdgeHasBorder(bitmap))
    }

    @Test
    fun shownWithTheScreenOffAndAlwaysOnDisplayEnabledItOpensTheServiceTrampoline() {
        saveModel()
        // With isServiceEnabled true and MyApp.isScreenOn reset to false in the Before hook, the
        // engine becoming visible must open TransparentActivity.
        saveAlwaysOnDisplay(context, AlwaysOnDisplayModel().apply { isServiceEnabled = true })
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        val (engine, _) = startEngine(RasterCanvas(bitmap))

        engine.onVisibilityChanged(true)
        var started: Intent? = null
        // Polls for up to 200 rounds of idling plus a 10 ms sleep, about two seconds, because the
        // start may be posted from another thread.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started != null) break
            Thread.sleep(10)
        }
        assertEquals(TransparentActivity::class.java.name, started?.component?.className)
        engine.onVisibilityChanged(false)
    }

    @Test
    fun textBorderLoadsItsFontAndMeasuresTheTextBeforeDrawing() {
        val model = EdgeModel(intArrayOf(borderColor, borderColor, borderColor))
        model.BORDER_SHAPE = "text"
        // A text border that uses the BebasNeue.ttf font; the test checks the measured spacing,
        // not the pixels.
        model.BORDER_TEXT = "GOOD"
        model.BORDER_TEXT_FONT = "BebasNeue.ttf"
        saveEdgeModel(context, model)
        val bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        val (engine, _) = startEngine(RasterCanvas(bitmap))

        // The font loads on the service's scope and the measuring runs back on the main thread.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A positive textSpacing is taken as the sign that the measuring has run.
            if (engine.textSpacing > 0f) break
            Thread.sleep(10)
        }
        assertTrue(engine.textSpacing > 0f)
        // The paint's stroke width and text size must agree to within 0.01.
        assertEquals(engine.paint.strokeWidth, engine.paint.textSize, 0.01f)
    }
}

/*
 * Persists the app's display, edge, notch and charging settings as Gson JSON strings in the
 * private SharedPreferences file "EDGE_PREF", one key per model or list, and builds clock and text
 * layouts into a ConstraintLayout. Each loader passes the JSON of an in-code default as the
 * getString fallback and parses the result, so a missing key yields the default and most loaders
 * also return the default on unparsable or "null" JSON. The remove and edit helpers load a whole
 * list, change it in memory and write the full list back under the same key. The write-text
 * builders read the top-level hour, minute and AM/PM strings, so each calls updateTimeFields
 * before reading them. Alignment choices are mapped through ShapeTypeMapper ordinals 0, 1 and 2 to
 * gravities and ConstraintSet biases of 0, 0.5 and 1.
 */
@file:JvmName("EdgeSettingsKt")

package com.jalnetor.edgealwaysdisplayproject.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings
import com.jalnetor.edgealwaysdisplayproject.Models.HybridClockModel
import com.jalnetor.edgealwaysdisplayproject.Models.ItemStyle
import com.jalnetor.edgealwaysdisplayproject.Models.OverlayConfig
import com.jalnetor.edgealwaysdisplayproject.Models.ShapeStyle
import com.jalnetor.edgealwaysdisplayproject.Models.TextStyle
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import app.background.ClockView
import app.background.DigitalClockView

import enums.ShapeTypeMapper

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

@JvmField
var weeklyPlanText = "Weekly plan(loading...)"
@JvmField
var monthlyPlanText = "Monthly plan(loading...)"
@JvmField
var yearlyPlanText = "Yearly plan(loading...)"
/**
 * Stays null until something assigns it; formatNow builds its formatter without reading it.
 */
@JvmField
var locale: Locale? = null
/**
 * Null until updateTimeFields runs, then a two-digit minute such as "07".
 */
var minuteText: String? = null
/**
 * Null until updateTimeFields runs, then a two-digit 0..23 hour such as "13".
 */
var hour24Text: String? = null
/**
 * updateTimeFields stores "AM" or "PM" here; the write-text builders append it after the minutes
 * in 12-hour mode.
 */
var dayOfWeekText = ""
/**
 * Empty until updateTimeFields runs, then a two-digit 1..12 hour.
 */
var hour12Text = ""


/**
 * Loads the current picture list, whether stored or the defaults, removes one entry and writes the
 * whole list back. An index outside the list throws before anything is written, so the stored list
 * is unchanged. With a null context the removal happens only on the in-memory defaults and nothing
 * is saved.
 */
fun removePicture(context: Context?, index: Int) {
    val data: MutableList<AlwaysOnDisplayModel> = loadPictureModels(context)
    data.removeAt(index)
    val gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_MAIN_PICTURE_DATA", gson.toJson(data))?.apply()
}

/**
 * Same load, remove and rewrite pattern as removePicture, applied to the write-text list under
 * "DATA_MAIN_WRITETEXT_DATA".
 */
fun removeWriteText(context: Context?, index: Int) {
    val data: MutableList<AlwaysOnDisplayModel> = loadWriteTextModels(context)
    data.removeAt(index)
    val gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_MAIN_WRITETEXT_DATA", gson.toJson(data))?.apply()
}

/**
 * Returns the saved always-on-display model, or the first digital default when nothing usable is
 * stored.
 */
fun loadAlwaysOnDisplay(context: Context?): AlwaysOnDisplayModel {
    val gson = Gson()
    // The first entry of createDigitalModels is the default, so reordering that list changes what
    // a fresh install shows.
    var homeModel: AlwaysOnDisplayModel = createDigitalModels()[0]
    // With no stored value the fallback is the default's own JSON, which parses back into an equal
    // copy.
    val json: String? =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_MAIN_ALWAYSONDISPLAY", gson.toJson(homeModel))
    // The anonymous TypeToken subclass keeps the generic type at runtime so Gson can see it.
    val type = object : TypeToken<AlwaysOnDisplayModel?>() {
    }.type
    try {
        // A null context leaves json null, and Gson returns null for null input, so the default
        // stays in place.
        val savedModel = gson.fromJson<AlwaysOnDisplayModel?>(json, type)
        if (savedModel != null) {
            homeModel = savedModel
        }
    } catch (ex: Exception) {
    }
    return homeModel
}

/**
 * Returns the stored analog list, or the 16 built-in analog models when the key is missing, holds
 * "null" or cannot be parsed.
 */
fun loadAnalogModels(context: Context?): MutableList<AlwaysOnDisplayModel> {
    val gson = Gson()
    var data: MutableList<AlwaysOnDisplayModel> = createAnalogModels()
    // Building ArrayList<AlwaysOnDisplayModel> at runtime makes Gson create model objects rather
    // than generic maps for each element.
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, AlwaysOnDisplayModel::class.java).type
    val json: String? =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_MAIN_ANALOG_DATA", gson.toJson(data))
    try {
        val savedData = gson.fromJson<MutableList<AlwaysOnDisplayModel>?>(json, type)
        if (savedData != null) {
            data = savedData
        }
    } catch (ex: Exception) {
    }
    return data
}

/**
 * Reads false until setAppOverdraw has stored a value.
 */
fun isAppOverdrawEnabled(context: Context): Boolean {
    return context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
        .getBoolean("DATA_PREF_APPOVERDRAW", false)
}

/**
 * Same fallback pattern as loadAnalogModels, using the 14 digital defaults under
 * "DATA_MAIN_DIGITAL_DATA".
 */
fun loadDigitalModels(context: Context?): MutableList<AlwaysOnDisplayModel> {
    val gson = Gson()
    var data: MutableList<AlwaysOnDisplayModel> = createDigitalModels()
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, AlwaysOnDisplayModel::class.java).type
    val json: String? =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_MAIN_DIGITAL_DATA", gson.toJson(data))
    try {
        val savedData = gson.fromJson<MutableList<AlwaysOnDisplayModel>?>(json, type)
        if (savedData != null) {
            data = savedData
        }
    } catch (ex: Exception) {
    }
    return data
}

/**
 * Returns the path of a "Downloads" folder inside the app's private files directory and creates it
 * when it is missing.
 */
fun getDownloadsDirectory(context: Context): String {
    val directory = File(context.filesDir.toString() + "/Downloads")
    // The condition is true only when nothing exists at the path. mkdir's result is not checked,
    // so the path is returned even if creation failed.
    if (!directory.exists() && !directory.isDirectory) {
        directory.mkdir()
    }
    return directory.absolutePath
}

/**
 * The default model takes its top and bottom radii from the separate radius keys, so a fresh model
 * picks up radii saved elsewhere. A stored "null", for example from saveAddedEdgeModel(context,
 * null), parses to null and falls back to that default, as does unparsable JSON.
 */
fun loadAddedEdgeModel(context: Context): EdgeModel {
    val gson = Gson()
    val defaultModel = EdgeModel().apply {
        BORDER_TOP_RADIUS = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getInt("DATA_TOP_RADIUS", 0)
        BORDER_BOTTOM_RADIUS = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getInt("DATA_BOTTOM_RADIUS", 0)
    }
    val json =
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).getString("DATA_PREF_MAIN_ADD_EDGE_MODEL", gson.toJson(defaultModel))
    return try {
        gson.fromJson<EdgeModel?>(json, object : TypeToken<EdgeModel?>() {}.type) ?: defaultModel
    } catch (ex: Exception) {
        defaultModel
    }
}

/**
 * Same fallback as loadAddedEdgeModel but reads "DATA_PREF_EDGE_MODEL"; a null context yields a
 * default with both radii 0.
 */
fun loadEdgeModel(context: Context?): EdgeModel {
    val gson = Gson()
    val defaultModel = EdgeModel().apply {
        BORDER_TOP_RADIUS =
            context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getInt("DATA_TOP_RADIUS", 0) ?: 0
        BORDER_BOTTOM_RADIUS =
            context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getInt("DATA_BOTTOM_RADIUS", 0) ?: 0
    }
    val json =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_PREF_EDGE_MODEL", gson.toJson(defaultModel))
    // Gson returns null for a stored "null" or a null json, so the elvis covers both cases.
    // Exceptions are covered by the catch.
    return try {
        gson.fromJson<EdgeModel?>(json, object : TypeToken<EdgeModel?>() {}.type) ?: defaultModel
    } catch (ex: Exception) {
        defaultModel
    }
}

/**
 * Mirrors loadEdgeModel for the backup key that saveEdgeModelBackup writes.
 */
fun loadEdgeModelBackup(context: Context?): EdgeModel {
    val gson = Gson()
    val defaultModel = EdgeModel().apply {
        BORDER_TOP_RADIUS =
            context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getInt("DATA_TOP_RADIUS", 0) ?: 0
        BORDER_BOTTOM_RADIUS =
            context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getInt("DATA_BOTTOM_RADIUS", 0) ?: 0
    }
    val json =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_PREF_EDGE_MODEL_BACKUP", gson.toJson(defaultModel))
    return try {
        gson.fromJson<EdgeModel?>(json, object : TypeToken<EdgeModel?>() {}.type) ?: defaultModel
    } catch (ex: Exception) {
        defaultModel
    }
}

/**
 * The context is cast to Activity, so any other context, including null, throws before anything is
 * read.
 */
fun loadEdgeClockModels(context: Context?): MutableList<AlwaysOnDisplayModel> {
    val gson = Gson()
    val activity = context as Activity
    // The asset is read on every call, even when a stored list exists, because its JSON is needed
    // as the getString fallback.
    val result: String = activity.assets.open("edgeClock.json").bufferedReader().use {
        it.readText()
    }
    var list: MutableList<AlwaysOnDisplayModel> = Gson().fromJson(result, object : TypeToken<ArrayList<AlwaysOnDisplayModel>>() {}.type)
    // Only the asset defaults are flagged isDefault here; a stored list is returned as it was
    // saved.
    for (data in list) {
        data.isDefault = true
    }
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, AlwaysOnDisplayModel::class.java).type
    val sp = activity.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
    // A stored list replaces the asset list completely; the two are never merged.
    val json = sp.getString("DATA_MAIN_EDGE_DATA", gson.toJson(list))
    try {
        val savedData = gson.fromJson<MutableList<AlwaysOnDisplayModel>?>(json, type)
        if (savedData != null) {
            list = savedData
        }
    } catch (e: Exception) {
    }
    return list
}

/**
 * Returns the saved charging settings, or a fresh EdgeSettings when the value is missing, blank,
 * "null" or unparsable.
 */
fun loadChargingModel(context: Context): EdgeSettings {
    val gson = Gson()
    val sp = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
    // A missing key yields the JSON of a new EdgeSettings, which parses into an equal fresh
    // object.
    val json = sp.getString("DATA_PREF_CHARGING", gson.toJson(EdgeSettings()))

    return if (!json.isNullOrBlank()) {
        try {
            gson.fromJson(json, EdgeSettings::class.java) ?: EdgeSettings()
        } catch (e: Exception) {
            EdgeSettings()
        }
    } else {
        EdgeSettings()
    }
}

/**
 * Builds 13 hybrid clocks with ids 1 to 13. Those at ids 1, 4, 5, 10, 11 and 12 are premium with
 * model ids "Hybrid1" to "Hybrid6". The built list is used only as the fallback JSON; a stored
 * list under "DATA_MAIN_HYBRID_DATA" replaces it entirely.
 */
fun createHybridModels(context: Context): ArrayList<AlwaysOnDisplayModel> {
    val gson = Gson()
    val data = ArrayList<AlwaysOnDisplayModel>()

    data.add(
        AlwaysOnDisplayModel(1, HybridClockModel(1, 0, 48, 2, 2)).apply {
            setPremium(true)
            setPremiumModelId("Hybrid1")
        }
    )
    data.add(AlwaysOnDisplayModel(2, HybridClockModel(2, 0, 50, 2, 2)))
    data.add(AlwaysOnDisplayModel(3, HybridClockModel(3, 0, 50, 2, 2)))

    data.add(
        AlwaysOnDisplayModel(4, HybridClockModel(4, 0, 48, 2, 2)).apply {
            setPremium(true)
            setPremiumModelId("Hybrid2")
        }
    )
    data.add(
        AlwaysOnDisplayModel(5, HybridClockModel(5, 0, 50, 2, 2)).apply {
            setPremium(true)
            setPremiumModelId("Hybrid3")
        }
    )
    data.add(AlwaysOnDisplayModel(6, HybridClockModel(6, 0, 50, 2, 2)))
    data.add(AlwaysOnDisplayModel(7, HybridClockModel(7, 0, 50, 2, 2)))
    data.add(AlwaysOnDisplayModel(8, HybridClockModel(8, 0, 50, 2, 2)))
    data.add(AlwaysOnDisplayModel(9, HybridClockModel(9, 0, 50, 2, 2)))

    data.add(
        AlwaysOnDisplayModel(10, HybridClockModel(10, 0, 50, 2, 2)).apply {
            setPremium(true)
            setPremiumModelId("Hybrid4")
        }
    )
    data.add(
        AlwaysOnDisplayModel(11, HybridClockModel(11, 0, 50, 2, 2)).apply {
            setPremium(true)
            setPremiumModelId("Hybrid5")
        }
    )
    data.add(
        AlwaysOnDisplayModel(12, HybridClockModel(12, 0, 50, 2, 2)).apply {
            setPremium(true)
            setPremiumModelId("Hybrid6")
        }
    )
    data.add(AlwaysOnDisplayModel(13, HybridClockModel(13, 0, 50, 2, 2)))
    val type = object : TypeToken<MutableList<AlwaysOnDisplayModel>>() {}.type
    // This loader has no try/catch, so malformed stored JSON makes the exception reach the caller.
    val savedData: MutableList<AlwaysOnDisplayModel> = gson.fromJson(
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getString("DATA_MAIN_HYBRID_DATA", gson.toJson(data)), type
    )

    // The result is copied into a new ArrayList whatever list type Gson produced.
    return ArrayList(savedData)
}

/**
 * Returns the saved notch sizes, or a default with tickCount and tickWidth both 1.
 */
fun loadNotchData(context: Context): ClockSizes {
    val gson = Gson()
    var data = ClockSizes().apply {
        tickCount = 1
        tickWidth = 1
    }
    val json: String? =
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getString("DATA_PREF_NOTCH_DATA", gson.toJson(data))
    // Parse errors and a stored "null" leave the default in place.
    try {
        val savedData = gson.fromJson<ClockSizes?>(json, object : TypeToken<ClockSizes?>() {
        }.type)
        if (savedData != null) {
            data = savedData
        }
    } catch (ex: Exception) {
    }
    return data
}

/**
 * Falls back to the current notch data from loadNotchData, which can be read twice: once for the
 * fallback JSON and again if parsing fails or gives null.
 */
fun loadNotchPreviewBackup(context: Context): ClockSizes {
    val gson = Gson()
    val json: String? =
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getString("DATA_PREF_NOTCH_DATA_Preview_BackUp", gson.toJson(loadNotchData(context)))
    return try {
        gson.fromJson<ClockSizes?>(json, object : TypeToken<ClockSizes?>() {
        }.type) ?: loadNotchData(context)
    } catch (ex: Exception) {
        loadNotchData(context)
    }
}

/**
 * Until saveNotchPreview stores a preview this returns the saved notch data, so a preview starts
 * from the live values.
 */
fun loadNotchPreview(context: Context): ClockSizes {
    val gson = Gson()
    val json: String? =
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getString("DATA_PREF_NOTCH_DATA_Preview", gson.toJson(loadNotchData(context)))
    return try {
        gson.fromJson<ClockSizes?>(json, object : TypeToken<ClockSizes?>() {
        }.type) ?: loadNotchData(context)
    } catch (ex: Exception) {
        loadNotchData(context)
    }
}

/**
 * Same fallback pattern as loadAnalogModels, using the 12 picture defaults under
 * "DATA_MAIN_PICTURE_DATA".
 */
fun loadPictureModels(context: Context?): MutableList<AlwaysOnDisplayModel> {
    val gson = Gson()
    var data: MutableList<AlwaysOnDisplayModel> = createPictureModels()
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, AlwaysOnDisplayModel::class.java).type
    val json: String? =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_MAIN_PICTURE_DATA", gson.toJson(data))
    try {
        val savedData = gson.fromJson<MutableList<AlwaysOnDisplayModel>?>(json, type)
        if (savedData != null) {
            data = savedData
        }
    } catch (ex: Exception) {
    }
    return data
}

// Outline of a notch centered horizontally in a view of the given width, with rounded shoulders at the top edge
fun buildNotchPath(notchWidth: Int, notchHeight: Int, viewWidth: Int, strokeWidth: Float, cornerRadius: Int): Path {
    // Adding 1 keeps the shoulder radius at 1 or more when cornerRadius is 0. Example: notchWidth
    // 100, notchHeight 40, viewWidth 400, strokeWidth 4 and cornerRadius 9 give radius 10,
    // totalWidth 118, bottom 54, halfWidth 59 and left 141.
    val radius: Float = (cornerRadius + 1).toFloat()
    val totalWidth: Float = notchWidth + strokeWidth + strokeWidth + radius
    val bottom: Float = notchHeight + strokeWidth + radius
    val halfWidth: Float = totalWidth / 2f
    val left: Float = viewWidth / 2f - halfWidth

    val path = Path()
    path.reset()
    // Insetting by half the stroke keeps the top edge of the stroke inside the view; with a stroke
    // of 4, top is 2.
    val top: Float = strokeWidth / 2f
    // In the example the path starts at x 129 (141 − 10 − 2), and the last point lands at x 271,
    // mirrored around the centre at 200.
    path.moveTo(left - radius - top, top)
    val shoulderBottom: Float = top + radius
    // The left shoulder curves from the top edge down to (141, 12), using the corner (141, 2) as
    // control point.
    path.quadTo(left, top, left, shoulderBottom)
    path.lineTo(left, bottom)
    // The bottom bulges down by halfWidth, so in the example the curve reaches y 113 at its lowest
    // point x 200.
    val curveBottom: Float = bottom + halfWidth
    path.quadTo(left, curveBottom, halfWidth + left, curveBottom)
    // The right side mirrors the left: right is 259 in the example.
    val right: Float = left + totalWidth
    path.quadTo(right, curveBottom, right, bottom)
    path.lineTo(right, shoulderBottom)
    path.quadTo(right, top, radius + right + top, top)
    // The path is left open, so it suits stroking; filling would close it with a straight line
    // across the top.
    return path
}

/**
 * Same fallback pattern as loadAnalogModels, using the six write-text defaults under
 * "DATA_MAIN_WRITETEXT_DATA".
 */
fun loadWriteTextModels(context: Context?): MutableList<AlwaysOnDisplayModel> {
    val gson = Gson()
    var data: MutableList<AlwaysOnDisplayModel> = createWriteTextModels()
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, AlwaysOnDisplayModel::class.java).type
    val json: String? =
        context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.getString("DATA_MAIN_WRITETEXT_DATA", gson.toJson(data))
    try {
        val savedData = gson.fromJson<MutableList<AlwaysOnDisplayModel>?>(json, type)
        if (savedData != null) {
            data = savedData
        }
    } catch (ex: Exception) {
    }
    return data
}

/**
 * Returns six gradient palettes as a new list on each call; the first has five colours and the
 * rest have three.
 */
fun createGradientColors(): ArrayList<IntArray?> {
    val data = ArrayList<IntArray?>()
    data.add(
        intArrayOf(
            Color.parseColor("#F97C3C"),
            Color.parseColor("#FDB54E"),
            Color.parseColor("#64B678"),
            Color.parseColor("#478AEA"),
            Color.parseColor("#8446CC")
        )
    )

    data.add(
        intArrayOf(
            Color.parseColor("#723CCA"), Color.parseColor("#FFA941"), Color.parseColor("#EA3161")
        )
    )
    data.add(
        intArrayOf(
            Color.parseColor("#FFEDDF"), Color.parseColor("#6792F7"), Color.parseColor("#FFABDE")
        )
    )
    data.add(
        intArrayOf(
            Color.parseColor("#274DE0"), Color.parseColor("#FF9466"), Color.parseColor("#FE8CBB")
        )
    )
    data.add(
        intArrayOf(
            Color.parseColor("#1EE46D"), Color.parseColor("#29B098"), Color.parseColor("#8FFF00")
        )
    )
    data.add(
        intArrayOf(
            Color.parseColor("#1D3E1A"), Color.parseColor("#869A4B"), Color.parseColor("#FA00FF")
        )
    )
    return data
}

/**
 * Compares only the class name of each running service. getRunningServices is deprecated and on
 * newer Android versions lists only the caller's own services.
 */
fun isServiceRunning(context: Context?, serviceClass: Class<*>): Boolean {
    val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE removes any cap on how many services are listed.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if ((service.service.className == serviceClass.name)) {
            return true
        }
    }
    return false
}

/**
 * getWallpaperInfo returns null while a static image is the wallpaper, so this is true only when
 * this app's WallpaperServiceMain is the active live wallpaper.
 */
fun isWallpaperServiceActive(context: Context): Boolean {
    val wallpaperManager = context.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
    val wallpaperInfo = wallpaperManager.getWallpaperInfo()
    return wallpaperInfo != null && wallpaperInfo.getComponent()
        .equals(ComponentName(context, WallpaperServiceMain::class.java))
}

/**
 * Reads the edge presets from the "edgedata.json" asset, moves a fixed set of entries to the front
 * and marks entries premium by their position after the reorder. A read failure returns an empty
 * list, but a parse failure is not caught.
 */
fun loadEdgeData(activity: Activity): ArrayList<EdgeModel> {
    val set: ArrayList<EdgeModel>
    // lateinit is safe to read later because the catch returns before the swaps whenever the
    // assignment did not run.
    lateinit var resultn: String
    try {
        val inputStream
                : InputStream = activity.assets.open("edgedata.json")
        val bufferedReader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
        val builder = StringBuilder()
        bufferedReader.use {
            var line: String? = bufferedReader.readLine()
            // readLine drops line breaks, which JSON allows between tokens. A line break inside a
            // string value would be lost.
            while ((line != null)) {
                builder.append(line)
                line = bufferedReader.readLine()
            }
        }
        resultn = builder.toString()

    } catch (e: Exception) {
        e.printStackTrace()
        return ArrayList<EdgeModel>()
    }
    val gs: Gson = Gson()
    val type: Type = TypeToken.getParameterized(ArrayList::class.java, EdgeModel::class.java).type
    set = gs.fromJson<java.util.ArrayList<EdgeModel>>(resultn, type)
    // The swaps run in order, so later ones see earlier results. swap(7, 0) puts item 7 first and
    // item 0 at 7, then swap(28, 7) moves item 28 to 7 and sends the original item 0 on to 28. The
    // list must have at least 88 entries because index 87 is used.
    Collections.swap(set, 7, 0)
    Collections.swap(set, 9, 1)
    Collections.swap(set, 6, 2)
    Collections.swap(set, 8, 3)
    Collections.swap(set, 24, 4)
    Collections.swap(set, 25, 5)
    Collections.swap(set, 27, 6)
    Collections.swap(set, 28, 7)
    Collections.swap(set, 29, 8)
    Collections.swap(set, 31, 9)
    Collections.swap(set, 30, 10)
    Collections.swap(set, 35, 11)
    Collections.swap(set, 38, 12)
    Collections.swap(set, 39, 13)
    Collections.swap(set, 45, 14)
    Collections.swap(set, 48, 15)
    Collections.swap(set, 44, 16)
    Collections.swap(set, 50, 17)
    Collections.swap(set, 57, 18)
    Collections.swap(set, 58, 19)
    Collections.swap(set, 60, 20)
    Collections.swap(set, 63, 21)
    Collections.swap(set, 65, 22)
    Collections.swap(set, 67, 23)
    Collections.swap(set, 70, 24)
    Collections.swap(set, 72, 25)
    Collections.swap(set, 73, 26)
    Collections.swap(set, 77, 27)
    Collections.swap(set, 78, 28)
    Collections.swap(set, 81, 29)
    Collections.swap(set, 82, 30)
    Collections.swap(set, 87, 31)
    // These are 1-based positions in the reordered list: 1 means the first entry, whose file id
    // becomes "EdgeData1".
    val premiumIndices: List<Int> = listOf(
        (1), (3), (4), (6), (7), (8), (9), (11), (13), (15), (17),
        (19), (20), (22), (24), (25), (28), (29), (30), (31), (34), (35), (36), (37), (39),
        (41), (42), (45), (48), (50), (52), (53), (55), (56), (57), (62), (66),
        (68), (69), (71), (73), (75), (77), (80), (84), (86), (88), (89)
    )
    var index: Int = 1
    // Entries not listed keep whatever premium flag the asset JSON gave them.
    for (data in set) {
        if (premiumIndices.contains(index)) {
            data.setPremium(true)
            data.setFileIdString("EdgeData$index")
        }

        index++
    }

    return set

}


/**
 * A null model is stored as "null", which loadAlwaysOnDisplay turns back into its default.
 */
fun saveAlwaysOnDisplay(context: Context?, model: AlwaysOnDisplayModel?) {
    val gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_MAIN_ALWAYSONDISPLAY", gson.toJson(model))?.apply()
}

/**
 * A null toggle throws at the !! before anything is written.
 */
fun setAppOverdraw(context: Context, togle: Boolean?) {
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putBoolean("DATA_PREF_APPOVERDRAW", togle!!).apply()
}

/**
 * Storing a null model writes "null", which loadAddedEdgeModel reads back as its radius-based
 * default.
 */
fun saveAddedEdgeModel(context: Context?, model: EdgeModel?) {
    val gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_PREF_MAIN_ADD_EDGE_MODEL", gson.toJson(model))
        ?.apply()
}

/**
 * Clears the layout and shows an AnalogLiveClock in a square region above a bottom row holding an
 * optional date label. The clock's width comes from analogModel.scale as a share of the parent,
 * and its position comes from the two alignment ordinals.
 */
fun buildAnalogView(
    context: Context,
    mainlayout: ConstraintLayout,
    alwaysOnDisplayModel: AlwaysOnDisplayModel
) {
    mainlayout.removeAllViews()
    val analogiew: View = AnalogLiveClock(context, alwaysOnDisplayModel)
    // Width and height 0 mean match-constraints in ConstraintLayout, so the ConstraintSet later
    // decides the size.
    analogiew.setLayoutParams(ConstraintLayout.LayoutParams(0, 0))
    analogiew.id = View.generateViewId()
    mainlayout.addView(analogiew)

    val tableRow: LinearLayout = LinearLayout(context)
    // -2 is WRAP_CONTENT for the height; width 0 lets the left and right constraints set it.
    val dtalayoutparams = ConstraintLayout.LayoutParams(0, -2)
    // The top padding is half of the dimension resource, passed through getDimensionPixelSize.
    tableRow.setPadding(0, context.resources.getDimensionPixelSize(2131165195) / 2, 0, 0)
    tableRow.setLayoutParams(dtalayoutparams)
    tableRow.id = View.generateViewId()
    tableRow.setOrientation(LinearLayout.HORIZONTAL)
    tableRow.setGravity(Gravity.CENTER)

    val textView: TextView = TextView(context)
    // analogModel.fontIndex is passed as the typeface index, and analogModel.dateFormat is
    // passed to getDateFormat, so it must be 0..5.
    val type = loadTypeface(context, alwaysOnDisplayModel.analogModel.fontIndex)

    textView.typeface = type
    textView.setText(getDateFormat(alwaysOnDisplayModel.analogModel.dateFormat))
    // Uses the last colour in intPlainColor unless it is 0, in which case white. The analog
    // defaults hold all zeros, so their dates are white. An empty array would throw here.
    textView.setTextColor(if (alwaysOnDisplayModel.intPlainColor.get(alwaysOnDisplayModel.intPlainColor.size - 1) != 0) alwaysOnDisplayModel.intPlainColor.get(
        alwaysOnDisplayModel.intPlainColor.size - 1
    ) else Color.WHITE)
    textView.setGravity(Gravity.CENTER)
    // The row is added to the layout even without a date, so the clock still has a bottom anchor,
    // which is then just the row's padding.
    if (alwaysOnDisplayModel.analogModel.showDate) {
        if (alwaysOnDisplayModel.isGradient) {
            applyGradient(textView, alwaysOnDisplayModel)
            tableRow.addView(textView)
        } else tableRow.addView(textView)
    }

    mainlayout.addView(tableRow)
    val densApplied = ConstraintSet()
    densApplied.clone(mainlayout)

    // The ConstraintSet side constants are 1 left, 2 right, 3 top and 4 bottom, so the row spans
    // the parent's width and sits on its bottom edge.
    densApplied.connect(tableRow.id, 2, mainlayout.id, 2, 0)
    densApplied.connect(tableRow.id, 1, mainlayout.id, 1, 0)
    densApplied.connect(tableRow.id, 4, mainlayout.id, 4, 0)

    densApplied.setHorizontalBias(tableRow.id, 0.5f)

    // The first set is applied before the second clone so the row's constraints are kept when the
    // clock's are added.
    densApplied.applyTo(mainlayout)
    val densApplied2 = ConstraintSet()
    densApplied2.clone(mainlayout)

    densApplied2.connect(analogiew.id, 2, mainlayout.id, 2, 0)
    densApplied2.connect(analogiew.id, 3, mainlayout.id, 3, 0)

    densApplied2.connect(analogiew.id, 1, mainlayout.id, 1, 0)

    // The clock's bottom attaches to the row's top, so the clock is placed in the space above the
    // date.
    densApplied2.connect(analogiew.id, 4, tableRow.id, 3, 0)

    // widthPercent takes effect only because the width is match-constraints; for example, a scale
    // of 0.6 makes the clock 60% of the parent's width.
    densApplied2.getConstraint(analogiew.id).layout.widthPercent = (alwaysOnDisplayModel.analogModel.scale)
    // Ordinals 0, 1 and 2 give left, centre and right bias; any other ordinal keeps
    // ConstraintSet's default of 0.5.
    when (
        ShapeTypeMapper.ordinalOf(
            alwaysOnDisplayModel.analogModel.horizontalAlign
        )
    ) {
        0 -> {
            densApplied2.setHorizontalBias(analogiew.id, 0f)
        }

        1 -> {
            densApplied2.setHorizontalBias(analogiew.id, 0.5f)
        }

        2 -> {
            densApplied2.setHorizontalBias(analogiew.id, 1f)
        }
    }
    when (
        ShapeTypeMapper.ordinalOf(
            alwaysOnDisplayModel.analogModel.verticalAlign
        )
    ) {
        0 -> {
            densApplied2.setVerticalBias(analogiew.id, 0f)
        }

        1 -> {
            densApplied2.setVerticalBias(analogiew.id, 0.5f)
        }

        2 -> {
            densApplied2.setVerticalBias(analogiew.id, 1f)
        }
    }
    // "H,1:1" derives the height from the width, so the clock stays square whatever widthPercent
    // gives.
    densApplied2.setDimensionRatio(analogiew.id, "H,1:1")
    densApplied2.applyTo(mainlayout)
}

/**
 * Storing null writes "null", which loadEdgeModel turns back into its default.
 */
fun saveEdgeModel(context: Context?, model: EdgeModel?) {
    val gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_PREF_EDGE_MODEL", gson.toJson(model))
        ?.apply()
}

/**
 * Clears the layout and adds one DigitalClockView pinned to all four parent edges, with biases
 * taken from the digital model's alignment ordinals.
 */
fun buildDigitalView(
    context: Context,
    mainlayout: ConstraintLayout,
    alwaysOnDisplayModel: AlwaysOnDisplayModel
) {
    mainlayout.removeAllViews()
    val application24Hours: Boolean = alwaysOnDisplayModel.isIs24hours
    val digitalview: View = DigitalClockView(context, alwaysOnDisplayModel)
    digitalview.setLayoutParams(ConstraintLayout.LayoutParams(0, 0))
    digitalview.id = View.generateViewId()
    mainlayout.addView(digitalview)

    val densApplied = ConstraintSet()
    densApplied.clone(mainlayout)

    densApplied.connect(digitalview.id, 2, mainlayout.id, 2, 0)
    densApplied.connect(digitalview.id, 3, mainlayout.id, 3, 0)
    densApplied.connect(digitalview.id, 1, mainlayout.id, 1, 0)
    densApplied.connect(digitalview.id, 4, mainlayout.id, 4, 0)
    // Ordinals 0, 1 and 2 give bias 0, 0.5 and 1; any other value keeps the default bias.
    when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.digitalModel.alignment)) {
        0 -> {
            densApplied.setHorizontalBias(digitalview.id, 0f)
        }

        1 -> {
            densApplied.setHorizontalBias(digitalview.id, 0.5f)
        }

        2 -> {
            densApplied.setHorizontalBias(digitalview.id, 1f)
        }
    }
    when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.digitalModel.verticalAlignment)) {
        0 -> {
            densApplied.setVerticalBias(digitalview.id, 0f)
        }

        1 -> {
            densApplied.setVerticalBias(digitalview.id, 0.5f)
        }

        2 -> {
            densApplied.setVerticalBias(digitalview.id, 1f)
        }
    }
    densApplied.applyTo(mainlayout)
}

/**
 * Writes the key that loadEdgeModelBackup reads; storing null writes "null".
 */
fun saveEdgeModelBackup(context: Context?, model: EdgeModel?) {
    val gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_PREF_EDGE_MODEL_BACKUP", gson.toJson(model))
        ?.apply()
}


/**
 * Clears the layout and adds one text view with the current time, turned ±90° to run along the
 * side of the screen. The context must be an Activity because its window manager supplies the
 * screen size.
 */
fun buildEdgeTextView(
    context: Context,
    mainLayout: ConstraintLayout,
    model: AlwaysOnDisplayModel
) {
    mainLayout.removeAllViews()

    val textView = TextView(context).apply {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width and height are swapped on purpose: after the 90° turn the view's width runs along
        // the screen's height.
        layoutParams = ConstraintLayout.LayoutParams(displayMetrics.heightPixels, displayMetrics.widthPixels)

        id = View.generateViewId()
        setTextColor(model.edgeTextModel.textColor)
        gravity = Gravity.CENTER
        typeface = loadTypeface(context, model.edgeTextModel.fontIndex)

        // The scale is multiplied by 10 and truncated, so 0.55 gives 5; values mapping outside
        // 3..8 use the fallback dimension.
        val textSize = when ((model.edgeTextModel.textScale * 10f).toInt()) {
            3 -> context.resources.getDimensionPixelSize(2131165793)
            4 -> context.resources.getDimensionPixelSize(2131165838)
            5 -> context.resources.getDimensionPixelSize(2131165882)
            6 -> context.resources.getDimensionPixelSize(2131165207)
            7 -> context.resources.getDimensionPixelSize(2131165231)
            8 -> context.resources.getDimensionPixelSize(2131165255)
            else -> context.resources.getDimensionPixelSize(2131165195)
        }
        // setTextSize(float) reads its argument in sp units, so the pixel size from the resource
        // is scaled again by the font scale.
        setTextSize(textSize.toFloat())

        // The third argument only adds a date suffix; getTimeFormat never shows seconds.
        // dateFormat must be 0..4.
        text = getTimeFormat(
            model.edgeTextModel.dateFormat, model.isIs24hours, model.edgeTextModel.showSeconds
        )

        // With rotation 90 the view's top faces the screen's right side, and with -90 its bottom
        // does, so the mirrored gravities place alignment 0 at the same screen edge in both cases.
        // Any other orientation leaves the view unrotated and centred.
        when (ShapeTypeMapper.ordinalOf(model.edgeTextModel.orientation)) {
            0 -> {
                rotation = 90f
                when (ShapeTypeMapper.ordinalOf(model.edgeTextModel.alignment)) {
                    0 -> gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    1 -> gravity = Gravity.CENTER
                    2 -> gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
            }

            2 -> {
                rotation = -90f
                when (ShapeTypeMapper.ordinalOf(model.edgeTextModel.alignment)) {
                    0 -> gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    1 -> gravity = Gravity.CENTER
                    2 -> gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
            }
        }

        if (model.isGradient) {
            // The text is measured at its current size before layout. The gradient is centred on
            // the view's width, which is heightPixels: for 2400 px and a 600 px text it runs from
            // x 900 to 1500.
            val textWidth: Float = this.paint.measureText(this.text, 0, this.text.length)
            val start = (displayMetrics.heightPixels - textWidth) / 2
            val end = start + textWidth
            val gradient = LinearGradient(
                start, 0f, end, this.textSize, model.gradientColor, null, Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }
    }

    mainLayout.addView(textView)

    val densApplied = ConstraintSet()
    densApplied.clone(mainLayout)

    // Pinned to all four parent edges, so the fixed-size view is centred in the layout.
    densApplied.connect(textView.id, 2, mainLayout.id, 2, 0)
    densApplied.connect(textView.id, 3, mainLayout.id, 3, 0)
    densApplied.connect(textView.id, 1, mainLayout.id, 1, 0)
    densApplied.connect(textView.id, 4, mainLayout.id, 4, 0)
    densApplied.applyTo(mainLayout)
}

/**
 * Writes the key that loadChargingModel reads.
 */
fun saveChargingModel(context: Context, edgeSettingsModel: EdgeSettings) {
    val gson = Gson()
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putString("DATA_PREF_CHARGING", gson.toJson(edgeSettingsModel))
        .apply()
}

/**
 * Inserts at index 0, so the newest edit comes first and every earlier position used by
 * replaceEditedModel moves up by one.
 */
fun addEditedModel(context: Context, model: EdgeModel) {
    val modelList = loadEditedModels(context)
    modelList.add(0, model)
    val gson = Gson()
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putString("DATA_Edited_MODEL", gson.toJson(modelList))
        .apply()
}


/**
 * Stores false under the flag, so readers see the first language selection as not done.
 */
fun clearFirstLanguageSelection(context: Context) {
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putBoolean("DATA_PREF_FirstLanguageSelection", false)
        .apply()
}

// After a language change the wallpaper and overlay redraw their localized text.
fun onLanguageChanged(context: Context) {
    setWallpaperUpdate(context)
    setOverlayUpdate(context)
}

/**
 * Clears the layout and builds a bottom row with an optional date label, then adds a text view
 * above it showing the message followed, on a new line, by the time. Each part of that text is
 * coloured separately with spans.
 */
fun buildWriteTextView(
    context: Context, mainlayout: ConstraintLayout, alwaysOnDisplayModel: AlwaysOnDisplayModel
) {
    mainlayout.removeAllViews()
    // Must run first because the hour and minute texts below are read from the top-level strings
    // it fills.
    updateTimeFields()
    val tableRow: LinearLayout = LinearLayout(context)
    val dtalayoutparams = ConstraintLayout.LayoutParams(0, -2)

    tableRow.setPadding(
        0,
        0,
        0,
        context.resources.getDimensionPixelSize(2131165195)
    )
    tableRow.setLayoutParams(dtalayoutparams)
    tableRow.id = View.generateViewId()
    tableRow.setOrientation(LinearLayout.HORIZONTAL)
    tableRow.setGravity(Gravity.CENTER)

    val typeface = loadTypeface(context, alwaysOnDisplayModel.writeTextModel.clockFont)

    // tt1 and tt2 are never added to the layout; only their text is reused for the coloured spans.
    val tt1: TextView = TextView(context)

    // In 12-hour mode at 9:05 PM, tt1 becomes "09:" and tt2 "05 PM ", so the time line reads
    // "09:05 PM ". In 24-hour mode it reads "21:05 ".
    var Hour: String? = if (alwaysOnDisplayModel.isIs24hours) hour24Text else hour12Text
    Hour += ":"
    tt1.setText(Hour)
    tt1.typeface = typeface
    tt1.setTextColor(alwaysOnDisplayModel.writeTextModel.hourColor)
    tt1.setGravity(Gravity.CENTER)


    val tt2: TextView = TextView(context)
    var Minutes: String? =
        if (alwaysOnDisplayModel.isIs24hours) minuteText else minuteText + " " + dayOfWeekText
    Minutes += " "
    tt2.setText(Minutes)
    tt2.typeface = typeface
    tt2.setTextColor(alwaysOnDisplayModel.writeTextModel.minuteColor)
    tt2.setGravity(Gravity.CENTER)


    val dateText = TextView(context)
    dateText.typeface = typeface
    // dateFormat is converted with toInt and must then be 0..5 for getDateFormat.
    dateText.setText((getDateFormat(alwaysOnDisplayModel.writeTextModel.dateFormat.toInt())))
    dateText.setTextColor(alwaysOnDisplayModel.writeTextModel.dateColor)
    dateText.setGravity(Gravity.CENTER)

    // The row is added even with no date, so the text view's bottom anchor still exists.
    if (alwaysOnDisplayModel.writeTextModel.showDate) {
        if (alwaysOnDisplayModel.isGradient) {
            applyGradient(dateText, alwaysOnDisplayModel)
        }
        tableRow.addView(dateText)
    }

    mainlayout.addView(tableRow)
    val densApplied = ConstraintSet()
    densApplied.clone(mainlayout)

    // Same bottom-row constraints as buildAnalogView: the row spans the width and sits on the
    // parent's bottom edge.
    densApplied.connect(tableRow.id, 2, mainlayout.id, 2, 0)
    densApplied.connect(tableRow.id, 1, mainlayout.id, 1, 0)
    densApplied.connect(tableRow.id, 4, mainlayout.id, 4, 0)

    densApplied.setHorizontalBias(tableRow.id, 0.5f)

    densApplied.applyTo(mainlayout)
    val tv: TextView = TextView(context)

    var textSize = context.resources.getDimensionPixelSize(2131165195)

    tv.setLayoutParams(ConstraintLayout.LayoutParams(0, 0))
    tv.id = View.generateViewId()
    tv.setTextColor(alwaysOnDisplayModel.writeTextModel.textColor)
    tv.setGravity(Gravity.CENTER);
    tv.typeface = typeface

    val tt = SpannableString(alwaysOnDisplayModel.writeTextModel.text)
    tt.setSpan(
        ForegroundColorSpan(alwaysOnDisplayModel.writeTextModel.textColor),
        0,
        alwaysOnDisplayModel.writeTextModel.text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The leading "\n" puts the time on its own line below the message.
    val tt1s = SpannableString("\n" + tt1.getText())
    tt1s.setSpan(
        ForegroundColorSpan(alwaysOnDisplayModel.writeTextModel.hourColor),
        0,
        tt1s.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val tt2s = SpannableString(tt2.getText())
    tt2s.setSpan(
        ForegroundColorSpan(alwaysOnDisplayModel.writeTextModel.minuteColor),
        0,
        tt2s.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )


    // append adds each span after the message, keeping each span's colour.
    tv.setText(tt)
    tv.append(tt1s)
    tv.append(tt2s)
    tv.setGravity(Gravity.CENTER)
    tv.setTextSize(textSize.toFloat())

    val horizontalGravity: Int
    val horizontalBias: Float
    // Ordinals 0, 1 and 2 give start, centre and end with matching bias. Any other value centres
    // the text but uses bias 0.
    when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.horizontalAlign)) {
        0 -> {
            horizontalGravity = Gravity.START
            horizontalBias = 0f
        }

        1 -> {
            horizontalGravity = Gravity.CENTER_HORIZONTAL
            horizontalBias = 0.5f
        }

        2 -> {
            horizontalGravity = Gravity.END
            horizontalBias = 1f
        }

        else -> {
            horizontalGravity = Gravity.CENTER_HORIZONTAL
            horizontalBias = 0f
        }
    }
    val verticalGravity: Int
    val verticalBias: Float
    when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.verticalAlign)) {
        0 -> {
            verticalGravity = Gravity.TOP
            verticalBias = 0f
        }

        1 -> {
            verticalGravity = Gravity.CENTER_VERTICAL
            verticalBias = 0.5f
        }

        2 -> {
            verticalGravity = Gravity.BOTTOM
            verticalBias = 1f
        }

        else -> {
            verticalGravity = Gravity.CENTER_VERTICAL
            verticalBias = 0f
        }
    }
    // OR-ing the horizontal and vertical gravities positions the text inside the view.
    tv.setGravity(horizontalGravity or verticalGravity)

    mainlayout.addView(tv)

    val densApplied3 = ConstraintSet()
    densApplied3.clone(mainlayout)

    densApplied3.connect(tv.id, 2, mainlayout.id, 2, 0)
    densApplied3.connect(tv.id, 3, mainlayout.id, 3, 0)
    densApplied3.connect(tv.id, 1, mainlayout.id, 1, 0)
    // The text view's bottom attaches to the row's top, so it fills the space above the date.
    densApplied3.connect(tv.id, 4, tableRow.id, 3, 0)

    densApplied3.setHorizontalBias(tv.id, horizontalBias)
    densApplied3.setVerticalBias(tv.id, verticalBias)

    // Replaces the default size only for scale × 10 values 3..8; other values keep the size set
    // earlier.
    when (((alwaysOnDisplayModel.writeTextModel.textScale * 10f).toInt())) {
        3 -> {
            textSize = context.resources.getDimensionPixelSize(2131165816)
        }

        4 -> {
            textSize = context.resources.getDimensionPixelSize(2131165838)
        }

        5 -> {
            textSize = context.resources.getDimensionPixelSize(2131165860)
        }

        6 -> {
            textSize = context.resources.getDimensionPixelSize(2131165882)
        }

        7 -> {
            textSize = context.resources.getDimensionPixelSize(2131165207)
        }

        8 -> {
            textSize = context.resources.getDimensionPixelSize(2131165219)
        }
    }

    tv.setTextSize(textSize.toFloat())

    densApplied3.applyTo(mainlayout)
    // Only the first line is measured, which is the message up to its first newline. The gradient
    // is centred on MyApp.counter: with counter 1080 and a 400 px line it runs from 340 to 740.
    if (alwaysOnDisplayModel.isGradient) {


        val line1Text = tv.getText().toString().split("\n", limit = 2).get(0)
        val textWidth: Float = tv.getPaint().measureText(line1Text, 0, line1Text.length)

        var start = (MyApp.counter - textWidth) / 2
        var end = start + textWidth
        // A line wider than MyApp.counter would start below 0, so the gradient is clamped to
        // 0..counter instead; a 1500 px line gets 0..1080.
        if (end > MyApp.counter) {
            start = 0.0f
            end = MyApp.counter.toFloat()
        }
        val gradient = LinearGradient(
            start, 0f, end, 0f, alwaysOnDisplayModel.gradientColor, null, Shader.TileMode.CLAMP
        )
        tv.getPaint().shader = gradient
    }
}


/**
 * Writes the key that loadNotchData and both preview loaders fall back to.
 */
fun saveNotchData(context: Context, notchData: ClockSizes?) {
    val gson = Gson()
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putString("DATA_PREF_NOTCH_DATA", gson.toJson(notchData)).apply()
}


/**
 * Preview version of buildWriteTextView: the message view is turned ±90° and the alignment
 * ordinals are swapped to match. The row has no padding, and the message view gets side padding
 * instead. The context must be an Activity because of the cast below.
 */
fun buildWriteTextPreview(
    context: Context, mainlayout: ConstraintLayout, alwaysOnDisplayModel: AlwaysOnDisplayModel
) {
    mainlayout.removeAllViews()
    // Fills the top-level hour, minute and AM/PM strings read just below.
    updateTimeFields()
    val tableRow: LinearLayout = LinearLayout(context)
    val dtalayoutparams = ConstraintLayout.LayoutParams(0, -2)

    tableRow.setPadding(
        0,
        0,
        0,
        0

    )
    tableRow.setLayoutParams(dtalayoutparams)
    tableRow.id = View.generateViewId()
    tableRow.setOrientation(LinearLayout.HORIZONTAL)
    tableRow.setGravity(Gravity.CENTER)

    // textPadding is applied later as the message view's left and right padding.
    val textPadding: Int = context.resources.getDimensionPixelSize(2131165195)
    context.resources.getDimensionPixelSize(2131165195)
    val typeface = loadTypeface(context, alwaysOnDisplayModel.writeTextModel.clockFont)

    val tt1: TextView = TextView(context)

    var Hour: String? = if (alwaysOnDisplayModel.isIs24hours) hour24Text else hour12Text
    Hour += ":"
    tt1.setText(Hour)
    tt1.typeface = typeface
    tt1.setTextColor(alwaysOnDisplayModel.writeTextModel.hourColor)
    tt1.setGravity(Gravity.CENTER)


    val tt2: TextView = TextView(context)
    var Minutes: String? =
        if (alwaysOnDisplayModel.isIs24hours) minuteText else minuteText + " " + dayOfWeekText
    Minutes += " "
    tt2.setText(Minutes)
    tt2.typeface = typeface
    tt2.setTextColor(alwaysOnDisplayModel.writeTextModel.minuteColor)
    tt2.setGravity(Gravity.CENTER)


    val dateText = TextView(context)
    dateText.typeface = typeface
    dateText.setText((getDateFormat(alwaysOnDisplayModel.writeTextModel.dateFormat.toInt())))
    dateText.setTextColor(alwaysOnDisplayModel.writeTextModel.dateColor)
    dateText.setGravity(Gravity.CENTER)

    if (alwaysOnDisplayModel.writeTextModel.showDate) {
        if (alwaysOnDisplayModel.isGradient) {
            applyGradient(dateText, alwaysOnDisplayModel)
        }
        tableRow.addView(dateText)
    }

    mainlayout.addView(tableRow)
    val densApplied = ConstraintSet()
    densApplied.clone(mainlayout)

    densApplied.connect(tableRow.id, 2, mainlayout.id, 2, 0)
    densApplied.connect(tableRow.id, 1, mainlayout.id, 1, 0)
    densApplied.connect(tableRow.id, 4, mainlayout.id, 4, 0)

    densApplied.setHorizontalBias(tableRow.id, 0.5f)

    densApplied.applyTo(mainlayout)
    val tv: TextView = TextView(context)

    var textSize = context.resources.getDimensionPixelSize(2131165195)

    val displayMetrics = DisplayMetrics()
    (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
    // The parent's height and width are swapped to fit the rotation. Before the parent is laid out
    // both are 0, which ConstraintLayout treats as match-constraints.
    tv.setLayoutParams(ConstraintLayout.LayoutParams((mainlayout.getHeight()), (mainlayout.getWidth())))
    tv.id = View.generateViewId()

    tv.setTextColor(alwaysOnDisplayModel.writeTextModel.textColor)
    tv.setGravity(Gravity.CENTER)
    val typeface1 = loadTypeface(context, alwaysOnDisplayModel.writeTextModel.clockFont)
    // Scale × 10 values 3..8 pick a dimension resource; other values keep the default size read
    // above.
    textSize =
        when ((alwaysOnDisplayModel.writeTextModel.textScale * 10).toInt()) {
            3 -> {
                (context.resources.getDimensionPixelSize(2131165195))
            }

            4 -> {
                (context.resources.getDimensionPixelSize(2131165219))
            }

            5 -> {
                (context.resources.getDimensionPixelSize(2131165243))
            }

            6 -> {
                (context.resources.getDimensionPixelSize(2131165267))
            }

            7 -> {
                (context.resources.getDimensionPixelSize(2131165291))
            }

            8 -> {
                (context.resources.getDimensionPixelSize(2131165317))
            }

            else -> {
                textSize
            }
        }
    tv.setTextSize(textSize.toFloat())

    tv.setTypeface(typeface1)

    tv.setText(alwaysOnDisplayModel.writeTextModel.text)
    // After the turn, the view's horizontal gravity moves text along the screen's vertical axis.
    // With rotation -90 (orientation 0) the view's end faces the screen's top, so top alignment
    // maps to END. With +90 the start faces the top, so it maps to START.
    val horizontalGravity: Int =
        when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.orientation)) {
            0 -> {
                when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.verticalAlign)) {
                    0 -> {
                        Gravity.END
                    }

                    2 -> {
                        Gravity.START
                    }

                    else -> {
                        Gravity.CENTER_HORIZONTAL
                    }
                }
            }

            2 -> {

                when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.verticalAlign)) {
                    0 -> {
                        Gravity.START
                    }

                    2 -> {
                        Gravity.END
                    }

                    else -> {
                        Gravity.CENTER_HORIZONTAL
                    }
                }
            }

            else -> {
                Gravity.CENTER_HORIZONTAL
            }
        }

    // Likewise the view's top faces the screen's left at -90 and the bottom faces it at +90, so
    // horizontalAlign 0 (left) maps to TOP or BOTTOM. Other orientations keep the centre gravity.
    when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.orientation)) {
        0 -> {
            tv.setRotation(-90f)
            when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.horizontalAlign)) {
                0 -> {
                    tv.setGravity(Gravity.TOP or horizontalGravity)
                }

                1 -> {
                    tv.setGravity(Gravity.CENTER or horizontalGravity)
                }

                2 -> {
                    tv.setGravity(Gravity.BOTTOM or horizontalGravity)
                }
            }
        }

        2 -> {
            tv.setRotation(90f)
            when (ShapeTypeMapper.ordinalOf(alwaysOnDisplayModel.writeTextModel.horizontalAlign)) {
                0 -> {
                    tv.setGravity(Gravity.BOTTOM or horizontalGravity)
                }

                1 -> {
                    tv.setGravity(Gravity.CENTER or horizontalGravity)
                }

                2 -> {
                    tv.setGravity(Gravity.TOP or horizontalGravity)
                }
            }
        }


    }


    // The message, hour and minute spans are built as in buildWriteTextView.
    val tt = SpannableString(alwaysOnDisplayModel.writeTextModel.text)
    tt.setSpan(
        ForegroundColorSpan(alwaysOnDisplayModel.writeTextModel.textColor),
        0,
        alwaysOnDisplayModel.writeTextModel.text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val tt1s = SpannableString("\n" + tt1.getText())
    tt1s.setSpan(
        ForegroundColorSpan(alwaysOnDisplayModel.writeTextModel.hourColor),
        0,
        tt1s.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val tt2s = SpannableString(tt2.getText())
    tt2s.setSpan(
        ForegroundColorSpan(alwaysOnDisplayModel.writeTextModel.minuteColor),
        0,
        tt2s.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )


    tv.setText(tt)
    tv.append(tt1s)
    tv.append(tt2s)
    tv.setTextSize(textSize.toFloat())



    when (((alwaysOnDisplayModel.writeTextModel.textScale * 10f).toInt())) {
        3 -> {
            textSize = context.resources.getDimensionPixelSize(2131165195)
        }

        4 -> {
            textSize = context.resources.getDimensionPixelSize(2131165219)
        }

        5 -> {
            textSize = context.resources.getDimensionPixelSize(2131165243)
        }

        6 -> {
            textSize = context.resources.getDimensionPixelSize(2131165267)
        }

        7 -> {
            textSize = context.resources.getDimensionPixelSize(2131165291)
        }

        8 -> {
            textSize = context.resources.getDimensionPixelSize(2131165317)
        }
    }

    tv.setTextSize(textSize.toFloat())
    tv.setPadding(
        textPadding,
        0,
        textPadding,
        0
    )

    mainlayout.addView(tv)

    val densApplied3 = ConstraintSet()
    densApplied3.clone(mainlayout)

    // Uses start (6) and end (7) instead of left and right, so the sides swap in right-to-left
    // layouts; the bottom attaches to the row's top.
    densApplied3.connect(tv.id, 7, mainlayout.id, 7, 0)
    densApplied3.connect(tv.id, 3, mainlayout.id, 3, 0)
    densApplied3.connect(tv.id, 6, mainlayout.id, 6, 0)
    densApplied3.connect(tv.id, 4, tableRow.id, 3, 0)

    densApplied3.applyTo(mainlayout)
    // Same first-line gradient, centred on MyApp.counter and clamped, as in buildWriteTextView.
    if (alwaysOnDisplayModel.isGradient) {


        val line1Text = tv.getText().toString().split("\n", limit = 2).get(0)
        val textWidth: Float = tv.getPaint().measureText(line1Text, 0, line1Text.length)

        var start = (MyApp.counter - textWidth) / 2
        var end = start + textWidth
        if (end > MyApp.counter) {
            start = 0.0f
            end = MyApp.counter.toFloat()
        }
        val gradient = LinearGradient(
            start, 0f, end, 0f, alwaysOnDisplayModel.gradientColor, null, Shader.TileMode.CLAMP
        )
        tv.getPaint().shader = gradient
    }
}

/**
 * Writes the key that loadNotchPreview reads.
 */
fun saveNotchPreview(context: Context, notchData: ClockSizes?) {
    val gson = Gson()
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putString("DATA_PREF_NOTCH_DATA_Preview", gson.toJson(notchData)).apply()
}


/**
 * Spreads the model's gradient colours evenly from x 0 to the measured text width, with y running
 * from 0 to the text size. The text is measured before layout, so a later size or text change
 * leaves the shader range stale.
 */
fun applyGradient(tv: TextView, alwaysOnDisplayModel: AlwaysOnDisplayModel) {
    if (alwaysOnDisplayModel.isGradient) {
        val textWidth: Float = tv.getPaint().measureText(tv.getText(), 0, tv.getText().length)

        val start: Float = 0f
        val end = start + textWidth
        val gradient = LinearGradient(
            start, 0f, end, tv.getTextSize(), alwaysOnDisplayModel.gradientColor, null, Shader.TileMode.CLAMP
        )
        tv.getPaint().shader = gradient
    }
}

/**
 * Sets the overlay update flag to true; nothing here resets it.
 */
fun setOverlayUpdate(context: Context) {
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putBoolean("DATA_PREF_OVERLAYUPDATE", true).apply()
}

/**
 * Runs a horizontal gradient from 20% to 60% of the given width at the given height. For a width
 * of 1000 the colours span x 200..600, and CLAMP repeats the end colours beyond that range.
 */
fun applyGradientRange(
    tv: TextView,
    alwaysOnDisplayModel: AlwaysOnDisplayModel,
    width: Int,
    height: Int
) {
    if (alwaysOnDisplayModel.isGradient) {
        val start = (width * 0.2).toInt()
        val end = (width * 0.6).toInt()
        val gradient = LinearGradient(
            start.toFloat(), height.toFloat(),
            end.toFloat(), height.toFloat(), alwaysOnDisplayModel.gradientColor, null, Shader.TileMode.CLAMP
        )
        tv.getPaint().shader = gradient
    }
}

/**
 * Stores the flag exactly as passed.
 */
fun setReturningUserFirstTime(context: Context, b: Boolean) {
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putBoolean("isReturningUserFirstTime", b).apply()
}

/**
 * Builds all six formatted strings on every call and returns the one at position, so position must
 * be 0..5 or the list access throws. "yyy" prints the full year because only two pattern letters
 * shorten it.
 */
fun getDateFormat(position: Int): String {
    val list1 = ArrayList<String>()
    list1.add(formatNow("EEE, dd-MM-yyy"))
    list1.add(formatNow("dd MMMM yyy"))
    list1.add(formatNow("dd-MM-yyy"))
    list1.add(formatNow("dd/MM/yyy"))
    list1.add(formatNow("EEEE dd-MM"))
    list1.add(formatNow("dd EEEE"))
    return list1.get(position)
}

/**
 * Stores the flag exactly as passed.
 */
fun setReturningUserSecondTime(context: Context, b: Boolean) {
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putBoolean("isReturningUserSecondTime", b).apply()
}

/**
 * The prefix is "hh:mm aa" (12-hour with AM/PM marker) or "HH:mm". showDate adds one of five date
 * suffixes, for example position 2 with 24 hours gives "HH:mm dd-MM-yyy". Only positions 0..4
 * exist, one fewer than getDateFormat.
 */
fun getTimeFormat(position: Int, is24Hours: Boolean, showDate: Boolean): String {
    var prefix = "hh:mm aa"
    if (is24Hours) prefix = "HH:mm"
    var postfix = ""
    postfix = if (showDate) " EEE, dd-MM-yyy" else ""
    val list1 = ArrayList<String>()
    list1.add(formatNow(prefix + postfix))
    postfix = if (showDate) " dd MMMM yyy" else ""
    list1.add(formatNow(prefix + postfix))
    postfix = if (showDate) " dd-MM-yyy" else ""
    list1.add(formatNow(prefix + postfix))
    postfix = if (showDate) " dd/MM/yyy" else ""
    list1.add(formatNow(prefix + postfix))
    postfix = if (showDate) " EEEE dd-MM" else ""
    list1.add(formatNow(prefix + postfix))
    return list1.get(position)
}

/**
 * Stores a type name for values 1..4. Any other value throws before putString, so nothing is
 * written. A null context writes nothing.
 */
fun setWallpaperType(context: Context?, wallpaperType: Int) {
    val edit = context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
    if (edit != null) {
        edit.putString(
            "DATA_PREF_MAIN_ADD_EDGE_MODEL_TYPE", when (wallpaperType) {
                1 -> {
                    "MainWallpaper"
                }

                2 -> {
                    "PresetWallpaper"
                }

                3 -> {
                    "MyWorkWallpaper"
                }

                4 -> {
                    "MagicalWallpaper"
                }

                else -> {
                    throw NullPointerException()
                }
            }
        )?.apply()
    }
}

/**
 * Defaults to "[]", so a fresh install gets an empty list. Only JSON syntax errors are caught
 * here.
 */
fun loadEditedModels(context: Context): ArrayList<EdgeModel> {
    val gson = Gson()
    val type = object : TypeToken<ArrayList<EdgeModel?>?>() {
    }.type
    val preferences: SharedPreferences = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
    val json = preferences.getString("DATA_Edited_MODEL", "[]")
    try {
        return gson.fromJson<ArrayList<EdgeModel>>(json, type)
    } catch (ex: JsonSyntaxException) {
        return ArrayList()
    }
}

/**
 * Sets the wallpaper update flag to true; nothing here resets it.
 */
fun setWallpaperUpdate(context: Context) {
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putBoolean("DATA_PREF_WALLUPDATE", true).apply()
}

/**
 * Returns an empty list when nothing is stored, when the stored value is "null" or when parsing
 * fails.
 */
fun loadFavModels(context: Context): ArrayList<EdgeModel> {
    val gson = Gson()
    val type = object : TypeToken<ArrayList<EdgeModel?>?>() {
    }.type
    val list = ArrayList<EdgeModel>()
    val gs: SharedPreferences = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
    val json = gs.getString("DATA_FAV_MODEL", gson.toJson(list))
    try {
        val savedData = gson.fromJson<ArrayList<EdgeModel>?>(json, type)
        return savedData ?: ArrayList()
    } catch (e: Exception) {
        return ArrayList()
    }
}

/**
 * Index 0 always gives bold default. On API 29 and later, indices 1 and up pick .ttf files from
 * /system/fonts. Earlier versions map 1 to the Bauhaus asset and any other non-zero index to
 * BebasNeue.
 */
fun loadTypeface(context: Context, typeface: Int): Typeface? {
    val fontListPath = ArrayList<String>()
    fontListPath.add("Default")
    if (Build.VERSION.SDK_INT >= 29) {
        var count = 0
        // listFiles gives no guaranteed order, so the font an index maps to can differ between
        // devices. A host without /system/fonts (a JVM test) lists no fonts.
        val files = File("/system/fonts/").listFiles() ?: emptyArray()
        val length = files.size
        var i = 0
        while (true) {
            if (i >= length) {
                break
            }
            val file = files[i]
            val path = file.absolutePath

            // At most 15 fonts are collected, so the list holds at most 16 entries with "Default".
            if (path.endsWith(".ttf")) {
                fontListPath.add(path)
                count++
                if (count == 15) break
            }
            i++
        }

        // Removing position 12 moves later fonts down: with 16 entries, index 12 then opens what
        // was the 13th font path. An index at or past the final size throws.
        if (fontListPath.size > 12) fontListPath.removeAt(12)
    } else {
        fontListPath.add("Bauhaus.ttf")
        fontListPath.add("BebasNeue.ttf")
    }
    return if (Build.VERSION.SDK_INT >= 29) {
        if (typeface == 0) {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            // The "Default" placeholder is never passed to createFromFile because index 0 is
            // handled above.
            Typeface.createFromFile(fontListPath.get(typeface))
        }
    } else {
        if (typeface == 0) {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else if (typeface == 1) {
            Typeface.createFromAsset(context.getAssets(), fontListPath.get(1))
        } else {
            Typeface.createFromAsset(context.getAssets(), fontListPath.get(2))
        }
    }
}

/**
 * Formats the current time with the device's default locale. A new formatter on each call means no
 * SimpleDateFormat instance is shared between callers.
 */
fun formatNow(format: String): String {
    val now = Calendar.getInstance().time
    return SimpleDateFormat(format).format(now)
}

// Refreshes the shared hour, minute and AM/PM texts from a calendar moved one month ahead
fun updateTimeFields() {
    val format = "%02d"
    val instance: Calendar = Calendar.getInstance()
    // Adding a month leaves the time of day, which is what the fields below read, as it was.
    instance.add(Calendar.MONTH, 1)
    // Calendar.HOUR runs 0..11, and 0 is shown as "12" in hour12Text.
    hour12Text = String.format(format, instance.get(Calendar.HOUR).let { if (it == 0) 12 else it })
    // At 13:45, for example, hour24Text is "13", hour12Text "01", minuteText "45" and
    // dayOfWeekText "PM"; at 00:07 they are "00", "12", "07" and "AM".
    hour24Text = String.format(format, instance.get(Calendar.HOUR_OF_DAY))
    minuteText = String.format(format, instance.get(Calendar.MINUTE))
    String.format(format, instance.get(Calendar.SECOND))
    dayOfWeekText = if (instance.get(Calendar.AM_PM) > 0) "PM" else "AM"
    SimpleDateFormat("EEEE").format(5)
    instance.get(Calendar.DAY_OF_MONTH)
    instance.get(Calendar.MONTH)
    instance.get(Calendar.YEAR)
}

/**
 * Builds 16 analog models in a fixed display order that does not follow their ids. Entries built
 * with true and a name are premium with ids "Analog1" to "Analog8". Each names array matches its
 * colour array by position, and the four-part ones leave out "Dial". All colours start at 0, which
 * buildAnalogView shows as white for the date.
 */
fun createAnalogModels(): ArrayList<AlwaysOnDisplayModel> {
    val data: ArrayList<AlwaysOnDisplayModel> = ArrayList<AlwaysOnDisplayModel>()
    data.add(
        AlwaysOnDisplayModel(
            9,
            true,
            "Analog1",
            ItemStyle(9, 6, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )

    data.add(
        AlwaysOnDisplayModel(
            10,
            true,
            "Analog2",
            ItemStyle(10, 6, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            7,
            true,
            "Analog3",
            ItemStyle(7, 3, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )


    data.add(
        AlwaysOnDisplayModel(
            8,
            true,
            "Analog4",
            ItemStyle(8, 4, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            3,
            ItemStyle(3, 3),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            2,
            true,
            "Analog5",
            ItemStyle(2, 2, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )

    data.add(
        AlwaysOnDisplayModel(
            13,
            ItemStyle(0, 1),
            arrayOf("Hour", "Minute", "Second", "Date"),
            intArrayOf(0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            15,
            ItemStyle(0, 3),
            arrayOf("Hour", "Minute", "Second", "Date"),
            intArrayOf(0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            14,
            ItemStyle(0, 2),
            arrayOf("Hour", "Minute", "Second", "Date"),
            intArrayOf(0, 0, 0, 0)
        )
    )


    data.add(
        AlwaysOnDisplayModel(
            4,
            ItemStyle(4, 4),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            1,
            true,
            "Analog6",
            ItemStyle(1, 1, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            5,
            true,
            "Analog7",
            ItemStyle(5, 5, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            6,
            ItemStyle(6, 6),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            11,
            ItemStyle(11, 6),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            12,
            true,
            "Analog8",
            ItemStyle(12, 6, 0),
            arrayOf("Hour", "Minute", "Second", "Dial", "Date"),
            intArrayOf(0, 0, 0, 0, 0)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            16,
            ItemStyle(0, 5),
            arrayOf("Hour", "Minute", "Second", "Date"),
            intArrayOf(0, 0, 0, 0)
        )
    )

    return data
}

/**
 * Builds 14 digital models; the first also serves as loadAlwaysOnDisplay's default. Entries built
 * with true and a name are premium with ids "Digital1" to "Digital8". Each colour array holds one
 * packed ARGB int per label, matched by position.
 */
fun createDigitalModels(): ArrayList<AlwaysOnDisplayModel> {
    val data: ArrayList<AlwaysOnDisplayModel> = ArrayList<AlwaysOnDisplayModel>()
    data.add(
        AlwaysOnDisplayModel(
            4,
            false,
            "Digital1",
            TextStyle("Digital1", 13, 0),
            arrayOf<String>("Hour", "Minute", "Seconds", "Date", "Day"),
            intArrayOf(-1, -256, -1, -1, Color.rgb(0, 109, 91)),
            true,
            false
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            5,
            true,
            "Digital2",
            TextStyle("Digital2", 3, 5),
            arrayOf<String>("Hour", "Minute", "Date", "Line"),
            intArrayOf(-1, -1, -1, -16711936),
            true,
            false
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            3,
            true,
            "Digital3",
            TextStyle("Digital3", 1, 5),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-16711936, -65536, -16711681)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            6,
            true,
            "Digital4",
            TextStyle("Digital4", 5, 4),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-256, -16776961, -16711681)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            10,
            TextStyle(9, 0),
            arrayOf<String>("Hour", "Minute", "Date", "Divider"),
            intArrayOf(-1, -1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            9,
            TextStyle(7, 0),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            1,
            TextStyle(12, 0),
            arrayOf<String>("Hour", "Minute", "Date", "Divider"),
            intArrayOf(-1, -1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            2,
            TextStyle(2, 5),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            7,
            true,
            "Digital5",
            TextStyle("Digital5", 4, 5),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            8,
            true,
            "Digital6",
            TextStyle("Digital6", 8, 0),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            11,
            TextStyle(10, 0),
            arrayOf<String>("Hour", "Minute", "Date", "Divider"),
            intArrayOf(-1, -1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            12,
            true,
            "Digital7",
            TextStyle("Digital7", 14, 0),
            arrayOf<String>("Hour", "Minutes", "Seconds", "AM/PM", "Date/Month", "Year/Day"),
            intArrayOf(
                Color.parseColor("#00477F"), Color.parseColor("#DD9A17"), Color.parseColor("#D3D4D6"), Color.parseColor("#DD9A17"), Color.parseColor(
                    "#DD9A17"
                ), Color.parseColor("#D3D4D6")
            ),
            false,
            false
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            13,
            TextStyle(6, 0),
            arrayOf<String>("Hour", "Minute", "Date"),
            intArrayOf(-1, -1, -1)
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            14,
            true,
            "Digital8",
            TextStyle("Digital8", 11, 0),
            arrayOf<String>("Hour", "Minute", "Date", "Divider"),
            intArrayOf(-1, -1, -1, -1)
        )
    )

    return data
}

/**
 * Builds 12 picture models with ids 1 to 12, each given a resource id. Ids 1, 4, 6, 7, 8 and 10
 * are premium as "Picture1" to "Picture6".
 */
fun createPictureModels(): ArrayList<AlwaysOnDisplayModel> {
    val data: ArrayList<AlwaysOnDisplayModel> = ArrayList<AlwaysOnDisplayModel>()
    data.add(AlwaysOnDisplayModel(1, true, "Picture1", ShapeStyle(2131886088)))
    data.add(AlwaysOnDisplayModel(2, ShapeStyle(2131886092)))
    data.add(AlwaysOnDisplayModel(3, ShapeStyle(2131886093)))
    data.add(AlwaysOnDisplayModel(4, true, "Picture2", ShapeStyle(2131886094)))
    data.add(AlwaysOnDisplayModel(5, ShapeStyle(2131886095)))
    data.add(AlwaysOnDisplayModel(6, true, "Picture3", ShapeStyle(2131886096)))
    data.add(AlwaysOnDisplayModel(7, true, "Picture4", ShapeStyle(2131886097)))
    data.add(AlwaysOnDisplayModel(8, true, "Picture5", ShapeStyle(2131886098)))
    data.add(AlwaysOnDisplayModel(9, ShapeStyle(2131886099)))
    data.add(AlwaysOnDisplayModel(10, true, "Picture6", ShapeStyle(2131886089)))
    data.add(AlwaysOnDisplayModel(11, ShapeStyle(2131886090)))
    data.add(AlwaysOnDisplayModel(12, ShapeStyle(2131886091)))
    return data
}

/**
 * Builds six write-text models whose text becomes the message the write-text builders show above
 * the time.
 */
fun createWriteTextModels(): ArrayList<AlwaysOnDisplayModel> {
    val data: ArrayList<AlwaysOnDisplayModel> = ArrayList<AlwaysOnDisplayModel>()
    data.add(AlwaysOnDisplayModel(1, OverlayConfig("❤️Your Name❤️")))
    data.add(
        AlwaysOnDisplayModel(
            2, OverlayConfig(
                "You will face many defeats in life, but never let yourself be defeated. -Maya Angelou"
            )
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            3, OverlayConfig(
                "You have brains in your head. You have feet in your shoes. You can steer yourself any direction you choose. -Dr. Seuss"
            )
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            4, OverlayConfig(
                "Many of life's failures are people who did not realize how close they were to success when they gave up. -Thomas A. Edison"
            )
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            5, OverlayConfig(
                "Never let the fear of striking out keep you from playing the game. -Babe Ruth"
            )
        )
    )
    data.add(
        AlwaysOnDisplayModel(
            6, OverlayConfig(
                "Life is never fair, and perhaps it is a good thing for most of us that it is not"
            )
        )
    )

    return data
}

/**
 * Replaces the entry at position and writes the list back; an empty list is written back
 * unchanged. A position out of range throws before the write, so the stored list is kept and only
 * the message is printed.
 */
fun replaceEditedModel(context: Context, model: EdgeModel, position: Int) {
    try {
        val modelList: ArrayList<EdgeModel> = loadEditedModels(context)
        if (!modelList.isEmpty()) {
            modelList.set(position, model)
        }
        val gson: Gson = Gson()
        context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
            .putString("DATA_Edited_MODEL", gson.toJson(modelList))
            .apply()
    } catch (e: Exception) {
        println(e.message)
    }
}


/**
 * Overwrites the whole edited list, null entries included.
 */
fun saveEditedModels(context: Context, models: MutableList<EdgeModel?>) {
    val gson: Gson = Gson()
    context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).edit()
        .putString("DATA_Edited_MODEL", gson.toJson(models))
        .apply()
}

/**
 * The lint suppression allows the raw int resource ids below.
 */
@SuppressLint("ResourceType")
fun buildPreview(
    context: Context,
    mainlayout: ConstraintLayout,
    alwaysOnDisplayModel: AlwaysOnDisplayModel
) {
    // Clears the layout and adds one ClockView, set to zero time and empty date fields, that fills
    // the parent.
    mainlayout.removeAllViews()
    val customView: ClockView = ClockView(context)
    customView.seconds = "0"
    customView.minutes = "0"
    customView.hours = "0"
    customView.amPm = ""
    customView.shortDay = ""
    customView.dayOfMonth = ""
    customView.monthNumber = ""
    customView.longDay = ""
    customView.shortMonth = ""
    // The view draws from this model together with the zeroed time strings.
    customView.model = alwaysOnDisplayModel

    customView.context = context

    // The preview hand drawable is loaded for each hand; the results are not kept
    ViewUtils.getDrawableSafe(customView.getContext(), 2131231002)
    ViewUtils.getDrawableSafe(customView.getContext(), 2131231002)
    ViewUtils.getDrawableSafe(customView.getContext(), 2131231002)
    ViewUtils.getDrawableSafe(customView.getContext(), 2131231002)

    customView.hours = "0"
    customView.minutes = "0"
    customView.seconds = "0"
    customView.getWidth()
    customView.getHeight()
    // -1 is MATCH_PARENT for both width and height.
    customView.setLayoutParams(ConstraintLayout.LayoutParams(-1, -1))
    customView.setId(View.generateViewId())
    mainlayout.addView(customView)
}

/**
 * True only when the saved edge model matches the preset's fileId, image path, image URL and
 * image, and isServiceRunning finds WallpaperServiceMain. Two null paths or URLs count as equal
 * under Kotlin's nullable equals.
 */
fun Context.isCurrentWallpaper(wallpaperPresetModel: EdgeModel): Boolean {
    val model = loadEdgeModel(this)
    return model.fileId == wallpaperPresetModel.fileId && isServiceRunning(
        this, WallpaperServiceMain::class.java
    ) && model.wallpaperFiePath.equals(wallpaperPresetModel.wallpaperFiePath)
            && model.wallpaperImageUrl.equals(wallpaperPresetModel.wallpaperImageUrl)
            && model.wallpaperImage == wallpaperPresetModel.wallpaperImage
}


/**
 * A null context skips everything. An index out of range throws before the write, so the stored
 * list is kept.
 */
fun removeAnalog(context: Context?, index: Int) {
    val data: MutableList<AlwaysOnDisplayModel>? =
        if (context != null) loadAnalogModels(context) else null
    if (data != null) {
        data.removeAt(index)
    }
    val gson: Gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_MAIN_ANALOG_DATA", gson.toJson(data))
        ?.apply()
}


/**
 * Same guard and rewrite as removeAnalog, applied to the digital list.
 */
fun removeDigital(context: Context?, index: Int) {
    val data: MutableList<AlwaysOnDisplayModel>? =
        if (context != null) loadDigitalModels(context) else null
    if (data != null) {
        data.removeAt(index)
    }
    val gson: Gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_MAIN_DIGITAL_DATA", gson.toJson(data))
        ?.apply()
}


/**
 * Needs an Activity context because loadEdgeClockModels casts to one. Once saved, the stored list
 * replaces the asset list, so the removed default stays gone.
 */
fun removeEdgeClock(context: Context?, index: Int) {
    val data: MutableList<AlwaysOnDisplayModel> = loadEdgeClockModels(context)
    data.removeAt(index)
    val gson: Gson = Gson()
    context?.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)?.edit()
        ?.putString("DATA_MAIN_EDGE_DATA", gson.toJson(data))
        ?.apply()
}

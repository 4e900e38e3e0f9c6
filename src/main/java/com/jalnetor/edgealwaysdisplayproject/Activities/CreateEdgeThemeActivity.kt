/*
 * Drives a screen that edits notch and edge-style settings. onCreate inflates the binding and
 * reads the intent's "data" extra. In notch mode it builds an icon grid and up to four seek-bar
 * rows, whose ranges, starting values and listeners depend on a style value derived from
 * settings.tickCount. Every onResume stores MyApp.currentEdgeModel, reads it back, saves a notch
 * preview and hands the stored model to the AdController that onCreate creates. A back press
 * clears isInitialized and releases that controller before finishing, and onDestroy releases it
 * again if it is still set and logs one of two analytics events chosen by that flag.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.AdManager
import app.ads.ValueFactory
import app.background.BorderView
import app.dispatch.AdController
import adapter.IconAdapter
import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.saveNotchPreview
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ThemeSettingsBinding
import premium.PremiumManager
import iconpicker.IconSelectionListener
import enums.ShapeTypeMapper

import kotlin.NoWhenBranchMatchedException

class CreateEdgeThemeActivity : BaseActivity() {
    @JvmField
    var presenter: AdController? = null
    /**
     * Built once on first read and shared after that; in the shown code the first read is
     * setContentView in onCreate, so every later binding use refers to the views that were
     * actually installed; the cast throws ClassCastException if the invoked action returns another
     * type.
     */
    val binding: ThemeSettingsBinding by lazy { CreateThemeAction(this, 1).invoke() as ThemeSettingsBinding }
    /**
     * Lazily obtained and cached, so the notch grid, the seek bars and saveNotchPreview all read
     * and write the same ClockSizes instance.
     */
    val settings: ClockSizes by lazy { CreateThemeAction(this, 2).invoke() as ClockSizes }
    val adManager: AdManager by lazy { ValueFactory(17).invoke() as AdManager }

    /**
     * Initialize notch options with icons
     */
    fun setupNotchOptions() {
        // The grid gets a 4-column manager first; only in notch mode is it replaced by a 3-column
        // one, so the six labels there sit in two rows of three.
        val recyclerView: RecyclerView = binding.iconList
        recyclerView.layoutManager = GridLayoutManager(this, 4)

        // Only show notch options if launched from notch mode
        if (intent.getStringExtra("data") == "notch") {
            binding.notchPanel.visibility = View.VISIBLE
            binding.notchTitle.setText(R.string.edit_notch_08)
            binding.notchSubtitle.setText(R.string.edit_notch_02)

            // Determine current selection
            val tickCount = settings.tickCount
            // Example: tickCount 0 skips the map and yields -1, which selects icon 0; style 4
            // selects icon 2 when tickWidth is 1 and icon 5 otherwise, the same split
            // setupSeekBars uses. A null or any other value reaches else and throws after the
            // panel and titles are already shown; onCreate catches it, and the grid is left
            // without an adapter.
            val currentSelection = when (if (tickCount == 0) -1 else EnumOrdinalMaps.notchTypeMap[ShapeTypeMapper.ordinal(tickCount)]) {
                -1, 1 -> 0
                2 -> 4
                3 -> 3
                4 -> if (settings.tickWidth == 1) 2 else 5
                5 -> 1
                else -> throw NoWhenBranchMatchedException()
            }

            // Create icon adapter
            val iconAdapter: IconAdapter = IconAdapter(
                this,
                listOf(
                    getString(R.string.settings_r04), getString(R.string.c4_option_pulse),
                    getString(R.string.c4_option_04), getString(R.string.c4_option_speed),
                    getString(R.string.c4_option_gradient), getString(R.string.c4_spiral)
                ),
                IconSelectionListener(9, this, binding),
                currentSelection
            )

            // Configure recycler view
            recyclerView.layoutManager = GridLayoutManager(this, 3)
            recyclerView.adapter = iconAdapter
        }
    }

    /**
     * Initialize seek bars based on current edge style
     */
    fun setupSeekBars() {
        // Get current screen metrics
        val displayMetrics = DisplayMetrics()
        // widthPixels later becomes the max of the style-4 radius bars, so that range follows the
        // current screen width, for example 0 to 1080 on a 1080-pixel-wide display.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Hide all rows by default
        binding.row1.visibility = View.GONE
        binding.row2.visibility = View.GONE
        binding.row3.visibility = View.GONE
        binding.row4.visibility = View.GONE
        // The previous style's listeners go first, so this style's max and progress below are not
        // written into the previous style's fields.
        listOf(binding.seekBar1, binding.seekBar2, binding.seekBar3, binding.seekBar4).forEach { it.setOnSeekBarChangeListener(null) }

        // Get current tick configuration
        val tickCount = settings.tickCount
        // Same derivation as in setupNotchOptions. Here the when has no else branch, so -1
        // (tickCount 0), null or any value other than 2 to 5 leaves all four rows hidden and all
        // four bars without listeners, and nothing is thrown.
        val settingType = if (tickCount == 0) -1 else EnumOrdinalMaps.notchTypeMap[ShapeTypeMapper.ordinal(tickCount)]

        // Configure UI based on style
        when (settingType) {
            2 -> {
                val sizeBar = binding.seekBar1
                val offsetYBar = binding.seekBar2
                val offsetXBar = binding.seekBar3
                // Each max is set before its progress because SeekBar clamps progress to the
                // current max; a centerSize of 70 would show as 59.
                sizeBar.max = 59
                offsetYBar.max = 60
                offsetXBar.max = 60
                sizeBar.progress = settings.centerSize
                offsetYBar.progress = settings.offsetY
                offsetXBar.progress = settings.offsetX
                val container1 = sizeBar.parent as LinearLayout
                sizeBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 4))
                // The first and third children of each bar's parent get ProgressAdjustListener
                // handlers, each with its own code; the parent must be a LinearLayout or the cast
                // throws.
                container1.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 23))
                container1.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 6))
                val container2 = offsetYBar.parent as LinearLayout
                offsetYBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 11))
                container2.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 15))
                container2.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 16))
                val container3 = offsetXBar.parent as LinearLayout
                offsetXBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 12))
                container3.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 17))
                container3.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 18))

                // Show first three rows
                binding.row1.visibility = View.VISIBLE
                // Each visible row's first child is relabelled, so it must be a TextView; rows
                // hidden above keep whatever label they had.
                binding.row2.visibility = View.VISIBLE
                binding.row3.visibility = View.VISIBLE
                (binding.row1.getChildAt(0) as TextView).setText(R.string.pick_color_01)
                (binding.row2.getChildAt(0) as TextView).setText(R.string.highlight_color_02)
                (binding.row3.getChildAt(0) as TextView).setText(R.string.autoseek)
            }

            3 -> {
                val radiusBar = binding.seekBar1
                val offsetBar = binding.seekBar2

                radiusBar.max = 100
                offsetBar.max = 100
                // The bar shows hourHandLength shifted down by 40, so a length of 70 appears as
                // 30, and with max 100 only lengths 40 to 140 fall inside the bar's range.
                radiusBar.progress = settings.hourHandLength - 40
                offsetBar.progress = settings.hourHandWidth
                val container1 = radiusBar.parent as LinearLayout
                radiusBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 0))
                container1.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 19))
                container1.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 20))
                val container2 = offsetBar.parent as LinearLayout
                offsetBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 1))
                container2.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 21))
                container2.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 22))

                // Show only row1 and row2
                binding.row1.visibility = View.VISIBLE
                binding.row2.visibility = View.VISIBLE
                (binding.row1.getChildAt(0) as TextView).setText(R.string.pick_color_01)
                (binding.row2.getChildAt(0) as TextView).setText(R.string.highlight_color_02)
            }

            // tickWidth splits style 4 into a three-row layout backed by the minuteHand fields and
            // a four-row layout backed by the secondHand and digital fields.
            4 -> if (settings.tickWidth == 1) {
                val widthBar = binding.seekBar1
                val radiusBar = binding.seekBar2
                val countBar = binding.seekBar3

                widthBar.max = 200
                // Unlike the other maxima this one is not constant, so a stored minuteHandOffset
                // wider than the screen is clamped when it is shown.
                radiusBar.max = screenWidth
                countBar.max = 72
                widthBar.progress = settings.minuteHandLength
                radiusBar.progress = settings.minuteHandOffset
                countBar.progress = settings.minuteHandWidth
                val container1 = widthBar.parent as LinearLayout
                widthBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 2))
                container1.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 24))
                container1.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 25))
                val container2 = radiusBar.parent as LinearLayout
                radiusBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 3))
                container2.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 26))
                container2.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 27))
                val container3 = countBar.parent as LinearLayout
                // The row's outer children here reuse codes 0 and 1, which the style-3 seek bars
                // also receive as ThemeSeekBarListener codes; those are different listener
                // classes.
                countBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 5))
                container3.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 0))
                container3.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 1))

                // Show first three rows
                binding.row1.visibility = View.VISIBLE
                binding.row2.visibility = View.VISIBLE
                binding.row3.visibility = View.VISIBLE
                (binding.row1.getChildAt(0) as TextView).setText(R.string.clock_progress_width_06)
                (binding.row2.getChildAt(0) as TextView).setText(R.string.clock_margin_05)
                (binding.row3.getChildAt(0) as TextView).setText(R.string.clock_steps_04)
            } else {
                val widthBar = binding.seekBar1
                val radiusBar = binding.seekBar2
                val countBar = binding.seekBar3
                val offsetBar = binding.seekBar4

                widthBar.max = 200
                radiusBar.max = screenWidth
                countBar.max = 400
                offsetBar.max = 90
                widthBar.progress = settings.secondHandWidth
                radiusBar.progress = settings.secondHandLength
                countBar.progress = settings.digitalSize
                offsetBar.progress = settings.digitalOffset
                val container1 = widthBar.parent as LinearLayout
                widthBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 6))
                container1.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 2))
                container1.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 3))
                val container2 = radiusBar.parent as LinearLayout
                // This row alone gets ThemeSeekBarListener2, which is given the screen width,
                // rather than a coded ThemeSeekBarListener as in the tickWidth-1 branch.
                radiusBar.setOnSeekBarChangeListener(ThemeSeekBarListener2(this, screenWidth))
                container2.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 4))
                container2.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 5))
                val container3 = countBar.parent as LinearLayout
                countBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 7))
                container3.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 7))
                container3.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 8))
                val container4 = offsetBar.parent as LinearLayout
                offsetBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 8))
                container4.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 9))
                container4.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 10))

                // Show all four rows
                binding.row1.visibility = View.VISIBLE
                binding.row2.visibility = View.VISIBLE
                binding.row3.visibility = View.VISIBLE
                binding.row4.visibility = View.VISIBLE
                (binding.row1.getChildAt(0) as TextView).setText(R.string.clock_progress_width_06)
                (binding.row2.getChildAt(0) as TextView).setText(R.string.clock_margin_05)
                (binding.row3.getChildAt(0) as TextView).setText(R.string.clock_steps_04)
                (binding.row4.getChildAt(0) as TextView).setText(2131951958)
            }

            5 -> {
                val sizeBar = binding.seekBar1
                val offsetBar = binding.seekBar2
                sizeBar.max = 220
                sizeBar.progress = settings.tickRadius
                val container1 = sizeBar.parent as LinearLayout
                sizeBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 9))
                container1.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 11))
                container1.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 12))
                // offsetBar's max is set only after the size row is wired, but still before its
                // own progress, so the clamping rule above still holds.
                offsetBar.max = 60
                offsetBar.progress = settings.tickOffset
                val container2 = offsetBar.parent as LinearLayout
                offsetBar.setOnSeekBarChangeListener(ThemeSeekBarListener(this, 10))
                container2.getChildAt(0).setOnClickListener(ProgressAdjustListener(binding, this, 13))
                container2.getChildAt(2).setOnClickListener(ProgressAdjustListener(binding, this, 14))

                // Show first two rows
                binding.row1.visibility = View.VISIBLE
                binding.row2.visibility = View.VISIBLE
                (binding.row1.getChildAt(0) as TextView).setText(R.string.pick_color_01)
                (binding.row2.getChildAt(0) as TextView).setText(R.string.highlight_color_02)
            }
        }
    }

    /**
     * Stores the current settings and passes the stored edge model to the presenter's view
     */
    fun saveSettings() {
        // Save current configuration
        saveEdgeModelBackup(this, MyApp.currentEdgeModel)

        // Read back the stored model
        val currentModel: EdgeModel = loadEdgeModelBackup(this)

        // Update notch preview
        saveNotchPreview(this, settings)

        // Copying the mutable property into a local allows the smart cast and keeps the null check
        // and the call on the same object.
        val presenter = presenter
        if (presenter != null) {
            // The presenter receives the model as read back from storage, not the in-memory
            // MyApp.currentEdgeModel object.
            presenter.jalneTorLazy.value.updateEdgeModel(currentModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize UI
        setContentView(binding.root)
        // Stays true unless the back callback clears it; onDestroy uses this flag to pick which
        // analytics event it logs.
        isInitialized = true

        // Setup notch options
        try {
            // Any exception from grid setup, including the NoWhenBranchMatchedException above, is
            // only printed, so the rest of onCreate still runs.
            setupNotchOptions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Setup seek bars based on style
        try {
            // Seek bars are configured only in notch mode; getStringExtra gives null for a missing
            // extra, so the comparison alone already excludes that case.
            if (intent != null && intent.hasExtra("data") && intent.getStringExtra("data") == "notch") {
                setupSeekBars()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Handle first launch experience
        val isFirstLaunch = intent.getBooleanExtra("isfirst", false)
        // A first launch logs two events and shows the hint view; any other launch logs a single
        // returning-user event.
        if (isFirstLaunch) {
            ViewUtils.logScreenEvent(
                FirebaseAnalytics.getInstance(this), "newUsrSplsh_Opn"
            )
            ViewUtils.logScreenEvent(
                FirebaseAnalytics.getInstance(this), "notchScrn_opn"
            )
            binding.hintView.visibility = View.VISIBLE
        } else {
            ViewUtils.logScreenEvent(
                FirebaseAnalytics.getInstance(this), "returnUsrSplsh_Opn"
            )
        }

        // Load ads based on style
        if (intent.getStringExtra("data") == "notch") {
            // Load notch selection ads
            MyApp.instance
            // A new interstitial is requested only when PremiumManager holds none, so an ad
            // already loaded there is kept and reused.
            if (PremiumManager.instance().interstitialAd == null) {
                PremiumManager.instance().interstitialId = "ADMOB_INTERSTITIAL_FIRST_NOTCH"
                PremiumManager.instance().loadInterstitial(this)
            }

            // Load native ad
            adManager.nativeId = "ADMOB_NATIVE_FIRST_NOTCH_SELECTION_ACTIVITY"
            // In notch mode the interstitial goes through PremiumManager while the native ad goes
            // through adManager; the other mode below uses adManager for both.
            adManager.loadNativeAd(this, binding.adContainer, R.layout.ad_full_wide)
        } else {
            // Load theme selection ads
            adManager.interstitialId = "ADMOB_INTERSTITIAL_CREATE_EDGE_THEME"
            adManager.nativeId = "ADMOB_NATIVE_CREATE_EDGE_THEME"
            adManager.loadNativeAd(this, binding.adContainer, 2131558692)
            adManager.loadInterstitial(this)
        }

        // Setup apply button
        val applyButton = binding.applyButton
        // The click action is routed through ViewUtils with a 500L argument rather than set
        // directly on the button.
        ViewUtils.setOnClickWithDelay(applyButton, 500L, CreateThemeAction(this, 0))

        // Initialize presenter if needed
        if (presenter == null) {
            // Created only when none exists and started at once with the current edge model, so
            // the first onResume after onCreate already finds a presenter to update.
            presenter = AdController(this, MyApp.currentEdgeModel).also {
                it.start()
            }
        }

        // Handle back button
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A back press counts as an action for the onDestroy event; the preview window
                // goes with the screen.
                isInitialized = false
                // Releasing and nulling here means the null-safe release in onDestroy does nothing
                // afterwards, so the controller is released once on this path.
                presenter?.release()
                presenter = null
                finish()
            }
        }
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers every path that ends the activity without the back callback, such as a finish
        // from elsewhere or the system destroying it.
        presenter?.release()
        presenter = null
        // Still true means the back callback never ran, so the no-action event is logged; false
        // means a back press came first.
        if (isInitialized) {
            ViewUtils.logScreenEvent(
                FirebaseAnalytics.getInstance(this), "homThme_EdtNotchBak_noActn"
            )
        } else {
            Log.d("events", "Edit Notch back action")
            ViewUtils.logScreenEvent(
                FirebaseAnalytics.getInstance(this), "homThme_EdtNotchBak_Actn"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so returning to this
        // screen stores the model and refreshes the presenter again.
        saveSettings()
    }

    companion object {
        const val INITIAL_EDGE_STATE: Int = 0
    }
}

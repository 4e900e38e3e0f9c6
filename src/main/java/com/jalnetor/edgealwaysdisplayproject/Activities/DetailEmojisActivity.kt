/*
 * Screen for picking the emoji set or text font of the edge border, built around the shared model
 * in MyApp.currentEdgeModel. onCreate finds the views and attaches listener objects, each built
 * from this activity and an integer code, to the tabs, buttons, seek bar and text field. It then
 * opens the list category that matches the model's BORDER_SHAPE and showCategory. setupCategory
 * swaps the grid's layout manager and adapter in place. saveAndRefresh stores the model and pushes
 * the stored copy to the preview held by adLoader, and a native ad is loaded into the ad frame.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import app.ads.AdManager
import app.dispatch.AdController
import adapter.FontListAdapter
import adapter.IconListAdapter
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModelBackup
import kotlinx.coroutines.launch

class DetailEmojisActivity : BaseActivity() {

    /**
     * One RecyclerView serves every category; setupCategory replaces both its layout manager and
     * its adapter on each call.
     */
    @JvmField
    var emojiList: RecyclerView? = null
    @JvmField
    var optionsLayout: ConstraintLayout? = null
    @JvmField
    var firstTab: TextView? = null
    @JvmField
    var secondTab: TextView? = null
    @JvmField
    var thirdTab: TextView? = null
    @JvmField
    var fourthTab: TextView? = null
    /**
     * Created once by loadAd and destroyed and nulled in onDestroy; while it is null,
     * saveAndRefresh stores the model but updates no preview.
     */
    @JvmField
    var adLoader: AdController? = null
    @JvmField
    var textInput: EditText? = null
    @JvmField
    var gapSeekBar: SeekBar? = null
    /**
     * Removed from textInput during programmatic text changes in updateTextFont, so filling the
     * field does not fire it.
     */
    @JvmField
    var textWatcher: TextChangeWatcher? = null
    @JvmField
    var pendingUpdate = false

    /**
     * Lazy, so the AdManager is only built when onCreate first reads value.
     */
    val nativeAdLazy: Lazy<AdManager> = lazy { AdManager() }

    /**
     * Asset file names handed to FontListAdapter when category 2 is shown.
     */
    @JvmField
    val fontFiles = arrayListOf("BebasNeue.ttf", "Bauhaus.ttf")

    companion object {
        // Base for the arithmetic used below: plus(2).plus(4) gives 6 grid columns, plus(3) gives
        // 3, plus(1) gives the code 1.
        const val DEFAULT_POSITION = 0
    }

    /**
     * Puts all four tabs in the unselected style; callers then restyle one tab as selected, as
     * onCreate does with secondTab.
     */
    fun resetTabStyles() {
        firstTab?.background = ViewUtils.getDrawableSafe(this, R.drawable.shape_intro_button)
        secondTab?.background = ViewUtils.getDrawableSafe(this, R.drawable.shape_intro_button)
        thirdTab?.background = ViewUtils.getDrawableSafe(this, R.drawable.shape_intro_button)
        fourthTab?.background = ViewUtils.getDrawableSafe(this, R.drawable.shape_intro_button)
        firstTab?.setTextColor(getColor(R.color.gray))
        secondTab?.setTextColor(getColor(R.color.gray))
        thirdTab?.setTextColor(getColor(R.color.gray))
        fourthTab?.setTextColor(getColor(R.color.gray))
    }

    /**
     * Handles categories 1, 2, 3 and 5; any other value, such as 0 or 4, leaves the list
     * unchanged. Every branch passes the model's showEmojiPosition to its adapter.
     */
    fun setupCategory(category: Int) {
        when (category) {
            1 -> {
                // 0 + 2 + 4 = 6 columns.
                emojiList?.layoutManager = GridLayoutManager(this, DEFAULT_POSITION.plus(2).plus(4))
                // 26 drawable references, all shown in a six-column grid.
                val emojiIcons = listOf(
                    R.drawable.underline_android_emoji,
                    R.drawable.underline_purple_heart_emoji,
                    R.drawable.underline_pager_emoji,
                    R.drawable.underline_rolling_emoji,
                    R.drawable.underline_thumbs_up_emoji,
                    R.drawable.underline_green_emoji,
                    R.drawable.underline_hi_emoji,
                    R.drawable.underline_pending_emoji,
                    R.drawable.underline_saluting_emoji,
                    R.drawable.underline_bye_emoji,
                    R.drawable.underline_white_square,
                    R.drawable.underline_http_,
                    R.drawable.underline_red_square_,
                    R.drawable.underline_star,
                    R.drawable.underline_star_rotate,
                    R.drawable.underline_yellow_line,
                    R.drawable.underline_red_pentagon,
                    R.drawable.underline_two_circles,
                    R.drawable.underline_one_circle,
                    R.drawable.underline_yellow,
                    R.drawable.underline_blue_circle,
                    R.drawable.underline_green_hexagon,
                    R.drawable.underline_dark_red_hexagon,
                    R.drawable.underline_zigzag,
                    R.drawable.underline_green_pentagon,
                    R.drawable.underline_blue_octagon
                )
                // The selection listener is built with code 0 here and code 1 in category 3.
                emojiList?.adapter = IconListAdapter(
                    this,
                    emojiIcons,
                    EmojiSelectionListener(this, 0),
                    MyApp.currentEdgeModel.showEmojiPosition
                )
            }

            2 -> {
                // Only this branch changes optionsLayout, and other branches leave its visibility
                // as it is; onCreate hides it for non-text shapes.
                optionsLayout?.visibility = View.VISIBLE
                // 0 + 3 = 3 columns, one font per cell.
                emojiList?.layoutManager = GridLayoutManager(this, DEFAULT_POSITION.plus(3))
                val fonts = fontFiles
                emojiList?.adapter = FontListAdapter(
                    this,
                    fonts,
                    GridItemListener(this, 0),
                    MyApp.currentEdgeModel.showEmojiPosition
                )
            }

            3 -> {
                emojiList?.layoutManager = GridLayoutManager(this, DEFAULT_POSITION.plus(2).plus(4))
                // 33 raw integer drawable ids, passed to the adapter as given.
                val emojiIcons = listOf(
                    2131231157, 2131231168, 2131231173, 2131231174, 2131231175,
                    2131231176, 2131231177, 2131231178, 2131231179, 2131231147, 2131231148, 2131231149,
                    2131231150, 2131231151, 2131231152, 2131231153, 2131231154, 2131231155, 2131231156,
                    2131231158, 2131231159, 2131231160, 2131231161, 2131231162, 2131231163, 2131231164,
                    2131231165, 2131231166, 2131231167, 2131231169, 2131231170, 2131231171, 2131231172
                )
                emojiList?.adapter = IconListAdapter(
                    this,
                    emojiIcons,
                    EmojiSelectionListener(this, 1),
                    MyApp.currentEdgeModel.showEmojiPosition
                )
            }

            // Unlike categories 1 and 3, this one uses GridItemListener with code 1.
            5 -> {
                emojiList?.layoutManager = GridLayoutManager(this, DEFAULT_POSITION.plus(2).plus(4))
                // 38 raw integer drawable ids, passed to the adapter as given.
                val emojiIcons = listOf(
                    2131231694, 2131231705, 2131231715, 2131231716, 2131231717,
                    2131231718, 2131231719, 2131231720, 2131231721, 2131231684, 2131231685, 2131231686,
                    2131231687, 2131231688, 2131231689, 2131231690, 2131231691, 2131231692, 2131231693,
                    2131231695, 2131231696, 2131231697, 2131231698, 2131231699, 2131231700, 2131231701,
                    2131231702, 2131231703, 2131231704, 2131231706, 2131231707, 2131231708, 2131231709,
                    2131231710, 2131231711, 2131231712, 2131231713, 2131231714
                )
                emojiList?.adapter = IconListAdapter(
                    this,
                    emojiIcons,
                    GridItemListener(this, 1),
                    MyApp.currentEdgeModel.showEmojiPosition
                )
            }
        }
    }

    /**
     * Fills the text field from BORDER_TEXT and sets its typeface from BORDER_TEXT_FONT. Example:
     * "TextFonts/BebasNeue.ttf" is shown as "BebasNeue". Both paths re-add the watcher, so it is
     * attached again even when loading fails.
     */
    fun updateTextFont() {
        try {
            textInput?.removeTextChangedListener(textWatcher)

            // The !! throws on a null BORDER_TEXT, and then the catch runs without changing the
            // text.
            val text = MyApp.currentEdgeModel.BORDER_TEXT!!
                .replace("TextFonts/", "")
                .replace(".otf", "")
                .replace(".ttf", "")

            textInput?.setText(text)

            // A missing or unreadable asset path throws, and the catch then falls back to
            // Typeface.DEFAULT.
            val typeface: Typeface =
                Typeface.createFromAsset(assets, MyApp.currentEdgeModel.BORDER_TEXT_FONT)
            textInput?.typeface = typeface

            textInput?.addTextChangedListener(textWatcher)
        } catch (_: Exception) {
            textInput?.typeface = Typeface.DEFAULT
            textInput?.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Safe to call more than once: only the first call builds and loads the controller.
     */
    fun loadAd() {
        if (adLoader == null) {
            adLoader = AdController(this, MyApp.currentEdgeModel)
            adLoader?.load()
        }
    }

    /**
     * The preview gets the model as read back from the backup, so it shows what was stored. When
     * adLoader is still null, as it is during onCreate before loadAd, only the save happens.
     */
    fun saveAndRefresh() {
        saveEdgeModelBackup(this, MyApp.currentEdgeModel)
        val model: EdgeModel = loadEdgeModelBackup(this)
        adLoader?.let { it.borderView.value.updateEdgeModel(model) }
    }

    /**
     * Order matters here: textInput is found before the watcher is attached, max is set before
     * progress, and setupCategory runs before the simulated tab click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setNavigationBarColor(getColor(R.color.border_background))
        setContentView(R.layout.activity_detail_border)

        textInput = findViewById(R.id.edt_text_border)

        // Extra layout handling only for these makers on Android 12 and 13
        if (Build.MANUFACTURER == "samsung" || Build.MANUFACTURER == "Xiaomi" || Build.MANUFACTURER == "Google") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val rootView: ConstraintLayout = findViewById(R.id.root_view)
                rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(rootView, this))
            }
        }

        // TextChangeWatcher gets code 1 (0 + 1).
        textWatcher = TextChangeWatcher(this, DEFAULT_POSITION.plus(1))
        textInput?.addTextChangedListener(textWatcher)

        textInput?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardVisibilityListener2(this))

        updateTextFont()

        findViewById<View>(R.id.btn_text_color).setOnClickListener(DetailEmojisClickListener(this, 2))

        gapSeekBar = findViewById(R.id.sb_gap)
        // The SeekBar max defaults to 100, so it is raised before the saved gap is applied;
        // otherwise a gap of 120 would be clamped to 100.
        gapSeekBar?.max = 130
        gapSeekBar?.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 1))
        (gapSeekBar?.parent as LinearLayout).getChildAt(DEFAULT_POSITION)
            .setOnClickListener(DetailEmojisClickListener(this, 3))
        (gapSeekBar?.parent as LinearLayout).getChildAt(DEFAULT_POSITION.plus(2))
            .setOnClickListener(DetailEmojisClickListener(this, 4))

        gapSeekBar?.progress = MyApp.currentEdgeModel.gap

        optionsLayout = findViewById(R.id.optionsLayout)
        emojiList = findViewById(R.id.emoji_list)
        firstTab = findViewById(R.id.emojis_tab)
        secondTab = findViewById(R.id.fonts_tab)
        thirdTab = findViewById(R.id.overview_tab)
        fourthTab = findViewById(R.id.versions_tab)

        firstTab?.setOnClickListener(DetailEmojisClickListener(this, 5))
        secondTab?.setOnClickListener(DetailEmojisClickListener(this, 6))
        thirdTab?.setOnClickListener(DetailEmojisClickListener(this, 7))
        fourthTab?.setOnClickListener(DetailEmojisClickListener(this, 0))

        // For text borders the fonts tab is styled as selected and category 2 is shown, and the
        // model is stored before the preview exists.
        if (MyApp.currentEdgeModel.BORDER_SHAPE == "text") {
            resetTabStyles()
            secondTab?.background = ViewUtils.getDrawableSafe(this, R.drawable.shape_intro_button_selected)
            secondTab?.setTextColor(getColor(R.color.white))
            setupCategory(DEFAULT_POSITION.plus(2))
            MyApp.currentEdgeModel.BORDER_SHAPE = "text"
            saveAndRefresh()
            optionsLayout?.visibility = View.VISIBLE
        } else {
            setupCategory(1)
            optionsLayout?.visibility = View.GONE
        }

        // Replays a tab click for showCategory 0 to 3 (listener codes 5, 6, 7 and 0); other values
        // keep the category chosen above.
        when (MyApp.currentEdgeModel.showCategory) {
            0 -> firstTab?.performClick()
            1 -> secondTab?.performClick()
            2 -> thirdTab?.performClick()
            3 -> fourthTab?.performClick()
        }

        // Line borders hide the font colour controls.
        if (MyApp.currentEdgeModel.BORDER_SHAPE == "line") {
            findViewById<View>(R.id.font_color_layout).visibility = View.GONE
        }

        findViewById<View>(R.id.btn_color).setOnClickListener(DetailEmojisClickListener(this, 1))

        // The preview controller is created only here, after the earlier saveAndRefresh.
        loadAd()

        // nativeId is set before loadNativeAd, which runs with the ad frame and the card layout.
        with(nativeAdLazy.value) {
            nativeId = "ADMOB_NATIVE_EMOJI_DETAIL"
            loadNativeAd(this@DetailEmojisActivity, findViewById<FrameLayout>(R.id.ad_fram), R.layout.ad_card_style)
        }
    }

    /**
     * Nulling the field after destroy means a later loadAd builds a new controller instead of
     * reusing the destroyed one.
     */
    override fun onDestroy() {
        adLoader?.destroy()
        adLoader = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume; lifecycleScope cancels the coroutine when the activity is
        // destroyed.
        lifecycleScope.launch { highlightCategory(this@DetailEmojisActivity) }
    }
}

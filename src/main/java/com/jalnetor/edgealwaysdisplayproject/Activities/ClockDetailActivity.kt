/*
 * Shows the list of clock styles for one clock type and lets the user open a preview of one.
 * onCreate picks the type in one of two ways. A "v1" string extra whose value is "v1" or "v2"
 * picks analog or digital. Otherwise dispatchClockTypeLoad uses MyApp.currentAodModel.clockType.
 * The chosen loader runs on loadScope, which uses the IO dispatcher. Each loader runs a warm-up
 * step on the main thread and reads its models. For each model it builds a square FrameLayout
 * around a clock view and hands the view, badge and container steps to the top-level
 * CoroutineScope helpers inside withContext(Dispatchers.Main). Back and preview both pass through
 * an interstitial first, and a preview result clears both list layouts and reloads them.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdManager
import androidx.activity.addCallback
import app.background.ClockView
import app.background.DigitalClockView
import app.reward.RewardManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.createAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.createDigitalModels
import com.jalnetor.edgealwaysdisplayproject.utils.createHybridModels
import com.jalnetor.edgealwaysdisplayproject.utils.createPictureModels
import com.jalnetor.edgealwaysdisplayproject.utils.getTimeFormat
import com.jalnetor.edgealwaysdisplayproject.utils.loadAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadDigitalModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeClockModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadPictureModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadTypeface
import com.jalnetor.edgealwaysdisplayproject.utils.loadWriteTextModels
import com.jalnetor.edgealwaysdisplayproject.utils.applyGradientRange
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the list layouts, the title view, the ad helper and the result launcher that the loaders
 * and the top-level helpers work with.
 */
class ClockDetailActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Cleared in onActivityResultDismiss before the lists are rebuilt; public as a plain field so
     * other code can read or set it directly.
     */
    @JvmField
    var isLoaded = false

    /** Set when the preview returns 1001; the back path then hands 1001 on to the AOD home. */
    @JvmField
    var hasChanges = false

    /**
     * Both list layouts must be non-null for onActivityResultDismiss to clear and reload them;
     * they are filled from the layout in onCreate.
     */
    @JvmField
    var clockListLayout: LinearLayout? = null
    @JvmField
    var secondClockListLayout: LinearLayout? = null
    /**
     * Set in onCreate and written on the main thread only, through showTitle or directly in the
     * shortcut branches.
     */
    private var titleText: TextView? = null
    /**
     * SupervisorJob keeps one failed loader from cancelling the scope, so a later reload can still
     * launch; onDestroy cancels the whole scope.
     */
    private val loadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Created on first use, which is the first getAdManager call in onCreate; the same instance
     * then serves the native ad, the interstitial and both showInterstitialAd calls.
     */
    private val adHelper: AdManager by lazy { AdManager() }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is created; every result, whatever its code, goes to
     * onActivityResultDismiss.
     */
    @JvmField
    val shortcutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        onActivityResultDismiss(activityResult)

    }
    /**
     * Single accessor through which all ad calls in this class reach the lazy adHelper.
     */
    fun getAdManager() = adHelper
    /**
     * Any result code reloads the list, but only 1001 sets hasChanges. The reload chooses its
     * loader from MyApp.currentAodModel.clockType, not from the shortcut extra, so a screen opened
     * through the digital shortcut reloads whatever type the current model holds.
     */
    private fun onActivityResultDismiss(activityResult: ActivityResult) {
        if (activityResult.resultCode == 1001) hasChanges = true
        if (clockListLayout != null && secondClockListLayout != null) {
            // Old views and padding are removed first so the reloaded containers are not appended
            // after the previous set.
            isLoaded = false
            clockListLayout?.removeAllViews()
            clockListLayout?.setPadding(0, 0, 0, 0)
            secondClockListLayout?.removeAllViews()
            secondClockListLayout?.setPadding(0, 0, 0, 0)
            // Runs on loadScope like the first load, so the model reads stay off the main thread
            // and each view step switches back to Main.
            loadScope.launch { dispatchClockTypeLoad() }
        }
    }

    /**
     * The screen closes (with 1001 when a preview changed something) only inside the callback
     * passed to showInterstitialAd, so the back gesture closes it only when that callback fires.
     */
    fun loadAds() {
        // Mode 0 of ClockDetailClickListener is the back path; it receives the callback's argument
        // unchanged.
        getAdManager().showInterstitialAd(this) { ClockDetailClickListener(this, 0).invoke(it) }
    }

    /** A clock was picked: interstitial, then its preview (result back through shortcutLauncher). */
    fun openPreview() {
        // Mode 1 is the preview path; the same interstitial is shown first.
        getAdManager().showInterstitialAd(this) { ClockDetailClickListener(this, 1).invoke(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the navigation bar to black before super.onCreate and the content view.
        window.navigationBarColor = getColor(R.color.black)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_or_any_activity_detail1)


        clockListLayout = findViewById(R.id.clockListParent)
        secondClockListLayout = findViewById(R.id.second_clockListLayout)
        titleText = findViewById(R.id.selected_text)

        // A non-null "v1" extra bypasses dispatchClockTypeLoad; values other than "v1" and "v2"
        // match neither branch, so nothing is loaded and no title is set.
        if (intent.getStringExtra("v1") != null) {
            when (intent.getStringExtra("v1")) {
                "v1" -> {
                    Log.d("click", "Opened via shortcut Analog");
                    ViewUtils.logScreenEvent(
                        FirebaseAnalytics.getInstance(this), " shrtCut_AnalgClok_opn"
                    )
                    // This branch runs on the main thread, so the title is set directly instead of
                    // through showTitle.
                    titleText?.setText(R.string.analog_clock)
                    loadScope.launch { loadAnalogClocks() }
                }

                "v2" -> {
                    Log.d("click", "Opened via shortcut Digital ");
                    ViewUtils.logScreenEvent(
                        FirebaseAnalytics.getInstance(this), "shrtCut_DCloks_opn"
                    )
                    titleText?.setText(R.string.digital_clock)
                    loadScope.launch { loadDigitalClocks() }
                }
            }
        } else {
            // With no shortcut extra, the clock type of the current model decides the title and
            // the loader.
            loadScope.launch { dispatchClockTypeLoad() }

        }
        // The on-screen back view finishes at once with a transition and skips the interstitial
        // that the system back gesture goes through.
        findViewById<View>(R.id.backView).setOnClickListener { supportFinishAfterTransition() }
        // Ad setup always follows MyApp.currentAodModel.clockType, even when a shortcut picked the
        // list. Each branch sets the native id, loads a native ad into a frame, then sets the
        // interstitial id and loads it. Analog alone uses analogNativeFrame with the medium
        // layout. The other types use nativeFrame with their own layout, and a type outside these
        // six loads no ads.
        when (MyApp.currentAodModel.clockType) {
            ClockType.Digital -> {
                getAdManager().nativeId = "ADMOB_NATIVE_DIGITAL_CLOCKS"
                getAdManager().loadNativeAd(
                    this, findViewById<FrameLayout>(R.id.nativeFrame), R.layout.native_small_layout
                )
                getAdManager().interstitialId = "ADMOB_INTERSTITIAL_DIGITAL_OPTIONS_ID"
                getAdManager().loadInterstitial(this)
            }

            ClockType.Analog -> {
                getAdManager().nativeId = "ADMOB_NATIVE_ANALOG_CLOCKS"
                getAdManager().loadNativeAd(
                    this,
                    findViewById<FrameLayout>(R.id.analogNativeFrame),
                    R.layout.native_medium_layout
                )
                getAdManager().interstitialId = "ADMOB_INTERSTITIAL_ANALOG_OPTIONS_ID"
                getAdManager().loadInterstitial(this)

            }

            ClockType.Hybrid -> {
                getAdManager().nativeId = "ADMOB_NATIVE_HYBRID_CLOCKS"
                getAdManager().loadNativeAd(
                    this, findViewById<FrameLayout>(R.id.nativeFrame), R.layout.native_hybrid_layout
                )
                getAdManager().interstitialId = "ADMOB_INTERSTITIAL_HYBRID_OPTIONS_ID"
                getAdManager().loadInterstitial(this)
            }

            ClockType.Edge -> {
                getAdManager().nativeId = "ADMOB_NATIVE_EDGE_CLOCKS"
                getAdManager().loadNativeAd(
                    this, findViewById<FrameLayout>(R.id.nativeFrame), R.layout.native_big_layout
                )
                getAdManager().interstitialId = "ADMOB_INTERSTITIAL_EDGE_OPTIONS_ID"
                getAdManager().loadInterstitial(this)
            }

            ClockType.Picture -> {
                getAdManager().nativeId = "ADMOB_NATIVE_PICTURE_CLOCKS"
                getAdManager().loadNativeAd(
                    this, findViewById<FrameLayout>(R.id.nativeFrame), R.layout.native_picture_layout
                )
                getAdManager().interstitialId = "ADMOB_INTERSTITIAL_PICTURE_CLOCK_ID"
                getAdManager().loadInterstitial(this)
            }

            ClockType.WriteText -> {
                getAdManager().nativeId = "ADMOB_NATIVE_WRITE_TEXT_CLOCKS"
                getAdManager().loadNativeAd(
                    this,
                    findViewById<FrameLayout>(R.id.nativeFrame),
                    R.layout.native_write_text_layout
                )
                getAdManager().interstitialId = "ADMOB_INTERSTITIAL_TEXT_CLOCK_ID"
                getAdManager().loadInterstitial(this)

            }

            else -> {

            }

        }

        // An enabled, lifecycle-bound callback takes over the system back, so the activity no
        // longer finishes by itself on back; loadAds decides what happens next.
        onBackPressedDispatcher.addCallback(this) {
            loadAds()
        }

    }

    /**
     * Cancelling before super.onDestroy stops running loaders at their next suspension point,
     * typically a withContext switch, so they stop adding views to this destroyed screen.
     */
    override fun onDestroy() {
        loadScope.cancel()
        super.onDestroy()
    }

    /** The loaders run on IO; the title view is changed on the main thread. */
    private suspend fun showTitle(resId: Int) = withContext(Dispatchers.Main) { titleText?.setText(resId) }
    /**
     * Sets the title on Main, then runs the loader in the caller's context. Digital, Analog, Edge,
     * Hybrid and Picture have their own branch; WriteText and any other type fall to else, which
     * loads write-text clocks.
     */
    suspend fun dispatchClockTypeLoad() = when (MyApp.currentAodModel.clockType) {
        ClockType.Digital -> {
            showTitle(R.string.digital_clock)
            loadDigitalClocks()
        }

        ClockType.Analog -> {
            showTitle(R.string.analog_clock)
            loadAnalogClocks()
        }

        ClockType.Edge -> {
            showTitle(R.string.text_clock)
            loadEdgeClocks()
        }

        ClockType.Hybrid -> {
            showTitle(R.string.hybrid_clock)
            loadHybridClocks()
        }

        ClockType.Picture -> {
            showTitle(R.string.picture_clock)
            loadPictureClocks()
        }

        else -> {
            showTitle(R.string.write_text)
            loadWriteTextClocks()
        }
    }

    /**
     * Order per model: add the clock view to its container, maybe add a premium badge, then add
     * the container to the list at its index. Each step waits on Main, so containers go in one by
     * one in model order.
     */
    suspend fun loadDigitalClocks() {
        withContext(Dispatchers.Main) {
            // The warm-up step always runs on Main and finishes before the models are read.
            warmUpDigitalModels(this@ClockDetailActivity)
        }
        val digitalModels = loadDigitalModels(this)
        // clock_view_size sets the container's width and height; clock_adding_view serves as top
        // margin and as padding on all four sides.
        val clockSize = resources.getDimensionPixelSize(R.dimen.clock_view_size)

        val clockMargin = resources.getDimensionPixelSize(R.dimen.clock_adding_view)
        digitalModels.forEachIndexed { index, digitalModel ->
            val clockContainer = FrameLayout(this)
            val containerParams =
                LinearLayout.LayoutParams(clockSize, clockSize)
            MyApp.currentAodModel.isIs24hours
            val digitalDisplayTimer =
                DigitalClockView(
                    this,
                    digitalModel,
                    0
                )
            containerParams.setMargins(0, clockMargin, 0, 0)

            // The clock's width is a fraction of clockSize, chosen by clockStyle. For example,
            // with clockSize 200 px the default is 140 x 200. Styles 2 and 6 get 100 x 200. Style
            // 13 gets 180 x 180 with its own top margin. Other styles keep the default.
            var layoutClockParams: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams((clockSize * 0.7).toInt(), clockSize)
            if (digitalModel.digitalModel.clockStyle == 2 || digitalModel.digitalModel.clockStyle == 6) {
                layoutClockParams =
                    FrameLayout.LayoutParams((clockSize * 0.5).toInt(), clockSize)
            }
            if (digitalModel.digitalModel.clockStyle == 13) {
                layoutClockParams =
                    FrameLayout.LayoutParams(
                        (clockSize * 0.90).toInt(),
                        (clockSize * 0.90).toInt()
                    )
                layoutClockParams.setMargins(0, clockMargin, 0, 0)
            }

            // Whatever size is chosen, the clock sits centred inside the padded container.
            layoutClockParams.gravity = Gravity.CENTER

            digitalDisplayTimer.layoutParams = layoutClockParams
            clockContainer.layoutParams = containerParams
            clockContainer.background =
                ViewUtils.getDrawableSafe(this, R.drawable.background_aod)
            clockContainer.setPadding(
                clockMargin,
                clockMargin,
                clockMargin,
                clockMargin
            )

            withContext(Dispatchers.Main) {
                addOnDisplayView(digitalDisplayTimer, clockContainer, this@ClockDetailActivity, index, digitalModel)
            }
            // Only default models can carry a badge. The inner loop runs over every
            // createDigitalModels() entry with the same premiumModelId and checks each such match
            // once.
            if (digitalModel.isDefault) {
                createDigitalModels().forEach {
                    if (it.premiumModelId == digitalModel.premiumModelId) {
                        // A badge is added only when isRewardValid returns false for this id, the
                        // model is premium and its id is not empty.
                        val isExpired = RewardManager(4).isRewardValid(
                            this, digitalModel.premiumModelId
                        )

                        if (digitalModel.isPremium && digitalModel.premiumModelId != "" && !isExpired) {
                            val iconSize = resources.getDimensionPixelSize(R.dimen.margin_20)
                            withContext(Dispatchers.Main) {
                                addStatusIcon(iconSize, clockContainer, this@ClockDetailActivity)
                            }

                        }
                    }
                }
            }
            // The container is added after the badge step, so a badge is already inside when the
            // container joins the list.
            withContext(Dispatchers.Main) {
                addLayoutToContainer(
                    index, this@ClockDetailActivity, clockContainer

                )
            }

        }
    }

    /**
     * load analog clock here
     */

    suspend fun loadAnalogClocks() {
        // Same flow as the digital loader. Each clock is an AnalogLiveClock in a clockSize-square
        // container with no style-dependent sizing.
        withContext(Dispatchers.Main) {
            warmUpAnalogModels(this@ClockDetailActivity)
        }
        val analogModels = loadAnalogModels(this)
        val clockSize: Int = resources.getDimensionPixelSize(R.dimen.clock_view_size)
        val clockMargin = resources.getDimensionPixelSize(R.dimen.clock_adding_view)
        analogModels.forEachIndexed { index, model ->

            val clockContainer = FrameLayout(this)
            // Unlike the digital and hybrid loaders, these containers get
            // FrameLayout.LayoutParams.
            val containerParams =
                FrameLayout.LayoutParams(clockSize, clockSize)

            val clock = AnalogLiveClock(this, model)

            containerParams.setMargins(0, clockMargin, 0, 0)
            clockContainer.layoutParams = containerParams
            clockContainer.background =
                ViewUtils.getDrawableSafe(this, R.drawable.background_aod)
            clockContainer.setPadding(
                clockMargin,
                clockMargin,
                clockMargin,
                clockMargin
            )

            withContext(Dispatchers.Main) {
                addClockView(clock, clockContainer, this@ClockDetailActivity, index, model)
            }
            if (model.isDefault) {
                // The badge check looks for matches in createAnalogModels() by premiumModelId,
                // with the same reward, premium and non-empty-id rules as the digital list.
                createAnalogModels().forEach {
                    if (it.premiumModelId == model.premiumModelId) {
                        val isExpired =
                            RewardManager(4).isRewardValid(this, model.premiumModelId)

                        if (model.isPremium && model.premiumModelId != "" && !isExpired) {
                            val iconSize = resources.getDimensionPixelSize(R.dimen.margin_20)
                            withContext(Dispatchers.Main) {
                                addCornerIcon(iconSize, clockContainer, this@ClockDetailActivity)
                            }
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                addLayoutToContainer(index, this@ClockDetailActivity, clockContainer)
            }
        }
    }


    /**
     * Edge clocks are TextViews showing the current time in the model's date format, rotated and
     * aligned by the model. An optional gradient is drawn across the measured text. The container
     * is attached through addContainerLayout, which takes the TextView as well.
     */
    suspend fun loadEdgeClocks() {
        withContext(Dispatchers.Main) {
            warmUpEdgeModels(this@ClockDetailActivity)
        }
        val edgeModels = loadEdgeClockModels(this)
        val clockSize: Int = resources.getDimensionPixelSize(R.dimen.clock_view_size)
        val clockMargin = resources.getDimensionPixelSize(R.dimen.clock_adding_view)
        edgeModels.forEachIndexed { index, model ->
            val clockContainer = FrameLayout(this)
            val containerParams =
                LinearLayout.LayoutParams(clockSize, clockSize)

            val clockDisplayTextView = TextView(this)
            // These containers are spaced by a start margin, where the other loaders use a top
            // margin.
            containerParams.marginStart = clockMargin
            clockContainer.layoutParams = containerParams
            clockContainer.background =
                ViewUtils.getDrawableSafe(this, R.drawable.background_aod)
            clockContainer.setPadding(
                clockMargin,
                clockMargin,
                clockMargin,
                clockMargin
            )
            clockDisplayTextView.setTextColor(model.edgeTextModel.textColor)
            clockDisplayTextView.typeface = loadTypeface(
                this, model.edgeTextModel.fontIndex
            )
            // The text is formatted once, when the list is built.
            clockDisplayTextView.text =
                getTimeFormat(model.edgeTextModel.dateFormat, false, false)
            // Orientation 1 (left) and 3 (right) rotate in opposite directions, so START and END swap TOP and BOTTOM
            // gravity between them. An unknown orientation leaves the text unrotated. An unknown
            // alignment keeps the TextView's default gravity.
            when (model.edgeTextModel.orientation) {
                1 -> {
                    clockDisplayTextView.rotation = 90f

                    when (model.edgeTextModel.alignment) {
                        1 -> {
                            clockDisplayTextView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        }

                        2 -> {
                            clockDisplayTextView.gravity = Gravity.CENTER
                        }

                        3 -> {
                            clockDisplayTextView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }

                        else -> {

                        }
                    }
                }

                3 -> {
                    clockDisplayTextView.rotation = -90f

                    when (model.edgeTextModel.alignment) {
                        1 -> {
                            clockDisplayTextView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }

                        2 -> {
                            clockDisplayTextView.gravity = Gravity.CENTER
                        }

                        3 -> {
                            clockDisplayTextView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        }

                        else -> {

                        }
                    }
                }

                else -> {}
            }
            /**
             * add edge clock
             */
            withContext(Dispatchers.Main) {
                // The text view is handed on before the gradient shader is set, so the shader goes
                // onto the same view's paint afterwards.
                addTextClockView(clockDisplayTextView, index, this@ClockDetailActivity, model)
            }

            // The gradient spans the text's measured width, centred in clockSize, from y 0 to the
            // text size. For example, clockSize 300 and textWidth 100 give x from 100 to 200. The
            // colors come from model.gradientColor and are evenly spaced because positions are
            // null; CLAMP repeats the end colors beyond the span.
            if (model.isGradient) {
                val viewText = clockDisplayTextView.text
                val textWidth: Float =
                    clockDisplayTextView.paint.measureText(
                        viewText, 0, viewText.length
                    )
                val textView_width = clockSize - textWidth
                val textShader: Shader = LinearGradient(
                    textView_width / 2,
                    0f,
                    (textView_width / 2) + textWidth,
                    clockDisplayTextView.textSize,
                    model.gradientColor,
                    null,
                    Shader.TileMode.CLAMP
                )
                clockDisplayTextView.paint.shader = textShader
            }
            // Edge models are not looked up in a create list. The badge needs isDefault and
            // isPremium, a non-empty id, and isRewardValid returning false.
            if (model.isDefault && model.isPremium) {
                val isExpired = RewardManager(4).isRewardValid(
                    this, model.premiumModelId
                )
                if (model.premiumModelId != "" && !isExpired) {
                    val iconSize = resources.getDimensionPixelSize(R.dimen.margin_20)
                    withContext(Dispatchers.Main) {
                        addEdgeCornerIcon(iconSize, clockContainer, this@ClockDetailActivity)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                addContainerLayout(clockContainer, clockDisplayTextView, index, this@ClockDetailActivity)
            }
        }
    }


    /**
     * load hybrid clock here
     */

    suspend fun loadHybridClocks() {
        // Same flow as the analog loader, but each clock is a ClockView in a container with the
        // hybrid border drawable.
        withContext(Dispatchers.Main) {
            warmUpHybridModels(this@ClockDetailActivity)
        }
        // Models come from createHybridModels here, and the same function is called again for the
        // badge check below.
        val analogModels = createHybridModels(this)
        val clockSize: Int = resources.getDimensionPixelSize(R.dimen.clock_view_size)
        val clockMargin = resources.getDimensionPixelSize(R.dimen.clock_adding_view)
        analogModels.forEachIndexed { index, model ->

            val clockContainer = FrameLayout(this)
            val containerParams =
                LinearLayout.LayoutParams(clockSize, clockSize)
            val clock = ClockView(this, model)

            containerParams.setMargins(0, clockMargin, 0, 0)
            clockContainer.layoutParams = containerParams
            clockContainer.background =
                ViewUtils.getDrawableSafe(this, R.drawable.hybrid_small_border_bg)
            clockContainer.setPadding(
                clockMargin,
                clockMargin,
                clockMargin,
                clockMargin
            )

            withContext(Dispatchers.Main) {
                addHybridClockView(clock, clockContainer, this@ClockDetailActivity, index, model)
            }
            if (model.isDefault) {
                // Hybrid entries are matched by modelId, where the other lists match by
                // premiumModelId; the reward check still uses premiumModelId.
                createHybridModels(this).forEach {
                    if (it.modelId == model.modelId) {
                        val isExpired = RewardManager(4).isRewardValid(
                            this, model.premiumModelId
                        )

                        if (model.isPremium && model.premiumModelId != "" && !isExpired) {
                            val iconSize = resources.getDimensionPixelSize(R.dimen.margin_20)
                            withContext(Dispatchers.Main) {
                                addCornerIconAdder(
                                    iconSize, clockContainer, this@ClockDetailActivity
                                )
                            }
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                addLayoutToContainer(index, this@ClockDetailActivity, clockContainer)
            }
        }
    }


    /**
     * load picture clock here
     */

    suspend fun loadPictureClocks() {
        // Each picture clock is a Lottie animation from the model's animation, shown in the same
        // square, padded container as the analog clocks.
        withContext(Dispatchers.Main) {
            warmUpPictureModels(this@ClockDetailActivity)
        }
        val pictureModels = loadPictureModels(this)
        val clockSize: Int = resources.getDimensionPixelSize(R.dimen.clock_view_size)
        val clockMargin = resources.getDimensionPixelSize(R.dimen.clock_adding_view)
        pictureModels.forEachIndexed { index, model ->

            val clockContainer = FrameLayout(this)
            val containerParams =
                FrameLayout.LayoutParams(clockSize, clockSize)

            val clockDisplayLottie = LottieAnimationView(this)

            clockDisplayLottie.setAnimation(model.pictureTextModel.animation)

            // The animation repeats without end.
            clockDisplayLottie.repeatCount = LottieDrawable.INFINITE
            containerParams.setMargins(0, clockMargin, 0, 0)
            clockContainer.layoutParams = containerParams
            clockContainer.background =
                ViewUtils.getDrawableSafe(this, R.drawable.background_aod)
            clockContainer.setPadding(
                clockMargin,
                clockMargin,
                clockMargin,
                clockMargin
            )
            withContext(Dispatchers.Main) {
                addLottieClock(clockDisplayLottie, clockContainer, this@ClockDetailActivity, index, model)
            }
            if (model.isDefault) {
                // Matches in createPictureModels() by premiumModelId, with the same badge rules as
                // the digital and analog lists.
                createPictureModels().forEach {
                    if (it.premiumModelId == model.premiumModelId) {
                        val isExpired = RewardManager(4).isRewardValid(
                            this, model.premiumModelId
                        )

                        if (model.isPremium && model.premiumModelId != "" && !isExpired) {
                            val iconSize = resources.getDimensionPixelSize(R.dimen.margin_20)
                            withContext(Dispatchers.Main) {
                                addCornerIconJob(iconSize, clockContainer, this@ClockDetailActivity)
                            }
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                addLayoutToContainer(index, this@ClockDetailActivity, clockContainer)
            }
        }
    }

    /**
     * load write text clocks here
     */

    suspend fun loadWriteTextClocks() {
        // Write-text clocks show the model's fixed text, color and font centred in the container.
        // They have no premium badge step, and the container is attached through
        // addWriteTextContainer.
        withContext(Dispatchers.Main) {
            warmUpWriteTextModels(this@ClockDetailActivity)
        }
        val writeTextModels = loadWriteTextModels(this)
        val clockSize: Int = resources.getDimensionPixelSize(R.dimen.clock_view_size)
        val clockMargin = resources.getDimensionPixelSize(R.dimen.clock_adding_view)

        writeTextModels.forEachIndexed { index, model ->

            val clockContainer = FrameLayout(this)
            val containerParams =
                LinearLayout.LayoutParams(clockSize, clockSize)

            val writeTextView = TextView(this)
            containerParams.setMargins(0, clockMargin, 0, 0)
            clockContainer.layoutParams = containerParams
            clockContainer.background =
                ViewUtils.getDrawableSafe(this, R.drawable.background_aod)
            clockContainer.setPadding(
                clockMargin,
                clockMargin,
                clockMargin,
                clockMargin
            )
            writeTextView.setTextColor(model.writeTextModel.textColor)
            writeTextView.text = model.writeTextModel.text
            writeTextView.typeface = loadTypeface(
                this, model.writeTextModel.clockFont
            )
            writeTextView.gravity = Gravity.CENTER
            withContext(Dispatchers.Main) {
                addWriteTextView(writeTextView, this@ClockDetailActivity, index, model)
            }

            // Runs after the text view is handed on. It receives the view, the model, clockSize
            // and half of clockSize, e.g. 300 and 150.
            applyGradientRange(writeTextView, model, clockSize, clockSize / 2)

            withContext(Dispatchers.Main) {
                addWriteTextContainer(clockContainer, writeTextView, index, this@ClockDetailActivity)
            }
        }
    }


}

// The list's view steps, run on the main thread by the loaders above: each hands on to its
// coroutine class in the scope the loader's withContext gives.

fun CoroutineScope.warmUpDigitalModels(activity: ClockDetailActivity) { ClearContainersCoroutine(activity, null).invoke(this, null) }
/**
 * Each warm-up is a CoroutineScope extension so a loader can call it as the receiver of
 * withContext(Dispatchers.Main); it builds its class with the activity and invokes it in that
 * scope.
 */
fun CoroutineScope.warmUpAnalogModels(activity: ClockDetailActivity) { ClearClockViewsContinuation(activity, null).invoke(this, null) }
fun CoroutineScope.warmUpEdgeModels(activity: ClockDetailActivity) { ClearClockViewsCoroutine(activity, null).invoke(this, null) }
fun CoroutineScope.warmUpHybridModels(activity: ClockDetailActivity) { RemoveAllViewsCoroutine(activity, null).invoke(this, null) }
fun CoroutineScope.warmUpPictureModels(activity: ClockDetailActivity) { ClearClockViewsJob(activity, null).invoke(this, null) }
fun CoroutineScope.warmUpWriteTextModels(activity: ClockDetailActivity) { ClockDetailClearViewsCoroutine(activity, null).invoke(this, null) }

/**
 * Adds a finished container to the list at the given position; it serves the digital, analog,
 * hybrid and picture loaders.
 */
fun CoroutineScope.addLayoutToContainer(position: Int, activity: ClockDetailActivity, layout: FrameLayout) { AddLayoutToContainerCoroutine(position, null, layout, activity).invoke(this, null) }
/**
 * Used by the edge loader only; it gets both the container and the rotated TextView.
 */
fun CoroutineScope.addContainerLayout(layout: FrameLayout, view: TextView, position: Int, activity: ClockDetailActivity) { AttachClockViewCoroutine(layout, view, position, activity, null).invoke(this, null) }
/**
 * Used by the write-text loader only, with the container and the text view.
 */
fun CoroutineScope.addWriteTextContainer(layout: FrameLayout, view: TextView, position: Int, activity: ClockDetailActivity) { ClockViewAttachCoroutine(layout, view, position, activity, null).invoke(this, null) }

/**
 * Loader-to-helper pairs: digital uses addOnDisplayView, analog addClockView and edge
 * addTextClockView. Each receives the clock view, the activity, the model and the model's index.
 */
fun CoroutineScope.addOnDisplayView(view: DigitalClockView, container: FrameLayout, activity: ClockDetailActivity, position: Int, model: AlwaysOnDisplayModel) { AddOnDisplayViewCoroutine(view, container, activity, position, model, null).invoke(this, null) }
fun CoroutineScope.addClockView(clock: AnalogLiveClock, layout: FrameLayout, activity: ClockDetailActivity, index: Int, model: AlwaysOnDisplayModel) { AddClockViewContinuation(clock, layout, activity, index, model, null).invoke(this, null) }
fun CoroutineScope.addTextClockView(view: TextView, index: Int, activity: ClockDetailActivity, model: AlwaysOnDisplayModel) { LoadClockCoroutine(view, activity, index, model, null).invoke(this, null) }

/**
 * Used only by the hybrid loader, with the ClockView, its container, the index and the model.
 */
fun CoroutineScope.addHybridClockView(view: ClockView, container: FrameLayout, activity: ClockDetailActivity, position: Int, model: AlwaysOnDisplayModel) { ClockDetailAdLoader(view, container, activity, position, model, null).invoke(this, null) }

/**
 * addLottieClock serves the picture loader and addWriteTextView the write-text loader.
 */
fun CoroutineScope.addLottieClock(animationView: LottieAnimationView, container: FrameLayout, activity: ClockDetailActivity, index: Int, model: AlwaysOnDisplayModel) { AddLottieClockJob(animationView, container, activity, index, model, null).invoke(this, null) }
fun CoroutineScope.addWriteTextView(view: TextView, activity: ClockDetailActivity, position: Int, model: AlwaysOnDisplayModel) { ClockPreviewCoroutine(view, activity, position, model, null).invoke(this, null) }

// The premium badges; each class picks its drawable.
fun CoroutineScope.addStatusIcon(size: Int, layout: FrameLayout, activity: ClockDetailActivity) { StatusIconCoroutine(size, null, layout, activity).invoke(this, null) }
/**
 * Badge helpers by loader: analog uses addCornerIcon, edge addEdgeCornerIcon, hybrid
 * addCornerIconAdder and picture addCornerIconJob. Each gets the margin_20 size and the container.
 */
fun CoroutineScope.addCornerIcon(size: Int, layout: FrameLayout, activity: ClockDetailActivity) { CornerIconCoroutine(size, null, layout, activity).invoke(this, null) }
fun CoroutineScope.addEdgeCornerIcon(size: Int, layout: FrameLayout, activity: ClockDetailActivity) { AddCornerIconCoroutine(size, null, layout, activity).invoke(this, null) }
fun CoroutineScope.addCornerIconAdder(size: Int, layout: FrameLayout, activity: ClockDetailActivity) { CornerIconAdder(size, null, layout, activity).invoke(this, null) }
fun CoroutineScope.addCornerIconJob(size: Int, layout: FrameLayout, activity: ClockDetailActivity) { AddCornerIconJob(size, null, layout, activity).invoke(this, null) }

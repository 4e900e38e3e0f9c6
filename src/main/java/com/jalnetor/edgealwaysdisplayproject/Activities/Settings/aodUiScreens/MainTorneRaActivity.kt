/*
 * Shows a full-screen lock-screen preview of the clock held in MyApp.currentAodModel and lets the
 * user delete, edit or apply it. onCreate sets the window flags and layout, then setupViews
 * registers the battery and screen-state receivers, adds the model to mItems off the main thread
 * and wires the buttons to the TorneRa handler classes, which call back into the public fields and
 * methods here. Applying copies the display fields of the current model onto the stored model,
 * which is saved either here or through TaskCallbackHandler, and then the main service is started.
 * Closing with result 1001 tells the caller to rebuild its list, and onDestroy unregisters the
 * receivers that setupViews registered.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens

import app.ads.AdManager
import app.ads.LoadingDialog
import app.ads2.TaskCallbackHandler
import dialogs.GalleryPresenter
import app.tornera.handlers.LockSwipeCompletionHandler
import app.tornera.handlers.LockSwipePreviewTask
import app.tornera.handlers.TorneRaCallback
import app.tornera.handlers.TorneRaClickListener
import app.tornera.handlers.TorneRaLoadCoroutine
import app.tornera.handlers.TorneRaProgressTask
import app.tornera.handlers.TorneRaReceiver
import app.tornera.handlers.TorneRaResultCallback
import premium.PremiumManager
import app.reward.RewardManager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.hide
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.isNetworkAvailable
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.setOnClickWithDelay
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils.show
import com.google.gson.Gson

import java.util.ArrayList
import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainTorneRaActivity : BaseActivity() {
    /**
     * Read from the isedited extra in onCreate, and false when that extra is absent.
     */
    @JvmField
    var isEdited = false
    private var isFlagged: Boolean = false
    @JvmField
    var viewPager: ViewPager2? = null

    /** The apply label (btn_done); TaskCallbackHandler sets it once the model is saved. */
    @JvmField
    var actionView: TextView? = null
    /**
     * Always true, so the battery label in setupViews depends only on the model's isBatteryShow
     * flag.
     */
    @JvmField
    val isBatteryAvailable = true

    /** Set when a reward offer for apply / edit is pending (TorneRaResultCallback 2 / 3). */
    @JvmField
    var applyAfterReward = false
    @JvmField
    var editAfterReward = false
    @JvmField
    var needsReload = false
    val permissionManager = PermissionManager()

    @JvmField
    val mItems = ArrayList<Any>()

    private var imgLeftArrow: ImageView? = null
    private var imgRightArrow: ImageView? = null
    /**
     * Set to this in onCreate; openClockEditor, applyModelChanges and onResume pass it as the
     * Context, so they must run after onCreate.
     */
    @JvmField
    var activity: MainTorneRaActivity? = null

    /**
     * Loaded with the swipe-preview interstitial id in onCreate; applyModelChanges reuses it for
     * the native-ad switcher.
     */
    private val adMan: AdManager by lazy { AdManager() }
    /**
     * A second manager, exposed as a Lazy and loaded in onCreate with the view-pager interstitial
     * id.
     */
    val viewPagerAd = lazy { AdManager() }
    /**
     * Starts at -1, below any valid list index.
     */
    @JvmField
    var selectedIndex = -1
    /**
     * Listens for screen on and off (mode 1); it is registered on every setupViews run and
     * unregistered in onDestroy.
     */
    private val screenStateReceiver = TorneRaReceiver(this, 1)

    /**
     * Listens for battery changes (mode 0); it is registered only when the model shows the
     * battery.
     */
    private val batteryReceiver = TorneRaReceiver(this, 0)
    /**
     * Guards the unregister in onDestroy, since the battery receiver may never have been
     * registered.
     */
    private var batteryReceiverRegistered = false

    /**
     * Starts true, but onCreate overwrites it from the ispreview extra (default false) before
     * setupViews reads it.
     */
    private var previewMode: Boolean = true
    @JvmField
    val adapterItems = ArrayList<Any>()

    /** "Activated" / "Tap to activate" over the pager (PageCallbackDispatcher sets it). */
    @JvmField
    var titleView: TextView? = null

    /**
     * Set to 1 to make onResume retry the apply on return from overlay settings; onResume resets
     * it to 0 before it checks the permission.
     */
    @JvmField
    var lockForGotoManageOverlay = 0
    /**
     * When one of these is set, the next onResume, if online, shows a loading dialog and runs
     * TorneRaProgressTask with index 0 or 1; both flags are cleared when offline.
     */
    private var showAdOnResume = false
    private var showAdOnResumeAlt = false
    /**
     * Created in a field initializer because activity result launchers must be registered before
     * the activity is started; results go to LockSwipeCompletionHandler.
     */
    @JvmField
    val clockEditingActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LockSwipeCompletionHandler(this)
        )

    companion object {
        const val DEFAULT_CODE = 0
    }

    /** Editing asks for no runtime permission here: the callback goes on at once. */
    class PermissionManager {
        fun requestPermission(activity: Activity, callback: Function1<Boolean, Any?>) {
            callback.invoke(true)
        }
    }

    /** A model was removed: the caller's list is rebuilt (result 1001). */
    fun reloadScreen() {
        finishWithResult()
    }

    /** The editor result (LockSwipeCompletionHandler) brings the edit card back. */
    fun onEditClicked() {
    }


    /**
     * Result 1001 makes the caller rebuild its list; passing 0 and 0 to overridePendingTransition
     * turns off the closing animation.
     */
    fun finishWithResult() {
        setResult(1001)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Hides the edit card and the apply label while the editor is open. If launching through the
     * result launcher throws, the editor is started plainly, and then no result reaches
     * LockSwipeCompletionHandler.
     */
    private fun openClockEditor() {
        findViewById<View>(R.id.card_edit).visibility = View.GONE
        findViewById<View>(R.id.btn_done).visibility = View.GONE
        try {
            clockEditingActivityResultLauncher.launch(
                Intent(
                    activity,
                    ClockEditActivity::class.java
                )
            )
        } catch (e: Exception) {
            startActivity(
                Intent(
                    this, ClockEditActivity::class.java
                )
            )
        }
    }


    /**
     * Called in onCreate and again in applyModelChanges, so the window stays full-screen and above
     * the keyguard after the apply flow.
     */
    private fun applyFullscreenFlags() {
        // Keep the screen on and show the activity above the lock screen
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        // Each flag is a separate bit, so combining them with xor gives the same mask as or;
        // sticky immersive mode keeps the system bars hidden until the user swipes.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN xor
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE xor
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN xor
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION xor
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION xor
                    View.SYSTEM_UI_FLAG_IMMERSIVE xor
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Must run after setContentView, as every findViewById here expects the swipe-lock layout.
     */
    private fun setupViews() {
        val gson = Gson()
        val alwaysOnDisplayModelAsJson = gson.toJson(MyApp.currentAodModel)
        // The battery receiver is registered only under this flag, and onDestroy unregisters it
        // only if it was registered here.
        if (MyApp.currentAodModel.isBatteryShow) {
            val batteryView = findViewById<TextView>(R.id.tv_battery_level)
            try {
                // The capacity property is a percentage, so a battery at 85 shows as "85%".
                val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager?
                val batLevel: Int? = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

                if ((isBatteryAvailable == true)) {
                    if (MyApp.currentAodModel.isBatteryShow) {
                        batteryView.text = "$batLevel%"
                        show(batteryView)
                    } else {
                        hide(batteryView)
                    }
                } else {
                    hide(batteryView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hide(batteryView)
            }
            // From API 33 the receiver is registered as not exported, so other apps cannot send to
            // it while system broadcasts still arrive; the flag constant does not exist on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                )
            }
            batteryReceiverRegistered = true
        }
        var screenStateFilter = IntentFilter()
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF)
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenStateReceiver, screenStateFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenStateReceiver, screenStateFilter)
        }

        if (previewMode) {
            // Runs LockSwipePreviewTask on a background pool, and only when the activity was
            // opened with the ispreview extra set.
            CompletableFuture.runAsync(LockSwipePreviewTask(this, 1))
        }

        // The tornera key defaults to true and is set to false right after, so the swipe hint
        // animation plays only on the first opening.
        val sharedPref = getSharedPreferences("EDGETHEME", Context.MODE_PRIVATE)
        if (sharedPref.getBoolean("tornera", true)) {
            val animView = findViewById<LottieAnimationView>(R.id.lottie_view_lock_swipe)
            animView.visibility = View.VISIBLE
            try {
                animView.playAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // After 5000 ms the animation is stopped, its drawable is dropped and the view is
            // taken out of the layout.
            Handler(Looper.getMainLooper()).postDelayed({
                animView.setImageDrawable(null)
                animView.clearAnimation()
                animView.clearFocus()
                animView.pauseAnimation()
                animView.visibility = View.GONE
            }, 5000)
            sharedPref.edit().putBoolean("tornera", false).apply()
        }

        // Added asynchronously, so mItems can still be empty when setupViews returns. The pager of
        // all clocks (TorneRaLoadCoroutine) is then built on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                mItems.add(MyApp.currentAodModel)
            }
            // Started only after withContext returns, so the loader always finds the current model
            // in mItems.
            @Suppress("UNCHECKED_CAST")
            launch(block = TorneRaLoadCoroutine(this@MainTorneRaActivity, null) as suspend CoroutineScope.() -> Unit)
        }

        // Delete (asks first), edit and apply (TorneRaClickListener 0, 1 and 2); the apply label is
        // btn_done.
        actionView = findViewById(R.id.btn_done)
        titleView = findViewById(R.id.tv_title)
        findViewById<View>(R.id.tv_delete).setOnClickListener(TorneRaClickListener(this, 0))
        findViewById<View>(R.id.card_edit).setOnClickListener(TorneRaClickListener(this, 1))
        actionView?.setOnClickListener(TorneRaClickListener(this, 2))
        // Back closes with 1001 after a saved edit (TorneRaCallback 0), so the caller rebuilds.
        onBackPressedDispatcher.addCallback(this) {
            TorneRaCallback(this@MainTorneRaActivity, 0).invoke(this)
        }

        imgLeftArrow = findViewById(R.id.iv_left_arrow)
        imgRightArrow = findViewById(R.id.iv_right_arrow)


        // Both arrows go through setOnClickWithDelay with a 500 ms value; TorneRaResultCallback 5
        // handles the left arrow and 6 the right.
        imgLeftArrow?.let { iv ->

            setOnClickWithDelay(iv, 500, TorneRaResultCallback(this, 5))
        }
        imgRightArrow?.let { iv ->
            setOnClickWithDelay(iv, 500, TorneRaResultCallback(this, 6))
        }
    }

    /**
     * Latches on the first call, so one activity instance shows at most one presenter message.
     */
    private var alertShown = false
    fun showPresenter(message: String) {
        if (!alertShown) {
            alertShown = true

            GalleryPresenter(
                this,
                message = message,
                callback = LockSwipeCompletionHandler(
                    this
                )
            )
        }
    }

    /**
     * The window feature request and flags come before setContentView, as window features must be
     * requested before content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(1)
        applyFullscreenFlags()
        activity = this
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_main_swipe_lock)

        if (intent != null) {
            previewMode = intent.getBooleanExtra("ispreview", false)
            isEdited = intent.getBooleanExtra("isedited", false)
        }

        setupViews()

        adMan.interstitialId = "ADMOB_INTERSTITIAL_SWIPE_PREVIEW"
        adMan.loadInterstitial(activity = this)

        viewPagerAd.value.interstitialId = "ADMOB_INTERSTITIAL_AOD_VIEW_PAGER"
        viewPagerAd.value.loadInterstitial(activity = this)
    }

    /**
     * Clears the activity tracker's ad flag, then unregisters the receivers; any exception is
     * swallowed so that super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            MyApp.activityTracker?.isShowingAd = false

            if (batteryReceiverRegistered) unregisterReceiver(batteryReceiver)
            batteryReceiverRegistered = false
            unregisterReceiver(screenStateReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Offline, both ad flags are dropped and the premium state is synced instead of showing an
        // ad.
        if (isNetworkAvailable(this)) {
            if (showAdOnResume) {
                showAdOnResume = false
                if (PremiumManager.instance.shouldShowAds()) {
                    val adManagerForResume = lazy { LoadingDialog() }
                    adManagerForResume.value.showLoading(this, getString(R.string.showing_ad))
                    // The ad step waits 1000 ms so the loading dialog is on screen first.
                    Handler().postDelayed(
                        TorneRaProgressTask(
                            this,
                            adManagerForResume,
                            0
                        ), 1000
                    )
                }
            } else if (showAdOnResumeAlt) {
                showAdOnResumeAlt = false
                if (PremiumManager.instance.shouldShowAds()) {
                    val adManagerForResumeAlt = lazy { LoadingDialog() }
                    adManagerForResumeAlt.value.showLoading(this, getString(R.string.showing_ad))
                    Handler().postDelayed(
                        TorneRaProgressTask(
                            this,
                            adManagerForResumeAlt,
                            1
                        ), 1000
                    )
                }
            }
        } else {
            showAdOnResume = false
            showAdOnResumeAlt = false
            PremiumManager.instance.syncPremiumState()
        }

        // On return from overlay settings with the permission granted, a premium clock with no
        // valid reward goes to the premium request, whose result lands in TorneRaResultCallback 4.
        // Any other clock is applied at once, and without the permission nothing happens.
        if (lockForGotoManageOverlay == 1) {
            lockForGotoManageOverlay = 0
            if (Settings.canDrawOverlays(activity)) {
                val rewardManager = RewardManager(4)
                val premiumModelId = MyApp.currentAodModel.premiumModelId
                val hasReward = rewardManager.isRewardValid(activity!!, premiumModelId)
                if (MyApp.currentAodModel.isPremium && !hasReward) {
                    PremiumManager.instance.requestPremium(
                        this,
                        TorneRaResultCallback(this, 4)
                    )
                } else {
                    applyModelChanges()
                }
            }
        }

    }

    /**
     * Copies only the display fields (clock type, its per-type models, colours, 24-hour flag, id)
     * onto the stored model, so other stored settings such as gesture and brightness are kept; it
     * also turns the service flag on.
     */
    fun applyModelChanges() {
        applyFullscreenFlags()
        val clockEditPagerView = findViewById<View>(R.id.card_edit)
        hide(clockEditPagerView)
        val doneBtn =
            findViewById<View>(R.id.btn_done)
        hide(doneBtn)
        val alwaysOnDisplayModel: AlwaysOnDisplayModel = loadAlwaysOnDisplay(activity)
        alwaysOnDisplayModel.isServiceEnabled = true
        alwaysOnDisplayModel.clockType = MyApp.currentAodModel.clockType
        alwaysOnDisplayModel.analogModel = MyApp.currentAodModel.analogModel
        alwaysOnDisplayModel.digitalModel = MyApp.currentAodModel.digitalModel
        alwaysOnDisplayModel.edgeTextModel = MyApp.currentAodModel.edgeTextModel
        alwaysOnDisplayModel.pictureTextModel = MyApp.currentAodModel.pictureTextModel
        alwaysOnDisplayModel.hybridModel = MyApp.currentAodModel.hybridModel
        alwaysOnDisplayModel.writeTextModel = MyApp.currentAodModel.writeTextModel
        alwaysOnDisplayModel.modelId = MyApp.currentAodModel.modelId
        alwaysOnDisplayModel.intPlainColor = MyApp.currentAodModel.intPlainColor
        alwaysOnDisplayModel.gradientColor = MyApp.currentAodModel.gradientColor
        alwaysOnDisplayModel.isIs24hours = MyApp.currentAodModel.isIs24hours
        alwaysOnDisplayModel.isGradient = MyApp.currentAodModel.isGradient
        // The model is saved here only in the preview-label branch. Otherwise it goes unsaved to
        // TaskCallbackHandler once the native-ad switcher completes. Either way the main service
        // is started after the save, as it reads the stored service flag.
        if (actionView?.text == getString(R.string.preview)) {
            saveAlwaysOnDisplay(
                activity,
                alwaysOnDisplayModel
            )
            (application as MyApp).startMainServiceIfNeeded()
            showPresenter(getString(R.string.swipe_lock_screen))
            // The label stays "preview" after saving, so a later apply takes this branch again.
            actionView?.setText(R.string.preview)
        } else {
            adMan.nativeId = "ADMOB_NATIVE_DIALOG"
            val view = findViewById<ConstraintLayout>(R.id.cl_container)
            adMan.setupSwitcher(activity!!, view, TaskCallbackHandler<Any>(14, this, alwaysOnDisplayModel))
        }
    }

}

/*
 * An activity that shows an always-on-display preview and can turn the display service on.
 * onCreate passes the shared model from MyApp to ModelProcessor and, when the model enables it,
 * shows the battery level. It registers receivers for battery and screen on/off broadcasts, plays
 * a first-run Lottie animation, starts background work and preloads an interstitial ad. onDestroy
 * unregisters the same receivers. onResume acts once per overlay request: if the overlay
 * permission is granted, it either starts a premium check or copies the display settings into the
 * stored model, applies them and shows a native ad.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import B4.ModelProcessor

import Z1.C_2
import Z1.c0_2
import Z1.d0_2
import Z1.j0_2
import Z1.k0_2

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
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import b2.AdManager

import com.airbnb.lottie.LottieAnimationView
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R

import f.c_2

import j2.BaseActivity
import j2.AodHelper

import g2.TimedMessage

import n2.PremiumChecker

import p0.a_2

import java.util.concurrent.CompletableFuture

class MainTorneRaActivity : BaseActivity() {

    /**
     * Read from the "ispreview" extra; it decides whether back can close the screen and whether
     * the extra background task starts.
     */
    var isPreview: Boolean = false
    var viewPager: ViewPager2? = null

    val items = mutableListOf<Any>()
    val adManagerLazy: Lazy<AdManager> = lazy(j0_2.d)
    val resultLauncher = o(C_2(1), c_2())
    /**
     * Read from the "isedited" extra; when true, back presses never close the screen.
     */
    var isEdited: Boolean = false
    var textView: TextView? = null
    /**
     * Set on the first showPromoDialog call, so the dialog appears at most once for each activity
     * instance.
     */
    var dialogShown = false
    /**
     * onResume only acts when this equals 1 and resets it to 0.
     */
    var overlayRequestState = 0
    val batteryViewEnabled: Boolean = true
    val screenStateReceiver = k0_2(this, 1)
    val batteryReceiver = k0_2(this, 0)
    /**
     * Assigned in onCreate; the !! uses in onResume would throw if it were still null.
     */
    var activityRef: MainTorneRaActivity? = null

    companion object {
        const val DEFAULT_STATE = 0
    }


    /**
     * super is called only in the preview-and-unedited case, so any other back press is ignored
     * and the activity stays open.
     */
    override fun onBackPressed()
    {
        if (isPreview && !isEdited) {
            setResult(1001)
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        this.q().h(1)
        hideSystemUi()
        activityRef = this
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_main_lock_swipe)

        // Missing extras default to false.
        if (getIntent() != null) {
            isPreview = getIntent().getBooleanExtra("ispreview", false)
            isEdited = getIntent().getBooleanExtra("isedited", false)
        }
        // Runs before any field of the shared model is read below.
        ModelProcessor().process(MyApp.alwaysOnDisplayModelMain)

        // The battery receiver is registered only under this flag, and onDestroy checks the same
        // flag before unregistering it.
        if (MyApp.alwaysOnDisplayModelMain.isBatteryShow) {
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

            if (batteryViewEnabled && MyApp.alwaysOnDisplayModelMain.isBatteryShow) {
                val batteryView = findViewById<TextView>(R.id.battery_level_text)
                // For example, a capacity of 57 is shown as "57%".
                batteryView.text = "$batLevel%"
                batteryView.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.battery_level_text).visibility = View.GONE
            }
            // The overload that takes RECEIVER_NOT_EXPORTED exists only from API 33, so older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            }
        }
        // This receiver is registered on every create and is unregistered without a condition in
        // onDestroy.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }
        else {
            registerReceiver(screenStateReceiver, filter)
        }

        if (isPreview)
        {
            CompletableFuture.runAsync(d0_2(this, 0))
        }
        // The key defaults to true, so the animation plays on the first launch and is then turned
        // off by the write below.
        if (getSharedPreferences("EDGETHEME", MODE_PRIVATE).getBoolean("tornera", true)) {

            val lottieAnimation = findViewById<LottieAnimationView>(R.id.lottie_animation)
            lottieAnimation.visibility = View.VISIBLE
            // A failure to start the animation is only printed, so onCreate goes on.
            try {
                lottieAnimation.e()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val handler = Handler(Looper.getMainLooper())
            // Hides the animation 5000 ms later on the main thread.
            handler.postDelayed({
                lottieAnimation.visibility = View.GONE
            }, 5000)
            getSharedPreferences("EDGETHEME", MODE_PRIVATE)
                .edit()
                .putBoolean("tornera", false)
                .apply()

        }

        CompletableFuture.runAsync(d0_2(this, 1))

        // The key is set before the load, so the load uses it.
        getAdManager().interstitialAdKey = "ADMOB_INTERSTITIAL_SWIPE_PREVIEW"
        getAdManager().loadInterstitialAd(this)

    }

    override fun onDestroy() {
        if (MyApp.alwaysOnDisplayModelMain.isBatteryShow) {
            unregisterReceiver(batteryReceiver)
        }
        unregisterReceiver(screenStateReceiver)
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        if (overlayRequestState == 1) {
            // Clearing the state first means later resumes do nothing until it is set to 1 again,
            // even when the permission check below fails.
            overlayRequestState = 0
            if (Settings.canDrawOverlays(activityRef)) {
                var isSub = MyApp.alwaysOnDisplayModelMain.isPremium
                val packageName = MyApp.alwaysOnDisplayModelMain.premiumModelId
                // When this call returns true, the premium check is skipped and the settings path
                // runs.
                if (com.bumptech.glide.d_2.w(activityRef!!, packageName)) {
                    isSub = false
                }
                if (isSub) {
                    val premiumModelId = MyApp.alwaysOnDisplayModelMain.premiumModelId
                    PremiumChecker().check(this, premiumModelId.toString(), c0_2(this, 0))
                } else {
                    hideSystemUi()
                    // Copies the clock and text models from the shared model into the loaded model
                    // and enables the service before applySettings runs.
                    val model = AodHelper.loadModel(activityRef)
                    model.isServiceEnabled = true
                    model.clockType = MyApp.alwaysOnDisplayModelMain.clockType
                    model.analogModel = MyApp.alwaysOnDisplayModelMain.analogModel
                    model.digitalModel = MyApp.alwaysOnDisplayModelMain.digitalModel
                    model.edgeTextModel = MyApp.alwaysOnDisplayModelMain.edgeTextModel
                    model.pictureTextModel = MyApp.alwaysOnDisplayModelMain.pictureTextModel
                    model.writeTextModel = MyApp.alwaysOnDisplayModelMain.writeTextModel
                    (application as MyApp).applySettings()
                    getAdManager().nativeAdKey = "ADMOB_NATIVE_DIALOG"
                    val adManager = getAdManager()
                    val activity = activityRef!!
                    val container = findViewById<View>(R.id.delay_iclude_view) as ConstraintLayout
                    // The callback receives the updated model.
                    val nativeAdCallback = a_2(this, 1, model)
                    adManager.showNativeAd(activity, container, nativeAdCallback)
                }
            }
        }
    }
    // Wake and show over the lock screen, keep the screen on, and hide the system bars in immersive mode
    fun hideSystemUi() {
        window.addFlags(6815872)
        window.decorView.systemUiVisibility = 7942
    }
    /**
     * Passes i and eventName to TimedMessage only on the first call.
     */
    fun showPromoDialog(i: Int, eventName: String) {
        if (!dialogShown) {
            dialogShown = true
            TimedMessage(activityRef, eventName, i, c0_2(this, 1))
        }
    }

    /**
     * Uses the same result code 1001 as the back-press exit, with no transition animation.
     */
    fun finishWithResult() {
        setResult(1001)
        finish()
        overridePendingTransition(0, 0)
    }
    /**
     * The AdManager is created on first access and the same instance is reused after that.
     */
    fun getAdManager(): AdManager {
        return adManagerLazy.value
    }
}

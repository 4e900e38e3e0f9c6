/*
 * Runs the splash screen, which counts a percent label up while it checks the subscription,
 * requests ad consent and may load an interstitial, then opens the next screen. onCreate picks the
 * tick speed, enables ticking after 80 ms and starts the subscription and consent checks.
 * progressRunnable reposts itself each step until progress reaches progressMax, then loads an ad
 * or navigates. Every path ends in proceedToNextScreen, and the shared finished flag makes sure
 * only the first call navigates. Pending delayed lambdas are not removed on destroy, so each of
 * them checks finished first.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfigHolder
import app.ads.AdManager
import app.ads.InterstitialLoadCallback
import app.ads.ValueFactory
import app.ads2.AdUnitIds
import premium.PremiumManager
import com.applovin.sdk.AppLovinPrivacySettings
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.loadAddedEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.setReturningUserFirstTime
import com.jalnetor.edgealwaysdisplayproject.utils.setReturningUserSecondTime
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBridgeSDKFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    /**
     * Counts up one per tick of progressRunnable, and animateProgress can also drive it; it stops
     * counting at progressMax.
     */
    @JvmField var progress        = 0f
    /**
     * Becomes true once navigation starts or the activity is destroyed; every delayed callback
     * checks it, so the next screen opens at most once.
     */
    @JvmField var finished        = false
    /**
     * Stops a second interstitial load while one is already running; proceedToNextScreen clears
     * it.
     */
    @JvmField var adLoading       = false
    @JvmField var progressRunning = false
    /**
     * progressRunnable does nothing while this is false; onCreate sets it true 80 ms after start.
     */
    @JvmField var progressEnabled = false
    @JvmField var progressStarted = false
    /**
     * Total run time on a connected network: 16000 / 200 gives an 80 ms tick.
     */
    @JvmField var progressDuration  = 16000L
    /**
     * Fallback wait before setAdConsent navigates, and the length of the offline progress
     * animation.
     */
    @JvmField val timeoutMillis     = 3000L
    @JvmField val progressMax       = 200
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * onCreate replaces this default with 80 ms or 13 ms before any tick runs.
     */
    @JvmField var progressStepDelay = 75L
    val loadingText  by lazy { findViewById<TextView?>(R.id.loadingText) }
    /**
     * Title and subtitle with the colours of their gradient (SplashTitleGradientCoroutine).
     */
    @JvmField val titleLazy = lazy { findViewById<TextView?>(R.id.primaryText) }
    @JvmField val subtitleLazy = lazy { findViewById<TextView?>(R.id.secondaryText) }
    @JvmField val gradientColorsLazy = lazy(ValueFactory(24))
    /**
     * Delegates to the same Lazy as titleLazy, so the view is looked up once, whichever of the two
     * is read first.
     */
    private val primaryText  by titleLazy
    private val logoImageLazy by lazy { findViewById<ImageView?>(R.id.splashLogoConfetti) }
    private val progressText by lazy { findViewById<TextView?>(R.id.progressText) }
    private val secondaryText by subtitleLazy
    private val tertiaryText by lazy { findViewById<TextView?>(R.id.tertiaryText) }

    /**
     * Copies only the top and bottom border radii from the stored edge model into
     * MyApp.currentEdgeModel; it is called before the first-run screens open.
     */
    private fun applyBorderRadius() {
        val fetchedEdge = loadAddedEdgeModel(this)
        MyApp.currentEdgeModel.BORDER_TOP_RADIUS = fetchedEdge.BORDER_TOP_RADIUS
        MyApp.currentEdgeModel.BORDER_BOTTOM_RADIUS = fetchedEdge.BORDER_BOTTOM_RADIUS
    }

    @JvmField val progressRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Returning without reposting ends the tick chain for good.
            if (!progressEnabled || finished) return

            progress++
            progressText?.text = "${progress.toInt()}%"

            // With progressMax 200 and an 80 ms tick this branch is reached after about 16 s; with
            // a 13 ms tick, after about 2.6 s.
            if (progress >= progressMax) {
                MyApp.networkMonitor?.loadOpenAds()

                // When online, nothing here navigates: the branch starts the ad load and, after 3
                // s, only clears the progress flags.
                if (ViewUtils.isNetworkAvailable(this@SplashActivity)) {
                    if (!adLoading) {
                        loadInterstitialAd()
                    }
                    handler.postDelayed({
                        if (!finished) {
                            progressEnabled = false
                            progressRunning = false
                        }
                    }, 3_000L)
                } else {
                    // When offline, the screen moves on without an ad 3 s after the count ends.
                    handler.postDelayed({
                        if (!finished) {
                            progressEnabled = false
                            progressRunning = false
                            proceedToNextScreen(adWasShown = false)
                        }
                    }, 3_000L)
                }
            } else {
                handler.postDelayed(this, progressStepDelay)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The static ad survives earlier splash instances, so it is cleared before this run
        // starts.
        interstitialAd = null
        lifecycleScope.launch(Dispatchers.IO) { SplashLocaleCoroutine(this@SplashActivity, null).invoke(this, null) }
        MyApp.launchCount = 0
        loadingText?.let { ViewUtils.hide(it) }
        // A slow 80 ms tick applies only when ads are on and the active network has one of the
        // listed transports; in every other case, including a failed query, the tick is 13 ms.
        progressStepDelay = if (AdManager.adsEnabled) {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                val net = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(net)
                // cellular, VPN or Wi-Fi
                if (caps != null && (caps.hasTransport(0) || caps.hasTransport(4) || caps.hasTransport(1)))
                    progressDuration / progressMax
                else 13L
            } catch (e: Exception) { e.printStackTrace(); 13L }
        } else 13L
        lifecycleScope.launch(Dispatchers.IO) { SplashTitleGradientCoroutine(this@SplashActivity, null).invoke(this, null) }
        handler.postDelayed({ progressEnabled = true }, 80)

        // If a subscription id is saved and ads are off, consent waits for the subscription check;
        // otherwise both start at once and the check's callback does nothing.
        val isProSub = getSharedPreferences("EDGE_PREF", MODE_PRIVATE).getString("SUBSCRIBED_ID", "").orEmpty()
        if (isProSub.isNotEmpty() && !AdManager.adsEnabled) {
            Log.d("SPLASH_TAG", "Waiting for checkProSubscription:")
            checkSubscription {
                requestConsent()
            }
        } else {
            checkSubscription { }
            requestConsent()
        }
    }

    private fun checkSubscription(call: () -> Unit){
        // The given callback runs on both the pro and the free result; if MyApp.networkMonitor is
        // null, it never runs.
        MyApp.networkMonitor?.checkProSubscription(
            onProUser = {
                call()
            },
            onFreeUser = {
                call()
            })

        // The flag is cleared before the query, so later calls skip the product query.
        if (MyApp.isTouchEnabled) {
            MyApp.isTouchEnabled = false
            MyApp.networkMonitor?.querySubscriptionProducts(SplashCallback(this, 0))
        }
    }

    private fun requestConsent() {
        // When online, UMP is asked for consent info with a ConsentInfoListener as both the
        // success and the failure listener; when offline, consent is applied at once.
        if (ViewUtils.isNetworkAvailable(this)) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            ViewUtils.logScreenEvent(firebaseAnalytics, "App_Start_wthNet")
            val params = ConsentRequestParameters.Builder().build()
            UserMessagingPlatform.getConsentInformation(this)
                .requestConsentInfoUpdate(this, params,
                    ConsentInfoListener(this),
                    ConsentInfoListener(this)
                )
        } else {
            // Animates progress to progressMax over timeoutMillis, so 3 s.
            animateProgress(timeoutMillis.toInt())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            ViewUtils.logScreenEvent(firebaseAnalytics, "App_startNoNet")
            AdUnitIds.setRemoteConfigFetched(this, false)
            setAdConsent()
        }
    }

    fun loadInterstitialAd() {
        val adId = AdUnitIds.getPref(this, "ADMOB_INTERSTITIAL_AFTER_SPLASH")
        // An id containing "//" skips loading: ticking stops and the next screen opens 500 ms
        // later without an ad.
        if (adId.isNotEmpty() && adId.contains("//")) {
            handler.removeCallbacks(progressRunnable)
            if (!finished) {
                handler.postDelayed({ proceedToNextScreen(adWasShown = false) }, 500)
            }
            return
        }

        if (!adLoading) {
            adLoading = true
            InterstitialAd.load(this, adId, AdRequest.Builder().build(),
                InterstitialLoadCallback(this, 1))
        }
    }

    /**
     * Updates only the progress field, not the label; starting from 0 with 3000 ms, the value runs
     * from 0 to 200.
     */
    fun animateProgress(duration: Int) {
        ValueAnimator.ofInt(progress.toInt(), progressMax).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                val p = it.animatedValue as Int
                progress = p.toFloat()
            }
        }.start()
    }


    @SuppressLint("SetTextI18n")
    fun proceedToNextScreen(adWasShown: Boolean) {
        if (finished) return
        handler.removeCallbacks(progressRunnable)
        finished = true
        adLoading = false
        MyApp.isFirstLaunch = true
        progressText?.text = "100%"
        val pref = getSharedPreferences("EDGE_PREF", MODE_PRIVATE)
        val isReturningUserFirstTime = pref.getBoolean("isReturningUserFirstTime",true)
        val isReturningUserSecondTime = pref.getBoolean("isReturningUserSecondTime",true)
        val isOnBoardingScreen = pref.getBoolean("DATA_PREF_OnBoardingScreen",false)
        val isFirstLangSelection = pref.getBoolean("DATA_PREF_FirstLanguageSelection",true)
        val isPermissionFirstTime = pref.getBoolean("DATA_PREF_NOTCHSETTINGS",true)

        fun openMain() {
            startActivity(Intent(this, EdgeHomeActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        }

        when {
            isFirstLangSelection -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                ViewUtils.logScreenEvent(firebaseAnalytics, "newUsrSplsh_Opn")
                // Detaching the ad's content callback stops it firing into this activity after
                // finish.
                interstitialAd?.fullScreenContentCallback = null
                applyBorderRadius()
                startActivity(Intent(this, LanguageSelectionActivity::class.java).apply { putExtra("isFromSplash", true); putExtra("isAdWasShown", adWasShown); addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP) })
            }

            !isOnBoardingScreen -> {
                applyBorderRadius()
                startActivity(Intent(this, OnBoardingActivity::class.java).apply { addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP) })
            }

            isPermissionFirstTime -> {
                applyBorderRadius()
                startActivity(Intent(this, CreateEdgeThemeActivity::class.java).apply { putExtra("data", "notch"); putExtra("isfirst", true); addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP) })
            }

            // Each returning-user branch clears its own flag and sets the other through the
            // setReturningUser helpers.
            isReturningUserFirstTime -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                ViewUtils.logScreenEvent(firebaseAnalytics, "rtrnUsrSplshF_Opn")
                setReturningUserFirstTime(this, false)
                setReturningUserSecondTime(this, true)
                interstitialAd?.fullScreenContentCallback = null
                applyBorderRadius()
                startActivity(Intent(this, LanguageSelectionActivity::class.java).apply { putExtra("isFromSplash", true); putExtra("isAdWasShown", adWasShown); addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP) })
            }

            isReturningUserSecondTime -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                ViewUtils.logScreenEvent(firebaseAnalytics, "rtrnUsrSplshSnd_Opn")
                setReturningUserSecondTime(this, false)
                setReturningUserFirstTime(this, true)
                startActivity(Intent(this, CreateEdgeThemeActivity::class.java).apply { putExtra("data", "notch"); putExtra("isfirst", true); addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP) })
            }

            else -> {
                setReturningUserSecondTime(this, true)
                setReturningUserFirstTime(this, true)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                ViewUtils.logScreenEvent(firebaseAnalytics, "returnUsrSplsh_Opn")
                // The premium screen opens only when no ad was shown, the network is up and ads
                // are enabled; otherwise the home screen opens.
                if (!adWasShown && ViewUtils.isNetworkAvailable(this) && AdManager.adsEnabled) {
                    interstitialAd?.fullScreenContentCallback = null
                    startActivity(Intent(this, PremiumActivity::class.java).apply { putExtra("isFromSplash", "isFromSplash"); addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                } else {
                    openMain()
                } }
        }
        // Finishing in every branch keeps the splash out of the back stack.
        finish()
    }

    /**
     * Sets consent and privacy flags on the MBridge, Vungle and AppLovin SDKs and schedules
     * navigation after timeoutMillis; the finished check makes that call harmless if another path
     * navigated first.
     */
    fun setAdConsent() {
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, MBridgeConstans.IS_SWITCH_ON)
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)
        com.vungle.ads.VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
        com.vungle.ads.VunglePrivacySettings.setCCPAStatus(true)
        AppLovinPrivacySettings.setHasUserConsent(true, this)
        AppLovinPrivacySettings.setDoNotSell(true, this)
        handler.postDelayed({ proceedToNextScreen(adWasShown = false) }, timeoutMillis)

        // While the notch-settings flag is still at its default of true, the first-notch
        // interstitial is shown through PremiumManager.
        if (getSharedPreferences("EDGE_PREF", MODE_PRIVATE).getBoolean("DATA_PREF_NOTCHSETTINGS",true))
        { PremiumManager.getInstance().maxAdUnitId = "ADMOB_INTERSTITIAL_FIRST_NOTCH"; PremiumManager.getInstance().showMaxOrAdmobInterstitial(this) }
        // The ad config holder is created on first use and reloaded on later runs.
        if (MyApp.appSettings == null) MyApp.appSettings = AdConfigHolder(applicationContext)
        else MyApp.appSettings!!.reload()
    }

    @Deprecated("OK")
    override fun onBackPressed() { /* BLOCK BACK */ }

    override fun onDestroy() {
        super.onDestroy()
        // removeCallbacks removes only the tick runnable, so setting finished is what silences the
        // other pending lambdas.
        finished = true
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Pausing stops the ticks; onWindowFocusChanged can start them again.
     */
    override fun onPause() { super.onPause(); handler.removeCallbacks(progressRunnable) }

    @SuppressLint("SetTextI18n")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Log.e("SPLASH_TAG", "OnFocus Changed: ${AdUnitIds.isRemoteConfigFetched(this)}")
            // Restarts the count from 0 only when progressStarted is set and progressRunning is
            // false.
            if (!progressRunning && progressStarted) {
                progress = 0f
                progressText?.text = "0%"
                handler.postDelayed(progressRunnable, progressStepDelay)
            }
        }
    }

    /**
     * Static, so it outlives any single SplashActivity; onCreate resets it to null.
     */
    companion object { @JvmField var interstitialAd: InterstitialAd? = null }
}

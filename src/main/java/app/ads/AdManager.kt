/*
 * Loads and shows Google Mobile Ads interstitials and native ads. It also drives a layout whose
 * text switcher rotates slogans while a small native ad loads. Each load first checks the
 * companion flag adsEnabled, network availability and the ad unit returned by AdUnitIds.getPref,
 * and skips the slot when that unit contains "//". Native ads go through AdLoader with a load
 * listener and an ad listener, after a loading placeholder is added to the target FrameLayout. The
 * two show methods use interstitialAd: when it is set they show a non-cancelable loading dialog
 * and post an InterstitialRunnable 500 ms later, otherwise they report false to the callback. The
 * listener and runnable classes receive this instance, so loadingDialog, interstitialRequested and
 * switcherIndex are state shared with them.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ads2.AdUnitIds
import app.colorpicker.NoOpClickListener
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdManager {
    /**
     * Lazy, so the main-looper Handler is created only when a show method first reads .value to
     * post the interstitial runnable.
     */
    @JvmField val uiHandler = lazy { Handler(Looper.getMainLooper()) }
    @JvmField var loadingDialog: Dialog? = null
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other coroutines in this
     * scope.
     */
    @JvmField val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Used by loadNativeAd so that its inflation and view changes start on the main thread.
     */
    @JvmField val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Both show methods check this: when it is null they skip the loading dialog and report false.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Modulus for the frequency cap in showInterstitialAd. With the counter starting at -1, calls
     * that bring it to 0, 3, 6 and so on go on to show, and the calls in between return false.
     */
    @JvmField val maxCount = 3
    /**
     * Key passed to AdUnitIds.getPref to get the interstitial ad unit; nativeId plays the same
     * role for native ads.
     */
    @JvmField var interstitialId = ""
    @JvmField var nativeId = ""
    @JvmField var fallbackId = ""
    @JvmField var bannerKey = ""
    /**
     * Wait between showing the loading dialog and running InterstitialRunnable; four times it,
     * 2000 ms, is the delay before the first slogan change.
     */
    private val loadingDelayMillis = 500L
    /**
     * Holds the slogan rotation task last posted by setupSwitcher.
     */
    @JvmField var switcherTask: BackgroundTask? = null
    /**
     * Position in the phrases array; setupSwitcher resets it to 0 before showing the first phrase.
     */
    @JvmField var switcherIndex = 0
    /**
     * Set when an interstitial request starts so repeated loadInterstitial calls return early
     * instead of stacking requests.
     */
    @JvmField var interstitialRequested = false
    @JvmField var retryCount = 0

    companion object {
        /**
         * When false, no ad request is made here, and both show methods report false at once.
         */
        @JvmField var adsEnabled = true
        /**
         * showInterstitialAd sets this to true when it requests a fresh interstitial, and to false
         * in its other counter branch.
         */
        @JvmField var skipNextAd = false
        /**
         * Set while leaving a screen should show an interstitial first (the wallpaper editor's back).
         */
        @JvmField var showOnBack = false

        /**
         * Binds a loaded native ad into an already inflated NativeAdView, with no media view and
         * without attaching it anywhere. The headline cast requires ad_headline to be a TextView.
         * Call-to-action and body are hidden as INVISIBLE, which keeps their space, when the ad
         * lacks them. The icon is only made visible when present, so a missing icon leaves the
         * layout's own visibility, and setNativeAd runs after all asset views are registered.
         */
        @JvmStatic fun populateNativeAdView(
            adManager: AdManager, nativeAd: NativeAd, adView: NativeAdView
        ) {
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            (adView.headlineView as TextView).text = nativeAd.headline
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView?)?.text = nativeAd.callToAction
            }
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.icon != null) {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)
        }

        /**
         * Replaces whatever frameLayout holds with a newly inflated ad_unified view filled from
         * nativeAd, including media, and then makes the frame visible. context must be an
         * Activity, because the cast throws otherwise.
         */
        @JvmStatic fun inflateNativeAd(context: Context, nativeAd: NativeAd, frameLayout: FrameLayout) {
            frameLayout.removeAllViews()
            val inflater = (context as Activity).layoutInflater
            // Inflated without a parent, so its layout params come from the addView call into
            // frameLayout below.
            val adView = inflater.inflate(R.layout.ad_unified, null) as NativeAdView

            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.mediaView = adView.findViewById(R.id.ad_media)

            (adView.headlineView as TextView).text = nativeAd.headline
            if (nativeAd.callToAction == null) adView.callToActionView?.visibility = View.INVISIBLE
            else {
                adView.callToActionView?.visibility = View.VISIBLE; (adView.callToActionView as TextView?)?.text =
                    nativeAd.callToAction
            }
            if (nativeAd.body == null) adView.bodyView?.visibility = View.INVISIBLE
            else {
                adView.bodyView?.visibility = View.VISIBLE; (adView.bodyView as TextView?)?.text =
                    nativeAd.body
            }
            if (nativeAd.icon != null) {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable); adView.iconView?.visibility =
                    View.VISIBLE
            }
            // The media view is shown only when the layout has one and the ad carries media
            // content; otherwise it keeps the layout's visibility.
            if (adView.mediaView != null && nativeAd.mediaContent != null) {
                adView.mediaView?.setMediaContent(nativeAd.mediaContent)
                adView.mediaView?.visibility = View.VISIBLE
            }

            // A no-op lifecycle callback is attached only to ads that really contain video.
            nativeAd.mediaContent?.videoController?.let {
                if (it.hasVideoContent()) it.setVideoLifecycleCallbacks(NoopVideoLifecycleCallbacks())
            }

            adView.setNativeAd(nativeAd)
            frameLayout.addView(adView)
            frameLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Puts a loaded native ad into frameLayout in place of its placeholder
     * (AttachNativeAdCoroutine), on the main thread.
     */
    suspend fun showNativeAd(nativeAd: NativeAd, adView: NativeAdView, frameLayout: FrameLayout) {
        // withContext suspends the caller until the attach step has finished on the main thread.
        withContext(Dispatchers.Main) {
            AttachNativeAdCoroutine(this@AdManager, nativeAd, adView, frameLayout, null).invoke(this, null)
        }
    }

    /**
     * Only a dialog that is showing is dismissed and dropped; one that exists but is hidden stays
     * referenced. Any exception thrown during dismissal is swallowed.
     */
    fun dismissDialog() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        } catch (_: Exception) {
        }
    }

    // ----------------------------
    // LOAD INTERSTITIAL
    // ----------------------------
    fun loadInterstitial(activity: Context?) {
        // With no context nothing is requested and interstitialRequested is left unchanged.
        if (activity == null) return

        if (!adsEnabled) return
        if (!ViewUtils.isNetworkAvailable(activity)) return
        // A null or empty result skips the disabled test below and goes on to the load.
        val adUnit = AdUnitIds.getPref(activity, interstitialId)
        // an ad unit id containing "//" marks the slot as disabled
        if (!adUnit.isNullOrEmpty())
            if (adUnit.contains("//", false)) return
        // Once the flag is set, later calls return here until something resets it; in this method
        // that happens only when load throws.
        if (interstitialRequested) return
        interstitialRequested = true
        val adRequest = AdRequest.Builder().build()

        try {
            InterstitialAd.load(
                activity, adUnit, adRequest,
                InterstitialLoadCallback2(activity,this)
            )
        } catch (e: Exception) {
            // Reset so that a later call can retry after a synchronous failure.
            interstitialRequested = false
            e.printStackTrace()
        }
    }

    // ----------------------------
    // NATIVE AD YÜKLE
    // ----------------------------
    fun loadNativeAd(context: Activity, nativeContainer: FrameLayout, layoutRes: Int) {

        // Runs on Main. Every view change below stays on Main, because views may only be touched
        // on the UI thread.
        uiScope.launch {
            Log.d("TAG", "loadNativeAd: ")
            try {
                if (!adsEnabled) return@launch
                if (!ViewUtils.isNetworkAvailable(context)) return@launch
                val adUnit = AdUnitIds.getPref(context, nativeId)
                if (!adUnit.isNullOrEmpty()) if (adUnit.contains(
                        "//", false
                    )
                ) return@launch
                // Checked after the ad-unit lookup and before any inflation, so an Activity that
                // is closing gets no views added.
                if (context.isDestroyed || context.isFinishing) return@launch

                val inflater = context.layoutInflater
                // Inflated here so it can be measured, then handed to NativeAdLoadListener to be
                // filled.
                val adView = inflater.inflate(layoutRes, null) as NativeAdView
                // Measuring with UNSPECIFIED in both directions gives the layout's natural height
                // without a parent, and that height sizes the placeholder to match the ad it
                // stands in for.
                adView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val adHeight = adView.measuredHeight

                withContext(Dispatchers.Main) {
                    val placeholder = TextView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, adHeight
                        )
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        text = context.getString(R.string.native_ad_loading_message)
                        setTextColor(Color.WHITE)
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        // Padding of 110 in raw pixels at top and bottom, since setPadding does
                        // not take dp.
                        setPadding(
                            0,
                            110,
                            0,
                            110
                        )
                    }
                    // Added beside any existing children, because nativeContainer is not cleared
                    // first here, unlike the container in setupSwitcher.
                    nativeContainer.addView(placeholder)
                }

                val builder = AdLoader.Builder(context, adUnit)
                // The last argument is 1 here and 0 in setupSwitcher.
                builder.forNativeAd(
                    NativeAdLoadListener(
                        context, this@AdManager, adView, nativeContainer, 1
                    )
                )

                val rtl = ViewUtils.isRtlLocale(context)

                val videoOptions = VideoOptions.Builder().build()
                // The AdChoices icon goes top right for left-to-right locales and top left for
                // right-to-left ones, following the layout direction.
                val adOptions =
                    NativeAdOptions.Builder().setAdChoicesPlacement(if (!rtl) NativeAdOptions.ADCHOICES_TOP_RIGHT else NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)

                val loader =
                    builder.withAdListener(NativeAdListener(this@AdManager, context, nativeContainer, adView))
                        .build()
                // The request is asynchronous; results arrive through NativeAdLoadListener and
                // NativeAdListener, which both get this manager, the container and adView.
                loader.loadAd(AdRequest.Builder().build())
            } catch (e: Exception) {
                // Errors from inflation or the builder are only printed, and a placeholder already
                // added stays in the container.
                e.printStackTrace()
            }
        }
    }

    // ----------------------------
    // SWITCHER
    // ----------------------------
    fun setupSwitcher(context: Context, layout: ConstraintLayout, callback: ActionCallback) {
        // 10 s when an ad can be requested and 1 s otherwise; this is the delay before the
        // BackgroundTask that carries callback runs.
        val duration = if (adsEnabled && ViewUtils.isNetworkAvailable(context)) 10000L else 1000L
        // Setting any click listener makes the layout clickable, so taps on it are consumed
        // instead of reaching views below.
        layout.setOnClickListener(NoOpClickListener())

        var year = context.getString(R.string.slogan_year_2025)
        var text: String = context.getString(R.string.slogan_text_priority)
        var day: String = context.getString(R.string.slogan_day_important)
        var month: String = context.getString(R.string.slogan_month_whatsapp)
        var gun: String = context.getString(R.string.slogan_gun_greatness)

        val textSwitcher = layout.findViewById<TextSwitcher>(R.id.textSwitcher)
        textSwitcher.removeAllViews()

        textSwitcher.setFactory(TextViewFactory(context))
        // The display order is year, gun, day, month, text, which is not the order they were read
        // in.
        val phrases = arrayOf(year, gun, day, month, text)

        val inAnim = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
        val outAnim = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)

        textSwitcher.setInAnimation(inAnim)
        textSwitcher.setOutAnimation(outAnim)

        switcherIndex = 0
        // The first phrase appears without animation; the first animated change comes from
        // switcherTask after 500 × 4 = 2000 ms.
        textSwitcher.setCurrentText(phrases[switcherIndex])

        val switcherHandler = Handler(Looper.getMainLooper())
        // switcherHandler is also passed to the delayed task below, so that task holds the same
        // handler the rotation posts on.
        switcherTask = BackgroundTask(this, phrases, textSwitcher, switcherHandler, 0)
        switcherHandler.postDelayed(switcherTask!!, loadingDelayMillis * 4)

        val nativeAdContainer = layout.findViewById<FrameLayout>(R.id.nativeAdContainer)

        val adUnit = AdUnitIds.getPref(context, nativeId)
        // A disabled unit hides the container completely; with ads off or no network the container
        // is left as it is.
        if (!adUnit.isNullOrEmpty() && adUnit.contains("//", false)) {
            nativeAdContainer.visibility = View.GONE
        } else if (adsEnabled && ViewUtils.isNetworkAvailable(context)) {
            nativeAdContainer.removeAllViews()
            val placeholder = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
                setPadding(
                    0,
                    110,
                    0,
                    110
                )
                text = context.getString(R.string.native_ad_loading_message)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setTextColor(Color.WHITE)
            }
            nativeAdContainer.addView(placeholder)

            // context is cast to Activity outside the try block, so a non-Activity context throws
            // out of setupSwitcher.
            val adView = (context as Activity).layoutInflater.inflate(R.layout.ad_native_small, null) as NativeAdView

            try {
                val builder = AdLoader.Builder(context, adUnit)
                builder.forNativeAd(
                    NativeAdLoadListener(
                        context, this, adView, nativeAdContainer,
                        0
                    )
                )

                val rtl = ViewUtils.isRtlLocale(context)

                val videoOptions = VideoOptions.Builder().build()
                val adOptions =
                    NativeAdOptions.Builder().setAdChoicesPlacement(if (!rtl) NativeAdOptions.ADCHOICES_TOP_RIGHT else NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                val loader = builder.withAdListener(BannerAdListener(context, this, nativeAdContainer, placeholder, adView, 1))
                    .build()
                loader.loadAd(
                    AdRequest.Builder().build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val delayHandler = Handler(Looper.getMainLooper())
        // Posted on its own main-looper handler and given the layout, switcherHandler and
        // callback.
        delayHandler.postDelayed(
            BackgroundTask(layout, switcherHandler, this, callback), duration
        )

        // The layout becomes visible only after the rotation and the delayed task are posted.
        layout.visibility = View.VISIBLE
    }

    /**
     * Works like showInterstitialAd but without the every-third-call cap or the reserve-ad
     * fallback. When interstitialAd is set it shows the loading dialog and posts
     * InterstitialRunnable with first argument 1, where showInterstitialAd passes 0; otherwise
     * callback gets false at once. On an exception callback gets false and a new interstitial load
     * starts.
     */
    fun showLoadingThenAd(activity: Activity?, callback: Function1<Boolean, *>) {
        try {
            if (!adsEnabled) {
                callback.invoke(false)
                return
            }
            if (interstitialAd != null) {
                dismissDialog()
                // With a null activity no dialog is created and the null-safe calls below do
                // nothing, but the runnable is still posted.
                loadingDialog = if (activity != null) {
                    Dialog(activity)
                } else null

                loadingDialog?.setContentView(R.layout.dialog_loading)
                // A transparent window background leaves only the content of dialog_loading
                // visible.
                loadingDialog?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
                // Not cancelable, so the back key cannot dismiss it before the runnable runs.
                loadingDialog?.setCancelable(false)
                loadingDialog?.show()

                uiHandler.value.postDelayed(
                    InterstitialRunnable(
                        1, this, callback,
                        activity
                    ), loadingDelayMillis
                )
            } else {
                callback.invoke(false)
            }
            return
        } catch (e: Exception) {
            callback.invoke(false)
            activity?.let { loadInterstitial(it) }
            return
        }
    }

    /**
     * Counts each call in MyApp.lastSelectedIndex and goes on only for calls the cap lets through.
     * It then shows a loaded interstitial, or hands off to MyApp.appSettings.showPendingAd when a
     * reserve ad exists, or else requests a fresh load. Paths that neither post the runnable nor
     * hand off call callback(false), and exceptions do too.
     */
    fun showInterstitialAd(activity: Activity?, callback: Function1<Boolean, *>) {
        try {
            if (!adsEnabled) {
                callback.invoke(false)
                return
            }
            MyApp.lastSelectedIndex = MyApp.lastSelectedIndex + 1
            // Example: a counter of -1 becomes 0 and goes on, 1 and 2 return false, and 3 goes on;
            // a value of 0 always passes whatever maxCount is.
            if (MyApp.lastSelectedIndex != 0) if (MyApp.lastSelectedIndex % this.maxCount != 0) {
                callback.invoke(false)
                return
            }
            if (interstitialAd != null) {
                dismissDialog()
                loadingDialog = if (activity != null) {
                    Dialog(activity)
                } else null

                loadingDialog?.setContentView(R.layout.dialog_loading)
                loadingDialog?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
                loadingDialog?.setCancelable(false)
                loadingDialog?.show()

                uiHandler.value.postDelayed(
                    InterstitialRunnable(
                        0, this, callback,
                        activity
                    ), loadingDelayMillis
                )
            } else if (MyApp.appSettings?.reserveInterstitialAd != null) {

                // With a null activity the unit is "", so the disabled test is skipped.
                val adUnitId = if (activity != null) AdUnitIds.getPref(activity, interstitialId) else ""
                if (!adUnitId.isNullOrEmpty()) if (adUnitId.contains("//", false)) {
                    callback.invoke(false)
                    return
                }

                MyApp.appSettings?.showPendingAd(
                    activity,
                    callback
                )
            } else {
                // Trace: the counter is set to -1 and raised to 0, so the test below holds.
                // skipNextAd becomes true, the counter goes back to -1 and a new interstitial is
                // requested, so the next call passes the cap.
                MyApp.lastSelectedIndex = -1
                MyApp.lastSelectedIndex = MyApp.lastSelectedIndex + 1

                if (MyApp.lastSelectedIndex == 0 || (MyApp.lastSelectedIndex % this.maxCount == 0)) {
                    skipNextAd = true
                    MyApp.lastSelectedIndex = -1
                    loadInterstitial(activity)
                } else {
                    skipNextAd = false
                    MyApp.lastSelectedIndex = MyApp.lastSelectedIndex + 1
                }
                // callback still gets false because nothing was shown on this call.
                callback.invoke(false)
            }
        } catch (e: Exception) {
            callback.invoke(false)
        }
    }
}

package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
/* Used only by the AppLovin callbacks left out below.
import com.applovin.impl.cc
import com.applovin.impl.dc
import com.applovin.impl.h0_2
import com.applovin.impl.kb
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
*/
import com.jalnetor.edgealwaysdisplayproject.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One class serves several callback interfaces. The slots are cast differently in each callback,
 * so they must be passed in the order that callback expects. kind selects only the native-ad
 * branch.
 */
class NativeAdLoadListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : NativeAd.OnNativeAdLoadedListener /* , com.applovin.impl.sdk.d_2.a_2, com.applovin.impl.sdk.c_2.c_3, dc.a_2,
    com.applovin.impl.r_2.b_2 */ {

    /* The AppLovin callbacks below are library copies (MaxDebugger, AppLovinAdServiceImpl).
    /**
     * Each a overload forwards the slots and its own arguments to a static helper.
     */
    override fun a(activity: Activity) {
        com.applovin.impl.x_2.c(
            this.first as cc?,
            this.second as com.applovin.impl.z_2?,
            this.third as com.applovin.impl.a0?,
            this.fourth as com.applovin.impl.sdk.j?,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

    override fun a(holder: kb, item: cc) {
        com.applovin.impl.x_2.b(
            this.first as com.applovin.impl.x_2?,
            this.second as com.applovin.impl.sdk.j?,
            this.third as com.applovin.impl.z_2?,
            this.fourth as com.applovin.impl.a0?,
            holder,
            item
        )
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2) {
        AppLovinAdServiceImpl.d(
            this.first as AppLovinAdServiceImpl?,
            this.second as AppLovinAdLoadListener?,
            this.third as JSONObject?,
            this.fourth as h0_2?,
            ad
        )
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2, message: String) {
        com.applovin.impl.sdk.d_2.b(
            this.first as com.applovin.impl.sdk.d_2?,
            this.second as com.applovin.impl.sdk.d_2.a_2?,
            this.third as com.applovin.impl.sdk.c_2.a_2?,
            this.fourth as h0_2?,
            ad,
            message
        )
    }

    */

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (kind) {
            0 -> {
                val activity = this.first as Activity
                // The ad is destroyed rather than shown once the activity is finishing or
                // destroyed, so it is not left holding resources.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val nativeAdView = this.third as NativeAdView
                    // Asset views are registered before setNativeAd so the SDK attaches them to
                    // the ad.
                    nativeAdView.headlineView = nativeAdView.findViewById<View?>(R.id.app_name)
                    nativeAdView.callToActionView = nativeAdView.findViewById<View?>(R.id.get_it_now)
                    nativeAdView.iconView = nativeAdView.findViewById<View?>(R.id.app_icon)
                    nativeAdView.mediaView = nativeAdView.findViewById<View?>(R.id.native_media_view) as MediaView?
                    (nativeAdView.headlineView as TextView).text = ad.headline
                    if (ad.callToAction == null) {
                        // INVISIBLE keeps the call-to-action space in the layout instead of
                        // collapsing it.
                        nativeAdView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        nativeAdView.callToActionView?.visibility = View.VISIBLE
                        (nativeAdView.callToActionView as TextView).text = ad.callToAction
                    }
                    if (ad.icon != null) {
                        (nativeAdView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                        nativeAdView.iconView!!.visibility = View.VISIBLE
                    }
                    // Media is shown only when the ad has media content and the layout has a
                    // MediaView.
                    if (ad.mediaContent != null && nativeAdView.mediaView != null) {
                        nativeAdView.mediaView?.setMediaContent(ad.mediaContent)
                        nativeAdView.mediaView!!.visibility = View.VISIBLE
                    }
                    nativeAdView.setNativeAd(ad)
                    val frameLayout = this.fourth as FrameLayout
                    frameLayout.visibility = View.VISIBLE
                    // Clearing first leaves one ad in the container. It also detaches nativeAdView
                    // if it was added earlier, since a view that already has a parent cannot be
                    // added again.
                    frameLayout.removeAllViews()
                    frameLayout.addView(nativeAdView)
                } else {
                    ad.destroy()
                }
            }
            else -> {
                val activity = this.first as Activity
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val adController = this.second as AdManager
                    val adView = this.third as NativeAdView
                    val frameLayout = this.fourth as FrameLayout
                    // Other kinds hand the ad to showNativeAd, run in the controller's coroutine
                    // scope.
                    adController.uiScope.launch {
                        adController.showNativeAd(ad, adView, frameLayout)
                    }
                } else {
                    ad.destroy()
                }
            }
        }
    }
}

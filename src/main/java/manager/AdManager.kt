package manager

import android.content.Context
import app.ads.DeferredInvoker
import app.ads.PurchaseManager
import app.ads.SubscriptionChecker
import app.ads.ValueFactory
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.jalnetor.edgealwaysdisplayproject.MyApp

/**
 * The one billing manager (MyApp.networkMonitor): the Play Billing connection, the subscription
 * check at start, the subscription prices and the acknowledgement of new purchases.
 * successCallback runs when a subscription is bought or found (ads off); onSubscriptionCleared
 * when none is held (ads on).
 */
class AdManager(
    @JvmField val context: Context,
    @JvmField val successCallback: Function0<*>,
    @JvmField val onSubscriptionCleared: Function0<*>,
) {
    /**
     * A failed acknowledgement leaves the purchase unconfirmed, so the user counts as not
     * subscribed until the next check.
     */
    @JvmField var retryCallback: Function0<*> = onSubscriptionCleared
    /**
     * The premium screen's callback for a finished purchase, set by BillingCallback when the
     * purchase flow starts.
     */
    @JvmField var binding: Function0<*>? = null
    @JvmField var billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(PurchaseManager(this))
        .enablePendingPurchases()
        .build()

    /**
     * Runs onReady once the client is connected, onFail when the connection can't be made.
     */
    fun connect(onReady: Function0<*>, onFail: Function0<*>) {
        val client = billingClient ?: return
        if (client.isReady) {
            onReady.invoke()
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onReady.invoke()
                else onFail.invoke()
            }

            override fun onBillingServiceDisconnected() {
                onFail.invoke()
            }
        })
    }

    /**
     * Asks Play for the user's subscriptions: onProUser when one is held, onFreeUser otherwise
     * (also when billing can't connect).
     */
    fun checkProSubscription(onProUser: () -> Unit, onFreeUser: () -> Unit) {
        connect(SubscriptionChecker(this, onProUser, onFreeUser), DeferredInvoker(1, this, onFreeUser))
    }

    /**
     * The weekly, monthly and yearly subscription products with their prices.
     */
    fun querySubscriptionProducts(onPricesUpdate: Function1<List<ProductDetails>, *>) {
        connect(DeferredInvoker(0, this, onPricesUpdate), ValueFactory(1))
    }

    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.acknowledgePurchase(params, PurchaseManager(this))
    }

    /**
     * Starts loading the app-open ad once the splash is done.
     */
    fun loadOpenAds() {
        MyApp.activityTracker?.loadAd()
    }
}

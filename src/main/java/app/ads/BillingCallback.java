/*
 * Answers the two billing queries started by the billing manager. On a purchases reply it looks
 * for the first purchased item that has at least one product. It records that product id under
 * SUBSCRIBED_ID, runs the manager's success callback and then first. If the response is not OK or
 * nothing qualifies, second goes to a DeferredInvoker. On a product-details reply it takes the
 * first product and its first subscription offer, stores first on the manager and launches the
 * billing flow in the activity held in second.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import manager.AdManager;

/**
 * Billing answers for the billing manager. Kind 0 is the subscription check (first = run when a
 * subscription is held, second = run when none is); kind 1 is the product query of the premium
 * screen's buy button (first = its purchase callback, second = the activity), which starts the
 * purchase flow.
 */
public final class BillingCallback implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final AdManager owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public BillingCallback(AdManager owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK response skips the loop and falls through to the no-subscription path, the same
        // as an empty list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                // Pending purchases are skipped, and the empty check keeps get(0) below from
                // failing; only the first qualifying purchase counts.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.getProducts().isEmpty()) {
                    // The held subscription's product id; the splash reads it on the next start.
                    ((Context) owner.context).getSharedPreferences("EDGE_PREF", 0).edit().putString("SUBSCRIBED_ID", purchase.getProducts().get(0)).apply();
                    // The manager's success callback runs before first, and the return stops the
                    // scan so neither fires twice.
                    owner.successCallback.invoke();
                    ((Function0) first).invoke();
                    return;
                }
            }
        }
        // Reached when nothing purchased was found: the no-subscription action in second is
        // wrapped in DeferredInvoker kind 1 and invoked at once.
        new DeferredInvoker(1, owner, second).invoke();
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // An error or an empty list ends here silently: no flow starts and the button's callback
        // is not stored.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
            return;
        }
        ProductDetails productDetails = productDetailsList.get(0);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        // A product without subscription offers gives null or an empty list and stops here as
        // well.
        if (offers == null || offers.isEmpty()) {
            return;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offers.get(0).getOfferToken())
                .build();
        // Kept on the manager for later; it is not called here.
        owner.binding = (Function0) first;
        BillingClient billingClient = owner.billingClient;
        // With no billing client, the callback is still stored but no purchase screen opens.
        if (billingClient != null) {
            billingClient.launchBillingFlow((Activity) second, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
        }
    }
}

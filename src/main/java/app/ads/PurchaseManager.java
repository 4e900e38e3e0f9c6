/*
 * Reacts to billing purchase updates and to acknowledgement replies, routing both into callbacks
 * and state held on the AdManager. onPurchasesUpdated starts one IO coroutine per purchase running
 * PurchaseAcknowledger, which is expected to report back through onAcknowledgePurchaseResponse.
 * That handler maps the response code onto AdManager's successCallback, binding and retryCallback
 * and clears the stored subscription id in the EDGE_PREF preferences on success.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import manager.AdManager;

public final class PurchaseManager implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    public final AdManager holder;

    public PurchaseManager(AdManager adManager) {
        this.holder = adManager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        AdManager adManager = this.holder;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        Context context = (Context) adManager.context;
        Function0 successCallback = (Function0) adManager.successCallback;
        // Code 0 (OK) skips every branch and falls through to the success path at the end.
        if (responseCode != 0) {
            // Code 7 (ITEM_ALREADY_OWNED) is treated exactly like OK.
            if (responseCode != 7) {
                // Code 8 (ITEM_NOT_OWNED) returns with no callback and no log.
                if (responseCode != 8) {
                    // ERROR (6), SERVICE_DISCONNECTED (-1) and SERVICE_UNAVAILABLE (2) form the
                    // retryable group, logged at debug level.
                    boolean contains = Arrays.asList(6, -1, 2).contains(responseCode);
                    Function0 retryCallback = (Function0) adManager.retryCallback;
                    if (contains) {
                        retryCallback.invoke();
                        Log.d("TAG", "Acknowledgement failed, Retrying -- Response Code: " + billingResult.getResponseCode() + " -- Debug Message: " + billingResult.getDebugMessage());
                        return;
                    } else if (Arrays.asList(3, 5, -2).contains(responseCode)) {
                        retryCallback.invoke();
                        Log.e("TAG", "Acknowledgement failed and cannot be retried -- Response Code: " + billingResult.getResponseCode() + "-- Debug Message : " + billingResult.getDebugMessage());
                        return;
                    } else {
                        // Any other code returns silently with no callback.
                        return;
                    }
                }
                return;
            }
            successCallback.invoke();
            Function0 binding = adManager.binding;
            if (binding != null) {
                binding.invoke();
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // Overwrites SUBSCRIBED_ID with an empty string; apply() writes asynchronously.
            context.getSharedPreferences("EDGE_PREF", 0).edit().putString("SUBSCRIBED_ID", "").apply();
            return;
        }
        successCallback.invoke();
        Function0 currentBinding = adManager.binding;
        if (currentBinding != null) {
            currentBinding.invoke();
        }
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("EDGE_PREF", 0).edit().putString("SUBSCRIBED_ID", "").apply();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        AdManager adManager = this.holder;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only a successful update with a non-null purchase list is processed; errors and
        // cancellations are dropped here.
        if (billingResult.getResponseCode() != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            PurchaseAcknowledger acknowledger = new PurchaseAcknowledger(adManager, purchase);
            // Each purchase gets its own coroutine in a fresh IO scope, so acknowledgements run
            // concurrently and are not cancelled with any lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> acknowledger.invoke(continuation));
        }
    }
}

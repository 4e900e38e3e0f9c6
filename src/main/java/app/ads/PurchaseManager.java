package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import manager.AdManager;

/**
 * Acts for the AdManager passed in; it reads and writes its callbacks, binding and context through
 * that manager.
 */
public final class PurchaseManager {

    public final AdManager holder;

    public PurchaseManager(AdManager adManager) {
        this.holder = adManager;
    }

    public void onAcknowledgeResponse(o1.d_2 billingResult) {
        AdManager adManager = this.holder;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        Context context = (Context) adManager.context;
        Function0 successCallback = (Function0) adManager.successCallback;
        // Codes 0 and 7 take the same success path. Code 8 returns with no callback. Codes in
        // neither list below also return silently.
        if (responseCode != 0) {
            if (responseCode != 7) {
                if (responseCode != 8) {
                    // Both lists invoke retryCallback. They differ only in log level and message.
                    boolean contains = R3.b_2.o(new Integer[]{6, -1, 2}).contains(responseCode);
                    Function0 retryCallback = (Function0) adManager.retryCallback;
                    if (contains) {
                        retryCallback.invoke();
                        Log.d("TAG", "Acknowledgement failed, Retrying -- Response Code: " + billingResult.a + " -- Debug Message: " + billingResult.b);
                        return;
                    } else if (R3.b_2.o(new Integer[]{3, 5, -2}).contains(responseCode)) {
                        retryCallback.invoke();
                        Log.e("TAG", "Acknowledgement failed and cannot be retried -- Response Code: " + billingResult.a + "-- Debug Message : " + billingResult.b);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            successCallback.invoke();
            e4.k_2 binding = (e4.k_2) adManager.binding;
            if (binding != null) {
                binding.u();
            }
            Intrinsics.checkNotNullParameter(context, "context");
            // Success also overwrites SUBSCRIBED_ID in EDGE_PREF with an empty string; apply()
            // writes asynchronously.
            context.getSharedPreferences("EDGE_PREF", 0).edit().putString("SUBSCRIBED_ID", "").apply();
            return;
        }
        successCallback.invoke();
        e4.k_2 currentBinding = (e4.k_2) adManager.binding;
        if (currentBinding != null) {
            currentBinding.u();
        }
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("EDGE_PREF", 0).edit().putString("SUBSCRIBED_ID", "").apply();
    }

    public void onPurchasesUpdated(o1.d_2 billingResult, List list) {
        AdManager adManager = this.holder;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 with a non-null list proceeds; an empty list launches nothing.
        if (billingResult.a != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // One coroutine per purchase, so each acknowledgement runs and reports on its own; the
            // loop does not wait for them.
            X5.x_2.m(X5.x_2.a(X5.F_2.b), null, new AcknowledgeCoroutine(adManager, purchase, null), 3);
        }
    }
}

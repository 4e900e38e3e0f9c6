package app.ads;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import manager.AdManager;

/**
 * A deferred check of existing subscriptions whose outcome goes to onAlreadySubscribed or
 * onNoSubscription through a BillingCallback.
 */
public final class SubscriptionChecker implements Function0 {

    public final Function0 onAlreadySubscribed;
    public final Function0 onNoSubscription;
    public final AdManager owner;

    public SubscriptionChecker(AdManager adManager, Function0 onAlreadySubscribed, Function0 onNoSubscription) {
        this.owner = adManager;
        this.onAlreadySubscribed = onAlreadySubscribed;
        this.onNoSubscription = onNoSubscription;
    }

    @Override
    public final Object invoke() {
        AdManager adManager = this.owner;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Function0 alreadySubscribed = this.onAlreadySubscribed;
        Intrinsics.checkNotNullParameter(alreadySubscribed, "$onAlreadySubscribed");
        Function0 noSubscription = this.onNoSubscription;
        Intrinsics.checkNotNullParameter(noSubscription, "$onNoSubscription");
        BillingClient billingClient = adManager.billingClient;
        // With no billing client, neither callback is reached.
        if (billingClient != null) {
            // Queries the user's existing subscription purchases
            BillingCallback callback = new BillingCallback(adManager, alreadySubscribed, noSubscription, 0);
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), callback);
            /* The billing library's internals of queryPurchasesAsync:
            // Each failure branch logs through t() and still passes its result to callback.c, so
            // failures are reported rather than dropped.
            if (!billingClient.b()) {
                o1.d_2 clientNotReady = o1.w_2.k;
                billingClient.t(2, 9, clientNotReady);
                callback.c(clientNotReady, zzco.zzl());
            } else if (TextUtils.isEmpty("subs")) {
                zze.zzl("BillingClient", "Please provide a valid product type.");
                o1.d_2 invalidProductType = o1.w_2.f;
                billingClient.t(50, 9, invalidProductType);
                callback.c(invalidProductType, zzco.zzl());
            } else if (o1.a_2.f(new o1.l_2(billingClient, callback), 30000L, new Q3.c_2(20, billingClient, callback), billingClient.r(), billingClient.j()) == null) {
                o1.d_2 failedResult = billingClient.g();
                billingClient.t(25, 9, failedResult);
                callback.c(failedResult, zzco.zzl());
            }
            */
        }
        return Unit.INSTANCE;
    }
}

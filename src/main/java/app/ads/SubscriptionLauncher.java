package app.ads;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import manager.AdManager;

/**
 * A deferred action that queries one subscription product and hands the result to a
 * BillingCallback.
 */
public final class SubscriptionLauncher implements Function0 {

    public final Activity mActivity;
    public final Function0 productParams;
    public final String subscriptionId;
    public final AdManager owner;

    public SubscriptionLauncher(String subscriptionId, AdManager adManager, Function0 productParams, Activity activity) {
        this.subscriptionId = subscriptionId;
        this.owner = adManager;
        this.productParams = productParams;
        this.mActivity = activity;
    }

    @Override
    public final Object invoke() {
        String id = this.subscriptionId;
        Intrinsics.checkNotNullParameter(id, "$subscriptionId");
        AdManager adManager = this.owner;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Activity activity = this.mActivity;
        Intrinsics.checkNotNullParameter(activity, "$mActivity");
        ArrayList productList = new ArrayList<>();
        /* The billing library's internals of the query parameters; the same on the public API follows.
        U4.j productBuilder = new U4.j();
        productBuilder.a = id;
        productBuilder.b = "subs";
        // The list always holds exactly one product, typed "subs".
        productList.add(productBuilder.a());
        e4.k_2 paramsBuilder = new e4.k_2();
        paramsBuilder.x(productList);
        // Throws IllegalArgumentException when x() left no product list in the builder.
        if ((zzco) paramsBuilder.b == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        h.G_2 queryParams = new h.G_2(paramsBuilder);
        */
        // The list always holds exactly one product, typed "subs".
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        BillingClient billingClient = adManager.billingClient;
        // With no billing client the query is skipped and no callback runs, but Unit is still
        // returned.
        if (billingClient != null) {
            // Same callback class as SubscriptionChecker, built with productParams and 1 instead
            // of 0.
            billingClient.queryProductDetailsAsync(queryParams, new BillingCallback(adManager, this.productParams, activity, 1));
        }
        return Unit.INSTANCE;
    }
}

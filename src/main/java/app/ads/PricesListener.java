/*
 * Bridges two asynchronous result sources, a billing product-details query and a Play services
 * task success, into one Kotlin callback held in onPricesUpdate. Either entry point forwards only
 * its payload to that callback.
 */
package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PricesListener implements ProductDetailsResponseListener, OnSuccessListener {

    public final Function1 onPricesUpdate;

    public PricesListener(Function1 onPricesUpdate) {
        this.onPricesUpdate = onPricesUpdate;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        Function1 callback = this.onPricesUpdate;
        Intrinsics.checkNotNullParameter(callback, "$onPricesUpdate");
        Intrinsics.checkNotNullParameter(billingResult, "<unused var>");
        callback.invoke(arrayList);
    }

    @Override
    public void onSuccess(Object obj) {
        Function1 callback = this.onPricesUpdate;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The raw task result passes through uncast.
        callback.invoke(obj);
    }
}

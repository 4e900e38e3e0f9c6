package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.Arrays;

import kotlin.Unit;
import app.background.BorderView;
import app.dispatch.AdController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import manager.AdManager;

/**
 * Kind 0 queries prices for three subscription products. Kind 1 clears the stored subscription.
 * Any other kind builds and returns a BorderView.
 */
public final class DeferredInvoker implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DeferredInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    Object argumentObject = this.argument;
    Object ownerObject = this.owner;
    switch (this.kind) {
        case 0:
            AdManager adManager = (AdManager) ownerObject;
            Intrinsics.checkNotNullParameter(adManager, "this$0");
            Function1 valueCallback = (Function1) argumentObject;
            Intrinsics.checkNotNullParameter(valueCallback, "$onPricesUpdate");
            /* The product query below is the billing library's internals; the same query on the
               public API follows.
            Object[] products = new Object[3];
            ProductBuilder productBuilder = new ProductBuilder();
            Object contextObject = adManager.context;
            // All three products are "subs", with their ids read from string resources through the
            // owner's context.
            productBuilder.productId = ((Context) contextObject).getString(2131952450);
            productBuilder.productType = "subs";
            products[0] = productBuilder.build();
            ProductBuilder productBuilder2 = new ProductBuilder();
            productBuilder2.productId = ((Context) contextObject).getString(2131952068);
            productBuilder2.productType = "subs";
            products[1] = productBuilder2.build();
            ProductBuilder productBuilder3 = new ProductBuilder();
            productBuilder3.productId = ((Context) contextObject).getString(2131952456);
            productBuilder3.productType = "subs";
            products[2] = productBuilder3.build();
            ListHandle emptyHandle = CompactList.EMPTY_HANDLE;
            // Every array slot must be non-null before the list is built.
            ArrayChecks.requireElementsNonNull(3, products);
            ArrayBackedList productList = CompactList.fromArray(3, products);
            AddItemBinding addItemBinding = new AddItemBinding();
            addItemBinding.setProductList(productList);
            // The query is refused with IllegalArgumentException if no product list was set.
            if (((zzco) addItemBinding.productList) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ExecutorHolder executorHolder = new ExecutorHolder(addItemBinding);
            TransferState transferState = (TransferState) adManager.billingClient;
            */
            Context contextObject = adManager.context;
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
            products[0] = QueryProductDetailsParams.Product.newBuilder().setProductId(contextObject.getString(2131952450)).setProductType("subs").build();
            products[1] = QueryProductDetailsParams.Product.newBuilder().setProductId(contextObject.getString(2131952068)).setProductType("subs").build();
            products[2] = QueryProductDetailsParams.Product.newBuilder().setProductId(contextObject.getString(2131952456)).setProductType("subs").build();
            BillingClient transferState = adManager.billingClient;
            // With no billing client the query is skipped, and onPricesUpdate is never called.
            if (transferState != null) {
                transferState.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Arrays.asList(products)).build(), new PricesListener(valueCallback));
                break;
            }
            break;
        case 1:
            AdManager adManager2 = (AdManager) ownerObject;
            Intrinsics.checkNotNullParameter(adManager2, "this$0");
            Function0 actionCallback = (Function0) argumentObject;
            Intrinsics.checkNotNullParameter(actionCallback, "$onNoSubscription");
            Context context = (Context) adManager2.context;
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("EDGE_PREF", 0);
            // apply() writes asynchronously, so the callbacks below can run before the value
            // reaches disk.
            sharedPreferences.edit().putString("SUBSCRIBED_ID", "").apply();
            // The argument callback runs first, then the owner's onSubscriptionCleared.
            actionCallback.invoke();
            adManager2.onSubscriptionCleared.invoke();
            break;
        default:
            Intrinsics.checkNotNullParameter((AdController) ownerObject, "this$0");
            EdgeModel edgeModel = (EdgeModel) argumentObject;
            // Only this branch returns something other than Unit.
            return new BorderView((Context) ((AdController) ownerObject).getContext(), edgeModel);
    }
        return unit;
    }
}

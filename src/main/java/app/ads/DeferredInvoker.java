package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.google.android.gms.internal.play_billing.zzco;

import B5.Unit;
import F2.BorderView;
import F4.AdController;
import J.ArrayChecks;
import M5.ActionCallback;
import M5.ValueCallback;
import N5.Intrinsics;
import O3.ArrayBackedList;
import O3.CompactList;
import O3.ListHandle;
import U4.ProductBuilder;
import e4.AddItemBinding;
import h.ExecutorHolder;
import k4.AdManager;
import o1.TransferState;

/**
 * Kind 0 queries prices for three subscription products. Kind 1 clears the stored subscription.
 * Any other kind builds and returns a BorderView.
 */
public final class DeferredInvoker implements ActionCallback {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DeferredInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // M5.ActionCallback
    public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    Object argumentObject = this.argument;
    Object ownerObject = this.owner;
    switch (this.kind) {
        case 0:
            AdManager adManager = (AdManager) ownerObject;
            Intrinsics.checkNotNullParameter(adManager, "this$0");
            ValueCallback valueCallback = (ValueCallback) argumentObject;
            Intrinsics.checkNotNullParameter(valueCallback, "$onPricesUpdate");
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
            // With no billing client the query is skipped, and onPricesUpdate is never called.
            if (transferState != null) {
                transferState.queryProductDetails(executorHolder, new PricesListener(valueCallback));
                break;
            }
            break;
        case 1:
            AdManager adManager2 = (AdManager) ownerObject;
            Intrinsics.checkNotNullParameter(adManager2, "this$0");
            ActionCallback actionCallback = (ActionCallback) argumentObject;
            Intrinsics.checkNotNullParameter(actionCallback, "$onNoSubscription");
            Context context = (Context) adManager2.context;
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("EDGE_PREF", 0);
            // apply() writes asynchronously, so the callbacks below can run before the value
            // reaches disk.
            sharedPreferences.edit().putString("SUBSCRIBED_ID", "").apply();
            // The argument callback runs first, then the owner's onSubscriptionCleared.
            actionCallback.invoke();
            ((ActionCallback) adManager2.onSubscriptionCleared).invoke();
            break;
        default:
            Intrinsics.checkNotNullParameter((AdController) ownerObject, "this$0");
            EdgeModel edgeModel = (EdgeModel) argumentObject;
            // Only this branch returns something other than Unit.
            return new BorderView((Context) ((AdController) ownerObject).context, edgeModel);
    }
        return unit;
    }
}

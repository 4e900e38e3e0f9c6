package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/* Names of the library copies left out below.
import activity.BackDispatcher;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import activity.DispatcherObserver;
*/
/*
import billing.OfferInfo;
import billing.PricePhase;
import billing.ProductInfo;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
*/
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
/*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.Q_2;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.n0_2;
import component.LazyCollection;
import component.SettableProvider;
import executor.ResultFuture;
import executor.ThreadConfig;
import font.FontCallback;
import future.CompletionHolder;
*/
import app.picker.ui.FolderClickHandler;
import app.picker.ui.FolderImagesListener;
import app.picker.ui.GalleryAdapter;
import app.picker.ui.ImageFolder;
import app.picker.ui.ImageSourceClickListener;
/*
import inject.ProviderListener;
import inject.ValueProvider;
import loader.LoaderRunnable;
import receiver.ValueReceiver;
import storage.FlagStore;
*/
import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

// Runs the action chosen by opcode on target, passing argument.
public final class DispatchRunnable implements Runnable {
    /**
     * The opcode picks the branch in run(). Values 0 through 28 have fixed actions, and any other
     * value, including a negative one, falls to the default branch.
     */
    public final int opcode;
    /**
     * The target and argument are cast in run() to types fixed by the opcode. A mismatched pair
     * fails with ClassCastException only when run() executes, not when the object is built.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final int i = this.opcode;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            /* Opcodes 0 and 1 are library copies (Tasks.call, a font callback); nothing posts them.
            case 0:
                // Either the computed value or any Exception thrown by compute() settles the task.
                // An Error is not caught and leaves the task unsettled.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                ApplyTextRunnable applyTextRunnable = (ApplyTextRunnable) target;
                try {
                    Object computed = applyTextRunnable.compute();
                    taskCompletionSource.setResult(computed);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 1:
                ((FontCallback) target).onFontLoaded((Typeface) argument);
                return;
            */
            case 2:
                IPickerGalleryActivity this$0 = (IPickerGalleryActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List result = (List) argument;
                Intrinsics.checkNotNullParameter(result, "$result");
                // The folder list is stored even when it is empty. All view wiring below runs only
                // for a non-empty list.
                this$0.folders = result;
                if (!result.isEmpty()) {
                    this$0.containerLayout = (LinearLayout) this$0.findViewById(R.id.llHead);
                    RecyclerView recyclerView = this$0.folderRecycler;
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this$0));
                    }
                    LinearLayout linearLayout = this$0.containerLayout;
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(new ImageSourceClickListener(this$0, 4));
                    }
                    MyApp.lastCategory = "";
                    List images = this$0.folders;
                    if (images != null && !images.isEmpty()) {
                        List adapterImages = this$0.folders;
                        Intrinsics.checkNotNull(adapterImages);
                        FolderClickHandler folderClickListener = new FolderClickHandler(this$0, 0);
                        GalleryAdapter folderAdapter = new GalleryAdapter(this$0, adapterImages, folderClickListener);
                        RecyclerView recyclerView2 = this$0.folderRecycler;
                        if (recyclerView2 != null) {
                            recyclerView2.setAdapter(folderAdapter);
                        }
                        List firstImages = this$0.folders;
                        Intrinsics.checkNotNull(firstImages);
                        // The first folder drives both the initial image load and the title. A
                        // null entry there passes a null bucket id and sets a null title.
                        ImageFolder firstFolder = (ImageFolder) firstImages.get(0);
                        String bucketId = firstFolder != null ? firstFolder.bucketId : null;
                        FolderImagesListener imagesCallback = new FolderImagesListener(this$0, 0);
                        WeakReference weakReference = new WeakReference(imagesCallback);
                        app.ads.DispatchRunnable loaderRunnable = new app.ads.DispatchRunnable(bucketId, this$0, weakReference, 4);
                        this$0.executor.execute(loaderRunnable);
                        TextView textView = this$0.titleText;
                        if (textView != null) {
                            List titleImages = this$0.folders;
                            Intrinsics.checkNotNull(titleImages);
                            ImageFolder titleFolder = (ImageFolder) titleImages.get(0);
                            textView.setText(titleFolder != null ? titleFolder.name : null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            /* Opcodes 3 to 14 are library copies (datatransport, firebase components, executors, the
               activity back dispatcher, AppLovin); nothing posts them.
            case 3:
                int serviceMarker = JobInfoSchedulerService.b;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 4:
                SettableProvider settableProvider = (SettableProvider) target;
                ValueProvider provider = (ValueProvider) argument;
                // provide() may succeed once; a second call throws IllegalStateException. The
                // listener is taken and the delegate is set under the lock. onProvided is called
                // after the lock is released, so the listener never runs while holding this
                // provider's monitor.
                if (settableProvider.delegate == SettableProvider.UNINITIALIZED) {
                    ProviderListener listener;
                    synchronized (settableProvider) {
                        listener = settableProvider.pendingListener;
                        settableProvider.pendingListener = null;
                        settableProvider.delegate = provider;
                    }
                    listener.onProvided(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 5:
                LazyCollection lazyCollection = (LazyCollection) target;
                ValueProvider pendingProvider = (ValueProvider) argument;
                // While values is null, the provider is queued for later. Once values exists,
                // get() is called right away, while still holding the lock, and its result is
                // added.
                synchronized (lazyCollection) {
                    Collection collection = lazyCollection.values;
                    if (collection == null) {
                        lazyCollection.pending.add(pendingProvider);
                    } else {
                        collection.add(pendingProvider.get());
                    }
                }
                return;
            case 6:
                ThreadConfig threadConfig = (ThreadConfig) target;
                // The priority and StrictMode policy are set on the current thread before the
                // wrapped Runnable runs. Neither is restored afterwards, so both stay on the
                // thread.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            case 7:
                Callable callable = (Callable) target;
                CompletionHolder completionHolder = (CompletionHolder) argument;
                // This follows the same pattern as opcode 0, but settles through a ResultFuture.
                // The cast fails if completion holds any other type.
                try {
                    Object call = callable.call();
                    ((ResultFuture) completionHolder.completion).resolve(call);
                    return;
                } catch (Exception e2) {
                    ((ResultFuture) completionHolder.completion).reject(e2);
                    return;
                }
            case 8:
                BaseActivity baseActivity = (BaseActivity) target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                BackDispatcher dispatcher = (BackDispatcher) argument;
                Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                int code = BaseActivity.requestCode;
                // The observer ties this dispatcher to the activity by registering with the
                // activity's registry.
                DispatcherObserver observer = new DispatcherObserver(dispatcher, baseActivity);
                baseActivity.registry.addListener(observer);
                return;
            case 9:
                // Opcodes 9 through 14 and 17 through 28 only forward the target and argument to a
                // static method. The casts fix which pair each opcode expects.
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target, (Long) argument);
                return;
            case 10:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            case 11:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                return;
            case 12:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            case 13:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target, (AppLovinNativeAdImpl) argument);
                return;
            case 14:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            */
            case 15:
                FrameLayout frameLayout = (FrameLayout) target;
                TextView textView2 = (TextView) argument;
                Intrinsics.checkNotNullParameter(frameLayout, "$ffm");
                Intrinsics.checkNotNullParameter(textView2, "$textView");
                // addView throws IllegalStateException if the text view already has a parent, so
                // each view may go through this path only once.
                frameLayout.addView(textView2);
                return;
            case 16:
                InterstitialAd interstitialAd = SplashActivity.interstitialAd;
                ProductDetails product = (ProductDetails) target;
                Intrinsics.checkNotNullParameter(product, "$productDetails");
                SplashActivity splashActivity = (SplashActivity) argument;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                List offers = product.getSubscriptionOfferDetails();
                // Only the first offer and its first price phase are read. A null offers list
                // leaves every plan text unchanged.
                ProductDetails.SubscriptionOfferDetails offer = offers != null ? (ProductDetails.SubscriptionOfferDetails) offers.get(0) : null;
                if (offer != null) {
                    // The product id is checked against the weekly, then monthly, then yearly
                    // resource strings. An id that matches none of them writes nothing.
                    if (!Intrinsics.areEqual(product.getProductId(), splashActivity.getString(R.string.weekly_subscription_id))) {
                        if (!Intrinsics.areEqual(product.getProductId(), splashActivity.getString(R.string.monthly_subscription_id))) {
                            if (Intrinsics.areEqual(product.getProductId(), splashActivity.getString(R.string.yearly_subscription_id))) {
                                List yearlyPhases = offer.getPricingPhases().getPricingPhaseList();
                                com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt.yearlyPlanText = ((ProductDetails.PricingPhase) yearlyPhases.get(0)).getFormattedPrice() + " / "
                                        + splashActivity.getString(R.string.per_year_without);
                                return;
                            }
                            return;
                        }
                        List monthlyPhases = offer.getPricingPhases().getPricingPhaseList();
                        com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt.monthlyPlanText = ((ProductDetails.PricingPhase) monthlyPhases.get(0)).getFormattedPrice() + " / "
                                + splashActivity.getString(R.string.per_month_without);
                        return;
                    }
                    List weeklyPhases = offer.getPricingPhases().getPricingPhaseList();
                    // For example, a phase price of "1.99" gives "1.99 / " followed by the
                    // per-week text.
                    com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt.weeklyPlanText = ((ProductDetails.PricingPhase) weeklyPhases.get(0)).getFormattedPrice() + " / "
                            + splashActivity.getString(R.string.per_week_without);
                    return;
                }
                return;
            /* Opcodes 17 to 28 and the default are library copies (Vungle, a flag store); nothing posts them.
            case 17:
                com.vungle.ads.q_2.a((com.vungle.ads.q_2) target, (VungleError) argument);
                return;
            case 18:
                com.vungle.ads.t_2.b((com.vungle.ads.u_2) target, (VungleError) argument);
                return;
            case 19:
                com.vungle.ads.I_2.c((Q_2) target, (VungleError) argument);
                return;
            case 20:
                com.vungle.ads.internal.x_2.e((com.vungle.ads.internal.y_2) target, (VungleError) argument);
                return;
            case 21:
                n0_2.a((n0_2) target, (VungleError) argument);
                return;
            case 22:
                com.vungle.ads.internal.load.e_2.b((com.vungle.ads.internal.load.i) target,
                        (com.vungle.ads.internal.downloader.n_2) argument);
                return;
            case 23:
                com.vungle.ads.internal.network.l_2.a((com.vungle.ads.internal.network.l_2) target, (String) argument);
                return;
            case 24:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) target, (ValueReceiver) argument);
                return;
            case 25:
                com.vungle.ads.internal.ui.o_2.b((com.vungle.ads.internal.ui.o_2) target, (WebView) argument);
                return;
            case 26:
                com.vungle.ads.internal.util.i.b((Context) target, (com.vungle.ads.internal.util.i) argument);
                return;
            case 27:
                com.vungle.ads.internal.util.r_2.b((String) target, (Function2) argument);
                return;
            case 28:
                com.vungle.ads.internal.util.r_2.a((String) target, (Function1) argument);
                return;
            default:
                // Any opcode outside 0 through 28 stores FALSE under the given key.
                FlagStore flagStore = (FlagStore) target;
                String key = (String) argument;
                flagStore.put(key, Boolean.FALSE);
                return;
            */
        }
    }
}

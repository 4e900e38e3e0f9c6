package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;
import app.picker.ui.ImageItem;
import app.picker.ui.ImagesLoadedListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One Runnable for many deferred tasks. kind selects the task and fixes the types of the three
 * arguments, so a mismatched kind fails with ClassCastException when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final void run() {
        String[] selectionArgs = null;
        // Each kind runs a different deferred task with the three stored arguments
        switch (this.kind) {
            // The waiting dialog is dismissed first so it does not stay over the ad. With the
            // wallpaper flag off, or with no ad loaded, the callback runs instead.
            case 14: {
                int defaultCode = LanguageSelectionActivity.FLAG_NONE;
                LanguageSelectionActivity activity = (LanguageSelectionActivity) this.firstArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Function0 callBack = (Function0) this.secondArg;
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Dialog dialog = (Dialog) this.thirdArg;
                Intrinsics.checkNotNullParameter(dialog, "$dialogInterstitial");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (MyApp.isWallpaperActive && SplashActivity.interstitialAd != null) {
                    InterstitialAd ad = SplashActivity.interstitialAd;
                    if (ad != null) {
                        ad.show(activity);
                    }
                } else {
                    callBack.invoke();
                }
                break;
            }
            /* Kinds 13 to 5 are library copies (emoji2's font loader, Vungle, AppLovin); nothing posts them.
            case 13: {
                S2.k_2 dispatcher = (S2.k_2) this.firstArg;
                V0.f_2 loaderCallback = (V0.f_2) this.secondArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
                dispatcher.getClass();
                // Any failure, including the missing font provider, goes to loaderCallback and
                // shuts the executor down, so nothing more can be submitted to it.
                try {
                    androidx.recyclerview.widget.G_2 fontConfig = R3.b_2.e(dispatcher.c);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    d0.o_2 metadataLoader = (d0.o_2)(d0.h_2)fontConfig.b;
                    synchronized (metadataLoader.f) {
                        metadataLoader.h = executor;
                    }
                    ((d0.h_2)fontConfig.b).b(new d0.k_2(loaderCallback, executor));
                    break;
                }
                catch (Throwable t) {
                    loaderCallback.v(t);
                    executor.shutdown();
                    break;
                }
            }
            // Cases 12 down to 3 pass the stored arguments unchanged to one static call, so their
            // order must match that call's parameters.
            case 12:
                com.vungle.ads.internal.network.l_2.b(
                    (com.vungle.ads.internal.network.l_2)this.firstArg, (String)this.secondArg, (String)this.thirdArg);
                break;
            case 11:
                com.vungle.ads.internal.load.m_2.a(
                    (com.vungle.ads.internal.downloader.d_2)this.firstArg, (com.vungle.ads.internal.downloader.n_2)this.secondArg, (File)this.thirdArg);
                break;
            case 10:
                com.vungle.ads.internal.load.m_2.b(
                    (File)this.firstArg,
                    (File)this.secondArg,
                    (File)this.thirdArg);
                break;
            case 9:
                com.vungle.ads.internal.load.j.b(
                    (com.vungle.ads.internal.load.k_2)this.firstArg,
                    (f1_2)this.secondArg,
                    (com.vungle.ads.internal.network.j)this.thirdArg);
                break;
            case 8:
                com.vungle.ads.internal.load.j.a(
                    (com.vungle.ads.internal.load.k_2)this.firstArg, (Throwable)this.secondArg, (f1_2)this.thirdArg);
                break;
            case 7:
                com.vungle.ads.internal.downloader.l_2.a(
                    (com.vungle.ads.internal.downloader.l_2)this.firstArg, (com.vungle.ads.internal.downloader.n_2)this.secondArg, (com.vungle.ads.internal.downloader.i)this.thirdArg);
                break;
            case 6:
                com.applovin.impl.sdk.network.b_2.f(
                    (com.applovin.impl.sdk.network.b_2)this.firstArg,
                    (com.applovin.impl.sdk.network.d_2)this.secondArg,
                    (AppLovinPostbackListener)this.thirdArg);
                break;
            case 5:
                com.applovin.impl.adview.a_2.n(
                    (com.applovin.impl.adview.a_2)this.firstArg,
                    (String)this.secondArg,
                    (String)this.thirdArg);
                break;
            */
            // Lists image paths from MediaStore, newest first by datetaken. A dirId of "-1" means
            // every bucket; any other value filters on bucket_id.
            case 4: {
                int resultNone = IPickerGalleryActivity.RESULT_NONE;
                IPickerGalleryActivity igallery = (IPickerGalleryActivity)this.secondArg;
                Intrinsics.checkNotNullParameter(igallery, "this$0");
                WeakReference<ImagesLoadedListener> pickerCallback = (WeakReference)this.thirdArg;
                Intrinsics.checkNotNullParameter(pickerCallback, "$callback");
                ArrayList<ImageItem> items = new ArrayList();
                String dirId = (String)this.firstArg;
                String[] projIN = new String[]{"_data", "datetaken"};
                boolean allImages = Intrinsics.areEqual(dirId, "-1");
                ContentResolver resolver = igallery.getContentResolver();
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // For "-1", both selection and arguments are null, so no filter is applied.
                Cursor cursor = resolver.query(contentUri, projIN, allImages ? null : "bucket_id = ?", !allImages ? new String[]{dirId} : selectionArgs, "datetaken DESC");
                if(cursor != null) {
                    int pathIdx = cursor.getColumnIndex("_data");
                    while(cursor.moveToNext()) {
                        Boolean b = false;
                        // A failing row is logged and dropped, so one bad row does not stop the
                        // scan.
                        try {
                            String path = "";
                            ImageItem tem = new ImageItem();
                            int i = items.size();
                            path = cursor.getString(pathIdx);
                            tem.path = path;
                            // Rows with a null path are skipped, as are GIF paths.
                            if(path == null)
                            {
                                b = true;
                            }
                            else {
                                b = StringsKt.endsWith(path, ".gif", false);

                            }
                            if(!b) {
                                items.add(tem);
                            }
                        }
                        catch(Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    cursor.close();
                }
                // The listener is held weakly, so results are discarded once it is gone. With a
                // null cursor an empty list is still delivered.
                if(pickerCallback.get() != null) {
                    ImagesLoadedListener onlist = pickerCallback.get();
                    if(onlist != null) {
                        onlist.onImagesLoaded(items);

                    }

                }
                break;
            }
            /* Kinds 3 and 2 are library copies (a BiConsumer, firebase's EnhancedIntentService); nothing posts them.
            case 3:
                ((BiConsumer)this.firstArg).accept((String)this.secondArg, (J4.e_2)this.thirdArg);
                break;
            case 2: {
                F4.g_2 intentService = (F4.g_2)this.firstArg;
                Intent intent = (Intent)this.secondArg;
                TaskCompletionSource completionSource = (TaskCompletionSource)this.thirdArg;
                // finally completes the source even when b throws, so anything waiting on its task
                // is released. The exception still leaves run.
                try {
                    intentService.b(intent);
                } finally {
                    completionSource.setResult(null);
                }
                break;
            }
            */
            case 1: {
                Context ctx = (Context)this.firstArg;
                Intrinsics.checkNotNullParameter(ctx, "$context");
                ConstraintLayout mainLayout = (ConstraintLayout)this.secondArg;
                Intrinsics.checkNotNullParameter(mainLayout, "$mainlayout");
                AlwaysOnDisplayModel cs = (AlwaysOnDisplayModel)this.thirdArg;
                Intrinsics.checkNotNullParameter(cs, "$alwaysOnDisplayModel");
                EdgeSettingsKt.buildWriteTextPreview(ctx, mainLayout, cs);
                break;
            }
            case 0: {
                AdConfigHolder loader = (AdConfigHolder)this.firstArg;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Function1 adListenerInterstitial = (Function1)this.thirdArg;
                Intrinsics.checkNotNullParameter(adListenerInterstitial, "$adListenerInterstitial");
                Activity activity = (Activity)this.secondArg;
                // The full-screen callback is attached before show() so it is in place for every
                // event of this showing.
                if(loader.reserveInterstitialAd != null) {
                    InterstitialAd ad = loader.reserveInterstitialAd;
                    if(ad != null) {
                        ad.setFullScreenContentCallback(new ReserveFullScreenCallback(activity, loader, adListenerInterstitial, 0));
                    }
                }
                if(MyApp.isWallpaperActive) {
                    if(activity != null) {
                        Log.e("TAG", "showReserveInterstitial:");
                        AppOpenAdManager activityTracker = MyApp.activityTracker;
                        if(activityTracker != null && loader.reserveInterstitialAd != null) {
                            // The tracker flag is raised before show(). With a null activity
                            // nothing is shown and the flag stays unchanged.
                            activityTracker.isShowingAd = true;

                        }
                        InterstitialAd ad1 = loader.reserveInterstitialAd;
                        if(ad1 != null) {
                            ad1.show(activity);

                        }

                    }
                }
                else {
                    // With the wallpaper flag off, no ad is shown. lastSelectedIndex is stepped
                    // back by one and a fresh load is requested.
                    MyApp.lastSelectedIndex = MyApp.lastSelectedIndex - 1;
                    loader.retryLoad();
                }
                break;
            }
            // Same flow as case 14, for PremiumActivity.
            default: {
                int defaultCode = PremiumActivity.FLAG_NONE;
                PremiumActivity activity = (PremiumActivity) this.firstArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Function0 callBack = (Function0) this.secondArg;
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Dialog dialog = (Dialog) this.thirdArg;
                Intrinsics.checkNotNullParameter(dialog, "$dialogInterstitial");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (MyApp.isWallpaperActive && SplashActivity.interstitialAd != null) {
                    Log.e("TAG", "showing ad: ");
                    InterstitialAd ad = SplashActivity.interstitialAd;
                    if (ad != null) {
                        ad.show(activity);
                    }
                } else {
                    Log.e("TAG", "window is not focused: ");
                    callBack.invoke();
                }
                break;
            }
        }

        return;
    }

}

package app.sheet;

import app.ads.AdManager;
/* Used only by the library branches left out below (README).
import app.ads.IntCallback;
import app.animation.DropdownHelper;
import app.animation.PopupToggler;
import app.callbacks.FutureListener;
import app.component.DeferredRunnableHolder;
import app.component.Releasable;
import app.dispatch.PrefsStringSaver;
import app.dispatch.ServiceTimeoutHandler;
import app.dispatch.SlidingPanel;
import app.draghelper.SheetStateCallback;
import app.executor.TaskExecutor;
import app.functions.ActionCallback;
import app.geometry.DrawUtils;
import app.imaging.ImageLoadTask;
import app.imaging.PeriodicWorker;
*/
import app.callbacks.DownloadCallback;
import app.download.WallpaperDownloader;
import com.jalnetor.edgealwaysdisplayproject.utils.RequestState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.picker.ui.FolderClickHandler;
import app.picker.ui.GalleryAdapter;
/*
import app.presenter.GalleryPresenter;
import app.recreate.ActivityCallbacks;
import app.recreate.ActivityLifecycleReflector;
import app.request.RequestQueue;
import app.response.ResponseListener;
import app.results.ResultSender;
*/

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
*/
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService;
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;
/*
import com.google.android.material.sidesheet.SideSheetBehavior;
*/
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Runs one of several unrelated deferred actions chosen by mode. The target's type must match the
 * mode, or the cast throws ClassCastException. Any mode outside 0 to 28 falls to the default
 * branch.
 */
public final class SwitchRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public SwitchRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            /* Modes 0-8 and 11-27 are library internals or app actions nothing posts (README); only
               MainControlService's lock-screen launcher (mode 9), IPickerGalleryActivity's
               GalleryListener (mode 10) and BackgroundTask kind 10 (mode 28) are posted.
            case 0:
                SheetSettleHelper sheetSettleHelper = (SheetSettleHelper) target;
                // Cleared before anything else so that postSettle, if called again below, can post
                // this runnable once more instead of treating it as still queued.
                sheetSettleHelper.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetSettleHelper.behavior;
                SheetStateCallback sheetStateCallback = sideSheetBehavior.i;
                // While the callback keeps settling, the runnable re-posts itself for the next
                // animation frame with the same pendingState. Once settling stops, r is called
                // only when h equals 2; otherwise nothing more happens.
                if (sheetStateCallback == null || !sheetStateCallback.continueSettling()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(sheetSettleHelper.pendingState);
                        return;
                    }
                    return;
                }

                sheetSettleHelper.postSettle(sheetSettleHelper.pendingState);
                return;

            case 1:
                ((PopupToggler) this.target).toggle(true);
                return;
            case 2:
                DropdownHelper dropdownHelper = (DropdownHelper) this.target;
                boolean showing = dropdownHelper.autoCompleteView.isPopupShowing();
                dropdownHelper.setPopupShowing(showing);
                dropdownHelper.popupShowing = showing;
                return;
            case 3:
                ((TextInputLayout) this.target).f.requestLayout();
                return;
            case 4:
                PrefsStringSaver saver = (PrefsStringSaver) target;
                // Locking the queue keeps producers from changing it while it is joined and
                // written. commit() writes synchronously, so the lock is held for the whole disk
                // write.
                synchronized ((ArrayDeque) saver.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) saver.preferences).edit();
                    String str = (String) saver.key;
                    StringBuilder builder = new StringBuilder();

                    Iterator<String> iterator = ((ArrayDeque<String>) saver.queue).iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        builder.append(next);
                        // A separator follows every entry, the last one included. For example,
                        // entries "a" and "b" with separator "," are stored as "a,b,".
                        builder.append((String) saver.separator);
                    }

                    String eventIdsStr = builder.toString();
                    editor.
                            putString(str ,  eventIdsStr).
                            commit();
                }

                return;
            case 5:

                ServiceTimeoutHandler pair = (ServiceTimeoutHandler) target;

                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pair.intent.getAction() + " finishing.");

                (pair.resultSource).trySetResult(null);

                return;
            case 6:
                GalleryPresenter presenter = (GalleryPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                IntCallback callback = new IntCallback(presenter , 7);
                presenter.togglePanel( false, (ConstraintLayout) presenter.panelLayout, callback);

                return;
            case 7:
                SlidingPanel slidingPanel = (SlidingPanel) target;
                slidingPanel.getClass();


                slidingPanel.togglePanel(false, (ConstraintLayout) slidingPanel.panelLayout, new IntCallback(slidingPanel, 8));
                return;
            case 8:
                final Activity host = (Activity) target;
                if (!host.isFinishing()) {
                    final int apiLevel = Build.VERSION.SDK_INT;
                    // On P and later a plain recreate() is used. Below P, the reflective relaunch
                    // is tried first.
                    if (apiLevel >= Build.VERSION_CODES.P) {
                        final Class<?> lifecycleClass = ActivityLifecycleReflector.reflectedClass;
                        host.recreate();
                    } else {
                        final Class<?> lifecycleClass = ActivityLifecycleReflector.reflectedClass;
                        // On O and O_MR1 the reflective path also needs relaunchMethod. On other
                        // pre-P levels, recreate() is called between the register and unregister
                        // of the lifecycle callbacks.
                        boolean shouldUseReflection = (apiLevel == Build.VERSION_CODES.O)
                                || (apiLevel == Build.VERSION_CODES.O_MR1);
                        final Method dispatchMethod = ActivityLifecycleReflector.relaunchMethod;
                        // If the needed reflected members are missing, the code goes straight to
                        // the plain recreate() at the end.
                        if ((!shouldUseReflection || dispatchMethod != null) && (ActivityLifecycleReflector.primaryMethod != null || ActivityLifecycleReflector.secondaryMethod != null)) {
                            try {
                                final Object token = ActivityLifecycleReflector.tokenField.get(host);
                                if (token != null) {
                                    final Object activityThread = ActivityLifecycleReflector.threadField.get(host);
                                    if (activityThread != null) {
                                        final Application application = host.getApplication();
                                        final ActivityCallbacks callbacks =
                                                new ActivityCallbacks(host);
                                        // Registered before the relaunch so the callbacks see the
                                        // recreated activity's lifecycle events.
                                        application.registerActivityLifecycleCallbacks(callbacks);

                                        final Handler mainHandler = ActivityLifecycleReflector.mainHandler;
                                        mainHandler.post(
                                                new FutureListener(1,  callbacks, token));
                                        try {
                                            if (shouldUseReflection) {
                                                dispatchMethod.invoke(
                                                        activityThread,
                                                        token,
                                                        null,
                                                        null,
                                                        0,
                                                        Boolean.FALSE,
                                                        null,
                                                        null,
                                                        Boolean.FALSE,
                                                        Boolean.FALSE);
                                            } else {
                                                host.recreate();
                                            }
                                        } finally {
                                            // Always unregister the lifecycle callbacks again
                                            mainHandler.post(
                                                    new FutureListener(2,
                                                            application, callbacks));
                                        }
                                        // Returning here skips the fallback recreate(), so the
                                        // activity is recreated only once. A null token or thread,
                                        // or any throwable, ends at the fallback instead.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // fall back to host.recreate();
                            }
                        }
                        host.recreate();
                    }
                }

                return;
            */
            case 9:
                final boolean running = MainControlService.isRunning;
                MainControlService service = (MainControlService) target;

                Intrinsics.checkNotNullParameter(service, "this$0");
                Log.e("TAG", "showLockAlwaysOnDisplay: ");
                try {
                    Intent intent = new Intent(service, MainLockServiceActivity.class);
                    intent.addFlags(268435456);
                    intent.addFlags(134217728);
                    intent.addFlags(67108864);
                    intent.addFlags(536870912);
                    intent.addFlags(1073741824);
                    // Starting the activity through a PendingIntent rather than startActivity. Any
                    // failure is only printed, and the service carries on.
                    PendingIntent.getActivity(service , 0,  intent , 201326592).send();
                    return;
                } catch (final Exception e) {
                    e.printStackTrace();
                    return;
                }

            case 10  :
                IPickerGalleryActivity iPickerGalleryActivity = (IPickerGalleryActivity) target;
                Intrinsics.checkNotNullParameter(iPickerGalleryActivity, "this$0");
                List list = iPickerGalleryActivity.images;
                // Throws if folderList is null. The adapter is built even when imageRecycler is
                // null, and is then never attached.
                Intrinsics.checkNotNull(list);
                IPickerGalleryActivity iPickerGalleryActivity2 = iPickerGalleryActivity;
                GalleryAdapter galleryAdapter = new GalleryAdapter(iPickerGalleryActivity, list , new FolderClickHandler(iPickerGalleryActivity2, 1), (byte) 0);
                RecyclerView recyclerView = iPickerGalleryActivity2.imageRecycler;
                if (recyclerView != null) {
                    // Two columns per row.
                    recyclerView.setLayoutManager(new GridLayoutManager(iPickerGalleryActivity, 2));
                }
                RecyclerView recyclerView2 = iPickerGalleryActivity2.imageRecycler;
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(galleryAdapter);
                }
                List list2 = iPickerGalleryActivity2.images;
                Integer valueOf = list2 != null ? Integer.valueOf(list2.size()) : null;
                Intrinsics.checkNotNull(valueOf);
                // The native ad is loaded only when there are more than two folders. The ad id is
                // set before loadNativeAd reads the manager.
                if (valueOf.intValue() > 2) {
                    Lazy lazy = iPickerGalleryActivity2.lazyValue;
                    ((AdManager) lazy.getValue()).nativeId = "ADMOB_NATIVE_GALLERY";
                    AdManager adManager = (AdManager) lazy.getValue();
                    View findViewById = iPickerGalleryActivity.findViewById(R.id.gallery_admob_native_container);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    int layoutId = R.layout.gallery_admob_native_layout;
                    adManager.loadNativeAd(iPickerGalleryActivity2, (FrameLayout) findViewById, layoutId);
                    return;
                }


                return;
            /*
            case 11:
                View view = (View) target;
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            case 12:
                RequestQueue requestQueue = (RequestQueue) target;
                requestQueue.getClass();
                IntCallback applyProgress = new IntCallback(requestQueue,  16);
                ((TaskExecutor) requestQueue.executor).execute(applyProgress);
                return;
            case 13:
                DrawUtils.closeQuietly((InputStream) target);
                return;
            case 14:
                ImageLoadTask imageLoadTask = (ImageLoadTask) target;
                Semaphore semaphore = imageLoadTask.semaphore;
                ResultSender imageListener = imageLoadTask.listener;
                // With no listener nothing is sent, and the semaphore is left untouched.
                if (imageListener != null) {
                    try {
                        // The semaphore allows one snapshot send at a time. An interrupt while
                        // waiting skips the send silently.
                        semaphore.acquire();
                        imageListener.send(imageLoadTask.source.snapshot());
                    } catch (InterruptedException unused) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 15:
                ((PeriodicWorker) this.target).execute();
                return;
            case 16:

                androidx.lifecycle.J_2 owner = (androidx.lifecycle.J_2) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Pause is checked before stop, so when both counters are zero, ON_PAUSE and then
                // ON_STOP go out in the same run. ON_STOP needs d, which may have been set here or
                // earlier.
                if (owner.c == 0) {
                    owner.d = true;
                    owner.h.e(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.b == 0 && owner.d) {
                    owner.h.e(Lifecycle.Event.ON_STOP);
                    owner.f = true;
                }

                return;

            case 17:

                DeferredRunnableHolder holder = (DeferredRunnableHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Runnable runnable = holder.pendingRunnable;
                // The field is cleared only after a normal return. If run() throws, the runnable
                // stays pending and runs again on the next call.
                if (runnable != null) {
                    runnable.run();
                    holder.pendingRunnable = null;
                }

                return;
            case 18:

                Releasable.release((Releasable) this.target);

                return;
            case 19:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 20:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.target);
                return;
            case 21:
                MessagingServiceImpl.c((AppLovinCommunicatorMessage) this.target);
                return;
            case 22:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            case 23:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.target);
                return;
            case 24:
                k_2.b((k_2) this.target);
                return;
            case 25:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 26:

                MaxAdPlacer.c((MaxAdPlacer) this.target);

                return;
            case 27:
                ActionCallback action = (ActionCallback) this.target;
                // Throws if the action is null, before it is invoked.
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            */
            case 28:
                WallpaperDownloader slidingPanel2 = (WallpaperDownloader) this.target;
                Intrinsics.checkNotNullParameter(slidingPanel2, "this$0");
                DownloadCallback responseListener = (DownloadCallback) slidingPanel2.callback;
                // Reports that no response arrived.
                responseListener.onStateChanged(RequestState.NoResponse);
                return;
            /*
            default:
                ((com.google.android.material.timepicker.e_2) this.target).l();
                return;
            */
        }
    }
}

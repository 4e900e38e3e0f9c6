package com.jalnetor.edgealwaysdisplayproject.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.LocaleList;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.OverlayTransparentActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One runnable for several startup jobs, chosen by taskType. 0 opens the overlay activity, 1 syncs
 * locales, 2 schedules task 3 on a background thread, and any other value runs the default
 * initializer.
 */
public final class StartupTask implements Runnable {
    public final int taskType;
    public final Context context;

    public StartupTask(Context context, int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                Context context = this.context;
                context.startActivity(new Intent(context, OverlayTransparentActivity.class));
                break;
            /* Library code (AppCompat locale sync, profile installer): AppCompat and the profile installer do this themselves; only kind 0 is used.
            case 1:
                // Pushes the stored app locales to the framework locale manager once on API 33+.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context2 = this.context;
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. The component is enabled at the end,
                    // so this sync runs only while it is not yet enabled.
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        P.g_2 locales;
                        if (sdkInt >= 33) {
                            v.f_2 delegates = h.l_2.i;
                            v.a_2 iterator = new v.a_2(delegates);
                            Object localeManager = null;
                            // The first weak reference that is still live and has a context
                            // supplies the locale service. Cleared references are skipped.
                            while (iterator.hasNext()) {
                                h.l_2 delegate = (h.l_2) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((h.x_2) delegate).m;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList localeList = h.j.a(localeManager);
                                locales = new P.g_2(new P.h_2(localeList));
                            } else {
                                locales = P.g_2.b;
                            }
                        } else {
                            locales = h.l_2.d;
                            if (locales == null) {
                                locales = P.g_2.b;
                            }
                        }
                        // Stored locales are pushed only when the framework reports none, so an
                        // existing framework setting is not overwritten.
                        if (locales.a.a.isEmpty()) {
                            String storedLocales = H.e_2.f(context2);
                            Object systemService = context2.getSystemService("locale");
                            if (systemService != null) {
                                h.j.b(systemService, h.i.a(storedLocales));
                            }
                        }
                        // The flags value 1 is DONT_KILL_APP, so enabling the component does not
                        // stop the process.
                        context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of this case, whether or not the sync above happened.
                h.l_2.h_3 = true;
                break;
            case 2:
                // The pool has no core threads, so its worker exits once idle. Task 3 falls into
                // the default branch.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 3));
                break;
            default:
                o.a_2 initializer = new o.a_2(1);
                com.google.gson.internal.e_2 defaultConfig = w0.d_2.a;
                w0.d_2.t(this.context, initializer, defaultConfig, false);
                break;
            */
        }
    }
}

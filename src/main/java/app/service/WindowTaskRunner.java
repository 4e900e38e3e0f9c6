package app.service;

/* Imports of the library branches left out below.
import I.ContextCompat;

import N5.Intrinsics;

import R3.g_2;

import T.I_2;
import T.L_2;
import T.n0_2;

import A4.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.applovin.impl.q1_2;
import com.applovin.impl.rg;
import com.google.firebase.installations.FirebaseInstallationsException;

import e.e_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.WeakHashMap;

import o0.a_2;

import z4.c_2;
*/
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for several posted tasks: taskId picks the branch, target holds the object it acts
 * on and flag its boolean argument. The two-argument constructor leaves flag false.
 */
public final /* synthetic */ class WindowTaskRunner implements Runnable {
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ int taskId;
    public final /* synthetic */ Object target;

    public /* synthetic */ WindowTaskRunner(int taskId, Object obj, boolean flag) {
        this.taskId = taskId;
        this.target = obj;
        this.flag = flag;
    }

    public /* synthetic */ WindowTaskRunner(Object obj, int taskId) {
        this.taskId = taskId;
        this.target = obj;
        this.flag = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        /* n0_2 controller = null; (used by the library branches below) */
        switch (this.taskId) {
            case 0: {
                EdgeWallpaperEngine engine = (EdgeWallpaperEngine) this.target;
                Intrinsics.checkNotNullParameter(engine, "this$0");
                engine.forceDraw = this.flag;
                return;
            }
            /* AppLovin, androidx.core keyboard and Firebase-installations runnables (library code; only task 0 is used).
            case 1:
                q1_2.a_2.e((q1_2.a_2) this.target, this.flag);
                return;
            case 2:
                rg.k((rg) this.target, this.flag);
                return;
            case 3: {
                boolean useController = this.flag;
                View view = (View) this.target;
                // With flag false, or when no controller is found, the keyboard is requested
                // straight from InputMethodManager.
                if (useController) {
                    WeakHashMap map = L_2.a;
                    // Below API 30 the controller needs the Activity window, so the context chain
                    // is unwrapped until an Activity turns up; a missing window leaves controller
                    // null.
                    if (Build.VERSION.SDK_INT < 30) {
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new n0_2(window, view);
                                }
                                break;
                            }
                        }
                    } else {
                        controller = I_2.b(view);
                    }
                    if (controller != null) {
                        controller.a.t();
                        return;
                    }
                }
                // Flag 1 is SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            default: {
                c_2 installations = (c_2) this.target;
                boolean forceRefresh = this.flag;
                Object lock = c_2.m;
                b_2 entry;
                // The entry is read under the shared static lock and also under the object from
                // a_2.a when non-null, which is released in finally even if the read throws.
                synchronized (lock) {
                    g_2 app = installations.a;
                    app.a();
                    a_2 processLock = a_2.a(app.a);
                    try {
                        entry = installations.c.w();
                    } finally {
                        if (processLock != null) {
                            processLock.h();
                        }
                    }
                }
                b_2 updatedEntry;
                try {
                    if (false) {
                        throw (FirebaseInstallationsException) null;
                    }
                    // Statuses 5 and 3 go through g; any other status reaches b only when
                    // forceRefresh is set or d.a accepts the entry, otherwise the task ends with
                    // nothing written.
                    int status = entry.b;
                    if (status != 5 && status != 3) {
                        if (!forceRefresh && !installations.d.a(entry)) {
                            return;
                        }
                        updatedEntry = installations.b(entry);
                    } else {
                        updatedEntry = installations.g(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.h(e);
                    return;
                }
                // The result is written back under the same locks as the read.
                synchronized (lock) {
                    g_2 app = installations.a;
                    app.a();
                    a_2 processLock = a_2.a(app.a);
                    try {
                        installations.c.s(updatedEntry);
                    } finally {
                        if (processLock != null) {
                            processLock.h();
                        }
                    }
                }
                synchronized (installations) {
                    if (installations.k.size() != 0 && !TextUtils.equals(entry.a, updatedEntry.a)) {
                        Iterator iterator = installations.k.iterator();
                        if (iterator.hasNext()) {
                            e_2.o(iterator.next());
                            throw null;
                        }
                    }
                }
                // Only status 4 records the entry's id in j, under the instance monitor.
                if (updatedEntry.b == 4) {
                    String id = updatedEntry.a;
                    synchronized (installations) {
                        installations.j = id;
                    }
                }
                // Final outcome: 5 is reported as an error, 1 and 2 as an IOException asking for a
                // retry, and every other status goes to i.
                int status = updatedEntry.b;
                if (status == 5) {
                    installations.h(new FirebaseInstallationsException());
                } else if (status != 2 && status != 1) {
                    installations.i(updatedEntry);
                } else {
                    installations.h(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
            }
            */
        }
    }
}

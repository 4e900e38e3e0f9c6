package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

import java.util.ArrayList;

// Coroutine started from EdgeHomeActivity; builds the launcher shortcuts and publishes them through ShortcutManager
public final class EdgeHomeShortcutsJob extends G5.i implements M5.p_2 {
    /**
     * Every shortcut, label and icon below is resolved against this activity.
     */
    public final EdgeHomeActivity activity;

    public EdgeHomeShortcutsJob(EdgeHomeActivity edgeHomeActivity, E5.d_2 continuation) {
        super(2, continuation);
        this.activity = edgeHomeActivity;
    }

    /**
     * Creates a fresh job on the same activity. The second argument is ignored.
     */
    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new EdgeHomeShortcutsJob(this.activity, continuation);
    }

    /**
     * Builds four shortcuts, ID1 to ID4, and publishes them as the app's whole set of dynamic
     * shortcuts. An empty label throws before anything is published.
     */
    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        EdgeHomeActivity context = this.activity;
        int i = EdgeHomeActivity.DEFAULT_MODE;
        MyApp.currentAodModel.setClockType(ClockType.Analog);
        J.b_2 compat = new J.b_2();
        compat.a = context;
        compat.b = "ID1";
        // If this string resource resolves to empty text, the check below throws
        // IllegalArgumentException.
        String string = context.getString(2131951716);
        compat.d = string;
        compat.e = string;
        compat.f = IconCompat.a(context, 2131230908);
        // ShortcutInfo rejects intents without an action, hence MAIN. 32768 is
        // Intent.FLAG_ACTIVITY_CLEAR_TASK.
        Intent intentPutExtra = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ClockDetailActivity.class).setFlags(32768).putExtra("v1", "v1");
        compat.c = new Intent[]{intentPutExtra};
        if (TextUtils.isEmpty(compat.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (compat.c == null || compat.c.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        MyApp.currentAodModel.setClockType(ClockType.Digital);
        J.b_2 compat2 = new J.b_2();
        compat2.a = context;
        compat2.b = "ID2";
        String string2 = context.getString(2131951837);
        compat2.d = string2;
        compat2.e = string2;
        compat2.f = IconCompat.a(context, 2131231141);
        // Same target as ID1. Only the "v1" extra value, v2 instead of v1, tells the two apart.
        Intent intentPutExtra2 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ClockDetailActivity.class).setFlags(32768).putExtra("v1", "v2");
        compat2.c = new Intent[]{intentPutExtra2};
        if (TextUtils.isEmpty(compat2.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (compat2.c == null || compat2.c.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        J.b_2 compat3 = new J.b_2();
        compat3.a = context;
        compat3.b = "ID3";
        String string3 = context.getString(2131951879);
        compat3.d = string3;
        compat3.e = string3;
        compat3.f = IconCompat.a(context, 2131231144);
        // ID3 reopens EdgeHomeActivity itself, with "v1" set to "v3".
        Intent intentPutExtra3 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, EdgeHomeActivity.class).setFlags(32768).putExtra("v1", "v3");
        compat3.c = new Intent[]{intentPutExtra3};
        if (TextUtils.isEmpty(compat3.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (compat3.c == null || compat3.c.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        J.b_2 compat4 = new J.b_2();
        compat4.a = context;
        compat4.b = "ID4";
        String string4 = context.getString(2131952209);
        compat4.d = string4;
        compat4.e = string4;
        compat4.f = IconCompat.a(context, 2131231539);
        Intent intentPutExtra4 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())).setFlags(32768).putExtra("v1", "v4");
        compat4.c = new Intent[]{intentPutExtra4};
        if (TextUtils.isEmpty(compat4.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (compat4.c == null || compat4.c.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        // List order is ID4, ID3, ID2, ID1, the reverse of construction. All four get rank 0
        // below.
        ArrayList<J.b_2> shortcutList = new ArrayList<>();
        shortcutList.add(compat4);
        shortcutList.add(compat3);
        shortcutList.add(compat2);
        shortcutList.add(compat);
        if (Build.VERSION.SDK_INT <= 32) {
            ArrayList<J.b_2> shortcutListCopy = new ArrayList<>(shortcutList);
            for (J.b_2 compat5 : shortcutList) {
                compat5.getClass();
            }
            shortcutList = shortcutListCopy;
        }
        ArrayList<ShortcutInfo> arrayList = new ArrayList<>(shortcutList.size());
        for (J.b_2 compat6 : shortcutList) {
            compat6.getClass();
            // ShortcutInfo.Builder.build needs the id and short label. The icon, long label and
            // extras below are applied only when present.
            ShortcutInfo.Builder intents = new ShortcutInfo.Builder(compat6.a, compat6.b).setShortLabel(compat6.d).setIntents(compat6.c);
            IconCompat iconCompat = compat6.f;
            if (iconCompat != null) {
                intents.setIcon(iconCompat.e(compat6.a));
            }
            if (!TextUtils.isEmpty(compat6.e)) {
                intents.setLongLabel(compat6.e);
            }
            if (!TextUtils.isEmpty(null)) {
                intents.setDisabledMessage(null);
            }
            intents.setRank(0);
            PersistableBundle persistableBundle = compat6.g;
            if (persistableBundle != null) {
                intents.setExtras(persistableBundle);
            }
            int i2 = Build.VERSION.SDK_INT;
            // Below API 29 the flag is stored as extraLongLived=false in the extras bundle, which
            // is created if absent. The extras set above are then replaced by that bundle.
            if (i2 >= 29) {
                D3.A_2.l(intents);
            } else {
                if (compat6.g == null) {
                    compat6.g = new PersistableBundle();
                }
                compat6.g.putBoolean("extraLongLived", false);
                intents.setExtras(compat6.g);
            }
            if (i2 >= 33) {
                J.a_2.d(intents);
            }
            arrayList.add(intents.build());
        }
        // This replaces all of the app's dynamic shortcuts with these four. It returns false when
        // the call is rate-limited, and the listener step runs only on success.
        if (((ShortcutManager) context.getSystemService(ShortcutManager.class)).setDynamicShortcuts(arrayList)) {
            J.d_2.R(context).getClass();
            J.d_2.R(context).getClass();
            // The listener list is built once and cached in J.d_2.b. Later runs skip the package
            // scan.
            if (J.d_2.b == null) {
                ArrayList arrayList2 = new ArrayList();
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
                intent.setPackage(context.getPackageName());
                // 128 is PackageManager.GET_META_DATA. Without it, activityInfo.metaData is null
                // and no listener class is found.
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 128)) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        Bundle bundle = activityInfo.metaData;
                        if (bundle != null) {
                            String string5 = bundle.getString("androidx.core.content.pm.shortcut_listener_impl");
                            if (string5 != null) {
                                try {
                                    // Classes are loaded without initialising. A class that is
                                    // missing, lacks getInstance(Context) or throws is skipped
                                    // silently.
                                    e.e_2.o(Class.forName(string5, false, J.d_2.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context));
                                    arrayList2.add(null);
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                }
                // Checked again so that a list already stored is kept, not overwritten.
                if (J.d_2.b == null) {
                    J.d_2.b = arrayList2;
                }
            }
            for (Object listener : J.d_2.b) {
                e.e_2.o(listener);
                throw null;
            }
        }
        return B5.x_2.a;
    }

    /**
     * The receiver comes first and the continuation second, swapped for f. Each call runs a fresh
     * instance at once with the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EdgeHomeShortcutsJob) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}

package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine started from EdgeHomeActivity; builds the launcher shortcuts and publishes them through ShortcutManager
public final class EdgeHomeShortcutsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every shortcut, label and icon below is resolved against this activity.
     */
    public final EdgeHomeActivity activity;

    public EdgeHomeShortcutsJob(EdgeHomeActivity edgeHomeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = edgeHomeActivity;
    }

    /**
     * Creates a fresh job on the same activity. The first argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EdgeHomeShortcutsJob(this.activity, continuation);
    }

    /**
     * Builds four shortcuts, ID1 to ID4, and publishes them as the app's whole set of dynamic
     * shortcuts. An empty label throws before anything is published.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EdgeHomeActivity context = this.activity;
        int i = EdgeHomeActivity.DEFAULT_MODE;
        // The user's clock type is put back once the shortcuts are built.
        ClockType chosenClockType = MyApp.currentAodModel.getClockType();
        MyApp.currentAodModel.setClockType(ClockType.Analog);
        ShortcutInfoCompat.Builder compat = new ShortcutInfoCompat.Builder(context, "ID1");
        // If this string resource resolves to empty text, build() throws
        // IllegalArgumentException.
        String string = context.getString(2131951716);
        compat.setShortLabel(string).setLongLabel(string);
        compat.setIcon(IconCompat.createWithResource(context, 2131230908));
        // ShortcutInfo rejects intents without an action, hence MAIN. 32768 is
        // Intent.FLAG_ACTIVITY_CLEAR_TASK.
        Intent intentPutExtra = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ClockDetailActivity.class).setFlags(32768).putExtra("v1", "v1");
        compat.setIntents(new Intent[]{intentPutExtra});
        ShortcutInfoCompat shortcut1 = compat.build();
        MyApp.currentAodModel.setClockType(ClockType.Digital);
        ShortcutInfoCompat.Builder compat2 = new ShortcutInfoCompat.Builder(context, "ID2");
        String string2 = context.getString(2131951837);
        compat2.setShortLabel(string2).setLongLabel(string2);
        compat2.setIcon(IconCompat.createWithResource(context, 2131231141));
        // Same target as ID1. Only the "v1" extra value, v2 instead of v1, tells the two apart.
        Intent intentPutExtra2 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ClockDetailActivity.class).setFlags(32768).putExtra("v1", "v2");
        compat2.setIntents(new Intent[]{intentPutExtra2});
        ShortcutInfoCompat shortcut2 = compat2.build();
        ShortcutInfoCompat.Builder compat3 = new ShortcutInfoCompat.Builder(context, "ID3");
        String string3 = context.getString(2131951879);
        compat3.setShortLabel(string3).setLongLabel(string3);
        compat3.setIcon(IconCompat.createWithResource(context, 2131231144));
        // ID3 reopens EdgeHomeActivity itself, with "v1" set to "v3".
        Intent intentPutExtra3 = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, EdgeHomeActivity.class).setFlags(32768).putExtra("v1", "v3");
        compat3.setIntents(new Intent[]{intentPutExtra3});
        ShortcutInfoCompat shortcut3 = compat3.build();
        ShortcutInfoCompat.Builder compat4 = new ShortcutInfoCompat.Builder(context, "ID4");
        String string4 = context.getString(2131952209);
        compat4.setShortLabel(string4).setLongLabel(string4);
        compat4.setIcon(IconCompat.createWithResource(context, 2131231539));
        Intent intentPutExtra4 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())).setFlags(32768).putExtra("v1", "v4");
        compat4.setIntents(new Intent[]{intentPutExtra4});
        ShortcutInfoCompat shortcut4 = compat4.build();
        // List order is ID4, ID3, ID2, ID1, the reverse of construction. All four keep rank 0.
        ArrayList<ShortcutInfoCompat> shortcutList = new ArrayList<>();
        shortcutList.add(shortcut4);
        shortcutList.add(shortcut3);
        shortcutList.add(shortcut2);
        shortcutList.add(shortcut1);
        // This replaces all of the app's dynamic shortcuts with these four. It returns false when
        // the call is rate-limited.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcutList);
        MyApp.currentAodModel.setClockType(chosenClockType);
        return Unit.INSTANCE;
    }

    /**
     * The receiver comes first and the continuation second, as for create. Each call runs a fresh
     * instance at once with the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EdgeHomeShortcutsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * The home screen's launcher shortcuts (what EdgeHomeShortcutsJob did with an inlined copy of
 * androidx.core's ShortcutInfoCompat / ShortcutManagerCompat), published through their API.
 */
public final class EdgeHomeShortcuts {

    private static ShortcutInfoCompat shortcut(Context context, String id, int labelRes, int iconRes, Intent intent) {
        String label = context.getString(labelRes);
        return new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .setRank(0)
                .build();
    }

    /**
     * Publishes ID1 to ID4 as the app's whole set of dynamic shortcuts: ID1 and ID2 open the clock
     * screen ("v1" = v1 / v2), ID3 this home screen ("v1" = v3) and ID4 the store page.
     */
    public static void publishShortcuts(EdgeHomeActivity context) {
        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK; shortcut intents need an action, hence MAIN.
        Intent analog = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ClockDetailActivity.class).setFlags(32768).putExtra("v1", "v1");
        Intent digital = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, ClockDetailActivity.class).setFlags(32768).putExtra("v1", "v2");
        Intent home = new Intent("android.intent.action.MAIN", Uri.EMPTY, context, EdgeHomeActivity.class).setFlags(32768).putExtra("v1", "v3");
        Intent rate = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())).setFlags(32768).putExtra("v1", "v4");
        ArrayList<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        shortcuts.add(shortcut(context, "ID4", 2131952209, 2131231539, rate));
        shortcuts.add(shortcut(context, "ID3", 2131951879, 2131231144, home));
        shortcuts.add(shortcut(context, "ID2", 2131951837, 2131231141, digital));
        shortcuts.add(shortcut(context, "ID1", 2131951716, 2131230908, analog));
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
    }
}

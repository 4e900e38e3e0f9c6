/*
 * Runs a notification listener that records whether it is running in the GLANCE_PLUS preferences
 * and takes commands over a broadcast limited to this app. onCreate stores the instance
 * statically, registers NotificationCommandReceiver and sets ENABLE_NOTI to true; onDestroy
 * unregisters the receiver and sets it to false. Each posted or removed notification sends a
 * "list" command to the service's own action, which the receiver only logs. The commands
 * "clearnoti" and "clearallnoti" dismiss notifications.
 */
package com.bravorio.screen.alwaysondisplay.service.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class NotificationListenerService extends android.service.notification.NotificationListenerService {
    /**
     * Holds the service once onCreate has run and stays null before that.
     */
    public static NotificationListenerService instance = null;

    public class NotificationCommandReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing command does nothing, and commands match without regard to case, so
                // "ClearAllNoti" also works. Any exception thrown while handling a command is
                // caught and dropped here.
                if (intent.getStringExtra("command") == null) {
                } else if (intent.getStringExtra("command").equalsIgnoreCase("clearnoti")) {
                    String tag = intent.getStringExtra("tagNoti");
                    String id = intent.getStringExtra("idNotyRemove");
                    // The idNotyRemove extra is used as the notification key; the one-argument
                    // cancelNotification dismisses the notification with that key.
                    NotificationListenerService.this.cancelNotification(id);
                } else if (intent.getStringExtra("command").equalsIgnoreCase("list")) {
                    Log.i("sfsdf", "New Notifi Service pack Noti = GetObjectNotiAsyn()");
                } else if (intent.getStringExtra("command").equalsIgnoreCase("clearallnoti")) {
                    NotificationListenerService.this.cancelAllNotifications();
                }
            } catch (Exception e) {
            }
        }
    }

    public NotificationCommandReceiver receiver;

    public void onCreate() {
        this.receiver = new NotificationCommandReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");
        instance = this;
        // ContextCompat.registerReceiver with flags is newer than this androidx core: the flag is
        // passed directly where Android knows it (13 and later); before that a signature
        // permission that only this app holds (declared in the manifest) keeps out other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.receiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Mode 0 is MODE_PRIVATE, and apply writes the change in the background.
        SharedPreferences.Editor editor = getSharedPreferences("GLANCE_PLUS", 0).edit();
        editor.putBoolean("ENABLE_NOTI", true);
        editor.apply();
        super.onCreate();
    }

    public void onDestroy() {
        unregisterReceiver(this.receiver);
        SharedPreferences.Editor editor = getSharedPreferences("GLANCE_PLUS", 0).edit();
        editor.putBoolean("ENABLE_NOTI", false);
        editor.apply();
        super.onDestroy();
    }

    public void onNotificationPosted(StatusBarNotification sbn) {
        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        // setPackage limits delivery to this app, and the receiver registered in onCreate for the
        // same action picks up the command.
        intent.setPackage(getPackageName());
        intent.putExtra("command", "list");
        sendBroadcast(intent);
        super.onNotificationPosted(sbn);
    }

    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
        Intent i = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        i.setPackage(getPackageName());
        i.putExtra("command", "list");
        sendBroadcast(i);
        super.onNotificationRemoved(sbn);
    }
}

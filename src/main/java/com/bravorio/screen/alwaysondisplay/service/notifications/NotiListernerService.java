package com.bravorio.screen.alwaysondisplay.service.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

/* The 2020 build's obfuscated library names; Gson is the real class.
import c.f.e.i;
import c.f.e.o;

*/
import android.os.Build;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * Rebroadcasts the package names of all active notifications inside this app whenever one is
 * posted or removed, or when the "list" command arrives.
 */
public class NotiListernerService extends NotificationListenerService {

    // NL Service Receiver (รับคำสั่ง clearall / list)
    public class ServiceCommandReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            Log.e("NL_Service_Receiver", " onReceive\n");
            // getStringExtra returns null when the extra is absent, so an intent without "command"
            // throws here. Only "clearall" and "list" act; other values are ignored.
            if (intent.getStringExtra("command").equals("clearall")) {
                NotiListernerService.this.cancelAllNotifications();
            } else if (intent.getStringExtra("command").equals("list")) {
                NotiListernerService.this.broadcastActiveNotifications();
            }
        }
    }

    public static final int COMMAND_NONE = 0;
    public ServiceCommandReceiver receiver;

    public NotiListernerService() {
        getClass().getSimpleName();
    }

    public void onCreate() {
        super.onCreate();
        this.receiver = new ServiceCommandReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kpbird.nlsexample.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app reach the receiver.
        // ContextCompat.registerReceiver with flags is newer than this androidx core: the flag is
        // passed directly where Android knows it (13 and later); before that a signature
        // permission that only this app holds (declared in the manifest) does the same.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.receiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.receiver);
    }

    // เมื่อมีการรับ Noti
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        broadcastActiveNotifications();
    }

    // เมื่อ Noti หาย
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        broadcastActiveNotifications();
    }

    public final void broadcastActiveNotifications() {
        Log.e("NL_Service_Receiver", " command\n");
        // Add Noti into List
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Adds one entry per active notification and keeps duplicates, so two notifications from
        // one package add its name twice. The log numbers entries from 1.
        for (StatusBarNotification packageName : getActiveNotifications()) {
            arrayList.add(packageName.getPackageName());
            i++;
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            sb.append(" ");
            sb.append(packageName.getPackageName());
            sb.append("\n");
            Log.e("NL_Service_Receiver", sb.toString());
        }

        Intent intent = new Intent("com.kpbird.nlsexample.NOTIFICATION_LISTENER_EXAMPLE");
        // setPackage keeps the result broadcast inside this app.
        intent.setPackage(getPackageName());
        /* The 2020 build's inlined Gson.toJson internals; Gson does the same below.
        i serializer = new i();
        Class listClass = arrayList.getClass();
        StringWriter writer = new StringWriter();
        try {
            serializer.f(arrayList, listClass, serializer.e(writer));
        } catch (IOException e) {
            // The rethrown type must be unchecked, because this method declares no throws clause.
            throw new o(e);
        }
        */
        String json = new Gson().toJson(arrayList);
        // Receivers read the list from "notification_event". The intent is sent even when the list
        // is empty.
        intent.putExtra("notification_event", json);

        // Send broadcast
        sendBroadcast(intent);
    }
}

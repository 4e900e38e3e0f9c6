package com.jalnetor.edgealwaysdisplayproject.Services;

import com.google.firebase.messaging.RemoteMessage;

import app.service.DisplayTaskRunnable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.os.BaseBundle;
import android.os.Handler;

import app.service.MessagingSyncJob;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Objects: MyMessagingService
 * - Firebase Cloud Messaging (FCM) service implementation
 */
public final class MyMessagingService extends FirebaseMessagingService {
    /**
     * Shared across all messages; incrementAndGet starts from 0, so the first id handed out is 1
     * and each later message gets the next number.
     */
    public static final AtomicInteger notificationCounter = new AtomicInteger();


    /**
     * Reads the payload, and if it has any entries, shows title, description and icon_url on the
     * main thread under a new id.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Build the data map lazily from the bundle, skipping reserved keys
        /* The messaging library's own getData(), inlined:
        if (message.data == null) {
            // Only String values are copied, so non-string bundle entries never reach the data
            // map.
            ArrayMap map = new ArrayMap(0);
            BaseBundle bundle = message.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        map.put(key, stringValue);
                    }
                }
            }
            // Cached on the message, so the bundle is scanned only once per message.
            message.data = map;
        }
        */
        Map<String, String> data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        // An empty map, for example one holding only reserved keys, shows nothing and uses no id.
        if (!data.isEmpty()) {
            // Any of these keys may be absent, in which case null is passed on.
            String imageUrl = (String) data.get("icon_url");
            String title = (String) data.get("title");
            String body = (String) data.get("description");
            int id = notificationCounter.incrementAndGet();
            // Posted to the main looper so the display work runs on the main thread.
            new Handler(getMainLooper()).post(new DisplayTaskRunnable(title, body, this, imageUrl, id));
        }
    }

    /**
     * The null check throws before the job is launched; the sync job runs on the IO dispatcher.
     */
    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagingSyncJob(2, null));
    }
}

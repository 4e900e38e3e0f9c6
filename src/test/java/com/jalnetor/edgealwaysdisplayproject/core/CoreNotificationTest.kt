package com.jalnetor.edgealwaysdisplayproject.core

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.Services.MyMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message from the messaging stand-in becomes the app's notification, which opens the splash. */
@RunWith(RobolectricTestRunner::class)
class CoreNotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessageShowsTheAppsNotificationWithItsIcon() {
        val service = Robolectric.setupService(MyMessagingService::class.java)
        val data = Bundle().apply {
            putString("title", "Ocean")
            putString("description", "New wallpaper")
        }
        service.onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(2131755010, notification.smallIcon.resId)
        assertEquals("Ocean", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
    }
}

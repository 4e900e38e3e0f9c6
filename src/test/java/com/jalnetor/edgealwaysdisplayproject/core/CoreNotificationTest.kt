/*
 * Feeds hand-built RemoteMessage data to MyMessagingService and checks what the shadow of
 * NotificationManager records. The first test reads the small icon, the channel and the tap
 * intent, which must open SplashActivity. The second creates PicassoProvider from the manifest's
 * provider entry, writes a 7 by 5 PNG to the cache and waits until the notification's custom view
 * shows a bitmap of that size.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.firebase.messaging.RemoteMessage
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Services.MyMessagingService
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** A push message from the messaging stand-in becomes the app's notification, which opens the splash. */
@RunWith(RobolectricTestRunner::class)
class CoreNotificationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessageShowsTheAppsNotificationWithItsIcon() {
        val service = Robolectric.setupService(MyMessagingService::class.java)
        // Only title and description are set, with no icon_url, so no picture has to load.
        val data = Bundle().apply {
            putString("title", "Ocean")
            putString("description", "New wallpaper")
        }
        // The RemoteMessage is built straight from the data bundle, so no network delivery takes
        // part.
        service.onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if the message produced no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        // Compared as a raw resource id number, so it must equal the id in the R class generated
        // for this build.
        assertEquals(2131755010, notification.smallIcon.resId)
        // The message title, "Ocean", is expected as the channel id.
        assertEquals("Ocean", notification.channelId)
        // savedIntent is the Intent that the PendingIntent was created from.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
    }

    @Test
    fun pushWithAnIconLoadsItsPictureIntoTheNotification() {
        // Android creates the providers the manifest declares when the process starts; Robolectric does not.
        val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        // single picks the one declared entry named PicassoProvider, and creating the provider
        // with its ProviderInfo gives Picasso the context that Picasso.get() needs.
        Robolectric.buildContentProvider(PicassoProvider::class.java).create(declared.single { it.name == PicassoProvider::class.java.name })
        val icon = File(context.cacheDir, "icon.png")
        // A blank 7 by 5 RGB image; the two different sides let the test tell this picture apart
        // from any other bitmap.
        ImageIO.write(BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", icon)
        val data = Bundle().apply {
            putString("title", "Ocean")
            putString("description", "New wallpaper")
            // A file URI, so the picture loads from disk without the network.
            putString("icon_url", Uri.fromFile(icon).toString())
        }
        Robolectric.setupService(MyMessagingService::class.java).onMessageReceived(RemoteMessage(data))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Inflates the notification's RemoteViews into a new FrameLayout and returns the drawable
        // of iconSmall, or null when there is not exactly one notification.
        fun shownIcon() = shadowOf(manager).allNotifications.singleOrNull()?.contentView?.apply(context, FrameLayout(context))
            ?.findViewById<ImageView>(R.id.iconSmall)?.drawable
        var waited = 0
        // Waits for a shown bitmap 7 wide, for at most 200 rounds of 50 ms looper time, because
        // Picasso loads off the main thread and delivers through the main looper.
        while ((shownIcon() as? BitmapDrawable)?.bitmap?.width != 7 && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // Height 5 confirms the same 7 by 5 picture; if the wait ran out, the cast or the
        // comparison fails instead.
        assertEquals(5, (shownIcon() as BitmapDrawable).bitmap.height)
    }
}

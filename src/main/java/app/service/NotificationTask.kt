package app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.text.SpannableString
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Services.MyMessagingService
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.squareup.picasso.Picasso

/**
 * Shows a push message as the app's notification (kind 0 of DisplayTaskRunnable): the title as
 * channel and brand line, the message with the quoted title in bold, and the remote icon once
 * Picasso has loaded it. Tapping it opens the splash.
 */
class NotificationTask(
    val title: String?,
    val message: String?,
    val service: MyMessagingService,
    val iconUrl: String?,
    val id: Int
) : Runnable {

    override fun run() {
        val host = service
        val title = title
        if (title != null) {
            val message = message
            if (message != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share
                // one PendingIntent. FLAG_IMMUTABLE is required on newer Android releases.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    host, 0, Intent(host, SplashActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val constraintSet = RemoteViews(
                    host.packageName,
                    R.layout.mynotification
                )
                constraintSet.setTextViewText(R.id.brandTitle, title)
                val iconUrl = iconUrl
                if (iconUrl.isNullOrEmpty()) {
                    constraintSet.setViewVisibility(R.id.iconSmall, View.GONE)
                }
                // For example, message New wallpaper and title Ocean give New wallpaper
                // "Ocean", with "Ocean" as the bold target.
                val viewText = "$message \"$title\""
                if (ViewUtils.highlightBoldWord(viewText, "\"$title\"") != null) {
                    constraintSet.setTextViewText(
                        R.id.boldText,
                        SpannableString(ViewUtils.highlightBoldWord(viewText, "\"$title\""))
                    )
                } else {
                    constraintSet.setTextViewText(R.id.boldText, viewText)
                }
                // The title serves as the channel id both here and in NotificationChannel,
                // so the two must match. Each distinct title creates its own channel.
                val builder = NotificationCompat.Builder(host, title)
                builder.setSound(
                    RingtoneManager.getDefaultUri(
                        RingtoneManager.TYPE_NOTIFICATION
                    )
                )
                builder.setSmallIcon(2131755010)
                builder.setContentIntent(pendingIntent)
                builder.setOnlyAlertOnce(true)
                builder.setAutoCancel(true)
                builder.setCustomContentView(constraintSet)
                builder.setCustomBigContentView(constraintSet)
                val notificationManager =
                    host.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel =
                    NotificationChannel(
                        title,
                        "Channel aod title",
                        importance
                    )
                notificationManager.createNotificationChannel(notificationChannel)
                // Posted once without the remote icon, then posted again under the same id
                // once Picasso loads it, replacing the first.
                notificationManager.notify(id, builder.build())
                if (!iconUrl.isNullOrEmpty()) {
                    try {
                        Picasso.get().load(iconUrl).into(constraintSet, R.id.iconSmall, id, builder.build())
                    } catch (e: Exception) {
                        // fall back to the bundled placeholder icon
                        Picasso.get().load(2131231279).into(constraintSet, R.id.iconSmall, id, builder.build())
                    }
                } else {
                    constraintSet.setViewVisibility(R.id.iconSmall, View.GONE)
                }
            }
        }
    }
}

/*
 * Defers one of five UI jobs into a Runnable: posting a custom notification for a messaging
 * service, or attaching a clock or animation view to a FrameLayout together with a click action.
 * Each constructor fixes type and stores its arguments in the untyped slots first to fourth plus
 * id. run then casts the slots back according to type. The slot order differs between
 * constructors, so each cast in run must match the constructor that set that type.
 */
package app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.background.ClockView
import app.background.DigitalClockView
import com.airbnb.lottie.LottieAnimationView
import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeDisplayAction
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Services.MyMessagingService
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.squareup.picasso.Picasso

class DisplayTaskRunnable : Runnable {

    /**
     * Selects the branch in run: 0 is the notification, 1 the digital clock, 2 the Lottie
     * animation, 3 the analog clock, and anything else the ClockView.
     */
    val type: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val id: Int

    /**
     * For type 1, third holds the model and fourth the activity, which is the reverse of the view
     * constructor below.
     */
    constructor(
        layout: FrameLayout,
        clockView: DigitalClockView,
        model: AlwaysOnDisplayModel,
        activity: AlwaysHomeActivity,
        id: Int
    ) {
        type = 1
        first = layout
        second = clockView
        third = model
        fourth = activity
        this.id = id
    }

    /**
     * Here type must be 2, 3 or another value, paired with a LottieAnimationView, an
     * AnalogLiveClock or a ClockView.
     */
    constructor(
        layout: FrameLayout,
        view: View,
        activity: AlwaysHomeActivity,
        id: Int,
        model: AlwaysOnDisplayModel,
        type: Int
    ) {
        this.type = type
        first = layout
        second = view
        third = activity
        this.id = id
        fourth = model
    }

    /**
     * For type 0, third holds the icon URL and fourth the service; a null title or message makes
     * run do nothing.
     */
    constructor(
        title: String?,
        message: String?,
        service: MyMessagingService,
        iconUrl: String?,
        notificationId: Int
    ) {
        type = 0
        first = title
        second = message
        fourth = service
        third = iconUrl
        id = notificationId
    }

    override fun run() {
        when (type) {
            0 -> {
                MyMessagingService.notificationCounter
                val host = fourth as MyMessagingService
                val title = first as String?
                if (title != null) {
                    val message = second as String?
                    if (message != null) {
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every such notification
                        // share one PendingIntent that opens SplashActivity.
                        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                            host, 0, Intent(host, SplashActivity::class.java),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        val constraintSet = RemoteViews(
                            host.packageName,
                            R.layout.mynotification
                        )
                        constraintSet.setTextViewText(R.id.brandTitle, title)
                        val iconUrl = third as String?
                        if (iconUrl.isNullOrEmpty()) {
                            constraintSet.setViewVisibility(R.id.iconSmall, View.GONE)
                        }
                        // Example: message New theme and title Aurora give New theme "Aurora", and
                        // the quoted "Aurora" is the part passed for bolding.
                        val viewText = "$message \"$title\""
                        // highlightBoldWord runs twice, once as the null check and once for the
                        // text; a null result falls back to the plain string.
                        if (ViewUtils.highlightBoldWord(viewText, "\"$title\"") != null) {
                            constraintSet.setTextViewText(
                                R.id.boldText,
                                SpannableString(ViewUtils.highlightBoldWord(viewText, "\"$title\""))
                            )
                        } else {
                            constraintSet.setTextViewText(R.id.boldText, viewText)
                        }
                        // The title is the channel id, matching the channel created below.
                        val builder = NotificationCompat.Builder(host, title)
                        builder.setSound(
                            RingtoneManager.getDefaultUri(
                                RingtoneManager.TYPE_NOTIFICATION
                            )
                        )
                        builder.setSmallIcon(2131755010)
                        builder.setContentIntent(pendingIntent)
                        // Only the first posting under this id alerts, so the later re-post with
                        // the icon makes no second sound.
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
                        // Creating a channel whose id already exists keeps that channel, so
                        // repeated titles share one; creation has to come before notify.
                        notificationManager.createNotificationChannel(notificationChannel)
                        // Posts at once with the text; any icon arrives later through Picasso,
                        // which posts again under the same id.
                        notificationManager.notify(id, builder.build())
                        if (!iconUrl.isNullOrEmpty()) {
                            try {
                                // Picasso loads asynchronously and notifies again with a freshly
                                // built notification once the image is set; the catch only sees
                                // exceptions thrown while the request is started.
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

            1 -> {
                // Type 1 reads the model from third and the activity from fourth, matching the
                // first constructor.
                val group = first as FrameLayout
                val clockView = second as DigitalClockView
                val model = third as AlwaysOnDisplayModel
                val activity = fourth as AlwaysHomeActivity
                // Registers the click action on the container through ViewUtils with a 500 ms
                // argument, before the clock view is added.
                ViewUtils.setOnClickWithDelay(
                    group,
                    500L,
                    AlwaysHomeDisplayAction(model, activity, id)
                )
                group.addView(clockView)
            }

            2 -> {
                // Types 2, 3 and the default read the activity from third and the model from
                // fourth, matching the view constructor.
                val group = first as FrameLayout
                val animationView = second as LottieAnimationView
                val activity = third as AlwaysHomeActivity
                val model = fourth as AlwaysOnDisplayModel
                // Each view type passes its own trailing number to AlwaysHomeDisplayAction (4
                // here, 2 and 1 below), so keep each number paired with its view class.
                ViewUtils.setOnClickWithDelay(
                    group,
                    500L,
                    AlwaysHomeDisplayAction(activity, id, model, 4)
                )
                // Playback starts before the view is attached to the container.
                animationView.playAnimation()
                group.addView(animationView)
            }

            3 -> {
                val group = first as FrameLayout
                val clock = second as AnalogLiveClock
                val activity = third as AlwaysHomeActivity
                val model = fourth as AlwaysOnDisplayModel
                ViewUtils.setOnClickWithDelay(
                    group,
                    500L,
                    AlwaysHomeDisplayAction(activity, id, model, 2)
                )
                group.addView(clock)
            }

            else -> {
                val group = first as FrameLayout
                // Any type other than 0 to 3 ends up here, so second must be a ClockView or the
                // cast throws ClassCastException.
                val clockView = second as ClockView
                val activity = third as AlwaysHomeActivity
                val model = fourth as AlwaysOnDisplayModel
                ViewUtils.setOnClickWithDelay(
                    group,
                    500L,
                    AlwaysHomeDisplayAction(activity, id, model, 1)
                )
                group.addView(clockView)
            }
        }
    }
}

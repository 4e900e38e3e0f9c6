package app.ads

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DownloadCallback
import app.download.WallpaperDownloader
import app.sheet.SwitchRunnable
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity
import com.jalnetor.edgealwaysdisplayproject.utils.RequestState
import com.jalnetor.edgealwaysdisplayproject.utils.getDownloadsDirectory
/* Used only by the library branches left out below.
import app.backends.DefaultBackend
import app.core.AdManager
import app.events.ScheduleCallback
import app.persistence.EventStore
import app.scheduling.EventScheduler
import app.store.MetadataFileStore
import app.store.MetadataJson
import app.transport.EventDestination
import app.transport.TransportEvent
import app.util.CloseUtils
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5_2
import com.applovin.impl.fc
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.sb
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.vungle.ads.internal.n0_2
*/
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicMarkableReference

// Runs one of several tasks selected by [kind]; the four slots hold that task's arguments.
class BackgroundTask : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 13 have their own branches; any other value runs
     * the session-metadata branch.
     */
    @JvmField
    val kind: Int
    /**
     * The slots are untyped and each branch casts them, so a wrong slot type for a kind fails only
     * when run() executes.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(mainLayout: ConstraintLayout, handler: Handler, adController: AdManager, onDurationComplete: ActionCallback) {
        // Always kind 1. The controller goes in first and the layout in second, matching the casts
        // in branch 1.
        this.kind = 1
        this.second = mainLayout
        this.fourth = handler
        this.first = adController
        this.third = onDurationComplete
    }

    /**
     * Slot order must match the casts in the branch chosen by kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val adController = this.first as AdManager
                val strings = this.second as Array<String>
                val handler = this.fourth as Handler
                // Advances, then clamps at 4, so the last string repeats once reached. For
                // example, index 4 becomes 5 and is set back to 4. strings needs at least 5
                // entries.
                adController.switcherIndex++
                if (adController.switcherIndex == 5) {
                    adController.switcherIndex = 4
                }
                val str = strings[adController.switcherIndex]
                val textSwitcher = this.third as TextSwitcher
                textSwitcher.setText(str)
                // Schedules switcherTask again after 2000 ms. Branch 1 cancels it with
                // removeCallbacks.
                handler.postDelayed(adController.switcherTask!!, 2000L)
            }
            1 -> {
                val mainLayout = this.second as ConstraintLayout
                val handler = this.fourth as Handler
                val adController = this.first as AdManager
                val callback = this.third as ActionCallback
                mainLayout.visibility = View.GONE
                // Drops pending switcherTask posts so the text stops changing once the layout is
                // hidden. The callback runs after that.
                handler.removeCallbacks(adController.switcherTask!!)
                callback.execute()
            }
            /* Kinds 2-9, 11-13 and else are library copies (datatransport, AppLovin, Vungle, Crashlytics);
               nothing builds them.
            2 -> {
                val destination = this.second as EventDestination
                val callback = this.third as ScheduleCallback
                val event = this.fourth as TransportEvent?
                val scheduler = this.first as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(destination.backendName)
                    // An unregistered backend is passed to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        val message = "Transport backend '" + destination.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // A backend that is not a DefaultBackend raises ClassCastException, which
                        // the catch below passes to the callback.
                        val decoratedEvent = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = GuardedTask(scheduler, destination, decoratedEvent, 7)
                        (guard as EventStore).runCriticalSection(task)
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
            // Branches 3 to 9 and 11 to 13 forward the four slots, in this order, to a static
            // helper.
            3 -> {
                val activity = this.third as Activity?
                val str = this.fourth as String?
                c5_2.b(this.first as c5_2?, this.second as com.applovin.impl.adview.a_2?, activity, str)
            }
            4 -> {
                val adView = this.third as AppLovinAdView?
                val errorCode = this.fourth as AppLovinAdViewDisplayErrorCode?
                fc.H(this.first as AppLovinAdViewEventListener?, this.second as AppLovinAd?, adView, errorCode)
            }
            5 -> {
                val value = this.third
                val items = this.fourth as List<*>?
                la.b(this.first as la?, this.second as ka?, value, items)
            }
            6 -> {
                val context = this.third as Context?
                val observer = this.fourth as AppLovinFullscreenAdViewObserver?
                sb.a(this.first as sb?, context, observer, this.second as ViewGroup?)
            }
            7 -> {
                val listener = this.third as com.applovin.impl.sdk.c_2.c_3?
                val result = this.fourth as com.applovin.impl.sdk.c_2.a_2?
                com.applovin.impl.sdk.c_2.b(this.first as com.applovin.impl.sdk.c_2?, this.second as File?, listener, result)
            }
            8 -> {
                val imageView = this.third as ImageView?
                val uri = this.fourth as Uri?
                ImageViewUtils.d(this.first as com.applovin.impl.sdk.j?, this.second as String?, imageView, uri)
            }
            9 -> {
                val firstValue = this.third as String?
                val secondValue = this.fourth as String?
                com.applovin.impl.v_2.a(this.first as com.applovin.impl.v_2?, this.second as com.applovin.impl.v_2.b_2?, firstValue, secondValue)
            }
            */
            10 -> {
                val url = this.first as String?
                val context = this.fourth as Context?
                val downloader = this.second as WallpaperDownloader
                val callback = downloader.callback as DownloadCallback
                val filename = this.third as String
                var outputStream: OutputStream? = null
                var connection: HttpURLConnection? = null
                var inputStream: InputStream? = null
                try {
                    connection = URL(url).openConnection() as HttpURLConnection
                    connection.connect()
                    // Only HTTP 200 writes a file. Any other status posts SwitchRunnable mode 28 to
                    // the downloader's handler and sends no state change here.
                    if (connection.responseCode == 200) {
                        val contentLength = connection.contentLength
                        inputStream = connection.inputStream
                        // filename must contain a dot, or substring throws and the catch reports
                        // Error. For example, "a.jpg" gives base "a", extension ".jpg" and temp
                        // file "atemp.jpg".
                        val extension = filename.substring(filename.lastIndexOf("."))
                        val baseName = filename.substring(0, filename.lastIndexOf('.'))
                        // Data goes to a temp name first, so a partial download never sits under
                        // the final name.
                        val tempFile = File(getDownloadsDirectory(context!!) + "/" + baseName + "temp" + extension)
                        if (tempFile.exists()) {
                            tempFile.delete()
                        }
                        // filePath is recorded before the stream opens so the catch block can
                        // delete a partial file.
                        downloader.filePath = tempFile.absolutePath
                        outputStream = FileOutputStream(downloader.filePath as String)
                        val buffer = ByteArray(4096)
                        var total = 0L
                        var lastProgress = 0
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            total += read.toLong()
                            // contentLength is -1 when the server sends no length. Progress is
                            // then not reported, but the download continues.
                            if (contentLength > 0) {
                                // Computed in Long, so 100 * total cannot overflow Int. For
                                // example, 2500 of 10000 bytes gives 25. The UI is updated only
                                // when the percentage rises, at most about 100 times.
                                val progress = (100 * total / contentLength).toInt()
                                if (progress > lastProgress) {
                                    (callback.activity as WallpapersActivity).sendDownloadBroadcast(callback.position, "" + progress, true)
                                    lastProgress = progress
                                }
                            }
                            outputStream.write(buffer, 0, read)
                        }
                        // The file is renamed to its final name only after the whole stream has
                        // been read.
                        tempFile.renameTo(File(getDownloadsDirectory(context) + "/" + filename))
                        callback.onStateChanged(RequestState.Finished)
                    } else {
                        (downloader.handler as Handler).post(SwitchRunnable(downloader, 28))
                    }
                } catch (e: Exception) {
                    // Any failure, such as a bad URL or a filename without a dot, reports Error
                    // and deletes the partial temp file.
                    callback.onStateChanged(RequestState.Error)
                    File(downloader.filePath as String).delete()
                } finally {
                    // Close errors are ignored; disconnect still runs.
                    try {
                        outputStream?.close()
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    connection?.disconnect()
                }
            }
            /*
            11 -> {
                n0_2.c(this.first as Context, this.second as String, this.third as n0_2, this.fourth as Lazy<*>)
            }
            12 -> {
                com.vungle.ads.internal.load.e_2.a(
                    this.first as File,
                    this.second as com.vungle.ads.internal.load.e_2,
                    this.third as com.vungle.ads.internal.downloader.n_2,
                    this.fourth as com.vungle.ads.internal.load.i
                )
            }
            13 -> {
                com.vungle.ads.internal.load.n_2.a(
                    this.first as com.vungle.ads.internal.load.l_2,
                    this.second as com.vungle.ads.internal.util.x_2,
                    this.third as com.vungle.ads.internal.downloader.o_2,
                    this.fourth as com.vungle.ads.internal.executor.l_2
                )
            }
            else -> {
                // Persists the user id, custom keys and rollout state for sessionId.
                val adManager = this.first as AdManager
                val reference = (adManager.userIdReference as AtomicMarkableReference<*>).reference as String?
                val sessionId = this.second as String?
                val store = adManager.metadataStore as MetadataFileStore
                // The user-data file is written only when a user id is set.
                if (reference != null) {
                    val userId = (adManager.userIdReference as AtomicMarkableReference<*>).reference as String?
                    store.fileStore.getSessionFile(sessionId, "user-data").let { file ->
                        var bufferedWriter: BufferedWriter? = null
                        try {
                            // A JSON object with a single "userId" key, written in
                            // MetadataFileStore.CHARSET.
                            val userMetaJson = MetadataJson().put("userId", userId)
                            val fos = FileOutputStream(file)
                            bufferedWriter = BufferedWriter(OutputStreamWriter(fos, MetadataFileStore.CHARSET))
                            bufferedWriter.write(userMetaJson.toString())
                            bufferedWriter.flush()
                        } catch (e: Exception) {
                            // A failed user-data write is only logged; custom keys and rollouts
                            // are still written.
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                        } finally {
                            CloseUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                        }
                    }
                }
                val userCustomKeys = this.third as Map<*, *>
                // An empty map or list skips its write.
                if (userCustomKeys.isNotEmpty()) {
                    store.writeKeyData(sessionId, userCustomKeys, false)
                }
                val rolloutsStateToPersist = this.fourth as List<*>
                if (rolloutsStateToPersist.isNotEmpty()) {
                    store.writeRolloutState(sessionId, rolloutsStateToPersist)
                }
            }
            */
        }
    }
}

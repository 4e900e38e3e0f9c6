/*
 * Downloads a preset wallpaper from the grid against a JDK HttpServer bound to a free loopback
 * port, which serves 10000 known bytes. The test gives the active network a Wi‑Fi transport, opens
 * WallpapersActivity, and points grid item 3 at the server. It rebinds that row and taps it, then
 * polls the main looper until the file exists and the row hides its type icon and overlay. A
 * second tap on the finished row must set RESULT_OK with the file path. The server is stopped in
 * finally, so the port is released even when an assertion fails.
 */
package com.jalnetor.edgealwaysdisplayproject.dl

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.DownloadViewHolder
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem
import com.jalnetor.edgealwaysdisplayproject.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** Downloading a preset wallpaper of the grid, served by a loopback server the test starts. */
@RunWith(RobolectricTestRunner::class)
class DlWallpaperDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Robolectric does not run real layout passes, and a RecyclerView creates and binds view
     * holders only after measure and layout. This is called again after every adapter change, so
     * findViewHolderForAdapterPosition can find the row.
     */
    private fun laidOut(recyclerView: RecyclerView): RecyclerView {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return recyclerView
    }

    @Test
    fun tappingAMissingPresetDownloadsItAndTheGridShowsIt() {
        // Each byte is its index cut to a signed byte, so the final content check catches
        // truncated or reordered data as well as a missing file.
        val bytes = ByteArray(10000) { it.toByte() }
        // Port 0 lets the system pick a free port, read back later from server.address. A backlog
        // of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/wall_1.jpg") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The shadow capabilities give the active network a Wi‑Fi transport, so the app sees a
            // Wi‑Fi connection.
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

            val activity = Robolectric.buildActivity(WallpapersActivity::class.java).setup().get()
            // This drains work that setup posted to the main looper, so the wallpapers list and
            // the grid are ready to read.
            shadowOf(Looper.getMainLooper()).idle()
            // The first downloadable preset, with its URL pointed at the loopback server.
            val preset = activity.wallpapers[3] as WallpaperItem
            val url = "http://127.0.0.1:" + server.address.port + "/wall_1.jpg"
            // The replacement keeps the preset's filePath and model and only swaps in the loopback
            // URL, so the download writes to the same file the checks read.
            activity.wallpapers[3] = WallpaperItem(0, false, "wall_1", preset.filePath, url, preset.model)
            val file = File(preset.filePath)
            // The file must be missing first, so the tap takes the download path rather than
            // opening the preview.
            assertFalse(file.exists())
            val grid = laidOut(activity.findViewById(R.id.recycler_view))
            // notifyItemChanged makes the adapter rebind row 3 with the replaced item. The layout
            // that follows carries out the rebind.
            grid.adapter!!.notifyItemChanged(3)
            laidOut(grid)
            grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

            // Waits for the download thread, then lets the row rebind with the file.
            val deadline = System.currentTimeMillis() + 10000
            // Each pass sleeps 20 ms and drains callbacks the download thread posted to the main
            // looper. It then lays out again and fetches the holder afresh, because a rebind can
            // attach row 3 to another holder instance.
            var holder = grid.findViewHolderForAdapterPosition(3) as DownloadViewHolder
            while (System.currentTimeMillis() < deadline &&
                !(file.exists() && holder.typeIcon.visibility == View.GONE && holder.overlayContainer.visibility == View.GONE)) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                laidOut(grid)
                holder = grid.findViewHolderForAdapterPosition(3) as DownloadViewHolder
            }
            assertArrayEquals(bytes, file.readBytes())
            assertEquals(View.GONE, holder.typeIcon.visibility)
            assertEquals(View.GONE, holder.overlayContainer.visibility)

            // Tapped again, the downloaded preset goes back to the preview with its file.
            holder.itemView.performClick()
            // On the second tap the file already exists, so the row returns it to the caller
            // instead of downloading again.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(preset.filePath, shadowOf(activity).resultIntent.getStringExtra("wallpaperFiePath"))
        } finally {
            server.stop(0)
        }
    }
}

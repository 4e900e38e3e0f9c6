package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import databinding.WallpapersBinding
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpaperItemUpdater
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity

// Download progress of one wallpaper for the wallpapers list.
class WallpaperDownloadReceiver(val target: WallpapersActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extra = intent.getIntExtra("position", 0)
        val str = intent.getStringExtra("percentage")
        val booleanExtra = intent.getBooleanExtra("isdownloading", false)
        val v = target
        // Positions outside the list are dropped. The update is posted, so it runs later
        // on the list's thread.
        if (v.wallpapers.size > extra) (v.binding.value as WallpapersBinding).recyclerView.post(WallpaperItemUpdater(v, extra, booleanExtra, str))
    }
}

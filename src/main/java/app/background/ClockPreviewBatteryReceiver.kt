package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockPreviewAlignmentActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp

// Battery level for the clock preview screen's battery text.
class ClockPreviewBatteryReceiver(val target: ClockPreviewAlignmentActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra("level", -1)
        val scale = intent.getIntExtra("scale", -1)
        // Truncated to a whole percent, e.g. 45.9 becomes 45.
        val batteryLevel = (level * 100.0f / scale).toInt()
        val v = target
        if (v.showBattery && MyApp.currentAodModel.isBatteryShow) {
            (v.findViewById<View>(2131363025) as TextView).text = "$batteryLevel %"
            (v.findViewById<View>(2131363025) as TextView).visibility = View.VISIBLE
        } else {
            (v.findViewById<View>(2131363025) as TextView).visibility = View.GONE
        }
    }
}

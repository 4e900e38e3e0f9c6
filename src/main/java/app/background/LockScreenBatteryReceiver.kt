package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity

// Battery level for the always-on lock screen's battery text.
class LockScreenBatteryReceiver(val target: MainLockServiceActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra("level", -1)
        val scale = intent.getIntExtra("scale", -1)
        val batteryLevel = (level * 100.0f / scale).toInt()
        val v = target
        if (v.batteryReady && v.model.isBatteryShow) {
            (v.findViewById<View>(2131363025) as TextView).text = "$batteryLevel %"
            (v.findViewById<View>(2131363025) as TextView).visibility = View.VISIBLE
        } else {
            (v.findViewById<View>(2131363025) as TextView).visibility = View.GONE
        }
    }
}

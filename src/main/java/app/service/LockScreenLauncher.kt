package app.service

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService

/**
 * Opens the always-on lock screen from the service (kind 9 of app.sheet.SwitchRunnable): a new
 * task, started through a PendingIntent. Failures are only printed and the service carries on.
 */
class LockScreenLauncher(val service: MainControlService) : Runnable {

    override fun run() {
        Log.e("TAG", "showLockAlwaysOnDisplay: ")
        try {
            val intent = Intent(service, MainLockServiceActivity::class.java)
            intent.addFlags(268435456)
            intent.addFlags(134217728)
            intent.addFlags(67108864)
            intent.addFlags(536870912)
            intent.addFlags(1073741824)
            PendingIntent.getActivity(service, 0, intent, 201326592).send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

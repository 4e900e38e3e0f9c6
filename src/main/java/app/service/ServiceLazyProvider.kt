/*
 * Supplies a value for the MainControlService chosen by type: type 0 gives a SwitchRunnable built
 * with the service, type 1 the charging settings loaded for it, and any other type its
 * NotificationManager. Each invoke builds or fetches the value anew, since nothing is cached here.
 */
package app.service

import app.sheet.SwitchRunnable
import android.app.NotificationManager
import android.content.Context
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.utils.loadChargingModel

class ServiceLazyProvider(val service: MainControlService, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                MainControlService.isRunning
                return SwitchRunnable(service, 9)
            }

            1 -> {
                MainControlService.isRunning
                return loadChargingModel(service)
            }

            else -> {
                MainControlService.isRunning
                return service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
        }
    }
}

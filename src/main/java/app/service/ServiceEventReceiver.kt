/*
 * Routes broadcasts to a MainControlService, with the constructor type choosing the handler. Type
 * 0 turns level and scale extras into a battery percentage and, while the screen is off, adds or
 * removes the overlay. Type 1 schedules the service's delayed runnable when the feature is enabled
 * and the phone is charging. Type 2 runs a ServiceEventType command, and any other type reacts to
 * unlock and screen on or off. flagG gates that scheduling: screen-off sets it when posting, and
 * unlock, screen-on or CustomLockBoolean clear it.
 */
package app.service

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.util.Log
/* import app.ads.IntCallback
import app.dispatch.SlidingPanel */
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.loadChargingModel

class ServiceEventReceiver(val service: MainControlService, val type: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (type) {
            0 -> {
                // Missing extras default to -1; a null intent leaves scale null, so checkNotNull
                // below throws IllegalStateException.
                val level = intent?.getIntExtra("level", -1)
                val scale: Int? = intent?.getIntExtra("scale", -1)
                // Example: level 45 and scale 100 give 4500 / 100 = 45.0 percent.
                val levelPercent = if (level != null) (level * 100).toFloat() else 0.0f
                service.batteryLevel = levelPercent / checkNotNull(scale?.toFloat())
                // Low battery needs both a level under 30 percent and the isBelowCharge setting.
                service.isLowBattery =
                    service.batteryLevel < 30.0f && loadAlwaysOnDisplay(context).isBelowCharge
                val instance = MyApp.instance
                // With the screen on nothing more happens; otherwise ViewUtils.isProgressBelow
                // decides whether the overlay is added or removed.
                if (!MyApp.isScreenOn) {
                    service.shouldShowOverlay = ViewUtils.isProgressBelow(service, service.batteryLevel)
                    if (service.shouldShowOverlay) {
                        service.addOverlay()
                        return
                    } else {
                        service.removeOverlay()
                        return
                    }
                }
            }

            // Loads the settings twice, and both checks must hold before the runnable is posted.
            1 -> if (loadAlwaysOnDisplay(
                    context
                ).isServiceEnabled && loadAlwaysOnDisplay(context).isPhoneOnCharge
            ) {
                // The runnable from secondLazy is posted after 500 ms on the value of unusedLazy,
                // and unlock and screen-on cancel this same pair below.
                service.unusedLazy.value.postDelayed(
                    service.secondLazy.value,
                    500L
                )
            }

            2 -> {
                // The data extra must hold a ServiceEventType; a null value leaves the receiver
                // idle.
                val eventType = intent?.getSerializableExtra("data") as ServiceEventType?
                if (eventType != null) {
                    when (eventType) {
                        ServiceEventType.MainServiceHide -> service.removeOverlay()
                        ServiceEventType.MainServiceShow -> service.addOverlay()
                        ServiceEventType.StopMainService -> {
                            // Leaves the foreground state and removes its notification before
                            // stopSelf ends the service.
                            service.stopForeground(true)
                            service.stopSelf()
                        }

                        ServiceEventType.NotificationUpdate -> {
                            val batteryManager =
                                service.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                            // Here the level comes straight from the BatteryManager capacity as a
                            // whole percent, not from level and scale.
                            service.batteryLevel =
                                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                                    .toFloat()
                            service.shouldShowOverlay = ViewUtils.isProgressBelow(service, service.batteryLevel)
                            val stringExtra = intent.getStringExtra("data2")
                            if (stringExtra != null) {
                                // flagO is set only once, on the first data2 message that arrives
                                // while no overlay is due; later messages find it already true.
                                if (!service.shouldShowOverlay && !service.flagO) {
                                    service.flagO = true
                                    // Constructed only for its side effects; the instance is not
                                    // kept.
                                    // The overlay message panel of an older build; nothing sends NotificationUpdate.
                                    /*
                                    SlidingPanel(
                                        service,
                                        stringExtra,
                                        IntCallback(service, 9),
                                        2038
                                    )
                                    */
                                }
                            }
                        }

                        ServiceEventType.ChangeInSettingsValues -> {

                            // Copies enabled and progress from freshly loaded charging settings
                            // into the service's batteryAlertSettings value, so later reads see
                            // the new values.
                            val loadChargingModel = loadChargingModel(service)
                            MainControlService.isRunning
                            val value = service.batteryAlertSettings.value
                            (value as EdgeSettings).isEnabled = loadChargingModel.isEnabled
                            (service.batteryAlertSettings.value as EdgeSettings).progress =
                                loadChargingModel.progress
                            return
                        }

                        // Clearing flagG lets the next screen-off post the runnable again.
                        ServiceEventType.CustomLockBoolean -> service.flagG = false

                        else -> {}
                    }
                }
            }

            else -> when (intent?.action) {
                // Unlock clears flagG and cancels any runnable still waiting from screen-off.
                Intent.ACTION_USER_PRESENT -> {
                    Log.d("TAG", "Phone unlocked")
                    service.flagG = false
                    service.unusedLazy.value.removeCallbacks(service.secondLazy.value)
                }

                // Setting MyApp.isScreenOn makes type 0 skip overlay updates, and the keyguard
                // check below only logs.
                Intent.ACTION_SCREEN_ON -> {
                    MyApp.isScreenOn = true
                    service.flagG = false
                    service.unusedLazy.value.removeCallbacks(service.secondLazy.value)
                    val keyguardManager =
                        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (keyguardManager.isKeyguardSecure) {
                        Log.d("TAG", "Phone 1")
                    } else {
                        Log.d("TAG", "Phone 2")
                    }
                }

                Intent.ACTION_SCREEN_OFF -> {
                    MyApp.isScreenOn = false
                    Log.d("TAG", "Phone ACTION_SCREEN_OFF")
                    // Recomputes low battery from the capacity percent with the same 30 percent
                    // threshold and the isBelowCharge setting.
                    service.isLowBattery =
                        (service.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(
                            BatteryManager.BATTERY_PROPERTY_CAPACITY
                        ) < 30 && loadAlwaysOnDisplay(
                            context
                        ).isBelowCharge
                    // flagG allows one posting per screen-off until something clears it.
                    if (loadAlwaysOnDisplay(context).isServiceEnabled && !service.isLowBattery && !service.flagG) {
                        service.flagG = true
                        service.unusedLazy.value.postDelayed(
                            service.secondLazy.value,
                            500L
                        )
                        return
                    }
                }
            }
        }
    }
}

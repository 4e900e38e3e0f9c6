package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.colorpicker.ColorPickerLauncher
import enums.ColorType
import enums.GradientType
import model.GradientDetails

// The colour picker's "ok" result for the launcher that opened it.
class ColorPickResultReceiver(val target: ColorPickerLauncher) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Only the "ok" action is handled; anything else is ignored.
        if ("ok" == action) {
            val launcher = target
            if (launcher.pickerStyle === ColorType.PLAIN) {
                val listener = launcher.dialogListener
                // A missing color extra is reported as -1.
                if (listener != null) listener.onColorSelected(intent.getIntExtra("color", -1))
            } else {
                val serializableExtra = intent.getSerializableExtra("colors")
                var gradient = if (serializableExtra is GradientDetails) serializableExtra else null
                if (gradient == null) {
                    // A missing or wrongly typed extra falls back to a two-entry linear
                    // gradient.
                    gradient = GradientDetails(ArrayList(listOf(-1, -1)), GradientType.LINEAR, 1)
                }
                val host = launcher.gradientListener
                if (host != null) host.saveColorList(gradient)
            }
            // The picker receiver is removed after one result. Errors from unregistering
            // are printed and not rethrown.
            try {
                val receiver: BroadcastReceiver? = launcher.colorReceiver
                if (receiver != null) {
                    launcher.context?.unregisterReceiver(receiver)
                    launcher.colorReceiver = null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}

/*
 * Builds one of three overlay pieces for the host, chosen by type: type 0 gives window layout
 * parameters, type 1 fetches the system layout inflater, and any other type inflates one layout
 * with the inflater held in the host's lazy value.
 */
package app.overlay

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import app.dispatch.AdController

class OverlayViewFactory(val host: AdController, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val displayMetrics = DisplayMetrics()
                (host.windowManager as WindowManager).defaultDisplay.getRealMetrics(
                    displayMetrics
                )
                // Real metrics include the system bars, so this height spans the whole physical
                // screen.
                val height = displayMetrics.heightPixels
                return WindowManager.LayoutParams(
                    -1,
                    height,
                    2,
                    67384,
                    -3
                )
            }

            1 -> return (host.context as Context).getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater

            else -> return ((host.inflaterLazy as Lazy<*>).value as LayoutInflater).inflate(
                2131558740,
                null
            )
        }
    }
}

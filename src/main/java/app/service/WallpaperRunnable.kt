package app.service

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
/* import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer */
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import java.io.Serializable

/** Runnable shared by several callers; [kind] selects which action runs. */
class WallpaperRunnable : Runnable {
    val kind: Int
    val target: Any?
    val code: Int
    val arg: Any?

    constructor(code: Int, target: Any?, arg: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.code = code
        this.arg = arg
    }

    /**
     * Shortcut for kind 0, where the engine is the target, the service is the arg, and code is
     * compared through ViewUtils.isProgressBelow.
     */
    constructor(engine: EdgeWallpaperEngine, service: WallpaperServiceMain, code: Int) {
        kind = 0
        target = engine
        arg = service
        this.code = code
    }

    /**
     * Each kind casts target and arg to its own expected types, so a mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as EdgeWallpaperEngine).let {
                    // The flag is set before refresh so that the redraw uses the new value.
                    it.showBorder =
                        ViewUtils.isProgressBelow((arg as WallpaperServiceMain), code.toFloat())
                    it.refresh()
                }
            }

            /* androidx.activity result dispatch, AppLovin ad placer, androidx.browser and profile-installer callbacks (library code; only kind 0 is used).
            1 -> {
                val registry = target as c.j
                val result = (arg as C3.f_2).b
                val key = registry.a.get(code) as String?
                if (key != null) {
                    val callbackAndContract = registry.e_3.get(key) as e.f_2?
                    if (callbackAndContract?.a == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        if (registry.d.remove(key))
                            callbackAndContract.a.b(result)
                    }
                }
            }

            2 -> {
                val registry = target as c.j
                val exception = arg as IntentSender.SendIntentException
                // The exception travels inside an intent, passed on with the same code and 0 as
                // the result code.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        exception
                    )

                registry.a(code, 0, intent)
            }

            3 -> {
                val maxAdPlacer = target as MaxAdPlacer?
                val positions = arg as Collection<*>?

                MaxAdPlacer.b(maxAdPlacer, code, positions)
            }

            4 -> {
                (target as s.r_2).onGreatestScrollPercentageIncreased(code, arg as Bundle?)
            }

            else -> {
                (target as w0.a_2).b.i(arg as Serializable?, code)
            }
            */
        }
    }
}

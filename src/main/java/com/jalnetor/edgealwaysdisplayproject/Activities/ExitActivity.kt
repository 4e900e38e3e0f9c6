/*
 * Shows an exit screen that measures the physical screen diagonal, loads a native ad into the
 * banner slot, and sends taps on its options to other activities. onCreate sets this activity as
 * the click listener for the option views. onClick starts the chosen activity and then finishes
 * this one. The clock options write a clock type into the shared MyApp.currentAodModel before
 * ClockDetailActivity opens.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import app.ads.AdManager
import databinding.ActivityExitBinding
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import java.util.Locale

class ExitActivity :  BaseActivity(),View.OnClickListener {
    /**
     * Lazy, so inflation waits until setContentView first reads binding, when layoutInflater is
     * available, rather than running at construction.
     */
    private val binding by lazy { ActivityExitBinding.inflate(layoutInflater) }
    private val nativeAd= AdManager()
    private var isLargeScreen =true
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * If the model already begins with the manufacturer (compared in lowercase), the model is
         * returned alone so the name is not doubled; manufacturer "acme" with model "Acme X1"
         * gives "Acme X1", while model "X1" gives "acme X1".
         */
        fun getDeviceName(): String {
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            return if (model.lowercase(Locale.getDefault())
                    .startsWith(manufacturer.lowercase(Locale.getDefault()))
            ) {
                model
            } else "$manufacturer $model"
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val size = Point()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // getRealSize reports the full physical pixel size, including system bars, so the diagonal
        // covers the whole panel.
        display.getRealSize(size)
        var metrics: DisplayMetrics = this.resources.displayMetrics
        val width = size.x
        val height = size.y
        // Screen diagonal in inches
        val x = Math.pow(width / metrics.xdpi.toDouble(), 2.0)
        // Pixels divided by dots per inch give inches on each axis. For example, 1080x2340 px at
        // 400 dpi gives 2.7 and 5.85 inches, and the square root of their squared sum is about
        // 6.44.
        val y = Math.pow(height / metrics.ydpi.toDouble(), 2.0)
        val screenInches = Math.sqrt(x + y)

        // The diagonal is rounded to one decimal before comparing, so 5.76 becomes 5.8 and counts
        // as large, while 5.74 becomes 5.7 and does not.
        if ((Math.round(screenInches * 10.0) / 10.0) >= 5.8) {
            isLargeScreen=true
        } else if ((Math.round(screenInches * 10.0) / 10.0) < 5.8) {
            isLargeScreen=false
        }
        // These two model names are always treated as large, whatever was measured; they must
        // match getDeviceName's combined output.
        if (getDeviceName().equals("Samsung SM-M115F", ignoreCase = true) ||
            getDeviceName().equals("Samsung SM-A115F", ignoreCase = true)
        ) {
            isLargeScreen=true
        }
        if (isLargeScreen){
            nativeAd.nativeId = "ADMOB_NATIVE_EXIT"
            nativeAd.loadNativeAd(this, binding.nativeBanner , R.layout.native_exit_activity_small)
        }else {
            nativeAd.nativeId = "ADMOB_NATIVE_EXIT"
            nativeAd.loadNativeAd(this, binding.nativeBanner, R.layout.native_exit_activity_small)
        }
          binding.apply {
              tvDigital.setOnClickListener(this@ExitActivity)
              tvHybrid.setOnClickListener(this@ExitActivity)
              tvAlwaysTurnOn.setOnClickListener(this@ExitActivity)
              tvMoreApp.setOnClickListener(this@ExitActivity)
              btnCreateEdge.setOnClickListener(this@ExitActivity)
              tvDigital.setOnClickListener(this@ExitActivity)
              tvAnalog.setOnClickListener(this@ExitActivity)
              titleDigital.isSelected =true
              titleHybrid.isSelected = true
              titleAnalogue.isSelected =true
              titlePremitive.isSelected =true
          }
        // Tapping cvMain closes this screen, with the tap debounced at 1000 ms.
        ViewUtils.setOnClickWithDelay(binding.cvMain,1000) {
            finish()
        }
    }
    override fun onClick(v: View) {
        when(v.id)
        {
            // The clock type is set on the current AOD model before ClockDetailActivity opens.
            R.id.tvDigital->{
                MyApp.currentAodModel.clockType= ClockType.Digital
                startActivity(Intent(this, ClockDetailActivity::class.java))
                }
            R.id.tvHybrid->{
                MyApp.currentAodModel.clockType= ClockType.Hybrid
                startActivity(Intent(this, ClockDetailActivity::class.java))
                 }
            R.id.btnCreateEdge->{
                startActivity(Intent(this, AddEdgeLightningActivity::class.java))
                }
            R.id.tvAlwaysTurnOn->{
                startActivity(Intent(this, AlwaysHomeActivity::class.java))
            }
            R.id.tvMoreApp->{
                startActivity(Intent(this, ThanksActivity::class.java))
                }
            R.id.tvAnalog->{
                }

        }
        // Runs after every click that reaches onClick, so this screen closes once any option is
        // tapped, after any activity launch.
        finish()
    }
}

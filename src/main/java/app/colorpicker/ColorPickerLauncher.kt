/*
 * Configures the color picker and opens it either as ColorPickerActivity or as a
 * ColorPickerDialog. Callers set the public fields (mode, style, index, gradient details, labels)
 * and then call show(). In activity mode, show() registers an EventReceiver for the "ok" and
 * "cancel" broadcasts sent by the picker's buttons, fills the picker config through one of two
 * coroutine classes, then starts the activity. In dialog mode, it builds a ColorConfig and passes
 * an AddItemBinding as the listener. isLaunching rejects a second show() call while one is
 * running.
 */
package app.colorpicker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.background.EventReceiver
import callbacks.AddItemBinding
import com.custom.colorpicker.ColorPickerActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ColorPickListener
import dialog.ColorPickerDialog
import enums.ColorType
import enums.GradientType
import enums.PickerMode
import interfaces.ColorListener
import config.ColorConfig
import model.GradientDetails

class ColorPickerLauncher(
    context: Context,
) {
    /**
     * mContext and context hold the same object; context is only the nullable view of it used in
     * show().
     */
    val mContext: Context = context;

    val context: Context? = context;

    @JvmField var pickerMode: PickerMode = PickerMode.ACTIVITY;

    @JvmField var pickerStyle: ColorType = ColorType.PLAIN;

    var colorReceiver: BroadcastReceiver? = null;

    /**
     * Cleared only at the end of each branch of show(); if something throws before that, later
     * show() calls return at once.
     */
    private var isLaunching = false;

    /*colors*/
    @JvmField var selectedIndex: Int = -1;
    /**
     * Seven preset colors in rainbow order, from violet to red.
     */
    private val colorList: ArrayList<Int> = arrayListOf(
        Color.parseColor("#9400D3"), Color.parseColor("#4B0082"), Color.parseColor("#0000FF"), Color.parseColor("#00FF00"), Color.parseColor("#FFFF00"),
        Color.parseColor("#FF7F00"), Color.parseColor("#FF0000")
    )

    /*gradient values*/
    @JvmField var gradientType: GradientType = GradientType.LINEAR;
    /**
     * Must be assigned before show() runs in dialog mode with a non-plain style, or an
     * UninitializedPropertyAccessException is thrown there.
     */
    lateinit var gradientDetails: GradientDetails;
    @JvmField var gradientIndex: Int = -1;
    /**
     * colorCount and animate are fixed and reach only the gradient dialog's config.
     */
    @JvmField val colorCount: Int = 2;
    @JvmField val animate: Boolean = true;

    /*strings*/
    @JvmField var titleText: String = context.getString(2131951792);
    @JvmField var hintText: String = context.getString(2131951791);
    @JvmField var cancelText: String = context.getString(2131951793);
    @JvmField var okText: String = context.getString(2131951951);
    @JvmField var gradientLabel: String = context.getString(2131951850);
    @JvmField var solidLabel: String = context.getString(2131951742);
    @JvmField var linearLabel: String = context.getString(2131951729);
    @JvmField var radialLabel: String = context.getString(2131951986);
    @JvmField var sweepLabel: String = context.getString(2131952208);
    @JvmField var stopsLabel: String = context.getString(2131952278);
    @JvmField val enabled = true;

    /**
     * Built with this launcher and given to both dialog variants as their listener.
     */
    private val pickerListner = AddItemBinding(this);

    @JvmField var gradientListener: ColorPickListener? = null;
    @JvmField var dialogListener: ColorListener? = null;

    fun show() {
        if (isLaunching) return;

        isLaunching = true;

        if (pickerMode == PickerMode.ACTIVITY) {
            // The receiver is kept in colorReceiver, so the same instance is reachable from
            // outside this launcher.
            val receiver = EventReceiver(this, 10);
            colorReceiver = receiver;

            // The flags argument exists from API 33 (TIRAMISU). RECEIVER_NOT_EXPORTED means only
            // broadcasts from this app reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context?.registerReceiver(
                    receiver, IntentFilter().apply {
                        // An intent with no categories still matches a filter that lists DEFAULT,
                        // so Intent("cancel") and the "ok" intent are both delivered.
                        addCategory(Intent.CATEGORY_DEFAULT);
                        addAction("cancel");
                        addAction("ok");
                    }, Context.RECEIVER_NOT_EXPORTED
                );
            else
                context?.registerReceiver(
                    receiver, IntentFilter().apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addAction("cancel")
                        addAction("ok")
                    }
                )

            // The picker reads ColorPickerSettings.config when it opens, so the config is filled
            // here, on this thread, before the screen starts.
            if (pickerStyle == ColorType.PLAIN) {
                ShowColorPickerCoroutine(this, null).invokeSuspend(Unit);
            } else {
                ShowDialogCoroutine(this, null).invokeSuspend(Unit);
            }

            val intent = Intent(context, ColorPickerActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP brings an existing picker to the top and reuses it
                // rather than stacking a second one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP;
            };

            (context as AppCompatActivity).startActivity(intent);

            // Reset as soon as startActivity returns; it does not wait for the picker to close.
            isLaunching = false;
        } else {
            if (pickerStyle == ColorType.PLAIN) {
                // The plain dialog gets selectedIndex and gradientType but no colors or gradient
                // point.
                val dialog = ColorPickerDialog(
                    context!!, ColorConfig(
                        pickerStyle, selectedIndex, null, gradientType, null, null
                    ), pickerListner
                );

                dialog.setStyle(DialogFragment.STYLE_NORMAL, 2132018390);
                // With the dialog not cancelable, back presses and outside taps do not dismiss it.
                dialog.isCancelable = false;
                dialog.show((context as AppCompatActivity).supportFragmentManager, "tag");

                isLaunching = false;
            } else {
                // The gradient dialog takes colors, type and point from gradientDetails, plus
                // gradientIndex, colorCount and animate.
                val dialog = ColorPickerDialog(
                    context!!, ColorConfig(
                        pickerStyle, null, gradientDetails.colors, gradientDetails.gradientType,
                        gradientIndex, gradientDetails.gradientPoint, colorCount, animate
                    ), pickerListner
                );

                dialog.setStyle(DialogFragment.STYLE_NORMAL, 2132018390);
                dialog.isCancelable = false;
                dialog.show((context as AppCompatActivity).supportFragmentManager, "tag");

                isLaunching = false;
            }
        }
    }
}

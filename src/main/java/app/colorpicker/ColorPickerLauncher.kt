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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ColorConfig
import model.GradientDetails

class ColorPickerLauncher(
    context: Context,
) {
    val mContext: Context = context;

    val context: Context? = context;

    var pickerMode: PickerMode = PickerMode.ACTIVITY;

    var pickerStyle: ColorType = ColorType.PLAIN;

    var colorReceiver: BroadcastReceiver? = null;

    private var isLaunching = false;

    /*colors*/
    var selectedIndex: Int = -1;
    private val colorList: ArrayList<Int> = arrayListOf(
        Color.parseColor("#9400D3"), Color.parseColor("#4B0082"), Color.parseColor("#0000FF"), Color.parseColor("#00FF00"), Color.parseColor("#FFFF00"),
        Color.parseColor("#FF7F00"), Color.parseColor("#FF0000")
    )

    /*gradient values*/
    var gradientType: GradientType = GradientType.LINEAR;
    lateinit var mGradientDetailsModel: GradientDetails;
    var gradientIndex: Int = -1;
    val colorCount: Int = 2;
    val animate: Boolean = true;

    /*strings*/
    var titleText: String = context.getString(2131951792);
    var hintText: String = context.getString(2131951791);
    var cancelText: String = context.getString(2131951793);
    var okText: String = context.getString(2131951951);
    var gradientLabel: String = context.getString(2131951850);
    var solidLabel: String = context.getString(2131951742);
    var linearLabel: String = context.getString(2131951729);
    var radialLabel: String = context.getString(2131951986);
    var sweepLabel: String = context.getString(2131952208);
    var stopsLabel: String = context.getString(2131952278);
    val enabled = true;

    private val pickerListner = AddItemBinding(this);

    var mColorListener: ColorPickListener? = null;
    var mDialogListener: ColorListener? = null;

    fun show() {
        if (isLaunching) return;

        isLaunching = true;

        if (pickerMode == PickerMode.ACTIVITY) {
            val receiver = EventReceiver(this, 10);
            colorReceiver = receiver;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context?.registerReceiver(
                    receiver, IntentFilter().apply {
                        addCategory(Intent.CATEGORY_DEFAULT);
                        addAction("cancel");
                        addAction("ok");
                    }, Context.RECEIVER_EXPORTED
                );
            else
                context?.registerReceiver(
                    receiver, IntentFilter().apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addAction("cancel")
                        addAction("ok")
                    }
                )

            if (pickerStyle == ColorType.PLAIN) {
                CoroutineScope(Dispatchers.Default).launch {
                    ColorPickerActivity.setColorListener(pickerListner);
                }
            } else {
                CoroutineScope(Dispatchers.Default).launch {
                    ColorPickerActivity.setGradientDetails(mGradientDetailsModel);
                }
            }

            val intent = Intent(context, ColorPickerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP;
            };

            (context as AppCompatActivity).startActivity(intent);

            isLaunching = false;
        } else {
            if (pickerStyle == ColorType.PLAIN) {
                val dialog = ColorPickerDialog(
                    context!!, ColorConfig(
                        pickerStyle, selectedIndex, null, gradientType, null, null
                    ), pickerListner
                );

                dialog.setStyle(DialogFragment.STYLE_NORMAL, 2132018390);
                dialog.isCancelable = false;
                dialog.show((context as AppCompatActivity).supportFragmentManager, "tag");

                isLaunching = false;
            } else {
                val dialog = ColorPickerDialog(
                    context!!, ColorConfig(
                        pickerStyle, null, mGradientDetailsModel.colors, mGradientDetailsModel.gradientType,
                        gradientIndex, mGradientDetailsModel.gradientPoint, colorCount, animate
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

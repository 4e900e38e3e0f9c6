/*
 * Shows a full-screen clock over the lock screen, driven by the always-on-display model that
 * onCreate loads once. onCreate sets the window flags and immersive system UI, sets the close hint
 * for the chosen gesture, and applies brightness and the battery level. It then sends touch events
 * to a gesture detector and draws the clock either at once or after a 500 ms delay.
 * updateClockView picks one renderer per clock type, and it builds the Picture type inline as a
 * looping animation with a row of time text. onDestroy unregisters the battery receiver under the
 * same test used to register it, then broadcasts a "mainServiceupdate" intent.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import A.d_2;
import A.m_2;

import gestures.SwipeGestureListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tasks.ClockUpdateTask;
import tasks.ClockTickTask;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;

import receivers.BatteryReceiver;

import helpers.BaseActivity;
import helpers.ClockType;
import helpers.GestureMode;
import helpers.ServiceExtra;
import helpers.AodHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import m0.b_2;

public class MainLockServiceActivity extends BaseActivity {
    public AlwaysOnDisplayModel model;
    public GestureDetector gestureDetector;
    public MainLockServiceActivity selfRef;
    public String hour, minute;
    /**
     * These start as empty strings so they hold a value before the Picture branch of
     * updateClockView first fills them.
     */
    public String hour12 = "", amPm = "";
    public LottieAnimationView clockAnimation;
    public final Handler handler = new Handler();
    public boolean running = true;
    public final int refreshDelayMs = 5000;
    public final ClockTickTask tickTask = new ClockTickTask(15, this);
    public final boolean showBattery = true;
    public final BatteryReceiver batteryReceiver = new BatteryReceiver(6, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q().h(1);
        // These flags let the window turn the screen on, show above the keyguard and stay lit
        // while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        selfRef = this;
        // Zero enter and exit animations, so the clock appears without a transition.
        overridePendingTransition(0, 0);

            setContentView(R.layout.main_lock_service_layout);

        model = AodHelper.loadModel(selfRef);
        // Only the three handled gesture modes change the hint; any other value leaves the text
        // the layout gives R.id.word_close.
        switch (model.getGestureMode()) {
            case Fling:
                ((TextView) findViewById(R.id.word_close)).setText(R.string.swipe_to_close);
                break;
            case SingleTap:
                ((TextView) findViewById(R.id.word_close)).setText(R.string.tap_to_close);
                break;
            case DoubleTap:
                ((TextView) findViewById(R.id.word_close)).setText(R.string.double_tap_to_close);
                break;
        }
        // Brightness is overridden for this window only when enabled; otherwise the window keeps
        // the system setting.
        if (model.isBrightnessEnabled()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = model.getBrightness();
            getWindow().setAttributes(lp);


        }
        if (model.isBatteryShow()) {
            BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is a percentage, so a reading of 57 shows as "57%".
            int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

            if (showBattery) {
                if (model.isBatteryShow()) {
                    ((TextView) findViewById(R.id.battery_view)).setText(batLevel+"%");
                    ((TextView) findViewById(R.id.battery_view)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) findViewById(R.id.battery_view)).setVisibility(View.GONE);

                }
            }
            // Registration happens only when isBatteryShow is true, and onDestroy unregisters
            // under the same test; both read the model loaded once here, so they always agree.
            // From API 33 the overload taking RECEIVER_NOT_EXPORTED is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }
        // The listener is given this activity, and onTouchEvent passes it every touch, so the
        // close gesture is detected through this detector.
        gestureDetector = new GestureDetector(MainLockServiceActivity.this, new SwipeGestureListener(MainLockServiceActivity.this));

        // This test reads the app-wide MyApp.displayModel, while updateClockView picks its branch
        // from the local model. Write-text clocks whose writeMode is not 2 are deferred by 500 ms
        // through ClockUpdateTask on a Handler for the current thread's looper; every other case
        // draws at once.
        if (MyApp.displayModel.getClockType() == ClockType.WriteText && MyApp.displayModel.getWriteTextModel().writeMode != 2) {
            new android.os.Handler().postDelayed(new ClockUpdateTask(11, this), 500);
        } else {
            updateClockView();
        }

    }

    @Override
    public final void onDestroy() {

        // Must mirror the registration test in onCreate, since unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if (model.isBatteryShow()) {
            unregisterReceiver(batteryReceiver);
        }
        // The intent carries ServiceExtra.CustomLockBoolean under "data" and is sent after the
        // receiver is removed and before super.onDestroy.
        Intent intent = new Intent("mainServiceupdate");
        intent.putExtra("data", ServiceExtra.CustomLockBoolean);
        // Send the broadcast
        b_2.a(selfRef).c(intent);
        super.onDestroy();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The detector's own result is ignored; the method always returns what the base class
        // returns.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    @SuppressLint("NonConstantResourceId")
    public final void updateClockView() {
// Set Time

        if (model.getClockType().equals(ClockType.Analog)) {
            ConstraintLayout v1 = findViewById(R.id.mainlayout);
            AodHelper.showAnalogClock(selfRef, v1, model);
        }
        if (model.getClockType().equals(ClockType.Digital)) {
            ConstraintLayout v1 = findViewById(R.id.mainlayout);
            m_2 cs = new m_2();
            cs.c(v1);
            AodHelper.showDigitalClock(selfRef, v1, model);
        }
        if (model.getClockType().equals(ClockType.WriteText)) {
            ConstraintLayout v1 = findViewById(R.id.mainlayout);
            // Write mode 2 gets the static renderer and any other mode the animated one, the same
            // split that chose between delayed and immediate drawing in onCreate.
            if (MyApp.displayModel.getWriteTextModel().writeMode == 2) {
                AodHelper.showWriteTextClock(selfRef, v1, MyApp.displayModel);
            } else {
                AodHelper.showAnimatedWriteTextClock(selfRef, v1, MyApp.displayModel);
            }
        }
        if (model.getClockType().equals(ClockType.Edge)) {
            ConstraintLayout v1 = findViewById(R.id.mainlayout);
            AodHelper.showEdgeClock(selfRef, v1, model);
        }
        if (model.getClockType().equals(ClockType.Hybrid)) {
            ConstraintLayout v1 = findViewById(R.id.mainlayout);
            AodHelper.showHybridClock(selfRef, (ViewGroup) v1, model);
        }
        if ((model.getClockType().equals(ClockType.Picture))) {


            // A new animation view is made on each call; removeAllViews below clears the container
            // first, so repeated calls do not stack clocks.
            clockAnimation = new LottieAnimationView(selfRef);
            d_2 param3 = new d_2(0, 0);

            clockAnimation.setLayoutParams(param3);
            clockAnimation.setId(View.generateViewId());
            clockAnimation.setAnimation(model.getPictureTextModel().animation);
            clockAnimation.setRepeatCount(LottieDrawable.INFINITE);
            ConstraintLayout v1 = findViewById(R.id.mainlayout);
            Context context = selfRef;
            v1.removeAllViews();
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, 1);
            // Zero-padded to two digits, so 7 becomes "07". Calendar.HOUR runs 0 to 11 and 0 is
            // shown as 12, so 12:30 PM gives hour12 "12" and amPm "PM".
            hour = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY));
            hour12 = String.format("%02d", cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR));
            minute = String.format("%02d", cal.get(Calendar.MINUTE));
            String sec = String.format("%02d", cal.get(Calendar.SECOND));
            amPm = (cal.get(Calendar.AM_PM) > 0) ? "PM" : "AM";

            // This is the bottom padding used when the scale matches no case in the switch below.
            int currentTextSizeID = R.dimen.text_size7;
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely

            String day = simpleDateformat.format(5);
            String date = String.valueOf(cal.get(cal.DATE));
            String month = String.valueOf(cal.get(cal.MONTH));
            String year = String.valueOf(cal.get(cal.YEAR));


            Typeface tf = AodHelper.getTypeface(context, model.getPictureTextModel().font);
            v1.addView(clockAnimation);
            {

                // sides: 1 = left, 2 = right, 3 = top, 4 = bottom
                m_2 cs = new m_2();
                // This block runs after clockAnimation is added to v1, and the later block runs
                // after mainLayout is added; each starts with cs.c(v1) and ends with cs.a(v1).
                cs.c(v1);
                cs.d(clockAnimation.getId(), 1, v1.getId(), 1, 0);
                cs.d(clockAnimation.getId(), 3, v1.getId(), 3, 0);
                cs.d(clockAnimation.getId(), 2, v1.getId(), 2, 0);
                cs.d(clockAnimation.getId(), 4, v1.getId(), 4, 0);
                int txPaddingTop = context.getResources().getDimensionPixelSize(currentTextSizeID);
                // The scale is multiplied by 10 and truncated to pick the padding: a scale of 0.55
                // gives 5 and text_size9, 0.7 and 0.8 both give text_size12, and a result outside
                // 3 to 8 keeps the text_size7 default.
                switch (((int) (10 * model.getPictureTextModel().scale))) {
                    case 3:
                        txPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.text_size7);
                        break;
                    case 4:
                        txPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.text_size8);
                        break;
                    case 5:
                        txPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.text_size9);
                        break;
                    case 6:
                        txPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.text_size11);
                        break;
                    case 7:
                        txPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.text_size12);
                        break;
                    case 8:
                        txPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.text_size12);
                        break;
                }
                // The same model scale also picks the padding above, so the animation size and the
                // text offset change together.
                cs.g(clockAnimation.getId()).d.d0 = model.getPictureTextModel().scale;
                // alignment values are stored as ordinal + 1
                switch (model.getPictureTextModel().horizontalAlign - 1) {
                    case 0:
                        cs.m(clockAnimation.getId(), 0);
                        break;
                    case 1:
                        cs.m(clockAnimation.getId(), 0.5f);
                        break;
                    case 2:
                        cs.m(clockAnimation.getId(), 1f);
                        break;
                }
                // Vertical alignment uses the same mapping through cs.n.
                switch (model.getPictureTextModel().verticalAlign - 1) {
                    case 0:
                        cs.n(clockAnimation.getId(), 0);
                        break;
                    case 1:
                        cs.n(clockAnimation.getId(), 0.5f);
                        break;
                    case 2:
                        cs.n(clockAnimation.getId(), 1f);
                        break;

                }
                cs.l(clockAnimation.getId(), "H,1:1");
                cs.a(v1);
            }

            LinearLayout mainLayout = new LinearLayout(context);
            // The bottom padding comes from the scale switch, so a larger animation scale pushes
            // the time row up by a larger dimension.
            mainLayout.setPadding(0, 0, 0, txPaddingTop);

            // A width of 0 goes with the left and right ties set in the second constraint block;
            // the height wraps the text.
            mainLayout.setLayoutParams(new d_2(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            mainLayout.setId(View.generateViewId());
            mainLayout.setOrientation(LinearLayout.HORIZONTAL);
            mainLayout.setGravity(Gravity.CENTER);
            TextView tx = new TextView(context);
            // With 24-hour time, 14:05 reads "14:" "05 "; otherwise it reads "01" to "12" for the
            // hour, then "05 PM ".
            tx.setText(((model.isIs24hours()) ? hour : hour12) + ":");
            tx.setTypeface(tf);
            tx.setTextColor((model.getPictureTextModel().hourColor));
            tx.setGravity(Gravity.CENTER);

            TextView tx2 = new TextView(context);
            tx2.setText(((model.isIs24hours()) ? minute : minute + " " + amPm) + " ");
            tx2.setTypeface(tf);
            tx2.setTextColor((model.getPictureTextModel().minuteColor));
            tx2.setGravity(Gravity.CENTER);

            TextView tx3 = new TextView(context);
            tx3.setTypeface(tf);

            // The info text comes from the picture model's infoType and has its own colour,
            // separate from the hour and minute colours.
            tx3.setText(AodHelper.getInfoText(model.getPictureTextModel().infoType));
            tx3.setTextColor((model.getPictureTextModel().infoColor));
            tx3.setGravity(Gravity.CENTER);
            // When showText is false the row is still added and constrained, but it stays empty.
            // With gradient on, the three strings join into tx alone, e.g. "14:" + "05 " + info,
            // so applyGradient colours one view and the separate hour, minute and info colours go
            // unused.
            if (model.getPictureTextModel().showText) {
                if (model.getPictureTextModel().showText) {
                    if (model.isGradient()) {
                        tx.setText(tx.getText().toString() + tx2.getText().toString() + tx3.getText().toString());
                        AodHelper.applyGradient(tx, model);
                        mainLayout.addView(tx);

                    } else {
                        mainLayout.addView(tx);
                        mainLayout.addView(tx2);
                        mainLayout.addView(tx3);
                    }

                }
            }

            v1.addView(mainLayout);
            {

                m_2 cs = new m_2();
                cs.c(v1);


                // The row is tied only to the left, right and bottom sides of the container, with
                // 0.5 passed to cs.m.
                cs.d(mainLayout.getId(), 1, v1.getId(), 1, 0);
                cs.d(mainLayout.getId(), 2, v1.getId(), 2, 0);
                cs.d(mainLayout.getId(), 4, v1.getId(), 4, 0);
                cs.m(mainLayout.getId(), .5f);
                cs.a(v1);
            }

            // This is called only after both constraint blocks have run on v1.
            clockAnimation.e();

        }
    }
}

/*
 * Draws a clock face on a canvas and redraws it about once a second. Each onDraw reads the current
 * time from Calendar and writes it into the public string fields, which act as shared state. It
 * loads a typeface and passes those strings to one of thirteen ClockFaceKt dial drawers, chosen by
 * the hybrid model's clockNumber. It then usually schedules the next frame with
 * postInvalidateDelayed. The mode set by the constructor decides the text size and alignment, and
 * whether the refresh stops while the view is hosted in AlwaysHomeActivity or ClockDetailActivity.
 */
package app.background;

import clockface.ClockFaceKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockDetailActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.AlignmentPosition;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * A mode 0 view needs a model with non-null analog and hybrid models. A mode 1 view needs a model
 * with a non-null hybrid model assigned before its first draw.
 */
public final class ClockView extends View {
    // 0 draws with fixed text sizes, any other value with the hybrid model's text size
    public final int mode;

    public AlwaysOnDisplayModel model;
    /**
     * These fields hold the latest formatted time parts and are rewritten on every draw before any
     * dial reads them. hours is the two-digit 24-hour value and hour12 the two-digit 12-hour
     * value.
     */
    public String amPm, dayOfMonth, hour12, hours;
    public String minutes, monthNumber, seconds, shortDay;
    public String longDay, shortMonth;
    public Context context;
    public Typeface typeface;

    /**
     * Creates a mode 0 view. requireNonNull throws NullPointerException here if the model has no
     * analog model. The time strings are seeded with "0" or "" so they are not null before the
     * first draw.
     */
    public ClockView(Context context, AlwaysOnDisplayModel model) {
        super(context);
        mode = 0;
        seconds = "0";
        minutes = "0";
        hours = "0";
        amPm = "";
        shortDay = "";
        dayOfMonth = "";
        monthNumber = "";
        longDay = "";
        shortMonth = "";
        this.model = model;
        this.context = context;
        Context context2 = getContext();
        Objects.requireNonNull(model.getAnalogModel());
        ViewUtils.getDrawableSafe(context2, 2131231002);
        Context context3 = getContext();
        Objects.requireNonNull(model.getAnalogModel());
        ViewUtils.getDrawableSafe(context3, 2131231002);
        Context context4 = getContext();
        Objects.requireNonNull(model.getAnalogModel());
        ViewUtils.getDrawableSafe(context4, 2131231002);
        Context context5 = getContext();
        Objects.requireNonNull(model.getAnalogModel());
        ViewUtils.getDrawableSafe(context5, 2131231002);
        hours = "0";
        minutes = "0";
        seconds = "0";
        int width = getWidth();
        int height = getHeight();
    }

    /**
     * Creates a mode 1 view. The model and the string fields stay null until assigned or until the
     * first draw fills the strings, so model must be set before the view is drawn.
     */
    public ClockView(Context context) {
        super(context);
        mode = 1;
    }

    /**
     * Both branches rebuild all time strings from one Calendar snapshot, so every field in a frame
     * shows the same instant, and then dispatch on clockNumber.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0:
                super.onDraw(canvas);
                int width = getWidth();
                int height = getHeight();
                Date date = new Date();
                Calendar instance = Calendar.getInstance();
                // Calendar field 10 is HOUR, which runs 0 to 11, so 0 is shown as "12". Field 11
                // below is HOUR_OF_DAY, 0 to 23, so 7 AM gives "07".
                hour12 = String.format("%02d", instance.get(10) == 0 ? 12 : instance.get(10));
                String format = String.format("%02d", instance.get(11));
                // Minutes and seconds are zero-padded, so 9:05:03 gives "05" and "03".
                minutes = String.format("%02d", instance.get(12));
                seconds = String.format("%02d", instance.get(13));
                // Calendar.AM_PM is 0 for AM and 1 for PM, so any value above 0 means afternoon.
                amPm = instance.get(9) > 0 ? "PM" : "AM";
                // These formatters use the default locale, so in English they give "Mon", "Monday"
                // and "Jan"; other locales give localized names.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE");
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MMM");
                shortDay = simpleDateFormat.format(date);
                longDay = simpleDateFormat2.format(date);
                // DAY_OF_MONTH is not padded, so the 5th gives "5".
                dayOfMonth = String.valueOf(instance.get(5));
                // Calendar.MONTH counts from 0, hence the +1: March (2) gives "3".
                monthNumber = String.valueOf(instance.get(2) + 1);
                shortMonth = simpleDateFormat3.format(date);
                String.valueOf(instance.get(1));
                // hours keeps the 24-hour form, so at 19:30 hours is "19" while hour12 is "07".
                hours = format;
                Context context = getContext();
                AlwaysOnDisplayModel alwaysOnDisplayModel = model;
                // Throws NullPointerException before anything is drawn if the model has no hybrid
                // model.
                Objects.requireNonNull(alwaysOnDisplayModel.getHybridModel());
                // The typeface is loaded again on every frame, always with index 0.
                typeface = EdgeSettingsKt.loadTypeface(context, 0);
                StringBuilder sb = new StringBuilder();
                sb.append("onDraw: ");
                sb.append(alwaysOnDisplayModel.getHybridModel().clockNumber);
                // Logs the selected clockNumber at error level on every frame, which is about once
                // a second while the view refreshes.
                Log.e("TAG", sb.toString());
                // Values outside 1 to 13 match no case, so nothing is drawn on the canvas, but the
                // refresh is still scheduled below.
                switch (alwaysOnDisplayModel.getHybridModel().clockNumber) {
                    case 1:
                        // Mode 0 passes a fixed text size of 40 to every dial except the styled
                        // dial in case 3.
                        ClockFaceKt.drawGradientDial(canvas, typeface, 40.0f, hours, shortMonth, dayOfMonth, longDay, amPm, seconds, minutes, hour12);
                        break;
                    case 2:
                        ClockFaceKt.drawRomanDial(canvas, typeface, 40.0f, hours, shortDay, amPm, minutes, hour12, dayOfMonth, seconds);
                        break;
                    case 3:
                        // The styled dial is the one mode 0 case with a different size (35) and
                        // bottom-center alignment.
                        ClockFaceKt.drawStyledDial(canvas, typeface, 35.0f, AlignmentPosition.BOTTOM_CENTER, hours, amPm, seconds, minutes);
                        break;
                    case 4:
                        ClockFaceKt.drawProgressDial(canvas, typeface, 40.0f, hours, seconds, minutes);
                        break;
                    case 5:
                        ClockFaceKt.drawRingDial(canvas, typeface, 40.0f, hours, seconds, minutes);
                        break;
                    case 6:
                        ClockFaceKt.drawBePatientDial(canvas, typeface, 40.0f, hours, minutes, hour12);
                        break;
                    case 7:
                        ClockFaceKt.drawKeepCalmDial(canvas, typeface, 40.0f, hours, shortMonth, dayOfMonth, longDay, minutes, hour12);
                        break;
                    case 8:
                        ClockFaceKt.drawNumberedDial(canvas, typeface, 40.0f, hours, minutes);
                        break;
                    case 9:
                        ClockFaceKt.drawNeonDial(canvas, typeface, 40.0f, hours, dayOfMonth, shortDay, seconds, minutes, amPm);
                        break;
                    case 10:
                        ClockFaceKt.drawColorStripesDial(canvas, typeface, 40.0f, monthNumber, dayOfMonth, shortDay, minutes, hour12);
                        break;
                    case 11:
                        ClockFaceKt.drawRoundDial(canvas, typeface, 40.0f, dayOfMonth, shortDay, seconds, minutes, hour12);
                        break;
                    case 12:
                        ClockFaceKt.drawSecondsDial(canvas, typeface, 40.0f, hours, monthNumber, dayOfMonth, shortDay, seconds, minutes);
                        break;
                    case 13:
                        ClockFaceKt.drawCircleDial(canvas, typeface, 40.0f, hours, shortDay, minutes);
                        break;
                }
                // Inside either of these two activities the method returns without scheduling
                // another frame, so the clock draws once and changes only when something else
                // invalidates it. An exception from these checks is swallowed, and the code falls
                // through to scheduling.
                try {
                    if (getContext() instanceof AlwaysHomeActivity) {
                        return;
                    }
                    if (getContext() instanceof ClockDetailActivity) {
                        return;
                    }
                } catch (Exception unused) {
                }
                // Each draw schedules the next one about 1000 ms later, which makes the
                // once-a-second tick.
                postInvalidateDelayed(1000L);
                return;

            // Any mode other than 0 gets the same time formatting, but each dial gets the hybrid
            // model's clockSize.
            default:
                super.onDraw(canvas);
                int width2 = getWidth();
                int height2 = getHeight();
                Date date2 = new Date();
                Calendar instance2 = Calendar.getInstance();
                hour12 = String.format("%02d", instance2.get(10) == 0 ? 12 : instance2.get(10));
                String format2 = String.format("%02d", instance2.get(11));
                minutes = String.format("%02d", instance2.get(12));
                seconds = String.format("%02d", instance2.get(13));
                amPm = instance2.get(9) > 0 ? "PM" : "AM";
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("EEE");
                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("EEEE");
                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("MMM");
                shortDay = simpleDateFormat4.format(date2);
                longDay = simpleDateFormat5.format(date2);
                dayOfMonth = String.valueOf(instance2.get(5));
                monthNumber = String.valueOf(instance2.get(2) + 1);
                shortMonth = simpleDateFormat6.format(date2);
                String.valueOf(instance2.get(1));
                hours = format2;
                Context context2 = getContext();
                AlwaysOnDisplayModel alwaysOnDisplayModel2 = model;
                Objects.requireNonNull(alwaysOnDisplayModel2.getHybridModel());
                typeface = EdgeSettingsKt.loadTypeface(context2, 0);
                // The styled dial in case 3 is centered here, not bottom-centered as in mode 0.
                AlignmentPosition alignmentPosition = AlignmentPosition.CENTER;
                Objects.requireNonNull(alwaysOnDisplayModel2.getHybridModel());
                Objects.requireNonNull(alwaysOnDisplayModel2.getHybridModel());
                switch (alwaysOnDisplayModel2.getHybridModel().clockNumber) {
                    case 1:
                        // The text size comes from the hybrid model's clockSize and is read on
                        // each frame, so a change to it shows on the next tick.
                        ClockFaceKt.drawGradientDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, shortMonth, dayOfMonth, longDay, amPm, seconds, minutes, hour12);
                        break;
                    case 2:
                        ClockFaceKt.drawRomanDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, shortDay, amPm, minutes, hour12, dayOfMonth, seconds);
                        break;
                    case 3:
                        ClockFaceKt.drawStyledDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, alignmentPosition, hours, amPm, seconds, minutes);
                        break;
                    case 4:
                        ClockFaceKt.drawProgressDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, seconds, minutes);
                        break;
                    case 5:
                        ClockFaceKt.drawRingDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, seconds, minutes);
                        break;
                    case 6:
                        ClockFaceKt.drawBePatientDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, minutes, hour12);
                        break;
                    case 7:
                        ClockFaceKt.drawKeepCalmDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, shortMonth, dayOfMonth, longDay, minutes, hour12);
                        break;
                    case 8:
                        ClockFaceKt.drawNumberedDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, minutes);
                        break;
                    case 9:
                        ClockFaceKt.drawNeonDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, dayOfMonth, shortDay, seconds, minutes, amPm);
                        break;
                    case 10:
                        ClockFaceKt.drawColorStripesDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, monthNumber, dayOfMonth, shortDay, minutes, hour12);
                        break;
                    case 11:
                        ClockFaceKt.drawRoundDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, dayOfMonth, shortDay, seconds, minutes, hour12);
                        break;
                    case 12:
                        ClockFaceKt.drawSecondsDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, monthNumber, dayOfMonth, shortDay, seconds, minutes);
                        break;
                    case 13:
                        ClockFaceKt.drawCircleDial(canvas, typeface, alwaysOnDisplayModel2.getHybridModel().clockSize, hours, shortDay, minutes);
                        break;
                }
                // This branch reschedules whatever the host, so the tick keeps running in every
                // activity.
                postInvalidateDelayed(1000L);
                return;
        }
    }
}

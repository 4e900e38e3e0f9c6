/*
 * Draws a digital always-on-display clock on a custom Android View, taking colors, gradient, font,
 * size, alignment and date settings from an AlwaysOnDisplayModel and choosing a layout from its
 * clockStyle value, 1 through 14. Each onDraw call recomputes the shared geometry fields (width,
 * height, quarters and centers), refreshes the time strings through getTimeUpdate and reloads the
 * typeface. It then hands the canvas to one of the draw methods or to an inline block. The draw
 * methods read hour, minute, second and the geometry from fields, so they depend on onDraw having
 * filled them first, and several of them rewrite the geometry fields themselves. Outside three
 * host activities the view posts its own redraw one second after every frame.
 */
package app.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockDetailActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.Models.TextStyle;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import enums.ShapeTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every draw method builds a fresh Paint, so no paint state carries over between frames, and a
 * change made on the model shows on the next onDraw without anything here to reset.
 */
public final class DigitalClockView extends View {

    /**
     * Source of every visual setting, and it may be null. Reads guarded by null checks then fall
     * back to defaults (alignment 0, no typeface), while the Intrinsics.checkNotNull calls throw
     * instead.
     */
    public AlwaysOnDisplayModel model;
    /**
     * Typeface from getMainFont; when it is null, Paint uses its default typeface.
     */
    public Typeface plainmain;
    /**
     * Geometry cache written by onDraw and again by drawSplitTime, drawSplitTimeAlt,
     * drawSplitDigits and drawRotatedInfo; all values are zero until the first draw.
     */
    public int width;
    public int height;
    /**
     * Normally width / 4, but drawSplitDigits stores its horizontal digit shift here, so the value
     * after a frame depends on the style drawn.
     */
    public int quarterWidth;
    public int quarterHeight;
    public int centerX;
    public int centerY;
    /**
     * Null until the first getTimeUpdate; after that always two digits, 01 to 12 in 12-hour mode
     * or 00 to 23 in 24-hour mode.
     */
    public String hour;
    /**
     * Minute and second are null until getTimeUpdate, then always two digits, 00 to 59, which is
     * why callers can index characters 0 and 1.
     */
    public String minute;
    public String second;
    /**
     * Empty in 24-hour mode, otherwise AM or PM.
     */
    public String amPm = "";
    /**
     * Weekday abbreviation from the pattern EEE in the default locale.
     */
    public String day = "";
    /**
     * Day of month without padding, for example 5 rather than 05.
     */
    public String date = "";
    /**
     * Month number from 1 to 12, without padding.
     */
    public String month = "";
    /**
     * Short month name from the pattern MMM in the default locale.
     */
    public String monthName = "";
    public String year = "";

    /**
     * Loads the typeface right away so the first frame already has it; the field holds the same
     * model reference that was passed in.
     */
    public DigitalClockView(Context context, AlwaysOnDisplayModel model) {
        super(context);
        this.model = model;
        getMainFont();
    }

    /**
     * Like the two-argument constructor, but it also writes alignment 2, vertical alignment 2 and
     * text size 50 into the TextStyle the model returns, so the change lands in that object rather
     * than in a copy held here. Each write is skipped when the model or its digital style is null.
     * With textSize 50 the hour-size divisor in drawHourMinute becomes 1.5, which gives hour text
     * two thirds of the view width.
     */
    public DigitalClockView(Context context, AlwaysOnDisplayModel model, int v) {
        super(context);
        this.model = model;
        getMainFont();
        AlwaysOnDisplayModel model1 = this.model;
        if (model1 != null) {
            TextStyle digitalModel = model1.getDigitalModel();
            if (digitalModel != null) {
                digitalModel.alignment = 2;
            }
        }
        AlwaysOnDisplayModel model2 = this.model;
        if (model2 != null) {
            TextStyle digitalModel = model2.getDigitalModel();
            if (digitalModel != null) {
                digitalModel.verticalAlignment = 2;
            }
        }
        AlwaysOnDisplayModel model3 = this.model;
        if (model3 != null) {
            TextStyle digitalModel = model3.getDigitalModel();
            if (digitalModel != null) {
                digitalModel.textSize = 50.0f;
            }
        }
    }

    /**
     * Resolves the style's fontIndex to a Typeface through EdgeSettingsKt.loadTypeface. A missing
     * model, digital style or fontIndex leaves plainmain null. It is called from both
     * constructors, setModel and every onDraw, so a font change on the model appears on the next
     * frame.
     */
    private void getMainFont() {
        Typeface typeface;
        AlwaysOnDisplayModel model1 = this.model;
        TextStyle digitalModel;
        Number number;
        if (model1 != null && (digitalModel = model1.getDigitalModel()) != null && (number = digitalModel.fontIndex) != null) {
            typeface = EdgeSettingsKt.loadTypeface(getContext(), number.intValue());
        } else {
            typeface = null;
        }
        this.plainmain = typeface;
    }

    /**
     * Fills the time and date string fields from one Calendar reading. The integer field codes are
     * Calendar constants: 10 HOUR (0–11), 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 9 AM_PM, 5
     * DAY_OF_MONTH, 2 MONTH and 1 YEAR.
     */
    @SuppressLint("SimpleDateFormat")
    private void getTimeUpdate() {
        Date date2 = new Date();
        Object objects[] = new Object[1];
        Object objects2[] = new Object[1];
        Object objects3[] = new Object[1];
        Object objects4[] = new Object[1];

        // Calendar.getInstance and the SimpleDateFormat objects below use the default time zone
        // and locale, so weekday and month names follow the device language.
        Calendar cal = Calendar.getInstance();

        DateFormat sdf = new SimpleDateFormat("EEE");
        DateFormat sdf2 = new SimpleDateFormat("EEE");
        DateFormat sdf3 = new SimpleDateFormat("MMM");

        objects[0] = cal.get(10);
        // %02d pads to two digits, so hour 7 becomes 07. Both the 12-hour and 24-hour forms are
        // built here, and the choice between them is made at the end.
        String format = String.format("%02d", objects);
        objects2[0] = cal.get(11);
        String format2 = String.format("%02d", objects2);
        objects3[0] = cal.get(12);
        this.minute = String.format("%02d", objects3);
        objects4[0] = cal.get(13);
        this.second = String.format("%02d", objects4);
        String str = "";
        AlwaysOnDisplayModel model1 = this.model;
        // AM_PM reads 0 for AM and 1 for PM, so a value above 0 picks PM; 24-hour mode sets the
        // empty string, so no suffix is drawn.
        this.amPm = model1 != null && model1.isIs24hours() ? str : cal.get(9) > 0 ? "PM" : "AM";
        this.day = sdf.format(new Date(date2.getTime()));
        sdf2.format(date2);
        // Concatenating with the empty string turns the int into text without padding; the 5th
        // gives 5.
        this.date = str + cal.get(5);
        // Calendar months are zero-based
        this.month = str + (cal.get(2) + 1);
        this.monthName = sdf3.format(date2);
        this.year = str + cal.get(1);
        AlwaysOnDisplayModel model3 = this.model;
        // 24-hour mode swaps in the HOUR_OF_DAY string. In 12-hour mode Calendar.HOUR reads 0 at
        // noon and midnight, which is shown as 12. For example, 00:30 gives 12 with AM, and 13:05
        // gives 01 with PM.
        if (model3 != null && model3.isIs24hours()) {
            format = format2;
        } else if (format.equals("00")) {
            format = "12";
        }
        this.hour = format;
    }

    /**
     * Replaces the paint's shader with a horizontal gradient sized to one text string instead of
     * the whole view, so the string shows the full model.getGradientColor() range. drawHourMinute
     * and drawTimeStack call it separately for the hour and the minute, each time just before
     * drawing that string.
     */
    public final void applyGradientShader(Paint paint, String text) {
        Rect bounds = new Rect();
        float textWidth = paint.measureText(text);
        // bounds is still all zero at this point, so x = width / 2 − textWidth / 2, with the width
        // halved in integer math. For example, width 1080 and textWidth 400 give 340.
        float x = (width - bounds.right) / 2 - textWidth / 2;
        Intrinsics.checkNotNull(text);
        // Fills bounds with the glyph box relative to the text origin; its left and right are
        // added to x to give the gradient's start and end.
        paint.getTextBounds(text, 0, text.length(), bounds);
        AlwaysOnDisplayModel model = this.model;
        TextStyle digitalModel;
        int alignment;
        if (model != null && (digitalModel = model.getDigitalModel()) != null) {
            alignment = digitalModel.alignment;
        } else {
            alignment = 0;
        }
        // Alignment 0 skips the table lookup and keeps x unchanged, like index 3. Index 1 moves
        // the span left by half the text width and index 2 moves it right by the same amount, so x
        // = 340 with textWidth 400 becomes 140 or 540. Any other index throws
        // NoWhenBranchMatchedException.
        switch (alignment == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment)]) {
            case -1:
            case 3:
                break;
            case 1:
                x -= textWidth / 2;
                break;
            case 2:
                x += textWidth / 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The shown callers reach this method only after checking model != null and isGradient(),
        // so this check passes for them.
        Intrinsics.checkNotNull(model);
        // CLAMP repeats the end colors outside the span, and the null positions array spaces the
        // colors evenly between start and end.
        paint.setShader(new LinearGradient(x + (float) bounds.left, (float) centerY, x + (float) bounds.right, (float) centerY,
                model.getGradientColor(), null, Shader.TileMode.CLAMP));
    }

    /**
     * Draws the hour on one line and the minute on the next at the same x, with the
     * EdgeSettingsKt.getDateFormat text across the top when showDate is set. outline strokes the
     * hour, outlineMinute strokes the minute, and glow adds a solid blur. The blur's mask filter
     * is never removed, so it also applies to the minute and the date.
     */
    public final void drawHourMinute(Canvas canvas, boolean outline, boolean outlineMinute, boolean glow) {
        Intrinsics.checkNotNull(model);
        Number number = model.getDigitalModel().dateFormat;
        Intrinsics.checkNotNullExpressionValue(number, "getDateFormat(...)");
        String dateFormat = EdgeSettingsKt.getDateFormat(number.intValue());
        Intrinsics.checkNotNull(model);
        // The divisor is 6.5 − textSize / 10. Width 1080 with textSize 50 gives 1080 / 1.5 = 720,
        // and textSize 30 gives 1080 / 3.5 = 308. At textSize 65 the divisor is zero, so the
        // double result is infinite and the int cast yields Integer.MAX_VALUE; above 65 the
        // divisor is negative.
        int hourLabelSize = (int) ((double) getWidth() / (5 - model.getDigitalModel().textSize / 10 + 1.5));
        // The date gets 60% of the width, split evenly over its characters: 1080 × 0.6 / 10
        // characters = 64. An empty format string divides by zero in double math, and that also
        // ends as Integer.MAX_VALUE.
        int dateLabelSize = (int) ((getWidth() - getWidth() * 0.4) / dateFormat.length());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((float) hourLabelSize);
        paint.setTypeface(plainmain);
        int hourX = centerX;
        AlwaysOnDisplayModel model1 = model;
        TextStyle digitalModel1;
        int alignment;
        if (model1 != null && (digitalModel1 = model1.getDigitalModel()) != null) {
            alignment = digitalModel1.alignment;
        } else {
            alignment = 0;
        }
        // Horizontal anchor: index 1 draws left-aligned from x = 0, index 2 right-aligned to x =
        // width, and index 3 or alignment 0 centered on centerX. Other indexes throw
        // NoWhenBranchMatchedException.
        switch (alignment == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment)]) {
            case -1:
                break;
            case 1:
                paint.setTextAlign(Paint.Align.LEFT);
                hourX = 0;
                break;
            case 2:
                hourX = width;
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            case 3:
                paint.setTextAlign(Paint.Align.CENTER);
                hourX = centerX;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AlwaysOnDisplayModel model2 = model;
        TextStyle digitalModel2;
        int vAlignment;
        if (model2 != null && (digitalModel2 = model2.getDigitalModel()) != null) {
            vAlignment = digitalModel2.verticalAlignment;
        } else {
            vAlignment = 0;
        }
        int hourY = 0;
        // Hour baseline: index 1 leaves room for the top date line (hourLabelSize + dateLabelSize
        // / 2, for example 720 + 32 = 752). Index 2 uses the view center, and index 3 places the
        // hour so the minute baseline falls exactly on the bottom edge. Alignment 0 leaves the
        // baseline at y = 0; other indexes throw.
        switch (vAlignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(vAlignment)]) {
            case -1:
                hourY = 0;
                break;
            case 1:
                hourY = hourLabelSize + (dateLabelSize / 2);
                break;
            case 2:
                hourY = centerY;
                break;
            case 3:
                hourY = height - hourLabelSize;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // -1 is opaque white (0xFFFFFFFF), which stays in effect when no plain color array is
        // available.
        paint.setColor(-1);
        AlwaysOnDisplayModel model3 = model;
        // This full-width gradient is replaced by applyGradientShader further down under the same
        // condition, so the drawn hour uses a span sized to its own text.
        if (model3 != null && model3.isGradient()) {
            Intrinsics.checkNotNull(model);
            paint.setShader(new LinearGradient(0.0f, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP));
        }
        paint.setTypeface(plainmain);

        AlwaysOnDisplayModel model5 = model;
        if (model5 != null && !model5.isGradient()) {
            // Plain-mode color indexes in this layout: 0 for the hour, 1 for the minute and 2 for
            // the date.
            int[] colors = model5.getIntPlainColor();
            if (colors != null) {
                paint.setColor(colors[0]);
            }
        }
        AlwaysOnDisplayModel model6 = model;
        if (model6 != null && model6.isGradient()) {
            applyGradientShader(paint, hour);
        }
        // outline switches to fake-bold, stroke-only glyphs. The 2 px width set here is
        // overwritten by the next line, so the stroke ends at 1% of the width, 10.8 px at width
        // 1080.
        if (outline) {
            paint.setStrokeWidth(2.0f);
            paint.setFakeBoldText(true);
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth((float) (width * 0.01));
        // A SOLID blur keeps the glyph as drawn and adds a halo outside it, with a radius of 2% of
        // the width.
        if (glow) {
            paint.setMaskFilter(new BlurMaskFilter((float) (width * 0.02), BlurMaskFilter.Blur.SOLID));
        }

        Intrinsics.checkNotNull(hour);
        canvas.drawText(hour, hourX, hourY, paint);

        // Back to FILL so the minute is filled unless outlineMinute asks for a stroke; the stroke
        // width and fake-bold setting from the hour are still on the paint.
        paint.setStyle(Paint.Style.FILL);
        AlwaysOnDisplayModel model7 = model;
        if (model7 != null && !model7.isGradient()) {
            Intrinsics.checkNotNull(model);
            paint.setColor(model.getIntPlainColor()[1]);
        }
        AlwaysOnDisplayModel model8 = model;
        if (model8 != null && model8.isGradient()) {
            applyGradientShader(paint, minute);
        }
        if (outlineMinute) paint.setFakeBoldText(true);
        if (outlineMinute) paint.setStyle(Paint.Style.STROKE);
        Intrinsics.checkNotNull(minute);
        // The minute baseline sits exactly one hourLabelSize below the hour baseline, at the same
        // x and alignment; at 752 and 720 that is 1472.
        canvas.drawText(minute, hourX, hourY + hourLabelSize, paint);


        paint.setStyle(Paint.Style.FILL);
        // The date switches to its smaller size and is always centered on centerX, whatever the
        // digit alignment.
        paint.setTextSize((float) dateLabelSize);

        Intrinsics.checkNotNull(model);
        if (!model.isGradient()) {
            Intrinsics.checkNotNull(model);
            paint.setColor(model.getIntPlainColor()[2]);
        }
        paint.setTextAlign(Paint.Align.CENTER);


        Intrinsics.checkNotNull(model);
        // With a shader attached, Paint ignores its color except for alpha, so the shader is
        // cleared here to let the date draw plain white.
        if (model.isGradient()) {
            paint.setColor(Color.WHITE);
            paint.setShader(null);
        }

        Intrinsics.checkNotNull(model);
        // The date baseline sits dateLabelSize below the top, inside the strip that top alignment
        // leaves above the hour.
        if (model.getDigitalModel().showDate)
            canvas.drawText(dateFormat, centerX, (float) dateLabelSize, paint);
    }

    /**
     * Draws the hour on the left, a colon near the middle and the two minute digits as separate
     * glyphs, all moved and scaled as a group by the style's alignment and size, with an optional
     * date at the bottom. option sets the paint style for every digit and the hour's color: STROKE
     * with color 0 for option 1, FILL_AND_STROKE with color 0 for option 2, and FILL_AND_STROKE
     * with color 1 for option 3. Any other value keeps STROKE with color 0. The translate and
     * scale are not undone here, so they stay on the canvas for the rest of the caller's drawing.
     */
    public final void drawSplitTime(Canvas canvas, int option) {
        Shader shader;
        if (model == null) {
            return;
        }
        // Geometry comes from the canvas here, while the text sizes below use the view's
        // getWidth(); the two agree when the canvas is the view's own.
        width = canvas.getWidth();
        height = canvas.getHeight();
        quarterWidth = width / 4;
        quarterHeight = height / 4;
        centerX = width / 2;
        centerY = height / 2;

        // Sizes from the view width: 1080 gives 360 for the digits and 180 for the colon.
        int bigSize = getWidth() / 3;
        int midSize = getWidth() / 6;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((float) bigSize);
        Intrinsics.checkNotNull(model);
        paint.setColor(model.getIntPlainColor()[0]);

        paint.setTypeface(plainmain);

        Intrinsics.checkNotNull(model);
        // The scale is twice textSize as a fraction of 100, with textSize floored at 10: textSize
        // 50 gives 1.0, 25 gives 0.5, and 5 or 10 gives 0.2.
        float scaleShort = (float) Math.max(model.getDigitalModel().textSize, 10) / 100;
        scaleShort *= 2;
        AlwaysOnDisplayModel model1 = model;
        TextStyle digitalModel1;
        int alignment;
        if (model1 != null && (digitalModel1 = model1.getDigitalModel()) != null) {
            alignment = digitalModel1.verticalAlignment;
        } else {
            alignment = 0;
        }
        // Half of the scaled digit size. With width 1080, height 1920 and scale 1 this is 180, so
        // top alignment translates by 180 − 960 = −780 and bottom alignment by 960 − 180 = 780.
        float circleDia = (float) bigSize * scaleShort / 2;
        // Alignment 0 and index 2 leave the canvas in place; indexes outside −1 to 3 throw
        // NoWhenBranchMatchedException.
        switch (alignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(alignment)]) {
            case -1:
                break;
            case 1:
                canvas.translate(0.0f, circleDia + -centerY);
                break;
            case 2:
                canvas.translate(0.0f, 0.0f);
                break;
            case 3:
                canvas.translate(0.0f, centerY - circleDia);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AlwaysOnDisplayModel model2 = model;
        TextStyle digitalModel2;
        int i;
        if (model2 != null && (digitalModel2 = model2.getDigitalModel()) != null) {
            i = digitalModel2.alignment;
        } else {
            i = 0;
        }
        // Scales about the left edge (1), the right edge (2) or the center (3) at mid-height, so
        // the chosen point stays fixed while the group shrinks or grows. Alignment 0 applies no
        // scale at all, whatever textSize says.
        switch (i == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(i)]) {
            case -1:
                break;
            case 1:
                canvas.scale(scaleShort, scaleShort, 0.0f, centerY);
                break;
            case 2:
                canvas.scale(scaleShort, scaleShort, width, centerY);
                break;
            case 3:
                canvas.scale(scaleShort, scaleShort, centerX, centerY);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        paint.setStrokeWidth(width * 0.01f);

        Intrinsics.checkNotNull(model);
        // The gradient runs from the hour's x (quarterWidth) to the last minute digit's x (width −
        // midSize), sweeping across the whole time; the later setColor calls then change only
        // alpha.
        if (model.isGradient()) {
            Intrinsics.checkNotNull(model);
            shader = new LinearGradient(quarterWidth / 1.0f, centerY, width - midSize, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }
        paint.setStyle(Paint.Style.STROKE);
        switch (option) {
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(model.getIntPlainColor()[0]);
                break;
            case 2:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(model.getIntPlainColor()[0]);
                break;
            case 3:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(model.getIntPlainColor()[1]);
                break;
        }
        paint.setTextSize((float) (midSize / 3));
        paint.setTextSize((float) bigSize);
        Intrinsics.checkNotNull(hour);
        // The hour string is centered on quarterWidth, and its baseline sits half a digit size
        // below centerY, 1140 for height 1920 and bigSize 360.
        canvas.drawText(hour, quarterWidth / 1.0f, centerY + (bigSize / 2), paint);
        paint.setTextSize((float) midSize);
        paint.setColor(model.getIntPlainColor()[3]);
        // The colon uses color 3 and is centered a little below mid-height, at height / 1.9 plus
        // half its size.
        canvas.drawText(":", centerX, height / 1.9f + (midSize / 2), paint);
        paint.setTextSize((float) bigSize);
        paint.setColor(model.getIntPlainColor()[1]);
        Intrinsics.checkNotNull(minute);
        // Splitting the minute lets each digit sit at a fixed x: width / 1.5 and width − midSize,
        // which is 720 and 900 at width 1080.
        char[] charArray = minute.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        canvas.drawText(String.valueOf(charArray[0]), width / 1.5f, centerY + (bigSize / 2), paint);
        canvas.drawText(String.valueOf(charArray[1]), width - midSize, centerY + (bigSize / 2), paint);
        paint.setTextSize((float) (midSize / 3));
        paint.setColor(model.getIntPlainColor()[1]);

        // The date uses color 2, or plain white with the shader cleared in gradient mode, at 1/15
        // of the width and one text size above the bottom edge: size 72 and baseline 1848 for a
        // 1080 × 1920 view.
        if (model.getDigitalModel().showDate) {
            paint.setColor(model.getIntPlainColor()[2]);
            if (model.isGradient()) {
                paint.setColor(Color.WHITE);
                paint.setShader(null);
            }
            int dateLabelSize = getWidth() / 15;
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dateLabelSize);
            Number number = model.getDigitalModel().dateFormat;
            Intrinsics.checkNotNullExpressionValue(number, "getDateFormat(...)");
            canvas.drawText(EdgeSettingsKt.getDateFormat(number.intValue()), centerX, height - dateLabelSize, paint);
        }
    }

    /**
     * Follows the same steps as drawHourMinute, with four differences. The minute baseline is only
     * half an hour size below the hour, the glow radius is a fixed 15 px, the date goes at the
     * bottom instead of the top, and outline (hour) and drawBlack2 (minute) each give a 2 px
     * fake-bold stroke that is not widened afterwards.
     */
    public final void drawTimeStack(Canvas canvas, boolean outline, boolean drawBlack2, boolean glow) {
        String dateFormat;
        AlwaysOnDisplayModel model0 = model;
        TextStyle digitalModel0;
        Number number;
        // A missing model, style or dateFormat gives null here, which then throws at the length
        // check below before anything is drawn.
        if (model0 != null && (digitalModel0 = model0.getDigitalModel()) != null && (number = digitalModel0.dateFormat) != null) {
            dateFormat = EdgeSettingsKt.getDateFormat(number.intValue());
        } else {
            dateFormat = null;
        }
        double viewWidth = getWidth();
        float base = 5;
        AlwaysOnDisplayModel model01 = model;
        TextStyle digitalModel01;
        Float textSize;
        if (model01 != null && (digitalModel01 = model01.getDigitalModel()) != null) {
            textSize = digitalModel01.textSize;
        } else {
            textSize = null;
        }
        Intrinsics.checkNotNull(textSize);
        // Same size formula as drawHourMinute: width 1080 at textSize 40 gives 1080 / 2.5 = 432.
        int hourLabelSize = (int) (viewWidth / (1.5 + (base - textSize / 10)));
        double dateWidth = getWidth() - getWidth() * 0.4;
        Integer length;
        if (dateFormat != null) {
            length = dateFormat.length();
        } else {
            length = null;
        }
        Intrinsics.checkNotNull(length);
        int dateLabelSize = (int) (dateWidth / length.intValue());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((float) hourLabelSize);
        paint.setTypeface(plainmain);
        int hourX = centerX;

        AlwaysOnDisplayModel model1 = model;
        TextStyle digitalModel1;
        int alignment;
        if (model1 != null && (digitalModel1 = model1.getDigitalModel()) != null) {
            alignment = digitalModel1.alignment;
        } else {
            alignment = 0;
        }
        int dateY = 0;
        switch (alignment == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment)]) {
            case -1:
                break;
            case 1:
                paint.setTextAlign(Paint.Align.LEFT);
                hourX = 0;
                break;
            case 2:
                hourX = width;
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            case 3:
                paint.setTextAlign(Paint.Align.CENTER);
                hourX = centerX;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AlwaysOnDisplayModel model2 = model;
        TextStyle digitalModel2;
        int verticalAlignment;
        if (model2 != null && (digitalModel2 = model2.getDigitalModel()) != null) {
            verticalAlignment = digitalModel2.verticalAlignment;
        } else {
            verticalAlignment = 0;
        }
        // dateY holds the hour baseline. Index 1 places it at dateLabelSize / 2 + hourLabelSize,
        // index 2 at the center, index 3 at hourLabelSize above the bottom, and alignment 0 at y =
        // 0. Other indexes throw.
        switch (verticalAlignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(verticalAlignment)]) {
            case -1:
                dateY = 0;
                break;
            case 1:
                dateY = dateLabelSize / 2 + hourLabelSize;
                break;
            case 2:
                dateY = centerY;
                break;
            case 3:
                dateY = height - hourLabelSize;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        paint.setColor(-1);
        Intrinsics.checkNotNull(model);
        if (model.isGradient()) {
            AlwaysOnDisplayModel model5 = model;
            int[] gradientColor;
            Shader shader;
            // If the model supplies no gradient colors, the shader is set to null instead of being
            // built.
            if (model5 != null && (gradientColor = model5.getGradientColor()) != null) {
                shader = new LinearGradient(0.0f, centerY, width, centerY, gradientColor, null, Shader.TileMode.CLAMP);
            } else {
                shader = null;
            }
            paint.setShader(shader);
        }
        paint.setTypeface(plainmain);
        int[] colors2;
        AlwaysOnDisplayModel model6 = model;
        if (model6 != null && !model6.isGradient()) {
            colors2 = model6.getIntPlainColor();
            if (colors2 != null) {
                paint.setColor(colors2[0]);
            }
        }
        AlwaysOnDisplayModel model61 = model;
        if (model61 != null && model61.isGradient()) {
            applyGradientShader(paint, hour);
        }
        if (outline) {
            paint.setStrokeWidth(2.0f);
            paint.setFakeBoldText(true);
            paint.setStyle(Paint.Style.STROKE);
        }
        // A fixed 15 px blur radius, unlike the width-relative radius in drawHourMinute and
        // drawSplitDigits.
        if (glow) paint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));

        Intrinsics.checkNotNull(hour);
        canvas.drawText(hour, hourX, dateY, paint);

        paint.setStyle(Paint.Style.FILL);
        AlwaysOnDisplayModel model7 = model;
        if (model7 != null && !model7.isGradient()) {
            int[] colors1 = model7.getIntPlainColor();
            if (colors1 != null) {
                paint.setColor(colors1[1]);
            }
        }
        AlwaysOnDisplayModel model71 = model;
        if (model71 != null && model71.isGradient()) {
            applyGradientShader(paint, minute);
        }
        if (drawBlack2) {
            paint.setStrokeWidth(2.0f);
            paint.setFakeBoldText(true);
        }
        if (drawBlack2) paint.setStyle(Paint.Style.STROKE);
        Intrinsics.checkNotNull(minute);
        // The minute baseline is half an hour size below the hour's; with hourLabelSize 432 and an
        // hour baseline at 960, the minute sits at 1176, closer than one text size.
        canvas.drawText(minute, hourX, dateY + (hourLabelSize / 2), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dateLabelSize);
        int[] colors;
        // shader2 stays null, so the gradient branch clears the shader and the date draws plain
        // white.
        Shader shader2 = null;
        AlwaysOnDisplayModel model9 = model;
        if (model9 != null && !model9.isGradient()) {
            colors = model9.getIntPlainColor();
            if (colors != null) {
                paint.setColor(colors[2]);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        AlwaysOnDisplayModel model10 = model;
        if (model10 != null && model10.isGradient()) {
            paint.setColor(Color.WHITE);
            paint.setShader(shader2);
        }

        AlwaysOnDisplayModel model11 = model;
        if (model11 != null) {
            TextStyle digitalModel11 = model11.getDigitalModel();
            // The date is centered and sits one date size above the view's bottom edge.
            if (digitalModel11 != null && digitalModel11.showDate)
                canvas.drawText(dateFormat, centerX, getHeight() - dateLabelSize, paint);
        }
    }

    /**
     * Draws the four time digits as separate glyphs in a staggered pattern. The hour tens and
     * minute tens sit on an upper row near height / 2.7, and the hour units and minute units on a
     * lower row at mid-height. The digits are drawn between save and restore under the alignment
     * translate and scale, and the optional date is drawn after the restore, so it keeps its
     * normal size and bottom position. glow adds a solid blur whose mask filter stays on the paint
     * for the date too.
     */
    public final void drawSplitDigits(Canvas canvas, boolean glow) {
        canvas.save();
        // Geometry here comes from the view size rather than the canvas.
        width = getWidth();
        height = getHeight();
        quarterWidth = width / 4;
        quarterHeight = height / 4;
        centerX = width / 2;
        centerY = height / 2;
        Intrinsics.checkNotNull(model);
        Number number = model.getDigitalModel().dateFormat;
        Intrinsics.checkNotNullExpressionValue(number, "getDateFormat(...)");
        String formatS = EdgeSettingsKt.getDateFormat(number.intValue());
        // The date size uses the same 60%-of-width split as the other layouts: 1080 × 0.6 / 10
        // characters = 64.
        int dateSize = (int) ((getWidth() - getWidth() * 0.4) / formatS.length());
        Intrinsics.checkNotNull(model);
        // This layout adds 10 instead of flooring at 10: textSize 50 gives (60 / 100) × 2 = 1.2,
        // and textSize 0 gives 0.2.
        float scale = (model.getDigitalModel().textSize + 10) / 100;
        scale *= 2;
        // Sizes from the view height: 1920 gives 640 for the digits.
        int bigSize = getHeight() / 3;
        int renderSize = getHeight() / 4;
        AlwaysOnDisplayModel model1 = model;
        TextStyle digitalModel1;
        int i2;
        if (model1 != null && (digitalModel1 = model1.getDigitalModel()) != null) {
            i2 = digitalModel1.verticalAlignment;
        } else {
            i2 = 0;
        }
        // Vertical shift with a 5% margin. For height 1920 and scale 1.2, top alignment gives 96 +
        // 384 − 960 = −480 and bottom alignment gives 960 − 384 − 96 = 480. Alignment 0 and index
        // 2 leave the canvas in place; other indexes throw.
        switch (i2 == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(i2)]) {
            case -1:
                break;
            case 1: {
                float offset = (float) bigSize * scale / 2 + -centerY;
                canvas.translate(0.0f, height * 0.05f + offset);
                break;
            }
            case 2:
                canvas.translate(0.0f, 0.0f);
                break;
            case 3:
                canvas.translate(0.0f, centerY - (float) bigSize * scale / 2 - height * 0.05f);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int sizeX;
        AlwaysOnDisplayModel model2 = model;
        TextStyle digitalModel2;
        int i3;
        if (model2 != null && (digitalModel2 = model2.getDigitalModel()) != null) {
            i3 = digitalModel2.alignment;
        } else {
            i3 = 0;
        }
        // Scales about the left edge, right edge or center and records a shift that is subtracted
        // from every digit's x. Left alignment moves the digits left by width / 4, right alignment
        // moves them right by width / 4, and center or alignment 0 moves them by 0.
        switch (i3 == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(i3)]) {
            case -1:
                sizeX = 0;
                break;
            case 1:
                canvas.scale(scale, scale, 0.0f, centerY);
                sizeX = width / 4;
                break;
            case 2:
                canvas.scale(scale, scale, width, centerY);
                sizeX = -width / 4;
                break;
            case 3:
                canvas.scale(scale, scale, centerX, centerY);
                sizeX = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The shared quarterWidth field now holds this shift, and getQuarterWidth returns it until
        // the next onDraw sets it back to width / 4.
        quarterWidth = sizeX;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(plainmain);
        AlwaysOnDisplayModel model3 = model;
        TextStyle digitalModel3;
        int i4;
        if (model3 != null && (digitalModel3 = model3.getDigitalModel()) != null) {
            i4 = digitalModel3.alignment;
        } else {
            i4 = 0;
        }
        // The text anchor follows the same alignment index, so left alignment draws each digit
        // starting at its x and right alignment draws it ending there.
        switch (i4 == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(i4)]) {
            case -1:
                break;
            case 1:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case 2:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            case 3:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        float mText = bigSize;
        paint.setTextSize(mText);
        paint.setColor(-1);
        AlwaysOnDisplayModel model4 = model;
        // The gradient spans from width / 4 to width / 1.4, shifted like the digits, covering hour
        // tens through minute units; at width 1080, centered, that is 270 to 771.
        if (model4 != null && model4.isGradient()) {
            int viewWidth = width;
            int startX = viewWidth / 4;
            int shift = quarterWidth;
            float y = centerY;
            Intrinsics.checkNotNull(model);
            paint.setShader(new LinearGradient(startX - shift, y, viewWidth / 1.4f - shift, y, model.getGradientColor(), null, Shader.TileMode.CLAMP));
        }
        paint.setStrokeWidth((float) (width * 0.01));
        if (glow) paint.setMaskFilter(new BlurMaskFilter((float) (width * 0.02), BlurMaskFilter.Blur.SOLID));
        char[] charArray = null;
        String str = hour;
        if (str != null) {
            charArray = str.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        }
        // Color 0 is set whether or not gradient mode is on; with a shader attached only its alpha
        // shows.
        AlwaysOnDisplayModel model5 = model;
        if (model5 != null) {
            int[] colors = model5.getIntPlainColor();
            if (colors != null) {
                paint.setColor(colors[0]);
            }
        }

        if (charArray != null) {
            String charAt = Character.valueOf(charArray[0]).toString();

            // Hour tens go at width / 4 on the upper row and hour units at width / 2.6 on the
            // lower row, both minus the alignment shift.
            if (charAt != null) canvas.drawText(charAt, width / 4 - quarterWidth, height / 2.7f + bigSize / 2, paint);
        }

        if (charArray != null) {
            String charAt = Character.valueOf(charArray[1]).toString();

            if (charAt != null)
                canvas.drawText(charAt, width / 2.6f - quarterWidth, bigSize / 2 + centerY, paint);
        }

        paint.setTextSize((float) (renderSize / 2));
        paint.setColor(-1);
        char[] charArray2 = null;
        String str2 = minute;
        if (str2 != null) {
            charArray2 = str2.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray2, "toCharArray(...)");
        }
        paint.setTextSize(mText);

        AlwaysOnDisplayModel model6 = model;
        if (model6 != null) {
            int[] colors = model6.getIntPlainColor();
            if (colors != null) {
                paint.setColor(colors[1]);
            }
        }
        // Minute tens go at width / 1.7 on the upper row and minute units at width / 1.4 on the
        // lower row, colored with index 1.
        if (charArray2 != null)
            canvas.drawText(String.valueOf(charArray2[0]), width / 1.7f - quarterWidth, height / 2.7f + bigSize / 2, paint);


        if (charArray2 != null) {
            String charAt2 = Character.valueOf(charArray2[1]).toString();

            if (charAt2 != null)
                canvas.drawText(charAt2, width / 1.4f - quarterWidth, bigSize / 2 + centerY, paint);
        }

        // Restoring here removes the translate and scale before the date; the glow mask filter is
        // still on the paint.
        canvas.restore();
        AlwaysOnDisplayModel model7 = model;
        if (model7 != null && !model7.isGradient()) {
            int[] colors = model7.getIntPlainColor();
            if (colors != null) {
                paint.setColor(colors[2]);
            }
        }
        // The date is centered in color 2, or plain white with no shader in gradient mode, at the
        // size computed from the format length.
        paint.setTextAlign(Paint.Align.CENTER);
        AlwaysOnDisplayModel model8 = model;
        if (model8 != null && model8.isGradient()) {
            paint.setColor(Color.WHITE);
            paint.setShader(null);
        }

        AlwaysOnDisplayModel model9 = model;
        if (model9 != null) {
            TextStyle digitalModel9 = model9.getDigitalModel();
            if (digitalModel9 != null && digitalModel9.showDate) {
                paint.setTextSize(dateSize);
                canvas.drawText(formatS, centerX, height - dateSize, paint);
            }
        }
    }

    /**
     * Identical to drawSplitTime except that the minute tens digit sits lower, at height / 1.87
     * plus half the digit size. For height 1920 and bigSize 360 that is 1206.7, where
     * drawSplitTime uses 1140.
     */
    public final void drawSplitTimeAlt(Canvas canvas, int option) {
        Shader shader;
        if (model == null) {
            return;
        }
        width = canvas.getWidth();
        height = canvas.getHeight();
        quarterWidth = width / 4;
        quarterHeight = height / 4;
        centerX = width / 2;
        centerY = height / 2;

        int bigSize = getWidth() / 3;
        int midSize = getWidth() / 6;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((float) bigSize);
        Intrinsics.checkNotNull(model);
        paint.setColor(model.getIntPlainColor()[0]);

        paint.setTypeface(plainmain);

        Intrinsics.checkNotNull(model);
        // The same scale rule as drawSplitTime: textSize floored at 10, then doubled as a fraction
        // of 100.
        float scaleShort = (float) Math.max(model.getDigitalModel().textSize, 10) / 100;
        scaleShort *= 2;
        AlwaysOnDisplayModel model1 = model;
        TextStyle digitalModel1;
        int alignment;
        if (model1 != null && (digitalModel1 = model1.getDigitalModel()) != null) {
            alignment = digitalModel1.verticalAlignment;
        } else {
            alignment = 0;
        }
        // Half of the scaled digit size, used to pin the group against the top or bottom edge.
        float circleDia = (float) bigSize * scaleShort / 2;
        switch (alignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(alignment)]) {
            case -1:
                break;
            case 1:
                canvas.translate(0.0f, circleDia + -centerY);
                break;
            case 2:
                canvas.translate(0.0f, 0.0f);
                break;

            case 3:
                canvas.translate(0.0f, centerY - circleDia);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AlwaysOnDisplayModel model2 = model;
        TextStyle digitalModel2;
        int alignment2;
        if (model2 != null && (digitalModel2 = model2.getDigitalModel()) != null) {
            alignment2 = digitalModel2.alignment;
        } else {
            alignment2 = 0;
        }
        // The scale pivot keeps the aligned edge fixed; alignment 0 leaves the size unscaled.
        switch (alignment2 == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment2)]) {
            case -1:
                break;
            case 1:
                canvas.scale(scaleShort, scaleShort, 0.0f, centerY);

                break;
            case 2:
                canvas.scale(scaleShort, scaleShort, width, centerY);

                break;
            case 3:
                canvas.scale(scaleShort, scaleShort, centerX, centerY);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        paint.setStrokeWidth(width * 0.01f);

        Intrinsics.checkNotNull(model);
        if (model.isGradient()) {
            Intrinsics.checkNotNull(model);
            shader = new LinearGradient(quarterWidth / 1.0f, centerY, width - midSize, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }
        paint.setStyle(Paint.Style.STROKE);
        // option picks the stroke style and the hour color exactly as in drawSplitTime; onDraw
        // passes only 1 or 2.
        switch (option) {
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(model.getIntPlainColor()[0]);
                break;
            case 2:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(model.getIntPlainColor()[0]);
                break;
            case 3:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(model.getIntPlainColor()[1]);
                break;
        }
        paint.setTextSize((float) (midSize / 3));
        paint.setTextSize((float) bigSize);
        Intrinsics.checkNotNull(hour);
        canvas.drawText(hour, quarterWidth / 1.0f, centerY + (bigSize / 2), paint);
        paint.setTextSize((float) midSize);
        paint.setColor(model.getIntPlainColor()[3]);
        canvas.drawText(":", centerX, height / 1.9f + (midSize / 2), paint);
        paint.setTextSize((float) bigSize);
        paint.setColor(model.getIntPlainColor()[1]);
        Intrinsics.checkNotNull(minute);
        char[] charArray = minute.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        // The only placement that differs from drawSplitTime: the first minute digit's baseline is
        // height / 1.87 + bigSize / 2.
        canvas.drawText(String.valueOf(charArray[0]), width / 1.5f, height / 1.87f + (bigSize / 2), paint);
        canvas.drawText(String.valueOf(charArray[1]), width - midSize, centerY + (bigSize / 2), paint);
        paint.setTextSize((float) (midSize / 3));
        paint.setColor(model.getIntPlainColor()[1]);

        if (model.getDigitalModel().showDate) {
            paint.setColor(model.getIntPlainColor()[2]);
            if (model.isGradient()) {
                paint.setColor(Color.WHITE);
                paint.setShader(null);
            }
            int dateLabelSize = getWidth() / 15;
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dateLabelSize);
            Number number = model.getDigitalModel().dateFormat;
            Intrinsics.checkNotNullExpressionValue(number, "getDateFormat(...)");
            canvas.drawText(EdgeSettingsKt.getDateFormat(number.intValue()), centerX, height - dateLabelSize, paint);
        }
    }

    /**
     * Draws a layout tilted 20 degrees about the view center. It shows a large hour, the minute
     * above it, seconds and AM/PM starting at the center line, a rule under the hour, and
     * optionally the month-day and weekday-year texts on either side of the rule. Sizes come from
     * textScale = textSize / 50, and the position comes from the alignment translate. Any
     * exception inside is caught and its message printed to standard output, so a failing frame
     * ends part-drawn instead of leaving onDraw.
     */
    public final void drawRotatedInfo(Canvas canvas) {
        try {
            if (model == null)
                return;
            width = canvas.getWidth();
            height = canvas.getHeight();
            quarterWidth = width / 4;
            quarterHeight = height / 4;
            this.centerX = width / 2;
            this.centerY = height / 2;
            AlwaysOnDisplayModel model1 = model;
            TextStyle digitalModel1;
            Double size;
            if (model1 != null && (digitalModel1 = model1.getDigitalModel()) != null) {
                // textSize is truncated to int and floored at 5, so 4.9 becomes 5 and 50.7 becomes
                // 50.
                size = (double) (int) digitalModel1.textSize;
            } else {
                size = null;
            }
            Intrinsics.checkNotNull(size);
            int scalePer = (int) Math.max(size.doubleValue(), 5.0);
            int rangeX = this.centerX;
            float scale = scalePer;
            float base = 50;
            // Half-extents of the scaled layout: 92% of centerX and 45% of centerY, times textSize
            // / 50. A 1080 × 1920 view at textSize 50 gives endX 496 and endY 432.
            int endX = (int) (rangeX * 0.92f * scale / base);
            int rangeY = this.centerY;
            int endY = (int) (rangeY * 0.45f * scale / base);

            // Both expressions reduce to endX and endY; they are the offsets that push the layout
            // against an edge.
            int xOff = ((rangeX + endX) - (rangeX - endX)) / 2;
            int yOff = ((rangeY + endY) - (rangeY - endY)) / 2;

            AlwaysOnDisplayModel model2 = this.model;
            TextStyle digitalModel2;
            int alignment;
            if (model2 != null && (digitalModel2 = model2.getDigitalModel()) != null) {
                alignment = digitalModel2.verticalAlignment;
            } else {
                alignment = 0;
            }
            int translateY;
            // Top alignment translates by −centerY + yOff (−528 in the example), and bottom by the
            // same amount downward. Index 2 and alignment 0 leave the canvas in place; other
            // indexes throw into the catch below.
            switch (alignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(alignment)]) {
                case -1:
                case 2:
                    translateY = 0;
                    break;
                case 1:
                    translateY = -this.centerY + yOff;
                    break;
                case 3:
                    translateY = this.centerY - yOff;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            AlwaysOnDisplayModel model3 = this.model;
            TextStyle digitalModel3;
            int alignment2;
            if (model3 != null && (digitalModel3 = model3.getDigitalModel()) != null) {
                alignment2 = digitalModel3.alignment;
            } else {
                alignment2 = 0;
            }
            int translateX;
            // Left alignment translates by −centerX + xOff (−44 in the example), and right by +44.
            // Index 3 and alignment 0 leave the canvas in place.
            switch (alignment2 == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment2)]) {
                case -1:
                case 3:
                    translateX = 0;
                    break;
                case 1:
                    translateX = -this.centerX + xOff;
                    break;
                case 2:
                    translateX = this.centerX - xOff;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            canvas.translate(translateX, translateY);

            // The order is hour, minute, second, AM/PM, "monthName date" and "day year"; entries 4
            // and 5 are drawn only with showDate.
            String[] texts = new String[6];
            String minString = monthName + " " + date;
            String formattedTimeS = day + " " + year;
            texts[0] = hour;
            texts[1] = minute;
            texts[2] = second;
            texts[3] = amPm;
            texts[4] = minString;
            texts[5] = formattedTimeS;
            // stroke width scaled from the smaller scaled canvas side
            int strokeX = (int) Math.min((double) (this.width * scalePer / 50), (double) (this.height * scalePer / 50)) / 2 / 40;

            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint3 = new Paint(1);
            paint3.setTextAlign(Paint.Align.CENTER);
            paint3.setTextSize(1.0f);
            paint3.setStyle(Paint.Style.FILL);
            paint3.setStrokeWidth(strokeX);
            paint3.setTypeface(plainmain);
            // The rotation pivots on the view center after the translate, so everything below is
            // drawn in rotated, shifted coordinates; the canvas is not restored in this method.
            canvas.rotate(20.0f, this.centerX, this.centerY);

            paint3.setShader(null);
            Rect minuteBound = new Rect();
            Rect secondBound = new Rect();
            Rect hourBound = new Rect();
            Rect smallBound = new Rect();

            float textSize = width / 1.35f;
            // textScale is 1.0 at textSize 50; the hour size is width / 1.35, about 800 at width
            // 1080.
            float textScale = scale / 50.0f;
            paint3.setTextSize(textSize * textScale);
            Intrinsics.checkNotNull(model);
            paint3.setColor(model.getIntPlainColor()[0]);
            String hourText = texts[0];
            Intrinsics.checkNotNull(hourText);
            paint3.getTextBounds(hourText, 0, hourText.length(), hourBound);
            // Adding half the glyph-box height to centerY centers the hour digits vertically
            // around the view center.
            canvas.drawText(hourText, this.centerX, this.centerY + hourBound.height() / 2, paint3);

            paint3.setTextSize(width / 6.0f * textScale);
            Intrinsics.checkNotNull(model);
            paint3.setColor(model.getIntPlainColor()[2]);
            String secondText = texts[2];
            Intrinsics.checkNotNull(secondText);
            paint3.getTextBounds(secondText, 0, secondText.length(), secondBound);
            // The seconds are center-aligned at centerX plus half their width, so they start at
            // centerX, with the same vertical centering as the hour.
            canvas.drawText(secondText, this.centerX + secondBound.width() / 2,
                    this.centerY + secondBound.height() / 2, paint3);


            paint3.setTextSize(width / 20.0f * textScale);
            Intrinsics.checkNotNull(model);
            paint3.setColor(model.getIntPlainColor()[3]);
            String amPmText = texts[3];
            Intrinsics.checkNotNull(amPmText);
            paint3.getTextBounds(amPmText, 0, amPmText.length(), smallBound);
            // AM/PM follows the seconds: its center is half its own width plus the full seconds
            // width past centerX. In 24-hour mode the text is empty and nothing shows.
            canvas.drawText(amPmText, this.centerX + smallBound.width() / 2 + secondBound.width(),
                    this.centerY + secondBound.height() / 2, paint3);

            paint3.setTextSize(width / 3.5f * textScale);
            Intrinsics.checkNotNull(model);
            paint3.setColor(model.getIntPlainColor()[1]);
            String minuteText = texts[1];
            Intrinsics.checkNotNull(minuteText);
            paint3.getTextBounds(minuteText, 0, minuteText.length(), minuteBound);

            // The minute baseline sits one seconds-box height above centerY, so the minute appears
            // above the hour's middle.
            canvas.drawText(minuteText, this.centerX,
                    this.centerY - secondBound.height(), paint3);

            Intrinsics.checkNotNull(model);
            paint3.setColor(model.getIntPlainColor()[1]);
            // The rule spans 45% of the width on each side of centerX, scaled by textScale, at 30%
            // of the hour box height below centerY. The integer math drops fractions before
            // scaling, so width 1080 gives 486 px per side.
            canvas.drawLine(this.centerX - width * 45 / 100 * textScale, this.centerY + hourBound.height() * 30 / 100, width * 45 / 100 * textScale + this.centerX, this.centerY + hourBound.height() * 30 / 100, paint3);


            AlwaysOnDisplayModel model4 = model;
            if (model4 != null) {
                TextStyle digitalModel4 = model4.getDigitalModel();
                if (digitalModel4 != null && digitalModel4.showDate) {
                    paint3.setTextSize(width / 20.0f * textScale);
                    Intrinsics.checkNotNull(model);
                    paint3.setColor(model.getIntPlainColor()[4]);
                    String dateText = texts[4];
                    Intrinsics.checkNotNull(dateText);
                    paint3.getTextBounds(dateText, 0, dateText.length(), smallBound);
                    // Month and day sit just above the rule, starting at centerX, in color 4.
                    canvas.drawText(dateText, this.centerX + smallBound.width() / 2,
                            this.centerY + hourBound.height() * 30 / 100 - smallBound.height() / 2, paint3);

                    paint3.setTextSize(width / 20.0f * textScale);
                    Intrinsics.checkNotNull(model);
                    paint3.setColor(model.getIntPlainColor()[5]);
                    String dayText = texts[5];
                    Intrinsics.checkNotNull(dayText);
                    paint3.getTextBounds(dayText, 0, dayText.length(), smallBound);
                    // Weekday and year sit under the rule, one text height plus the stroke width
                    // below it, in color 5.
                    int lineY = this.centerY + hourBound.height() * 30 / 100;
                    canvas.drawText(dayText, this.centerX + smallBound.width() / 2,
                            smallBound.height() + strokeX + lineY, paint3);
                }
            }
        } catch (Exception e) {
            // getMessage can be null, which prints as the text null.
            String eS = e.getMessage();
            System.out.println((Object) eS);
        }
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDay() {
        return this.day;
    }

    /**
     * getW, getH and getHh return the last geometry a draw computed; getHh is centerY, not the
     * height.
     */
    public final int getH() {
        return this.height;
    }

    public final int getHh() {
        return this.centerY;
    }

    public final String getMonth() {
        return this.month;
    }

    public final Typeface getPlainmain() {
        return this.plainmain;
    }

    public final int getW() {
        return this.width;
    }

    /**
     * Usually width / 4, but after drawSplitDigits it holds that layout's horizontal shift.
     */
    public final int getQuarterWidth() {
        return this.quarterWidth;
    }

    public final int getQuarterHeight() {
        return this.quarterHeight;
    }

    public final String getYear() {
        return this.year;
    }

    /**
     * Swapping the model reloads the font and requests a redraw. In the three host activities,
     * where onDraw does not reschedule itself, this is what repaints the clock.
     */
    public final void setModel(AlwaysOnDisplayModel model) {
        this.model = model;
        getMainFont();
        invalidate();
    }

    /**
     * Runs once per frame; the order is geometry, then time strings, then font, then the style
     * dispatch, then the redraw scheduling.
     */
    @Override
    public final void onDraw(Canvas lockCanvas) {
        Intrinsics.checkNotNullParameter(lockCanvas, "lockCanvas");
        super.onDraw(lockCanvas);
        // Geometry from the view size; several draw methods later recompute it from the canvas.
        width = getWidth();
        height = getHeight();
        quarterWidth = width / 4;
        quarterHeight = height / 4;
        centerX = width / 2;
        centerY = height / 2;
        // The time strings must be fresh before any draw method reads hour, minute or second;
        // called from elsewhere first, those fields would still be null.
        getTimeUpdate();
        // Reloading the font every frame picks up fontIndex changes made on the model without a
        // call to setModel.
        getMainFont();
        AlwaysOnDisplayModel model = this.model;
        Integer styleType = null;
        if (model != null) {
            TextStyle digitalModel = model.getDigitalModel();
            if (digitalModel != null) {
                styleType = digitalModel.clockStyle;
            }
        }
        // Dispatch on clockStyle. 1 and 8 are split digits with and without glow; 2 and 6 are hour
        // over minute, plain or outlined with glow; 4, 5 and 7 are the stacked time plain, glowing
        // or outlined. 3 and 13 are drawn inline, 9–12 are the split-time variants and 14 is
        // rotated. A null or any other value draws nothing but still schedules the next frame.
        if (styleType != null && styleType == 1) {
            // save and restore bracket the translate and scale that drawSplitDigits applies, on
            // top of its own save and restore.
            lockCanvas.save();
            drawSplitDigits(lockCanvas, true);
            lockCanvas.restore();

        } else {
            if (styleType != null && styleType == 2) {

                drawHourMinute(lockCanvas, false, false, false);
            } else if (styleType != null && styleType == 3) {

                lockCanvas.save();
                if (this.model != null) {
                    width = lockCanvas.getWidth();
                    height = lockCanvas.getHeight();
                    quarterWidth = width / 4;
                    quarterHeight = height / 4;
                    centerX = width / 2;
                    centerY = height / 2;
                    // Sizes from the view width: 1080 gives 360 for the hour and 180 for the
                    // minute offset.
                    int bigSize = getWidth() / 3;
                    int midSize = getWidth() / 6;
                    int left = centerX;
                    int top = centerY / 2;
                    int right = width / 2;
                    int bottom = (int) ((float) centerY * 1.5f);
                    // The rect spans from centerX to width / 2 horizontally and from centerY / 2
                    // to 1.5 × centerY vertically, so its center y comes out at centerY; height
                    // 1920 gives 480 to 1440, center 960.
                    int boundsCenterY = new Rect(left, top, right, bottom).centerY();

                    Intrinsics.checkNotNull(this.model);
                    // The same scale rule as drawSplitTime: textSize floored at 10, doubled as a
                    // fraction of 100.
                    float scaleShort = (float) Math.max(this.model.getDigitalModel().textSize, 10) / 100;
                    scaleShort *= 2;
                    AlwaysOnDisplayModel modelV = this.model;
                    TextStyle digitalModelV;
                    int alignment;
                    if (modelV != null && (digitalModelV = modelV.getDigitalModel()) != null) {
                        alignment = digitalModelV.verticalAlignment;
                    } else {
                        alignment = 0;
                    }
                    // Half of centerY × scale; top alignment shifts up by centerY minus this
                    // value, and bottom shifts down by the same amount.
                    float circleDia = (float) boundsCenterY * scaleShort / 2;
                    switch (alignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(alignment)]) {
                        case -1:
                            break;
                        case 1:
                            lockCanvas.translate(0.0f, circleDia + -centerY);
                            break;
                        case 2:
                            lockCanvas.translate(0.0f, 0.0f);
                            break;

                        case 3:
                            lockCanvas.translate(0.0f, centerY - circleDia);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    AlwaysOnDisplayModel modelH = this.model;
                    TextStyle digitalModelH;
                    int alignment2;
                    if (modelH != null && (digitalModelH = modelH.getDigitalModel()) != null) {
                        alignment2 = digitalModelH.alignment;
                    } else {
                        alignment2 = 0;
                    }
                    switch (alignment2 == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment2)]) {
                        case -1:
                            break;
                        case 1:
                            lockCanvas.scale(scaleShort, scaleShort, 0.0f, centerY);

                            break;
                        case 2:
                            lockCanvas.scale(scaleShort, scaleShort, width, centerY);

                            break;
                        case 3:
                            lockCanvas.scale(scaleShort, scaleShort, centerX, centerY);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(10.0f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize((float) bigSize);
                    paint.setColor(-1);
                    paint.setTypeface(plainmain);
                    Date date = new Date();
                    // Full weekday name and "MMM, dd" text in the default locale, taken from their
                    // own Date rather than from the fields getTimeUpdate filled.
                    DateFormat sdfDay = new SimpleDateFormat("EEEE");
                    DateFormat sdfDate = new SimpleDateFormat("MMM, dd");
                    String newD = sdfDay.format(date);
                    String formattedTime = sdfDate.format(date);

                    // The line gradient runs from color 3, or the first gradient color, to black;
                    // MIRROR reflects it past its ends instead of clamping.
                    int[] colors = new int[2];
                    AlwaysOnDisplayModel modelC = this.model;
                    Intrinsics.checkNotNull(modelC);
                    colors[0] = modelC.getIntPlainColor()[3];
                    colors[1] = Color.BLACK;
                    AlwaysOnDisplayModel modelG = this.model;
                    Intrinsics.checkNotNull(modelG);
                    if (modelG.isGradient()) {
                        colors = new int[2];
                        AlwaysOnDisplayModel modelGC = this.model;
                        Intrinsics.checkNotNull(modelGC);
                        colors[0] = modelGC.getGradientColor()[0];
                        colors[1] = Color.BLACK;
                    }
                    float lineStartX = (float) (quarterWidth / 3);
                    paint.setShader(new LinearGradient(lineStartX, (float) quarterHeight, (float) centerX, (float) quarterHeight, colors, null, Shader.TileMode.MIRROR));
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    AlwaysOnDisplayModel modelP = this.model;
                    Intrinsics.checkNotNull(modelP);
                    // Plain mode sets color 2 here, but the gradient shader attached above still
                    // decides the line's colors.
                    if (!modelP.isGradient()) {
                        paint.setColor(modelP.getIntPlainColor()[2]);
                    }
                    // A horizontal line at centerY / 1.4 from quarterWidth / 3 to centerX, drawn
                    // with stroke width 10 and round caps.
                    lockCanvas.drawLine((float) (quarterWidth / 3), (float) centerY / 1.4f, (float) centerX, (float) centerY / 1.4f, paint);
                    paint.setShader(new LinearGradient((float) this.centerX, (float) (this.centerY / 2), (float) (this.width / 2), (float) this.centerY * 1.5f, colors, null, Shader.TileMode.MIRROR));

                    float f4 = (float) centerX;
                    float f5 = (float) (centerY / 2);
                    float f6 = (float) (width / 2);
                    float f7 = (float) centerY * 1.5f;

                    // centerX and width / 2 are the same x, so this is a vertical line from
                    // centerY / 2 to 1.5 × centerY with its gradient running along it.
                    lockCanvas.drawLine(f4, f5, f6, f7, paint);
                    paint.setShader(new LinearGradient((float) width / 1.9f, (float) height / 2.2f, (float) width, (float) height / 2.2f, colors, null, Shader.TileMode.MIRROR));

                    // A third line at height / 1.9, from width / 1.9 to the right edge. Its
                    // gradient endpoints share one y, so the colors vary only with x.
                    lockCanvas.drawLine((float) width / 1.9f, (float) height / 1.9f, (float) width, (float) height / 1.9f, paint);


                    AlwaysOnDisplayModel model1 = this.model;
                    Intrinsics.checkNotNull(model1);
                    if (model1.isGradient()) {
                        AlwaysOnDisplayModel modelGradient = this.model;
                        Intrinsics.checkNotNull(modelGradient);
                        LinearGradient shader = new LinearGradient(quarterWidth, centerY, centerX + midSize, centerY, modelGradient.getGradientColor(), null, Shader.TileMode.CLAMP);
                        paint.setShader(shader);
                    }
                    AlwaysOnDisplayModel model2 = this.model;
                    Intrinsics.checkNotNull(model2);
                    // Plain mode drops the line shader so the digits take their plain colors;
                    // gradient mode uses the span from quarterWidth to centerX + midSize set just
                    // above.
                    if (!model2.isGradient()) {
                        paint.setShader(null);
                    }
                    AlwaysOnDisplayModel model3 = this.model;
                    Intrinsics.checkNotNull(model3);
                    if (!model3.isGradient()) {
                        paint.setColor(model3.getIntPlainColor()[0]);
                    }
                    Intrinsics.checkNotNull(this.hour);
                    // The hour is centered on quarterWidth with its baseline at centerY, left of
                    // the vertical line.
                    lockCanvas.drawText(this.hour, (float) this.quarterWidth, (float) this.centerY, paint);
                    paint.setColor(Color.YELLOW);
                    float f8 = bigSize;
                    paint.setTextSize(f8 / 1.4f);
                    AlwaysOnDisplayModel model4 = this.model;
                    Intrinsics.checkNotNull(model4);
                    if (!model4.isGradient()) {
                        paint.setColor(model4.getIntPlainColor()[1]);
                    }
                    Intrinsics.checkNotNull(this.minute);
                    // The minute, at bigSize / 1.4, is centered at centerX + midSize with its
                    // baseline at height / 2.3, right of the vertical line.
                    lockCanvas.drawText(this.minute, (float) (this.centerX + midSize), (float) (this.height) / 2.3f, paint);
                    paint.setTextSize(f8 / 4.5f);
                    paint.setColor(Color.GREEN);
                    AlwaysOnDisplayModel model5 = this.model;
                    Intrinsics.checkNotNull(model5);
                    if (!model5.isGradient()) {
                        paint.setColor(model5.getIntPlainColor()[2]);
                    }
                    AlwaysOnDisplayModel model6 = this.model;
                    Intrinsics.checkNotNull(model6);
                    // Weekday and date lines at width / 1.5, with baselines at mid-height and
                    // height / 1.7, at size bigSize / 4.5.
                    if (model6.getDigitalModel().showDate) {
                        lockCanvas.drawText(newD, width / 1.5f, (height) / 2.0f, paint);
                        lockCanvas.drawText(formattedTime, width / 1.5f, (height) / 1.7f, paint);
                    }
                }
                // Undoes this style's translate and scale before the scheduling code below.
                lockCanvas.restore();
            } else {
                if (styleType != null && styleType == 4) {
                    drawTimeStack(lockCanvas, false, false, false);
                } else {
                    if (styleType != null && styleType == 5) {
                        drawTimeStack(lockCanvas, false, false, true);
                    } else {
                        if (styleType != null && styleType == 6) {
                            drawHourMinute(lockCanvas, true, true, true);
                        } else {
                            if (styleType != null && styleType == 7) {
                                drawTimeStack(lockCanvas, true, true, false);
                            } else {

                                if (styleType != null && styleType == 8) {
                                    lockCanvas.save();
                                    drawSplitDigits(lockCanvas, false);
                                    lockCanvas.restore();
                                } else if (styleType != null && styleType == 9) {
                                    drawSplitTimeAlt(lockCanvas, 1);
                                } else if (styleType != null && styleType == 10) {
                                    drawSplitTimeAlt(lockCanvas, 2);
                                } else if (styleType != null && styleType == 11) {
                                    drawSplitTime(lockCanvas, 1);
                                } else if (styleType != null && styleType == 12) {
                                    drawSplitTime(lockCanvas, 2);
                                } else if (styleType != null && styleType == 13) {
                                    // Draws the first hour digit as a trail of copies, the second
                                    // hour digit the same way further right, the minute in
                                    // between, the seconds outlined, and the date and weekday
                                    // small below.
                                    try {
                                        if (this.model != null) {
                                            width = lockCanvas.getWidth();
                                            height = lockCanvas.getHeight();
                                            quarterWidth = width / 4;
                                            quarterHeight = height / 4;
                                            centerX = width / 2;
                                            centerY = height / 2;
                                            // Sizes from the view width: 1080 gives 540 for the
                                            // digits and 216 for the minute.
                                            int bigSize2 = getWidth() / 2;
                                            int midSize2 = getWidth() / 5;

                                            Paint paint2 = new Paint();
                                            paint2.setAntiAlias(true);
                                            paint2.setStyle(Paint.Style.FILL);
                                            paint2.setStrokeWidth(2.0f);
                                            paint2.setTextAlign(Paint.Align.CENTER);
                                            paint2.setTextSize((float) bigSize2);
                                            paint2.setColor(Color.WHITE);
                                            paint2.setTypeface(plainmain);
                                            AlwaysOnDisplayModel model7 = this.model;
                                            // In gradient mode the base size drops to bigSize2 /
                                            // 1.3, and the gradient starts at quarterWidth / 1.5
                                            // and runs one and a half seconds-widths past it.
                                            if ((model7 != null) && model7.isGradient()) {
                                                paint2.setTextSize((float) bigSize2 / 1.3f);
                                                float textWidth = paint2.measureText(second);
                                                AlwaysOnDisplayModel model8 = this.model;
                                                LinearGradient linearGradient = null;
                                                if (model8 != null) {
                                                    int[] gradientColor = model8.getGradientColor();
                                                    if (gradientColor != null) {
                                                        float startX = (float) quarterWidth / 1.5f;
                                                        linearGradient = new LinearGradient(startX, (float) centerY, textWidth / 2 + (startX + textWidth), (float) centerY, gradientColor, null, Shader.TileMode.CLAMP);
                                                    }
                                                }
                                                paint2.setShader(linearGradient);
                                            }

                                            AlwaysOnDisplayModel model8 = this.model;
                                            Float f10 = null;
                                            if (model8 != null) {
                                                TextStyle digitalModel = model8.getDigitalModel();
                                                if (digitalModel != null) {
                                                    // textSize is floored at 10, then scaled by 2/100,
                                                    // so textSize 50 gives 1.0.
                                                    f10 = Float.valueOf((float) Math.max(digitalModel.textSize, 10.0));
                                                }
                                            }
                                            Intrinsics.checkNotNull(f10);
                                            float floatValue = f10.floatValue() / 100;
                                            float floatValue2 = floatValue * 2;
                                            AlwaysOnDisplayModel model9 = this.model;
                                            TextStyle digitalModel9;
                                            int alignment;
                                            if (model9 != null && (digitalModel9 = model9.getDigitalModel()) != null) {
                                                alignment = digitalModel9.verticalAlignment;
                                            } else {
                                                alignment = 0;
                                            }
                                            // This switch falls through to break, so alignment 0
                                            // and any unmapped index leave the canvas unchanged
                                            // instead of throwing. The top shift is (centerY /
                                            // 0.84) × scale / 2 − centerY; for centerY 960 at
                                            // scale 1 that is 571.4 − 960 = −388.6.
                                            switch (alignment == 0 ? -1 : AlignmentMappings.verticalIndex[ShapeTypeMapper.toIndex(alignment)]) {
                                                case 1:
                                                    int i20 = centerY;
                                                    lockCanvas.translate(0.0f, (((float) i20 / 0.84f) * floatValue2 / 2) + -i20);
                                                    break;
                                                case 2:
                                                    lockCanvas.translate(0.0f, 0.0f);

                                                    break;
                                                case 3:
                                                    lockCanvas.translate(0.0f, ((float) centerY - (((float) bigSize2 * floatValue2) / 2)));
                                                    break;
                                                default:
                                                    break;
                                            }

                                            AlwaysOnDisplayModel model10 = this.model;
                                            TextStyle digitalModel10;
                                            int alignment2;
                                            if (model10 != null && (digitalModel10 = model10.getDigitalModel()) != null) {
                                                alignment2 = digitalModel10.alignment;
                                            } else {
                                                alignment2 = 0;
                                            }
                                            // Scales about the left edge, right edge or center at
                                            // mid-height; the default adds no scale.
                                            switch (alignment2 == 0 ? -1 : AlignmentMappings.horizontalIndex[ShapeTypeMapper.toIndex(alignment2)]) {
                                                case 1:
                                                    lockCanvas.scale(floatValue2, floatValue2, 0.0f, centerY);
                                                    break;
                                                case 2:
                                                    lockCanvas.scale(floatValue2, floatValue2, width, centerY);

                                                    break;
                                                case 3:
                                                    lockCanvas.scale(floatValue2, floatValue2, centerX, centerY);

                                                    break;
                                                default:
                                                    break;
                                            }
                                            String str = hour;
                                            char[] charArray;
                                            if (str != null) {
                                                charArray = str.toCharArray();
                                                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                                            } else {
                                                charArray = null;
                                            }

                                            // The copy takes paint2's size, font, color and shader
                                            // as they are now, and later changes to textPaint do
                                            // not reach paint2.
                                            Paint textPaint = new Paint(paint2);
                                            // repeated first hour digit, outlined copies fading into a filled one
                                            int textX = quarterWidth;
                                            // At width 1080, the copies at x = 270, 300, 330 and
                                            // 360 are outlined because they are below 385.7, and
                                            // the copy at 390 is filled. The next x, 420, passes
                                            // 415.4 and ends the loop, giving five copies 30 px
                                            // apart.
                                            while (textX <= centerX / 1.3) {
                                                if (textX < centerX / 1.4) {
                                                    int[] colors = new int[2];
                                                    colors[0] = Color.DKGRAY;
                                                    AlwaysOnDisplayModel model1 = this.model;
                                                    Intrinsics.checkNotNull(model1);
                                                    colors[1] = model1.getIntPlainColor()[0];
                                                    AlwaysOnDisplayModel model2 = this.model;
                                                    Intrinsics.checkNotNull(model2);
                                                    if (model2.isGradient()) {
                                                        colors = new int[2];
                                                        colors[0] = Color.DKGRAY;
                                                        AlwaysOnDisplayModel modelX = this.model;
                                                        Intrinsics.checkNotNull(modelX);
                                                        colors[1] = modelX.getGradientColor()[0];
                                                    }

                                                    float f11 = (float) quarterWidth;
                                                    float f12 = (float) centerY;
                                                    float fx = (float) (width - 200);
                                                    // Outlined copies fade from dark gray to color 0, or
                                                    // to the first gradient color, between quarterWidth
                                                    // and width − 200; the filled copy keeps the last
                                                    // shader set.
                                                    textPaint.setShader(new LinearGradient(f11, f12, fx, f12, colors, null, Shader.TileMode.CLAMP));
                                                    textPaint.setStyle(Paint.Style.STROKE);
                                                } else {
                                                    textPaint.setStyle(Paint.Style.FILL);
                                                }
                                                lockCanvas.drawText(String.valueOf(charArray != null ? Character.valueOf(charArray[0]) : null), textX, centerY / 1.1f, textPaint);
                                                textX += 30;
                                            }
                                            // same effect for the second hour digit
                                            float textX2 = width / 1.4f;
                                            // At width 1080 the loop starts at 771.4 and steps 15
                                            // px. Seven copies below 864 are outlined and two up
                                            // to 900 are filled. textPaint keeps the shader left
                                            // on it by the first loop.
                                            while (textX2 <= width / 1.2) {
                                                if (textX2 < width / 1.25) {
                                                    textPaint.setStyle(Paint.Style.STROKE);
                                                } else {
                                                    textPaint.setStyle(Paint.Style.FILL);
                                                }
                                                lockCanvas.drawText(String.valueOf(charArray != null ? Character.valueOf(charArray[1]) : null), textX2, centerY / 1.1f, textPaint);
                                                textX2 += 15.0f;
                                            }
                                            AlwaysOnDisplayModel model11 = this.model;
                                            Boolean isGradient;
                                            if (model11 != null) {
                                                isGradient = model11.isGradient();
                                            } else {
                                                isGradient = null;
                                            }
                                            // A null model throws here, and the catch below ends
                                            // the style.
                                            Intrinsics.checkNotNull(isGradient);
                                            if (!isGradient) {
                                                paint2.setShader(null);
                                            }
                                            float f6 = midSize2;
                                            paint2.setTextSize(f6);
                                            AlwaysOnDisplayModel model12 = this.model;
                                            int[] plainColors;
                                            int minuteColor;
                                            if (model12 != null && (plainColors = model12.getIntPlainColor()) != null) {
                                                minuteColor = plainColors[1];
                                            } else {
                                                minuteColor = 0;
                                            }
                                            // The minute is drawn at size width / 5 at (centerX /
                                            // 1.5, centerY / 0.94) in color 1. Missing colors give
                                            // 0, which is fully transparent.
                                            paint2.setColor(minuteColor);
                                            paint2.setStyle(Paint.Style.FILL);
                                            Intrinsics.checkNotNull(minute);
                                            lockCanvas.drawText(minute, centerX / 1.5f, centerY / 0.94f, paint2);
                                            paint2.setTextSize((float) bigSize2 / 1.3f);
                                            AlwaysOnDisplayModel model13 = this.model;
                                            Intrinsics.checkNotNull(model13);
                                            paint2.setColor(model13.getIntPlainColor()[2]);
                                            paint2.setStyle(Paint.Style.STROKE);
                                            Intrinsics.checkNotNull(second);
                                            // The seconds are outlined at bigSize2 / 1.3, centered
                                            // at width / 1.5 with their baseline at centerY /
                                            // 0.84, in color 2.
                                            lockCanvas.drawText(second, width / 1.5f, centerY / 0.84f, paint2);
                                            paint2.setStrokeWidth(5.0f);
                                            paint2.setTextSize(f6 / 3.8f);
                                            paint2.setStyle(Paint.Style.FILL);
                                            AlwaysOnDisplayModel model14 = this.model;
                                            int[] plainColors2;
                                            int dateColor;
                                            if (model14 != null && (plainColors2 = model14.getIntPlainColor()) != null) {
                                                dateColor = plainColors2[3];
                                            } else {
                                                dateColor = 0;
                                            }
                                            paint2.setColor(dateColor);
                                            // Day of month and month as d/M, for example 5/3, with
                                            // the weekday abbreviation drawn after it. Both use
                                            // size width / 5 / 3.8, about 57 at width 1080, in
                                            // colors 3 and 4.
                                            lockCanvas.drawText(this.date + "/" + this.month, quarterWidth / 1.5f, centerY / 0.9f, paint2);
                                            AlwaysOnDisplayModel model15 = this.model;
                                            int[] plainColors3;
                                            int dayColor;
                                            if (model15 != null && (plainColors3 = model15.getIntPlainColor()) != null) {
                                                dayColor = plainColors3[4];
                                            } else {
                                                dayColor = 0;
                                            }
                                            paint2.setColor(dayColor);
                                            lockCanvas.drawText(this.day, centerX / 1.5f, centerY / 0.9f, paint2);
                                        }
                                    } catch (Exception exception) {
                                        // drawing errors of this style are ignored
                                    }

                                } else if (styleType != null && styleType == 14) {
                                    drawRotatedInfo(lockCanvas);
                                }
                            }
                        }
                    }
                }
            }
        }
        // In the home, edit and detail activities onDraw returns here, and the view redraws only
        // when invalidated, for example by setModel. Elsewhere it posts itself again one second
        // later, which keeps the seconds current. An exception that escapes a draw method ends
        // onDraw before this point, so no next frame is posted.
        try {
            if (getContext() instanceof AlwaysHomeActivity || getContext() instanceof ClockEditActivity
                    || getContext() instanceof ClockDetailActivity) {
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        postInvalidateDelayed(1000L);
    }

    /**
     * These setters change fields that the next getTimeUpdate overwrites, so their values last
     * only until the next frame.
     */
    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDay(String day) {
        Intrinsics.checkNotNullParameter(day, "<set-?>");
        this.day = day;
    }

    /**
     * setW, setH, setHh, setX and setY write width, height, centerY, quarterWidth and
     * quarterHeight, all of which onDraw recomputes every frame.
     */
    public final void setH(int height) {
        this.height = height;
    }

    public final void setHh(int centerY) {
        this.centerY = centerY;
    }

    public final void setMonth(String month) {
        Intrinsics.checkNotNullParameter(month, "<set-?>");
        this.month = month;
    }

    /**
     * Replaced by getMainFont on the next onDraw or setModel.
     */
    public final void setPlainmain(Typeface plainmain) {
        this.plainmain = plainmain;
    }

    public final void setW(int width) {
        this.width = width;
    }

    public final void setX(int quarterWidth) {
        this.quarterWidth = quarterWidth;
    }

    public final void setY(int quarterHeight) {
        this.quarterHeight = quarterHeight;
    }

    public final void setYear(String year) {
        Intrinsics.checkNotNullParameter(year, "<set-?>");
        this.year = year;
    }
}

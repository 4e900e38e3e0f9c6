/*
 * Draws an analog clock face on an Android View. onDraw reads the current time from Calendar and
 * recomputes the shared size fields (width, height, quarterSize, centerX, centerY). It then calls
 * one dial method, chosen by the model's dialStyle, and one hand-set method, chosen by
 * minuteStyle, in that order so the hands paint over the dial. Colours come from the
 * AlwaysOnDisplayModel: a gradient shader when isGradient() is true, otherwise plain colour slots,
 * where index 3 colours the dial, indices 0 to 2 the hands, and zero means unset. Unless the view
 * sits in one of three listed activities, each draw schedules another one second later.
 */
package com.jalnetor.edgealwaysdisplayproject.CustomViews;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;



import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockDetailActivity;
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import scroll.ColorScrollRunnable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import math.MathUtils;

public class AnalogLiveClock extends View {

    /**
     * Geometry shared by the drawing methods. onDraw and most dial methods overwrite these from
     * the view or canvas size. drawLineDial and every hand set only read them, so they depend on
     * onDraw having set them first. For a 400x300 view: quarterSize 100, centerX 200, centerY 150.
     * quarterSize comes from the width alone, so it does not shrink when the height is the shorter
     * side.
     */
    public int width = 0, height = 0, quarterSize = 0, centerX = 0, centerY = 0;
    /**
     * Time used by the hands. onDraw overwrites all three from the calendar on every pass, so
     * values given through the setters last only until the next draw. hours holds HOUR_OF_DAY, 0
     * to 23, as a whole number.
     */
    public float seconds = 0, minutes = 0, hours = 0;

    /**
     * Supplies the colour settings and the style numbers that pick the dial and the hand set.
     * Every draw method reads it, so it must be non-null before the view first draws.
     */
    public AlwaysOnDisplayModel model;
    public final Context context;



    /**
     * Stores the model before initClock runs, so the settings are in place before the first draw.
     */
    public AnalogLiveClock(Context context, AlwaysOnDisplayModel model) {
        super(context);
        this.model = model;
        this.context = context;
        initClock();
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Inflation constructor: it leaves model unassigned, so the public model field has to be set
     * before the first onDraw.
     */
    public AnalogLiveClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initClock();
    }

    /**
     * Draws a dot at every hour position and, when isNumbers is set, a numeral just inside each
     * dot. When isShowTicks is set it also draws short strokes for the other 48 minutes. Quarter
     * numerals (3, 6, 9, 12) use a larger font than the other eight. For a 400x400 canvas:
     * bigTickRadius 8, quarterSize 100, indentationFromEdge 33, smallTickRadius 12. The dots sit
     * on radius 188 and the numerals are centred near radius 151.
     */
    public final void drawNumeralDial(Canvas canvas, boolean isShowTicks, boolean isNumbers) {
        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;

        // The dial fits the shorter side, so on a wide canvas it stays round and centred.
        int clockDiameter = Math.min(width, height);

        int clockRadius = clockDiameter / 2;
        // The fresh Paint still has its default black fill here, so this covers the whole face
        // before any markings go on.
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        int bigTickFontSize = clockDiameter / 8;
        int bigTickRadius = clockDiameter / 50;
        int indentationFromEdge = quarterSize / 3;
        int smallTickRadius = quarterSize / 8;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(bigTickFontSize);
        Rect tempNumberRect = new Rect();

        // Covers only 3, 6, 9 and 12. Each gets its own fixed colour, which the model's gradient
        // or non-zero plain colour then replaces.
        for (int bigNumber = 3; bigNumber <= 12; bigNumber += 3) {

            if (bigNumber == 3){
                paint.setColor(Color.parseColor("#00FB00"));
            }else if (bigNumber == 6){
                paint.setColor(Color.parseColor("#00F6FE"));
            }else if (bigNumber == 9){
                paint.setColor(Color.parseColor("#FFD800"));
            }else if (bigNumber == 12){
                paint.setColor(Color.parseColor("#FF0000"));
            }

            // Once set, the gradient shader stays on this paint for every later iteration and
            // drawing in the method. It then provides the colour instead of the setColor calls.
            if (model.isGradient()) {
                shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
                paint.setShader(shader);
            } else if (model.getIntPlainColor()[3] != 0) {
                paint.setColor(model.getIntPlainColor()[3]);
            }

            String bigNumberString = String.valueOf(bigNumber);
            // The measured bounds let the numeral be shifted by half its width and half its height
            // below, centring it on the target point.
            paint.getTextBounds(bigNumberString, 0, bigNumberString.length(), tempNumberRect);

            // Angle for hour n is (n - 3) × π/6. n = 3 gives 0, pointing right; n = 6 gives π/2,
            // pointing down, because canvas y grows downward; n = 12 gives 3π/2, pointing up.
            // Positions therefore advance clockwise.
            double pointRotation = (bigNumber - 3) * 0.5235987755982988;
            int pointX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - smallTickRadius));
            // The y coordinate comes from ColorScrollRunnable.sinOffset, given the same angle,
            // radius and centre as the cosine term that sets x.
            int pointY = (int) ColorScrollRunnable.sinOffset(pointRotation, clockRadius - smallTickRadius, centerY);
            canvas.drawCircle(pointX, pointY, bigTickRadius, paint);

            // Numerals sit further in than the dots, by two dot radii plus indentationFromEdge.
            // drawText puts the baseline's left end at the given point, so subtracting half the
            // text width and adding half its height centres the glyph.
            pointX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - (2 * bigTickRadius) - indentationFromEdge) - (tempNumberRect.width() / 2));
            pointY = (int) (ColorScrollRunnable.sinOffset(pointRotation, clockRadius - (2 * bigTickRadius) - indentationFromEdge, centerY) + (tempNumberRect.height() / 2));

            if (isNumbers)
                canvas.drawText(bigNumberString, pointX, pointY, paint);
        }


        // Diameter / 12 gives the eight other numerals a smaller font than the quarter ones, which
        // use diameter / 8: 33 versus 50 pixels on a 400-pixel dial.
        int smallNumberFontSize = clockDiameter / (6 * 2);
        indentationFromEdge = quarterSize / 3;
        smallTickRadius = quarterSize / 8;
        paint.setStyle(Paint.Style.FILL);
        // Resets the paint after the quarter loop left it on the colour set for 12. The model's
        // colour replaces this just below when one is set.
        paint.setColor(Color.WHITE);



        if (model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        paint.setTextSize(smallNumberFontSize);
        tempNumberRect = new Rect();

        // Same placement as the quarter loop, for the eight remaining hours, with dots of the same
        // radius.
        for (int smallNumber : new int[]{1, 2, 4, 5, 7, 8, 10, 11}) {
            String smallNumberString = String.valueOf(smallNumber);
            paint.getTextBounds(smallNumberString, 0, smallNumberString.length(), tempNumberRect);
            double pointRotation = (smallNumber - 3) * 0.5235987755982988;
            int pointX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - smallTickRadius));
            int pointY = (int) ColorScrollRunnable.sinOffset(pointRotation, clockRadius - smallTickRadius, centerY);
            canvas.drawCircle(pointX, pointY, bigTickRadius, paint);

            pointX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - (2 * bigTickRadius) - indentationFromEdge) - (tempNumberRect.width() / 2));
            pointY = (int) (ColorScrollRunnable.sinOffset(pointRotation, clockRadius - (2 * bigTickRadius) - indentationFromEdge, centerY) + (tempNumberRect.height() / 2));

            if (isNumbers)
                canvas.drawText(smallNumberString, pointX, pointY, paint);
        }



        // Minute strokes are drawn only on request. They are skipped at every fifth minute, where
        // the hour dots already sit, which leaves 48 strokes.
        if (isShowTicks) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            if (model.isGradient()) {
                shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
                paint.setShader(shader);
            } else if (model.getIntPlainColor()[3] != 0) {
                paint.setColor(model.getIntPlainColor()[3]);
            }
            // Integer division makes the stroke a third of the dot radius, rounded down: 8 / 3 = 2
            // pixels on a 400-pixel dial.
            paint.setStrokeWidth(bigTickRadius / 3);

            paint.setTextSize(bigTickFontSize);
            for (int i = 1; i <= 60; i++) {

                double rad = MathUtils.scaledAngle(i, Math.PI, 30.0, Math.PI / 2);

                // Each stroke runs from one dot radius outside to one dot radius inside the dot
                // ring (clockRadius - smallTickRadius). It is therefore 2 × bigTickRadius long and
                // centred on the same circle as the hour dots: 196 to 180 on a 400-pixel dial.
                if (i != 60 && i != 5 && i != 10 && i != 15 && i != 20 && i != 25 && i != 30 && i != 35 && i != 40 && i != 45 && i != 50 && i != 55) {
                    int startX = (int) (centerX + Math.cos(rad) * (clockRadius - smallTickRadius + bigTickRadius));
                    int startY = (int) ColorScrollRunnable.sinOffset(rad, clockRadius - smallTickRadius + bigTickRadius, centerY);

                    int stopX = (int) (centerX + Math.cos(rad) * (clockRadius - smallTickRadius - bigTickRadius));
                    int stopY = (int) ColorScrollRunnable.sinOffset(rad, clockRadius - smallTickRadius - bigTickRadius, centerY);

                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                }
            }
        }
    }

    /**
     * Draws numerals at 3, 6, 9 and 12 and, when isTicks is set, radial strokes at the other eight
     * hours. It never reads the canvas size. It relies on the width, height, centerX and centerY
     * that onDraw left, so on a fresh view it would draw at size zero.
     */
    public final void drawLineDial(Canvas canvas, boolean isTicks){

        Paint paint = new Paint();

        int clockDiameter = Math.min(width, height);
        int clockRadius = clockDiameter / 2;

        canvas.drawColor(Color.TRANSPARENT);
        // The font is an eighth of the diameter, and numerals are centred on radius clockRadius -
        // fontSize / 2. For diameter 400: font 50, ring radius 175.
        int fontSize = clockDiameter / 8;
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        if (model.isGradient()) {
            Shader shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        paint.setTextSize(fontSize);
        Rect numberRect = new Rect();
        // Although the variable is named angle, it holds an hour number, which is turned into
        // radians on the next lines.
        for (int angle : new int[]{3, 6, 9, 12}) {
            String str = String.valueOf(angle);
            paint.getTextBounds(str, 0, str.length(), numberRect);
            double rotation = (angle - 3) * 0.5235987755982988;
            canvas.drawText(str, (int) (centerX + Math.cos(rotation) * (clockRadius - fontSize / 2) - (numberRect.width() / 2)), (int) (ColorScrollRunnable.sinOffset(rotation, clockRadius - fontSize / 2, centerY) + (numberRect.height() / 2)), paint);
        }

        // A fixed 5-pixel stroke for the hour strokes, whatever the dial size.
        paint.setStrokeWidth(5);

        // The stroke ends reuse numberRect as last measured, which holds the bounds of "12" in the
        // numeral font. In x, each stroke runs from half that width outside the numeral ring to
        // half inside it, and in y likewise with half the height. The strokes are therefore about
        // the size of that numeral.
        for (int angle : new int[]{1, 2, 4, 5, 7, 8, 10, 11}) {
            double rotation = (angle - 3) * 0.5235987755982988;
            int startX = (int) (centerX + Math.cos(rotation) * (clockRadius - fontSize / 2 + (numberRect.width() / 2)));
            int startY = (int) (centerY + Math.sin(rotation) * (clockRadius - fontSize / 2 + (numberRect.height() / 2)));
            int endX = (int) (centerX + Math.cos(rotation) * (clockRadius - fontSize / 2 - (numberRect.width() / 2)));
            int endY = (int) (centerY + Math.sin(rotation) * (clockRadius - fontSize / 2 - (numberRect.height() / 2)));

            if (isTicks)
                canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    /**
     * Draws twelve filled triangles, one per hour. Both base corners lie on a circle of radius
     * clockRadius - 20, and the apex points inward by clockDiameter / 24. On a 400-pixel dial the
     * base sits on radius 180 and the apex on radius 164.
     */
    public final void drawPetalDial(Canvas canvas){

        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;
        int clockDiameter, clockRadius;

        clockDiameter = Math.min(width, height);
        clockRadius = clockDiameter / 2;

        // The default black fill of the new Paint covers the face before the petals are drawn.
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        paint.setColor(Color.WHITE);
        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }


        // Integer division twice: 400 / 12 = 33, then 33 / 2 = 16. The result sets how deep each
        // petal reaches inward.
        int smallNumberRadius = clockDiameter / 12 / 2;

        paint.setStrokeWidth(5);


        int[] smallNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        paint.setStyle(Paint.Style.FILL);
        // One path collects every petal, so each draw repaints the earlier petals as well
        Path path = new Path();
        for (int smallNumber : smallNumbers) {

            // This is the initial rotation of the smallNumber
            double centerRadian = (smallNumber - 3) * 0.5235987755982988;

            // Edges of the petal, half a minute on either side of the hour mark
            double leftRadian = (smallNumber * 5 - 0.5) * Math.PI / 30.0 - Math.PI / 2;
            double rightRadian = (smallNumber * 5 + 0.5) * Math.PI / 30.0 - Math.PI / 2;


            // The 20-pixel inset is fixed in pixels, not scaled with the dial, so it takes a
            // larger share of a small dial.
            int radius = clockRadius - 20;

            int ax = (int) (Math.cos(centerRadian) * (radius));
            int ay = (int) (Math.sin(centerRadian) * (radius));


            int startX = (int) (centerX + Math.cos(leftRadian) * radius);
            int startY = (int) ColorScrollRunnable.sinOffset(leftRadian, radius, centerY);

            int stopX = (int) (centerX + Math.cos(rightRadian) * radius);
            int stopY = (int) ColorScrollRunnable.sinOffset(rightRadian, radius, centerY);


            int radialInnerX = (int) (centerX + Math.cos(centerRadian) * (radius - smallNumberRadius));
            int radialInnerY = (int) ColorScrollRunnable.sinOffset(centerRadian, radius - smallNumberRadius, centerY);

            // Builds a closed triangle: left base corner, right base corner, inward apex, then
            // back to the start.
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
            path.lineTo(radialInnerX, radialInnerY);
            path.lineTo(startX, startY);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Fills the whole canvas black, then draws twelve short radial bars, strokes at the other 48
     * minutes on the same ring, and a thick circle inside them. The bars are centred on radius
     * clockRadius - clockDiameter / 15 and are quarterSize / 5 long. For a 400x400 canvas they run
     * from radius 184 to 164.
     */
    public final void drawRingDial(Canvas canvas){
        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;

        int clockDiameter = Math.min(width, height);
        int clockRadius = clockDiameter / 2;
        canvas.drawColor(Color.BLACK);
        int fontSize = clockDiameter / 12;
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        // With no plain colour set, the marks fall back to white. If a gradient is set, its shader
        // still provides the drawn colour.
        if(model.getIntPlainColor()[3] == 0){
            paint.setColor(Color.WHITE);
        }

        paint.setTextSize(fontSize);
        paint.setStrokeWidth(quarterSize / 10);
        // Only the size of this rect is used, a square of quarterSize / 5. It sets the length of
        // each mark; its position plays no part.
        Rect largeNumberRect = new Rect(0, 0, quarterSize / 5, quarterSize / 5);
        // Quarter hours are listed first, but every hour gets the same bar, so the order has no
        // visible effect.
        int[] largeNumbers = {3, 6, 9, 12, 1, 2, 4, 5, 7, 8, 10, 11};
        int indentationLength = clockDiameter / 15;
        for (int largeNumber : largeNumbers) {
            double rotation = (largeNumber - 3) * 0.5235987755982988;
            int radius0 = (clockRadius - indentationLength) + (largeNumberRect.width() / 2);
            int radius1 = clockRadius - indentationLength;
            int startX = (int) (centerX + Math.cos(rotation) * radius0);
            int startY = (int) (centerY + Math.sin(rotation) * (radius1 + (largeNumberRect.height() / 2)));
            int endX = (int) (centerX + Math.cos(rotation) * (clockRadius - (indentationLength + (largeNumberRect.width() / 2))));
            int endY = (int) (centerY + Math.sin(rotation) * (clockRadius - (indentationLength + (largeNumberRect.height() / 2))));
            canvas.drawLine(startX, startY, endX, endY , paint);
        }

        // Minute strokes are a third the width of the hour bars (quarterSize / 30 versus / 10),
        // with the same length and radius.
        paint.setStrokeWidth(quarterSize / 30);
        for (int i = 1; i <= 60; i++) {
            double rad = MathUtils.scaledAngle(i, Math.PI, 30.0, Math.PI / 2);
            if (i != 60 && i != 5 && i != 10 && i != 15 && i != 20 && i != 25 && i != 30 && i != 35 && i != 40 && i != 45 && i != 50 && i != 55) {
                int startX = (int) (centerX + Math.cos(rad) * (clockRadius - indentationLength + (largeNumberRect.width() / 2)));
                int startY = (int) (centerY + Math.sin(rad) * (clockRadius - indentationLength + (largeNumberRect.height() / 2)));
                int stopX = (int) (centerX + Math.cos(rad) * (clockRadius - (indentationLength + (largeNumberRect.width() / 2))));
                int stopY = (int) (centerY + Math.sin(rad) * (clockRadius - (indentationLength + (largeNumberRect.height() / 2))));
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }
        }
        // The final ring is stroked, not filled. Its radius is clockRadius minus the indentation,
        // the rect height and a third of the rect width: for 400x400, 200 - 26 - 20 - 6 = 148.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(quarterSize / 10);
        canvas.drawCircle(centerX, centerY, clockRadius - indentationLength - largeNumberRect.height() - (largeNumberRect.width() / 3) , paint);
    }

    /**
     * Draws hour bars, minute strokes and all twelve numerals, with the quarter numerals larger.
     * With no model plain colour, the bars, the minute strokes and the numerals each get their own
     * fixed colour. With one, all three use it.
     */
    public final void drawBlueDial(Canvas canvas){
        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;

        int clockDiameter = Math.min(width, height);
        int clockRadius = clockDiameter / 2;
        int fontSize = clockDiameter / 12;
        canvas.drawCircle(centerX, centerY, clockRadius, paint);





        // Default colour for the hour bars, replaced below when the model has a plain colour.
        paint.setColor(Color.parseColor("#03A9F4"));

        paint.setTextSize(fontSize);
        paint.setStrokeWidth(quarterSize / 10);
        Rect largeNumberRect = new Rect(0, 0, quarterSize / 5, quarterSize / 5);
        int[] largeNumbers = {3, 6, 9, 12, 1, 2, 4, 5, 7, 8, 10, 11};
        int indentationLength = clockDiameter / 15;


        // The gradient and the plain colour are checked independently here, so both can be
        // applied; while the shader is set it provides the colour.
        if(model.isGradient()){
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        for (int largeNumber : largeNumbers) {
            double rotation = (largeNumber - 3) * 0.5235987755982988;
            int startX = (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2)));
            int startY = (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2)));
            int endX = (int) (centerX + Math.cos(rotation) * (clockRadius - (indentationLength + (largeNumberRect.width() / 2))));
            int endY = (int) (centerY + Math.sin(rotation) * (clockRadius - (indentationLength + (largeNumberRect.height() / 2))));
            canvas.drawLine(startX, startY, endX, endY , paint);
        }


        // Minute strokes take their own default colour only when no plain colour is set; otherwise
        // they keep the model colour from above.
        if(model.getIntPlainColor()[3] == 0){
            paint.setColor(Color.parseColor("#888888"));
        }

        paint.setStrokeWidth(quarterSize / 30);


        for (int i = 1; i <= 60; i++) {
            double rad = MathUtils.scaledAngle(i, Math.PI, 30.0, Math.PI / 2);
            if (i != 60 && i != 5 && i != 10 && i != 15 && i != 20 && i != 25 && i != 30 && i != 35 && i != 40 && i != 45 && i != 50 && i != 55) {
                int startX = (int) (centerX + Math.cos(rad) * (clockRadius - indentationLength + (largeNumberRect.width() / 2)));
                int startY = (int) (centerY + Math.sin(rad) * (clockRadius - indentationLength + (largeNumberRect.height() / 2)));
                int stopX = (int) (centerX + Math.cos(rad) * (clockRadius - (indentationLength + (largeNumberRect.width() / 2))));
                int stopY = (int) (centerY + Math.sin(rad) * (clockRadius - (indentationLength + (largeNumberRect.height() / 2))));
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }
        }


        // Numerals switch to white only when no plain colour is set.
        if(model.getIntPlainColor()[3] == 0){
            paint.setColor(Color.WHITE);
        }

        paint.setStrokeWidth(quarterSize / 30);

        int bigNumberSize = clockDiameter / 8;

        int[] bigNumbers = {3, 6, 9, 12, 1, 2, 4, 5, 7, 8, 10, 11};


        Rect tempBigNumberRect = new Rect();
        for (int bigNumber : bigNumbers) {
            String bigNumberString;
            int pointX, pointY;

            // The size is reset at the top of each iteration, so the larger quarter size never
            // carries into the next numeral. Quarter numerals get diameter / 8 and the rest
            // diameter / 12.
            paint.setTextSize(fontSize);

            if (bigNumber % 3 == 0) {
                paint.setTextSize(bigNumberSize);
            }

            bigNumberString = String.valueOf(bigNumber);

            paint.getTextBounds(bigNumberString, 0, bigNumberString.length(), tempBigNumberRect);

            double rotation = (bigNumber - 3) * 0.5235987755982988;
            // Numerals sit inside the bars, at radius clockRadius minus two indentations minus the
            // bar length: for 400x400, 200 - 26 - 26 - 20 = 128. They are then shifted by half
            // their bounds to centre them.
            pointX = (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - indentationLength - largeNumberRect.width()) - tempBigNumberRect.width() / 2);
            pointY = (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength - indentationLength - largeNumberRect.height()) + tempBigNumberRect.height() / 2);

            canvas.drawText(bigNumberString, pointX, pointY, paint);
        }
    }

    /**
     * Draws a different mark at each hour, picked by the switch: rings, filled dots, short bars
     * with small rings, long bars, and a figure of three bars at hour 3. The paint is shared
     * across cases and keeps its style, cap and width from one hour to the next, so every case
     * sets its own before drawing. When the model's plain colour is zero, each hour sets its own
     * fixed colour.
     */
    public final void drawMarkerDial(Canvas canvas){
        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;

        int clockDiameter = Math.min(width, height);
        int clockRadius = clockDiameter / 2;
        int fontSize = clockDiameter / 12;
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        paint.setColor(Color.WHITE);
        if (model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        // This check follows the gradient check, so a zero plain colour swaps in a fixed colour
        // even when a gradient shader is set.
        if(model.getIntPlainColor()[3] == 0){
            paint.setColor(Color.parseColor("#03A9F4"));
        }


        paint.setTextSize(fontSize);
        Rect largeNumberRect = new Rect(0, 0, quarterSize / 5, quarterSize / 5);
        int[] largeNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        int indentationLength = clockDiameter / 15;
        for (int largeNumber : largeNumbers) {



            double rotation = (largeNumber - 3) * 0.5235987755982988;
            int startX;
            int startY;
            int endX;
            int endY;

            switch (largeNumber) {
                case 1:

                    // The ring radius is a tenth of the diameter, 40 on a 400-pixel dial. The
                    // ring's centre sits one radius inside the indentation circle, so its centre
                    // line touches that circle.
                    int radius3 = clockDiameter / 10;
                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#EB237B"));
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeWidth(quarterSize / 7);

                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3)), (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - radius3, centerY), radius3, paint);

                    break;
                case 2:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#FBFD38"));
                    }

                    paint.setStrokeWidth(quarterSize / 8);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStyle(Paint.Style.FILL);

                    // A short bar from half the rect length outside the indentation radius in to
                    // the indentation radius itself. A small ring follows further in.
                    canvas.drawLine((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2))),
                            (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2))),
                            (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength)),
                            (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength, centerY), paint);

                    radius3 = clockDiameter / 25;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(quarterSize / 12);

                    // The small ring's centre lies radius3 plus quarterSize / 12 inside the
                    // indentation radius, so the ring clears the end of the bar.
                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), radius3, paint);

                    break;
                case 3:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#793484"));
                    }

                    paint.setStrokeWidth(quarterSize / 6);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStyle(Paint.Style.FILL);

                    // For hour 3 the angle is 0, so these points lie on a horizontal line through
                    // centerY. startX is clockRadius - 2 × indentation from the centre and endX is
                    // clockRadius - 4 × indentation: 148 and 96 on a 400-pixel dial.
                    startX = (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - indentationLength));
                    startY = (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - indentationLength, centerY);
                    endX = (int) (centerX + Math.cos(rotation) * (clockRadius - (indentationLength * 4)));
                    endY = (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - (indentationLength * 4), centerY);
                    canvas.drawLine(startX + indentationLength / 6, startY, endX, endY, paint);

                    // Two more horizontal bars, 2 × quarterSize / 6 above and below the first: 32
                    // pixels apart for quarterSize 100.
                    int upperStartY = startY - quarterSize / 6 * 2;
                    int upperEndY = endY - quarterSize / 6 * 2;
                    canvas.drawLine(startX + indentationLength / 6, upperStartY, endX, upperEndY, paint);

                    int lowerStartY = quarterSize / 6 * 2 + startY;
                    int lowerEndY = quarterSize / 6 * 2 + endY;
                    canvas.drawLine(startX + indentationLength / 6, lowerStartY, endX, lowerEndY, paint);


                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStyle(Paint.Style.STROKE);
                    // Each arc box spans outward from startX by the same 32 pixels and vertically
                    // between two neighbouring bars. Android measures arc angles clockwise from
                    // +x, so starting at 270 (the top) and sweeping 180 draws the outer half,
                    // joining the bars' outer ends.
                    RectF arcRect = new RectF(startX, upperStartY, quarterSize / 6 * 2 + startX, startY);
                    canvas.drawArc(arcRect, 270, 180, false, paint);
                    arcRect.set(startX, startY, quarterSize / 6 * 2 + startX, lowerStartY);
                    canvas.drawArc(arcRect, 270, 180, false, paint);

                    break;
                case 4:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#EF9318"));
                    }

                    // A filled dot of radius quarterSize / 5 whose edge touches the indentation
                    // circle. Stroke width 0 is set because only the fill is wanted.
                    radius3 = quarterSize / 5;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeWidth(0f);
                    startX = (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3));
                    startY = (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - radius3, centerY);
                    canvas.drawCircle(startX, startY, radius3, paint);


                    break;
                case 5:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#E61E77"));
                    }

                    paint.setStrokeWidth(quarterSize / 8);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStyle(Paint.Style.FILL);

                    canvas.drawLine((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2))),
                            (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2))),
                            (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength)),
                            (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength, centerY), paint);

                    radius3 = clockDiameter / 25;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(quarterSize / 12);

                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), radius3, paint);

                   break;
                case 6:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#129BC7"));
                    }

                    paint.setStrokeWidth(quarterSize / 6);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStyle(Paint.Style.FILL);

                    // One thick round-capped bar from just outside the indentation radius in to
                    // clockRadius - 3 × indentation: 184 to 122 on a 400-pixel dial.
                    canvas.drawLine((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2))),
                            (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2))),
                            (int) (centerX + Math.cos(rotation) * (clockRadius - (indentationLength * 3))),
                            (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - (indentationLength * 3), centerY), paint);

                    break;
                case 7:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#6D3177"));
                    }

                    paint.setStrokeWidth(quarterSize / 8);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStyle(Paint.Style.FILL);

                    canvas.drawLine((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2))),
                            (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2))),
                            (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength)),
                            (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength, centerY), paint);

                    radius3 = clockDiameter / 25;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(quarterSize / 12);

                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), radius3, paint);


                    break;
                case 8:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#EF9318"));
                    }

                    // A larger ring than hour 1's, with radius diameter / 11 (36 on a 400-pixel
                    // dial), again centred one radius inside the indentation circle.
                    radius3 = clockDiameter / 11;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeWidth(quarterSize / 8);

                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3)), (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - radius3, centerY), radius3, paint);

                    break;
                case 9:

                    radius3 = quarterSize / 5;

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#EB237B"));
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeWidth(0f);
                    // A dot the same as hour 4's, then a round-capped bar from its centre inward
                    // by three more indentations.
                    startX = (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3));
                    startY = (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - radius3, centerY);
                    canvas.drawCircle(startX, startY, radius3, paint);

                    paint.setStrokeWidth(quarterSize / 6);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeCap(Paint.Cap.ROUND);

                    endX = (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3 - (indentationLength * 3)));
                    endY = (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - radius3 - (indentationLength * 3), centerY);
                    canvas.drawLine(startX, startY, endX, endY, paint);

                    break;
                case 10:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#FBFD38"));
                    }
                    paint.setStrokeWidth(quarterSize / 8);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStyle(Paint.Style.FILL);

                    canvas.drawLine((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2))),
                            (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2))),
                            (int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength)),
                            (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength, centerY), paint);

                    radius3 = clockDiameter / 25;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(quarterSize / 12);

                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength - radius3 - quarterSize / 12)), radius3, paint);


                    break;
                case 11:

                    // A mid-sized ring, with radius diameter / 14 (28 on a 400-pixel dial),
                    // between hour 1's and hour 8's in size.
                    radius3 = clockDiameter / 14;

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#793484"));
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.SQUARE);
                    paint.setStrokeWidth(quarterSize / 10);
                    canvas.drawCircle((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength - radius3)), (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - indentationLength - radius3, centerY), radius3, paint);
                    break;
                case 12:

                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.parseColor("#EF9318"));
                    }

                    paint.setStrokeWidth(quarterSize / 6);
                    
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeCap(Paint.Cap.ROUND);

                    // The same long round-capped bar as hour 6, on the opposite side of the dial.
                    canvas.drawLine((int) (centerX + Math.cos(rotation) * (clockRadius - indentationLength + (largeNumberRect.width() / 2))),
                            (int) (centerY + Math.sin(rotation) * (clockRadius - indentationLength + (largeNumberRect.height() / 2))),
                            (int) (centerX + Math.cos(rotation) * (clockRadius - (indentationLength * 3))),
                            (int) ColorScrollRunnable.sinOffset(rotation, clockRadius - (indentationLength * 3), centerY), paint);

                    break;
                default:
            }
        }
    }

    /**
     * Hand set A: thin second hand, wide minute hand, then an hour hand outlined in black and a
     * black-ringed centre dot. Any unset hand colour is written back into the model,
     * so the default persists beyond this draw.
     */
    public final void drawHandSetA(Canvas canvas){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shader shader;

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        // Slot 0 colours the hour hand, slot 1 the minute hand, slot 2 the second hand and the
        // centre dot.
        if (model.getIntPlainColor()[0] == 0){
            model.setColorPlainColor(0, Color.WHITE);
        }

        if (model.getIntPlainColor()[1] == 0){
            model.setColorPlainColor(1, Color.WHITE);
        }

        if (model.getIntPlainColor()[2] == 0){
            model.setColorPlainColor(2, Color.GREEN);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);




        // The second and minute hands pass the same 2.5 factor to MathUtils.shortenedOffset, so
        // they end at the same point when seconds equals minutes. Only width and colour tell them
        // apart.
        double rad3 = MathUtils.scaledAngle(seconds, Math.PI, 30.0, Math.PI / 2);
        int ax3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerX, Math.cos(rad3), centerX);
        int ay3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerY, Math.sin(rad3), centerY);
        paint.setColor(model.getIntPlainColor()[2]);
        // Widths scale with the view: for a 400-pixel view, width / 50 is 8 pixels and width / 20
        // is 20.
        paint.setStrokeWidth(width / 50);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);


        paint.setColor(model.getIntPlainColor()[1]);
        paint.setStrokeWidth(width / 20);
        rad3 = MathUtils.scaledAngle(minutes, Math.PI, 30.0, Math.PI / 2);
        ax3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerX, Math.cos(rad3), centerX);
        ay3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerY, Math.sin(rad3), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);



        paint.setColor(model.getIntPlainColor()[0]);
        paint.setStrokeWidth(width / 20);
        // The hour angle uses the dial's (h - 3) × π/6 formula. hours is a whole value from
        // HOUR_OF_DAY, so the hand jumps once per hour rather than creeping with the minutes. Hour
        // 15 lands where 3 does, since (15 - 3) × π/6 = 2π.
        double hourRad = (hours - 3f) * 0.5235987755982988;
        // The hour hand is centerX - centerX / 2 long, half of centerX: 100 pixels for a
        // 400-pixel-wide view.
        int hx2 = (int) (centerX + Math.cos(hourRad) * (centerX - centerX / 2));
        int hy2 = (int) (centerY + Math.sin(hourRad) * (centerX - centerX / 2));
        canvas.drawLine(centerX, centerY,hx2, hy2, paint);


        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStrokeWidth(width / 35);
        // A narrower black line drawn over the coloured hour hand leaves only its coloured edges
        // showing, which gives an outline.
        canvas.drawLine(centerX, centerY,hx2, hy2, shadowPaint);
        // A black disc of radius width / 18, then a smaller disc of radius width / 30 in the
        // second-hand colour on top, which leaves a black ring around the centre.
        canvas.drawCircle(centerX, centerY, width / 18, shadowPaint);

        paint.setColor(model.getIntPlainColor()[2]);
        canvas.drawCircle(centerX, centerY, width / 30, paint);
    }

    /**
     * Works like set A, but all three hands are width / 50 thin and the hour hand gets no black
     * overlay. The centre keeps the black disc with a coloured dot.
     */
    public final void drawHandSetB(Canvas canvas){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shader shader;

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        if (model.getIntPlainColor()[0] == 0){
            model.setColorPlainColor(0, Color.WHITE);
        }

        if (model.getIntPlainColor()[1] == 0){
            model.setColorPlainColor(1, Color.WHITE);
        }

        if (model.getIntPlainColor()[2] == 0){
            model.setColorPlainColor(2, Color.GREEN);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);




        double rad3 = MathUtils.scaledAngle(seconds, Math.PI, 30.0, Math.PI / 2);
        int ax3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerX, Math.cos(rad3), centerX);
        int ay3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerY, Math.sin(rad3), centerY);
        paint.setColor(model.getIntPlainColor()[2]);
        paint.setStrokeWidth(width / 50);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);


        paint.setColor(model.getIntPlainColor()[1]);
        paint.setStrokeWidth(width / 50);
        rad3 = MathUtils.scaledAngle(minutes, Math.PI, 30.0, Math.PI / 2);
        ax3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerX, Math.cos(rad3), centerX);
        ay3 = (int) MathUtils.shortenedOffset(centerX, 2.5, centerY, Math.sin(rad3), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);



        paint.setColor(model.getIntPlainColor()[0]);
        paint.setStrokeWidth(width / 50);
        double hourRad = (hours - 3f) * 0.5235987755982988;
        int hx2 = (int) (centerX + Math.cos(hourRad) * (centerX - centerX / 2));
        int hy2 = (int) (centerY + Math.sin(hourRad) * (centerX - centerX / 2));
        canvas.drawLine(centerX, centerY,hx2, hy2, paint);


        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStrokeWidth(width / 35);
        canvas.drawCircle(centerX, centerY, width / 18, shadowPaint);
        paint.setColor(model.getIntPlainColor()[2]);
        canvas.drawCircle(centerX, centerY, width / 30, paint);
    }

    /**
     * Draws wide hour and minute hands (width / 14) under a thin second hand (width / 150), in
     * that order so the second hand stays on top. Its defaults differ from the other sets: light
     * grey hour, green minute and green second. It draws no centre disc.
     */
    public final void drawHandSetC(Canvas canvas){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shader shader;

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        if (model.getIntPlainColor()[0] == 0){
            model.setColorPlainColor(0, Color.LTGRAY);
        }

        if (model.getIntPlainColor()[1] == 0){
            model.setColorPlainColor(1, Color.GREEN);
        }

        if (model.getIntPlainColor()[2] == 0){
            model.setColorPlainColor(2, Color.GREEN);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);


        paint.setColor(model.getIntPlainColor()[0]);
        paint.setStrokeWidth(width / 14);
        paint.setColor(model.getIntPlainColor()[0]);
        double hourRad = (hours - 3f) * 0.5235987755982988;
        // Each hand passes its own factor to MathUtils.shortenedOffset: 2.0 here, 2.6 for the
        // minute hand and 3.2 for the second hand. Apart from the angle, this factor is the only
        // difference between the hands' end points.
        int hx2 = (int) MathUtils.shortenedOffset(centerX, 2.0, centerX, Math.cos(hourRad), centerX);
        int hy2 = (int) MathUtils.shortenedOffset(centerX, 2.0, centerY, Math.sin(hourRad), centerY);
        canvas.drawLine(centerX, centerY,hx2, hy2, paint);

        paint.setColor(model.getIntPlainColor()[1]);
        paint.setStrokeWidth(width / 14);
        paint.setColor(model.getIntPlainColor()[1]);
        double minuteRad = MathUtils.scaledAngle(minutes, Math.PI, 30.0, Math.PI / 2);
        int ax3 = (int) MathUtils.shortenedOffset(centerX, 2.6, centerX, Math.cos(minuteRad), centerX);
        int ay3 = (int) MathUtils.shortenedOffset(centerX, 2.6, centerY, Math.sin(minuteRad), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);




        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(width / 150);
        paint.setColor(model.getIntPlainColor()[2]);
        double rad3 = MathUtils.scaledAngle(seconds, Math.PI, 30.0, Math.PI / 2);
        ax3 = (int) MathUtils.shortenedOffset(centerX, 3.2, centerX, Math.cos(rad3), centerX);
        ay3 = (int) MathUtils.shortenedOffset(centerX, 3.2, centerY, Math.sin(rad3), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);
    }

    /**
     * Draws hour and minute hands of equal width (width / 45) and a thinner second hand, in the
     * order hour, minute, second. A black disc with a smaller white disc on top then covers the
     * point where they meet.
     */
    public final void drawHandSetD(Canvas canvas){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shader shader;

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        if (model.getIntPlainColor()[0] == 0){
            model.setColorPlainColor(0, Color.WHITE);
        }

        if (model.getIntPlainColor()[1] == 0){
            model.setColorPlainColor(1, Color.WHITE);
        }

        if (model.getIntPlainColor()[2] == 0){
            model.setColorPlainColor(2, Color.GREEN);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);


        paint.setColor(model.getIntPlainColor()[0]);
        paint.setStrokeWidth(width / 45);
        double hourRad = (hours - 3f) * 0.5235987755982988;
        int hx2 = (int) MathUtils.shortenedOffset(centerX, 2.0, centerX, Math.cos(hourRad), centerX);
        int hy2 = (int) MathUtils.shortenedOffset(centerX, 2.0, centerY, Math.sin(hourRad), centerY);
        canvas.drawLine(centerX, centerY,hx2, hy2, paint);

        paint.setColor(model.getIntPlainColor()[1]);
        paint.setStrokeWidth(width / 45);
        double minuteRad = MathUtils.scaledAngle(minutes, Math.PI, 30.0, Math.PI / 2);
        int ax3 = (int) MathUtils.shortenedOffset(centerX, 3.0, centerX, Math.cos(minuteRad), centerX);
        int ay3 = (int) MathUtils.shortenedOffset(centerX, 3.0, centerY, Math.sin(minuteRad), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);



        paint.setColor(model.getIntPlainColor()[2]);
        paint.setStrokeWidth(width / 100);
        double rad3 = MathUtils.scaledAngle(seconds, Math.PI, 30.0, Math.PI / 2);
        ax3 = (int) MathUtils.shortenedOffset(centerX, 4.0, centerX, Math.cos(rad3), centerX);
        ay3 = (int) MathUtils.shortenedOffset(centerX, 4.0, centerY, Math.sin(rad3), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, width / 30, paint);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, width / 50, paint);
    }

    /**
     * The hour and minute hands start width / 15 out from the centre rather than at it, and each
     * is drawn twice. A coloured line width / 35 wide goes down first, then a black line width /
     * 55 wide over it, leaving a hollow outlined hand.
     */
    public final void drawHandSetE(Canvas canvas){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shader shader;

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        if (model.getIntPlainColor()[0] == 0){
            model.setColorPlainColor(0, Color.WHITE);
        }

        if (model.getIntPlainColor()[1] == 0){
            model.setColorPlainColor(1, Color.WHITE);
        }

        if (model.getIntPlainColor()[2] == 0){
            model.setColorPlainColor(2, Color.GREEN);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);


        paint.setColor(model.getIntPlainColor()[0]);
        paint.setStrokeWidth(width / 35);
        double hourRad = (hours - 3f) * 0.5235987755982988;
        //Back Hand (Bottom)
        int hx3 = (int) (Math.cos(hourRad) * width / 15.0 + centerX);
        int hy3 = (int) (Math.sin(hourRad) * width / 15.0 + centerY);
        //Hand (Pointer)
        int hx2 = (int) MathUtils.shortenedOffset(centerX, 2.2, centerX, Math.cos(hourRad), centerX);
        int hy2 = (int) MathUtils.shortenedOffset(centerX, 2.2, centerY, Math.sin(hourRad), centerY);
        // For width 420, the hand starts 28 pixels from the centre, the coloured stroke is 12 wide
        // and the black core 7. About 2.5 pixels of colour therefore show on each side.
        canvas.drawLine(hx3, hy3,hx2, hy2, paint);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(width / 55);
        canvas.drawLine(hx3, hy3,hx2, hy2, paint);

        paint.setColor(model.getIntPlainColor()[1]);
        paint.setStrokeWidth(width / 35);
        double minuteRad = MathUtils.scaledAngle(minutes, Math.PI, 30.0, Math.PI / 2);
        //Back Hand (Bottom)
        int mx3 = (int) (Math.cos(minuteRad) * width / 15.0 + centerX);
        int my3 = (int) (Math.sin(minuteRad) * width / 15.0 + centerY);
        int ax3 = (int) MathUtils.shortenedOffset(centerX, 3.2, centerX, Math.cos(minuteRad), centerX);
        int ay3 = (int) MathUtils.shortenedOffset(centerX, 3.2, centerY, Math.sin(minuteRad), centerY);
        canvas.drawLine(mx3, my3,ax3, ay3, paint);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(width / 55);
        canvas.drawLine(mx3, my3,ax3, ay3, paint);



        // The second hand is a single thin stroke from the centre. The black and white discs drawn
        // after it hide the junction of all three hands.
        paint.setColor(model.getIntPlainColor()[2]);
        paint.setStrokeWidth(width / 100);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        double rad3 = MathUtils.scaledAngle(seconds, Math.PI, 30.0, Math.PI / 2);
        int asx = (int) MathUtils.shortenedOffset(centerX, 7.0, centerX, Math.cos(rad3), centerX);
        int asy = (int) MathUtils.shortenedOffset(centerX, 7.0, centerY, Math.sin(rad3), centerY);
        canvas.drawLine(centerX, centerY,asx, asy, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, width / 35, paint);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, width / 50, paint);
    }

    /**
     * The hour and minute hands are each a thin stroke from the centre to the tip, plus a wide
     * stroke (width / 25) over the outer part from width / 12 onward. The second hand has a short
     * tail past the centre on the opposite side.
     */
    public final void drawHandSetF(Canvas canvas){

        Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Shader shader;

        if(model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            arrowPaint.setShader(shader);
        }

        if (model.getIntPlainColor()[0] == 0){
            model.setColorPlainColor(0, Color.WHITE);
        }

        if (model.getIntPlainColor()[1] == 0){
            model.setColorPlainColor(1, Color.WHITE);
        }

        if (model.getIntPlainColor()[2] == 0){
            model.setColorPlainColor(2, Color.GREEN);
        }

        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);


        arrowPaint.setColor(model.getIntPlainColor()[0]);
        arrowPaint.setStrokeWidth(width / 90);
        double hourRad = (hours - 3f) * 0.5235987755982988;
        //Back Hand (Bottom)
        int hx3 = (int) (Math.cos(hourRad) * width / 12.0 + centerX);
        int hy3 = (int) (Math.sin(hourRad) * width / 12.0 + centerY);
        //Hand (Pointer)
        int hx2 = (int) MathUtils.shortenedOffset(centerX, 2.2, centerX, Math.cos(hourRad), centerX);
        int hy2 = (int) MathUtils.shortenedOffset(centerX, 2.2, centerY, Math.sin(hourRad), centerY);
        // The thin full-length stroke goes first; the same paint is then widened for the outer
        // segment. Because the width is changed on the shared paint, reversing the order would
        // make the full-length stroke wide too.
        canvas.drawLine(centerX, centerY,hx2, hy2, arrowPaint);
        arrowPaint.setStrokeWidth(width / 25);
        canvas.drawLine(hx3, hy3,hx2, hy2, arrowPaint);

        arrowPaint.setColor(model.getIntPlainColor()[1]);
        arrowPaint.setStrokeWidth(width / 90);
        double minuteRad = MathUtils.scaledAngle(minutes, Math.PI, 30.0, Math.PI / 2);
        //Back Hand (Bottom)
        int mx3 = (int) (Math.cos(minuteRad) * width / 12.0 + centerX);
        int my3 = (int) (Math.sin(minuteRad) * width / 12.0 + centerY);
        //Pointer
        int ax3 = (int) MathUtils.shortenedOffset(centerX, 3.6, centerX, Math.cos(minuteRad), centerX);
        int ay3 = (int) MathUtils.shortenedOffset(centerX, 3.6, centerY, Math.sin(minuteRad), centerY);
        canvas.drawLine(centerX, centerY,ax3, ay3, arrowPaint);
        arrowPaint.setStrokeWidth(width / 25);
        canvas.drawLine(mx3, my3,ax3, ay3, arrowPaint);

        arrowPaint.setStyle(Paint.Style.FILL);
        // A disc in the hour colour covers the inner ends of the hour and minute hands before the
        // second hand is drawn over it.
        arrowPaint.setColor(model.getIntPlainColor()[0]);
        canvas.drawCircle(centerX, centerY, width / 35, arrowPaint);







        arrowPaint.setColor(model.getIntPlainColor()[2]);
        arrowPaint.setStrokeWidth(width / 100);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        double rad3 = MathUtils.scaledAngle(seconds, Math.PI, 30.0, Math.PI / 2);
        // Subtracting the cosine and sine terms puts this point on the opposite side of the
        // centre, width / 15 away, which forms the second hand's tail.
        int sx3 = (int) (centerX - Math.cos(rad3) * width / 15.0);
        int sy3 = (int) (centerY - Math.sin(rad3) * width / 15.0);
        int asx = (int) MathUtils.shortenedOffset(centerX, 7.0, centerX, Math.cos(rad3), centerX);
        int asy = (int) MathUtils.shortenedOffset(centerX, 7.0, centerY, Math.sin(rad3), centerY);
        canvas.drawLine(sx3, sy3,asx, asy, arrowPaint);
        // This point lies a further width / 7 out along the second hand's direction; the path
        // below joins it to the hand's tip.
        float arrowPointerLength = width / 7;
        float arrowPointerLeftX = ((float) Math.cos(rad3) * arrowPointerLength) + asx;
        float arrowPointerLeftY = ((float) Math.sin(rad3) * arrowPointerLength) + asy;
        int planeIconRightPaddingX = (int) arrowPointerLeftX;
        int planeIconRightPaddingY = (int) arrowPointerLeftY;


        Path path = new Path();
        path.moveTo(planeIconRightPaddingX, planeIconRightPaddingY);
        path.lineTo(asx, asy);
        canvas.drawPath(path, arrowPaint);








        // A black dot of radius width / 100, then a stroked red ring of radius width / 70 around
        // it. The ring's stroke width is still the width / 100 set for the second hand.
        arrowPaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, width / 100, arrowPaint);

        arrowPaint.setColor(Color.RED);
        arrowPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, width / 70, arrowPaint);
    }

    /**
     * Resets the time fields and recomputes the geometry from getWidth and getHeight. Before
     * layout these return 0, so all geometry stays zero until onDraw recomputes it.
     */
    public final void initClock() {
        ViewUtils.getDrawableSafe(getContext(), 2131231002);

        ViewUtils.getDrawableSafe(getContext(), 2131231002);

        ViewUtils.getDrawableSafe(getContext(), 2131231002);

        ViewUtils.getDrawableSafe(getContext(), 2131231002);

        hours = 0;
        minutes = 0;
        seconds = 0;
        width = getWidth();
        height = getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * Runs on every redraw: refreshes the geometry, reads the time, draws the dial and then the
     * hands, and finally decides whether to schedule the next frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed here because drawLineDial and every hand set use these fields without
        // measuring the canvas.
        width = getWidth();
        height = getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;


        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);

        // HOUR_OF_DAY gives 0 to 23. The hour formula (h - 3) × π/6 repeats every 12, so 13 and 1
        // point the same way.
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        seconds = calendar.get(Calendar.SECOND);
        int amPm = calendar.get(Calendar.AM_PM);
        String date = (new SimpleDateFormat("EEEE")).format(5);
        int nDate = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);


        EdgeSettingsKt.loadTypeface(getContext(), model.getAnalogModel().secondStyle);

        // Dial style 1 to 12 selects the face; any other value draws no face, leaving only the
        // hands. Styles 1, 2 and 5 share drawNumeralDial: 1 shows minute strokes and numerals, 2
        // only numerals, 5 neither. Styles 3 and 4 share drawLineDial, with and without hour
        // strokes.
        switch(model.getAnalogModel().dialStyle){
            case 2 -> drawNumeralDial(canvas, false,true);
            case 3 -> drawLineDial(canvas, true);
            case 1 -> drawNumeralDial(canvas, true,true);
            case 9 -> drawMarkerDial(canvas);
            case 7 -> drawRingDial(canvas);
            case 4 -> drawLineDial(canvas, false);
            case 8 -> drawBlueDial(canvas);
            case 5 -> drawNumeralDial(canvas, false, false);
            case 6 -> drawPetalDial(canvas);
            case 10 -> drawBigline(canvas);
            case 11 -> drawDoubleBarDial(canvas);
            case 12 -> drawTwelveSixDial(canvas);
            default -> {

            }
        }

        // minuteStyle picks the whole hand set, not just the minute hand. Values outside 1 to 6
        // draw no hands at all.
        switch(model.getAnalogModel().minuteStyle){
            case 1 -> drawHandSetA(canvas);
            case 2 -> drawHandSetB(canvas);
            case 3 -> drawHandSetC(canvas);
            case 4 -> drawHandSetD(canvas);
            case 5 -> drawHandSetE(canvas);
            case 6 -> drawHandSetF(canvas);
            default -> {

            }
        }


        try {
            // Inside these three activities the clock draws once and stops. Everywhere else,
            // control falls through to the one-second redraw.
            if (getContext() instanceof AlwaysHomeActivity || getContext() instanceof ClockEditActivity || getContext() instanceof ClockDetailActivity) {
                return;
            }
        } catch (Exception ignored){

        }
        // Asks for another onDraw after 1000 ms, which reads the time again. This self-scheduling
        // is what keeps the clock ticking.
        postInvalidateDelayed(1000);
    }

    /**
     * Draws the eight non-quarter hours as outlined bars and the quarter hours as large numerals,
     * with a font a quarter of the diameter. Each bar is a wide stroke in the dial colour,
     * overdrawn by a narrower black stroke, so only a coloured rim remains.
     */
    private void drawBigline(Canvas canvas) {

        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;
        int clockDiameter, clockRadius;

        clockDiameter = Math.min(width, height);
        clockRadius = clockDiameter / 2;

        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        if (model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        int rectWidth = quarterSize;
        int rectHeight = quarterSize;

        // Only this rect's size is used: quarterSize / 4 each way, which is how far the bars reach
        // inward, 25 pixels for a 400-pixel-wide canvas.
        Rect rect = new Rect(0, 0, rectWidth / 4, rectHeight / 4);

        int indentationFromEdge = clockDiameter / 15;


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);


        for (int smallNumber : new int[]{1, 2, 4, 5, 7, 8, 10, 11}) {

            double pointRotation = (smallNumber - 3) * 0.5235987755982988;
            // The bars run from radius clockRadius - indentationFromEdge inward by the rect size:
            // from 174 to 149 for a 400x400 canvas.
            int startX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - indentationFromEdge));
            int startY = (int) ColorScrollRunnable.sinOffset(pointRotation, clockRadius - indentationFromEdge, centerY);
            int endX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - (rect.width() + indentationFromEdge)));
            int endY = (int) (centerY + Math.sin(pointRotation) * (clockRadius - (rect.height() + indentationFromEdge)));


            if(model.getIntPlainColor()[3] == 0){
                paint.setColor(Color.WHITE);
            }else paint.setColor(model.getIntPlainColor()[3]);

            // For quarterSize 100 the coloured stroke is 10 wide and the black core 6 wide,
            // leaving 2-pixel rims.
            paint.setStrokeWidth(quarterSize / 10);

            canvas.drawLine(startX, startY, endX, endY, paint);

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(quarterSize / 15);
            canvas.drawLine(startX, startY, endX, endY, paint);

        }

        int[] textNumbers = {3, 6, 9, 12};

        // FILL_AND_STROKE with a stroke width of quarterSize / 12 thickens the numeral glyphs
        // beyond the font's own weight.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        if(model.getIntPlainColor()[3] == 0){
            paint.setColor(Color.WHITE);
        }else paint.setColor(model.getIntPlainColor()[3]);


        paint.setStrokeWidth(quarterSize / 12);
        paint.setTextSize(clockDiameter / 4);

        Rect tempBigNumberRect = new Rect();

        for (int textNumber : textNumbers) {

            double pointRotation = (textNumber - 3) * 0.5235987755982988;
            String text = String.valueOf(textNumber);
            paint.getTextBounds(text, 0, text.length(), tempBigNumberRect);

            // Each numeral is centred half its size inside the indentation radius, so its outer
            // edge meets that radius. For 3 o'clock the glyph's centre is at centerX + clockRadius
            // - indentation - width / 2.
            int pointX = (int) (centerX + Math.cos(pointRotation) * (clockRadius - indentationFromEdge - tempBigNumberRect.width() / 2) - tempBigNumberRect.width() / 2);
            int pointY = (int) (centerY + Math.sin(pointRotation) * (clockRadius - indentationFromEdge - tempBigNumberRect.height() / 2) + tempBigNumberRect.height() / 2);

            canvas.drawText(text, pointX, pointY, paint);
        }
    }

    /**
     * Draws 48 minute strokes, a number at every fifth minute, and hour marks: doubled bars at 3,
     * 6, 9 and 12 and single wide bars elsewhere. Sizes derive from clockRadius: tickGap is a
     * twentieth of it and tickWidth a fortieth, so 10 and 5 for clockRadius 200.
     */
    private void drawDoubleBarDial(Canvas canvas) {

        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;

        int clockRadius = Math.min(width, height) / 2;
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        if (model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        int tickGap = clockRadius / 20;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(0);
        Rect textRect = new Rect();
        int tickWidth = clockRadius / 40;

        // Minute ticks, with the minute number written at every fifth minute
        for (int i = 1; i <= 60; i++) {
            double rad = MathUtils.scaledAngle(i, Math.PI, 30.0, Math.PI / 2);
            if (i != 60 && i != 5 && i != 10 && i != 15 && i != 20 && i != 25 && i != 30 && i != 35 && i != 40 && i != 45 && i != 50 && i != 55) {
                // The same paint alternates between strokes and text, so the text size is zeroed
                // here and set again for each number.
                paint.setTextSize(0f);
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setStrokeWidth(tickWidth);
                // The strokes run from radius clockRadius - tickGap - tickWidth in to clockRadius
                // - 3 × tickGap: 185 to 170 for clockRadius 200.
                double outerRadius = clockRadius - tickGap - tickWidth;
                int startY = (int) ColorScrollRunnable.sinOffset(rad, outerRadius, centerY);
                double innerRadius = clockRadius - tickGap * 3;
                canvas.drawLine((int) (Math.cos(rad) * outerRadius + centerX), startY, (int) (Math.cos(rad) * innerRadius + centerX),
                        (int) ColorScrollRunnable.sinOffset(rad, innerRadius, centerY), paint);
            } else {
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setTextSize(clockRadius / 10);
                String text = String.valueOf(i);
                // Only minute 5 goes through MathUtils.concat with "0"; 10 to 60 already have two
                // digits.
                if (i == 5) {
                    text = MathUtils.concat("0", text);
                }
                paint.getTextBounds(text, 0, text.length(), textRect);
                int textRadius = clockRadius - tickGap - tickWidth;
                // Numbers are centred half their size inside the strokes' outer radius, so they
                // line up with the stroke ends.
                int pointX = (int) (Math.cos(rad) * (textRadius - textRect.width() / 2) + centerX - textRect.width() / 2);
                canvas.drawText(text, pointX,
                        (int) (Math.sin(rad) * (textRadius - textRect.height() / 2) + centerY + textRect.height() / 2), paint);
            }
        }

        // textRect still holds the last bounds measured in the minute loop, those of "60". The
        // hour marks below use half its width and height as an extra inset.
        int[] hourNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setTextSize(0f);
        int outlineWidth = clockRadius / 80;
        for (int hourNumber : hourNumbers) {
            double rotation = (hourNumber - 3) * 0.5235987755982988;
            if (hourNumber % 3 == 0) {
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setStrokeWidth(tickGap);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Quarter bars run from tickGap × 4 to tickGap × 6 inside that inset: 40 to 60
                // pixels for clockRadius 200.
                int outerInset = tickGap * 4;
                int outerX = (int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - outerInset) + centerX);
                int outerY = (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - outerInset) + centerY);
                int innerInset = tickGap * 6;
                int innerX = (int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - innerInset) + centerX);
                int innerY = (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - innerInset) + centerY);
                int barGap = clockRadius / 30;
                if (hourNumber == 3 || hourNumber == 9) {
                    // Two bars, one above the other
                    int upperStartY = outerY - barGap;
                    int upperEndY = innerY - barGap;
                    canvas.drawLine(outerX, upperStartY, innerX, upperEndY, paint);
                    // The second bar is shifted 2 × barGap from the first, so the pair sits at
                    // ±barGap around the mark's line. barGap is clockRadius / 30, which is 6 for
                    // clockRadius 200.
                    canvas.drawLine(outerX, upperStartY + barGap + barGap, innerX, upperEndY + barGap + barGap, paint);
                } else if (hourNumber == 6 || hourNumber == 12) {
                    // Two bars, side by side
                    int leftStartX = outerX - barGap;
                    int leftEndX = innerX - barGap;
                    canvas.drawLine(leftStartX, outerY, leftEndX, innerY, paint);
                    canvas.drawLine(leftStartX + barGap + barGap, outerY, leftEndX + barGap + barGap, innerY, paint);
                }
                paint.setStrokeWidth(outlineWidth);
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
            } else {
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setStrokeWidth(tickGap);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                int outerInset = tickGap * 4;
                int startY = (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - outerInset) + centerY);
                // The other hour bars reach further in, to clockRadius - 8 × tickGap: 120 for
                // clockRadius 200.
                double innerRadius = clockRadius - tickGap * 8;
                canvas.drawLine((int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - outerInset) + centerX), startY,
                        (int) (Math.cos(rotation) * innerRadius + centerX),
                        (int) ColorScrollRunnable.sinOffset(rotation, innerRadius, centerY), paint);
            }
        }
    }

    /**
     * Draws the same minute ring as drawDoubleBarDial, but different hour marks. 3 and 9 get one
     * thick bar, 6 and 12 large numerals with a font of clockRadius / 3, and the other eight
     * single bars reaching to clockRadius - 9 × tickGap.
     */
    private void drawTwelveSixDial(Canvas canvas) {

        width = canvas.getWidth();
        height = canvas.getHeight();

        quarterSize = width/4;

        centerX = width / 2;
        centerY = height / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader;

        int clockRadius = Math.min(width, height) / 2;
        canvas.drawCircle(centerX, centerY, clockRadius, paint);

        if (model.isGradient()) {
            shader = new LinearGradient(0, centerY, width, centerY, model.getGradientColor(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else if (model.getIntPlainColor()[3] != 0) {
            paint.setColor(model.getIntPlainColor()[3]);
        }

        int tickGap = clockRadius / 20;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(0);
        Rect textRect = new Rect();
        int tickWidth = clockRadius / 40;

        // Minute ticks, with the minute number written at every fifth minute
        for (int i = 1; i <= 60; i++) {
            double rad = MathUtils.scaledAngle(i, Math.PI, 30.0, Math.PI / 2);
            if (i != 60 && i != 5 && i != 10 && i != 15 && i != 20 && i != 25 && i != 30 && i != 35 && i != 40 && i != 45 && i != 50 && i != 55) {
                paint.setTextSize(0f);
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setStrokeWidth(tickWidth);
                double outerRadius = clockRadius - tickGap - tickWidth;
                int startY = (int) ColorScrollRunnable.sinOffset(rad, outerRadius, centerY);
                double innerRadius = clockRadius - tickGap * 3;
                canvas.drawLine((int) (Math.cos(rad) * outerRadius + centerX), startY, (int) (Math.cos(rad) * innerRadius + centerX),
                        (int) ColorScrollRunnable.sinOffset(rad, innerRadius, centerY), paint);
            } else {
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setTextSize(clockRadius / 10);
                String text = String.valueOf(i);
                if (i == 5) {
                    text = MathUtils.concat("0", text);
                }
                paint.getTextBounds(text, 0, text.length(), textRect);
                int textRadius = clockRadius - tickGap - tickWidth;
                int pointX = (int) (Math.cos(rad) * (textRadius - textRect.width() / 2) + centerX - textRect.width() / 2);
                canvas.drawText(text, pointX,
                        (int) (Math.sin(rad) * (textRadius - textRect.height() / 2) + centerY + textRect.height() / 2), paint);
            }
        }

        int[] hourNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setTextSize(0f);
        for (int hourNumber : hourNumbers) {
            double rotation = (hourNumber - 3) * 0.5235987755982988;
            if (hourNumber % 3 == 0) {
                int outerInset = tickGap * 4;
                int outerX = (int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - outerInset) + centerX);
                int outerY = (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - outerInset) + centerY);
                int innerInset = tickGap * 6;
                int innerX = (int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - innerInset) + centerX);
                int innerY = (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - innerInset) + centerY);
                // 3 and 9 lie on the horizontal axis, so each gets a single short horizontal bar
                // of width clockRadius / 15.
                if (hourNumber == 3 || hourNumber == 9) {
                    paint.setStrokeWidth(clockRadius / 15);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.WHITE);
                    }else paint.setColor(model.getIntPlainColor()[3]);
                    canvas.drawLine(outerX, outerY, innerX, innerY, paint);
                } else if (hourNumber == 6 || hourNumber == 12) {
                    if(model.getIntPlainColor()[3] == 0){
                        paint.setColor(Color.WHITE);
                    }else paint.setColor(model.getIntPlainColor()[3]);
                    // FILL_AND_STROKE with a stroke of clockRadius / 50 thickens the numerals; the
                    // text size is set only here, after the minute loop left it at zero.
                    paint.setStrokeWidth(clockRadius / 50);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setTextSize(clockRadius / 3);
                    String text = String.valueOf(hourNumber);
                    Rect numberRect = new Rect();
                    paint.getTextBounds(text, 0, text.length(), numberRect);
                    // numberRect is measured for each numeral, and the numeral is centred so its
                    // outer edge sits at the outer inset, taking in half of textRect as well.
                    int pointX = (int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - numberRect.width() / 2 - outerInset)
                            + centerX - numberRect.width() / 2);
                    canvas.drawText(text, pointX,
                            (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - numberRect.height() / 2 - outerInset)
                            + centerY + numberRect.height() / 2), paint);
                }
            } else {
                if(model.getIntPlainColor()[3] == 0){
                    paint.setColor(Color.WHITE);
                }else paint.setColor(model.getIntPlainColor()[3]);
                paint.setStrokeWidth(clockRadius / 15);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                int outerInset = tickGap * 4;
                int startY = (int) (Math.sin(rotation) * (clockRadius - textRect.height() / 2 - outerInset) + centerY);
                // Non-quarter bars end at clockRadius - 9 × tickGap, 110 for clockRadius 200, one
                // tickGap further in than in drawDoubleBarDial.
                double innerRadius = clockRadius - tickGap * 9;
                canvas.drawLine((int) (Math.cos(rotation) * (clockRadius - textRect.width() / 2 - outerInset) + centerX), startY,
                        (int) (Math.cos(rotation) * innerRadius + centerX),
                        (int) ColorScrollRunnable.sinOffset(rotation, innerRadius, centerY), paint);
            }
        }
    }
}

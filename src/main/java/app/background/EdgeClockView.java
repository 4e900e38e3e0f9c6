/*
 * Draws an animated, gradient-coloured border along the edge of the view and, in preview mode, a
 * clock in the middle, then calls invalidate() so it redraws on every frame. The first onDraw
 * records the view size, registers a battery-change receiver, builds paints and shaders from the
 * EdgeModel and ClockSizes through setupPaints, and traces the outline into borderPath and
 * previewPath. onDetachedFromWindow later unregisters that receiver. Each frame turns the active
 * shader by the angle rotationAngle() advances, strokes a path in the style named by BORDER_SHAPE,
 * and can hand the canvas to a clock renderer chosen by getClockPosition. Both path builders read
 * the fields setupPaints fills in, so setupPaints must run before them.
 */
package app.background;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import enums.ShapeTypeMapper;
import app.border.DrawableBorderPath;

import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class EdgeClockView extends View {
    /**
     * Kept so the receiver registered in onDraw can be unregistered from the same context in
     * onDetachedFromWindow.
     */
    public final Context context;
    /**
     * Outline that buildBorderPath builds at the view size minus one border width; only the
     * "drawable" border style strokes it.
     */
    public final Path previewPath;
    /**
     * Loaded once in the constructor; setupPaints copies many of its values into the int fields
     * below, and the path builders read tickCount and tickWidth from it directly.
     */
    public final ClockSizes settings;
    /**
     * Set from getHeight/getWidth on the first frame only, so a later resize does not rebuild the
     * shaders or paths.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Stays null unless GLOW_RADIUS / 10 is above zero; onDraw only touches it under the same
     * glowFactor > 0 check.
     */
    public Paint glowPaint = null;
    public Paint borderPaint = null;
    /**
     * Degrees the shader is turned about the view centre; rotationAngle() moves it forward once
     * per frame.
     */
    public float rotationAngle = 0.0f;
    /**
     * Guards the one-time setup in onDraw; it is set before that setup runs, so a setup that
     * throws is not tried again.
     */
    public boolean initialized = false;
    public int borderTopRadius = 0;
    public int borderBottomRadius = 0;
    /**
     * Starting value only; setupPaints replaces it with the pixel result of dpToPx, and it then
     * serves as stroke width, text size and drawable stamp size.
     */
    public int borderWidth = 5;
    public int glowFactor = 0;
    /**
     * Outline stroked by the line, dash and text styles, filled in by updateBorderPath.
     */
    public final Path borderPath = new Path();
    public LinearGradient linearShader = null;
    public SweepGradient sweepShader = null;
    public RadialGradient radialShader = null;
    public EdgeModel edgeModel = new EdgeModel();
    public float scaleFactor = 100.0f;
    /**
     * Set on the first frame from ViewUtils.isProgressBelow with scaleFactor; when false,
     * previewPath is not built and no border is drawn.
     */
    public boolean borderEnabled = true;
    public float hours = 0.0f;
    public float minutes = 0.0f;
    public float seconds = 0.0f;
    public String amPm = "";
    public String weekdayName = "";
    public String dayOfMonth = "";
    public String monthText = "";
    public String yearText = "";
    /**
     * Registered for battery-changed broadcasts on the first frame and unregistered on detach.
     */
    public final EventReceiver batteryReceiver = new EventReceiver(this, 1);
    /**
     * Geometry copied from settings in setupPaints for the path builders: baseOffset, innerOffset
     * and innerPad go to the notch cut of shape 1, tabWidth/tabHeight form the dip of shape 2, the
     * circle and shape fields place the cutouts of shape 3, and notchWidth/notchHeight size the
     * notch of shape 4.
     */
    public int baseOffset = 0;
    public int innerOffset = 0;
    public int innerPad = 0;
    public int tabWidth = 0;
    public int tabHeight = 0;
    public int circleX = 0;
    public int circleY = 0;
    public int circleRadius = 0;
    public int shapeX = 0;
    public int shapeY = 0;
    public int extraWidth = 0;
    public int extraHeight = 0;
    public int notchWidth = 0;
    public int notchHeight = 0;

    /**
     * Only stores its inputs and loads the notch settings; paints, shaders and paths wait for the
     * first onDraw, when the view has a size.
     */
    public EdgeClockView(Context context, EdgeModel edgeModel, float scaleFactor) {
        super(context);
        this.context = context;
        this.previewPath = new Path();
        this.edgeModel = edgeModel;
        this.scaleFactor = scaleFactor;
        this.settings = EdgeSettingsKt.loadNotchData(context);
    }

    /**
     * Adds speed + 0.3 to the stored angle and starts again at 0 once the sum passes 360. For
     * example, speed 1.7 gives a step of 2.0, and an angle of 359 goes to 361 and then resets to
     * 0. An angle of exactly 360 is kept for one frame.
     */
    public final float rotationAngle() {
        float step = (float) (this.edgeModel.getSpeed() + 0.3d);
        float angle = this.rotationAngle + step;
        this.rotationAngle = angle;
        if (angle > 360.0f) {
            this.rotationAngle = 0.0f;
        }
        return this.rotationAngle;
    }

    /**
     * Reads border, glow and colour settings from edgeModel and the notch sizes from settings,
     * then builds borderPaint and, when needed, glowPaint. The gradients are placed using
     * viewWidth and viewHeight, so those must be set first; onDraw does this just before the call.
     */
    public final void setupPaints() {
        EdgeModel edgeModel = this.edgeModel;
        // Five is added before the dp-to-pixel step, so a BORDER_SIZE of 0 still gives a visible
        // stroke of 5 dp converted.
        this.borderWidth = edgeModel.getBORDER_SIZE() + 5;
        this.borderWidth = (int) ViewUtils.dpToPx(getContext(), this.borderWidth);
        this.borderTopRadius = edgeModel.getBORDER_TOP_RADIUS();
        this.borderBottomRadius = edgeModel.getBORDER_BOTTOM_RADIUS();
        int[] colorsList = edgeModel.getColorsList();
        ClockSizes clockSizes = this.settings;
        this.baseOffset = clockSizes.centerSize + 1;
        this.innerOffset = clockSizes.offsetY;
        this.innerPad = clockSizes.offsetX;
        // The hour-hand length field plus 18 becomes the width of the V dip in shape 2; for
        // example, a stored 50 gives a tabWidth of 68.
        this.tabWidth = clockSizes.hourHandLength + 18;
        this.tabHeight = clockSizes.hourHandWidth;
        this.circleX = clockSizes.minuteHandOffset;
        this.circleY = clockSizes.minuteHandLength;
        this.circleRadius = clockSizes.minuteHandWidth;
        this.shapeX = clockSizes.secondHandLength;
        this.shapeY = clockSizes.secondHandWidth;
        this.extraWidth = clockSizes.digitalSize;
        this.extraHeight = clockSizes.digitalOffset;
        this.notchWidth = clockSizes.tickRadius;
        this.notchHeight = clockSizes.tickOffset;
        Paint paint = new Paint(1);
        this.borderPaint = paint;
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: a GLOW_RADIUS of 25 gives 2, and anything below 10 gives 0, which
        // skips the glow paint entirely.
        this.glowFactor = edgeModel.getGLOW_RADIUS() / 10;
        if (this.glowFactor > 0) {
            Paint glow = new Paint(1);
            this.glowPaint = glow;
            glow.setColor(-1);
            glow.setStyle(Paint.Style.STROKE);
            int strokeWidth = this.borderWidth;
            // The blur grows with the stroke: glowFactor 2 and a 16 px border give an outer blur
            // radius of 32.
            int blurRadius = this.glowFactor * strokeWidth;
            glow.setStrokeWidth(strokeWidth);
            glow.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER));
            // The glow always uses this diagonal linear gradient, running from the bottom-right
            // corner to the origin and mirrored past its ends, whatever the ANIM setting is.
            this.linearShader = new LinearGradient(this.viewWidth, this.viewHeight, 0.0f, 0.0f, colorsList, (float[]) null, Shader.TileMode.MIRROR);
            glow.setShader(this.linearShader);
        }
        // ANIM position 0 selects a sweep gradient around the centre, 1 a linear gradient and 2 a
        // radial one; any other position leaves borderPaint without a shader, and onDraw then
        // rotates nothing.
        int ordinal = edgeModel.getANIM().ordinal();
        if (ordinal == 0) {
            SweepGradient sweepGradient = new SweepGradient(this.viewWidth / 2, this.viewHeight / 2, colorsList, (float[]) null);
            this.sweepShader = sweepGradient;
            this.borderPaint.setShader(sweepGradient);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                // The radial shader is only created when the width is known; with a width of 0 it
                // stays null, and the rotation step in onDraw then fails inside its try block on
                // each frame.
                if (this.viewWidth > 0) {
                    float radius = this.viewWidth / 2.0f;
                    this.radialShader = new RadialGradient(radius, this.viewHeight / 2.0f, radius, colorsList, (float[]) null, Shader.TileMode.REPEAT);
                }
                this.borderPaint.setShader(this.radialShader);
            }
        } else {
            this.linearShader = new LinearGradient(this.viewWidth, this.viewHeight, 0.0f, 0.0f, colorsList, (float[]) null, Shader.TileMode.MIRROR);
            this.borderPaint.setShader(this.linearShader);
        }
        this.borderPaint.setStrokeWidth(this.borderWidth);
        if (edgeModel.getClockTypeMain().equals("Analog") && edgeModel.getClockPosition() > -1) {
            this.hours = 0.0f;
            this.minutes = 0.0f;
            this.seconds = 0.0f;
            getWidth();
            getWidth();
        }
    }

    /**
     * Reads the current time into the shared clock fields that the digital renderers draw; each
     * renderer calls it first, which replaces any values given through the setters.
     */
    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        this.hours = calendar.get(11);
        this.minutes = calendar.get(12);
        this.seconds = calendar.get(13);
        String.format("%02d", Integer.valueOf((int) this.hours));
        String.format("%02d", Integer.valueOf((int) this.minutes));
        String.format("%02d", Integer.valueOf((int) this.seconds));
        // "PM" when the calendar's AM/PM field is above zero, otherwise "AM".
        this.amPm = calendar.get(9) > 0 ? "PM" : "AM";
        // The "EEEE" pattern gives the full weekday name in the default locale.
        this.weekdayName = new SimpleDateFormat("EEEE").format(calendar.getTime());
        this.dayOfMonth = String.valueOf(calendar.get(5));
        this.monthText = String.valueOf(calendar.get(2) + 1);
        this.yearText = String.valueOf(calendar.get(1));
    }

    /**
     * Draws three centred lines: time, AM/PM and the date. Sizes grow with canvas width; for
     * example, width 1080 and a digital size of 20 give a time size of 128 and a date size of 74.
     * With a canvas height of 2400, the baseline starts at 960 (half of 80%), the AM/PM line is at
     * 960+128+20 = 1108 and the date line at 1236.
     */
    public final void drawDigitalTimeDate(Canvas canvas) {
        updateTime();
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "BASKVILL.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        EdgeModel edgeModel = this.edgeModel;
        if (edgeModel.getDigital_clock_color() != 0) {
            paint.setColor(edgeModel.getDigital_clock_color());
        }
        double canvasWidth = width;
        int timeSize = (int) (0.1d * canvasWidth + edgeModel.getDigital_clock_size());
        int dateSize = (int) (canvasWidth * 0.05d + edgeModel.getDigital_clock_size());
        paint.setTextAlign(Paint.Align.CENTER);
        float timeTextSize = timeSize;
        paint.setTextSize(timeTextSize);
        paint.setTypeface(typeface);
        // Hours and minutes are printed without zero padding, so 9:05 shows as 9:5.
        String time = (int) this.hours + ":" + (int) this.minutes;
        float centerX = width / 2;
        int baseY = height / 2;
        canvas.drawText(time, centerX, baseY, paint);
        paint.setTextSize(timeTextSize);
        int secondLineY = baseY + timeSize;
        canvas.drawText(this.amPm, centerX, secondLineY + 20, paint);
        paint.setTextSize(dateSize);
        canvas.drawText(this.weekdayName + ", " + this.dayOfMonth + "/" + this.monthText + "/" + this.yearText, centerX, secondLineY + timeSize + 20, paint);
    }

    /**
     * Draws a fixed sample string centred at 40% of the canvas height, sized by the
     * row_header_text_size_edge dimension; it ignores edgeModel and the clock fields.
     */
    public final void drawSampleBoldText1(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    public final void drawSampleBoldText2(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    public final void drawSampleBoldText3(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    public final void drawSampleBoldText4(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    public final void drawSampleBoldText5(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    /**
     * Same three-line layout and size formula as drawDigitalTimeDate, but the weekday goes on top,
     * then hours:minutes and seconds, then the numeric date; its own fixed colour applies unless
     * edgeModel sets a non-zero clock colour.
     */
    public final void drawChopinClock(Canvas canvas) {
        updateTime();
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "ChopinScript.otf");
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#f45b71"));
        EdgeModel edgeModel = this.edgeModel;
        if (edgeModel.getDigital_clock_color() != 0) {
            paint.setColor(edgeModel.getDigital_clock_color());
        }
        double canvasWidth = width;
        int timeSize = (int) (0.1d * canvasWidth + edgeModel.getDigital_clock_size());
        int dateSize = (int) (canvasWidth * 0.05d + edgeModel.getDigital_clock_size());
        paint.setTextAlign(Paint.Align.CENTER);
        float timeTextSize = timeSize;
        paint.setTextSize(timeTextSize);
        paint.setTypeface(typeface);
        String weekday = this.weekdayName;
        float centerX = width / 2;
        int baseY = height / 2;
        canvas.drawText(weekday, centerX, baseY, paint);
        paint.setTextSize(timeTextSize);
        String time = (int) this.hours + ":" + (int) this.minutes + " " + (int) this.seconds;
        int secondLineY = baseY + timeSize;
        canvas.drawText(time, centerX, secondLineY + 20, paint);
        paint.setTextSize(dateSize);
        canvas.drawText(this.dayOfMonth + "/" + this.monthText + "/" + this.yearText, centerX, secondLineY + timeSize + 20, paint);
    }

    /**
     * Two lines only: the time with seconds at the 40% baseline, then the weekday and date one
     * timeSize + 20 below it.
     */
    public final void drawBroadwayClock(Canvas canvas) {
        updateTime();
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "TextFonts/Broadway.ttf");
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#9994ff"));
        EdgeModel edgeModel = this.edgeModel;
        if (edgeModel.getDigital_clock_color() != 0) {
            paint.setColor(edgeModel.getDigital_clock_color());
        }
        double canvasWidth = width;
        int timeSize = (int) (0.1d * canvasWidth + edgeModel.getDigital_clock_size());
        int dateSize = (int) (canvasWidth * 0.05d + edgeModel.getDigital_clock_size());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(timeSize);
        paint.setTypeface(typeface);
        String time = (int) this.hours + ":" + (int) this.minutes + " " + (int) this.seconds;
        float centerX = width / 2;
        int baseY = height / 2;
        canvas.drawText(time, centerX, baseY, paint);
        paint.setTextSize(dateSize);
        canvas.drawText(this.weekdayName + "," + this.dayOfMonth + "/" + this.monthText + "/" + this.yearText, centerX, baseY + timeSize + 20, paint);
    }

    /**
     * Same layout as drawChopinClock with a different font and default colour.
     */
    public final void drawBastligaClock(Canvas canvas) {
        updateTime();
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Bastliga.ttf");
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#1cafaf"));
        EdgeModel edgeModel = this.edgeModel;
        if (edgeModel.getDigital_clock_color() != 0) {
            paint.setColor(edgeModel.getDigital_clock_color());
        }
        double canvasWidth = width;
        int timeSize = (int) (0.1d * canvasWidth + edgeModel.getDigital_clock_size());
        int dateSize = (int) (canvasWidth * 0.05d + edgeModel.getDigital_clock_size());
        paint.setTextAlign(Paint.Align.CENTER);
        float timeTextSize = timeSize;
        paint.setTextSize(timeTextSize);
        paint.setTypeface(typeface);
        String weekday = this.weekdayName;
        float centerX = width / 2;
        int baseY = height / 2;
        canvas.drawText(weekday, centerX, baseY, paint);
        paint.setTextSize(timeTextSize);
        String time = (int) this.hours + ":" + (int) this.minutes + " " + (int) this.seconds;
        int secondLineY = baseY + timeSize;
        canvas.drawText(time, centerX, secondLineY + 20, paint);
        paint.setTextSize(dateSize);
        canvas.drawText(this.dayOfMonth + "/" + this.monthText + "/" + this.yearText, centerX, secondLineY + timeSize + 20, paint);
    }

    /**
     * Skips the top line, so the time sits one timeSize + 20 below the 40% baseline and the
     * weekday and date go one more timeSize below that.
     */
    public final void drawBauhausClock(Canvas canvas) {
        updateTime();
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "TextFonts/Bauhaus.ttf");
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#ced305"));
        EdgeModel edgeModel = this.edgeModel;
        if (edgeModel.getDigital_clock_color() != 0) {
            paint.setColor(edgeModel.getDigital_clock_color());
        }
        double canvasWidth = width;
        int timeSize = (int) (0.1d * canvasWidth + edgeModel.getDigital_clock_size());
        int dateSize = (int) (canvasWidth * 0.05d + edgeModel.getDigital_clock_size());
        paint.setTextAlign(Paint.Align.CENTER);
        float timeTextSize = timeSize;
        paint.setTextSize(timeTextSize);
        paint.setTypeface(typeface);
        paint.setTextSize(timeTextSize);
        String time = (int) this.hours + ":" + (int) this.minutes + " " + (int) this.seconds;
        float centerX = width / 2;
        int timeY = height / 2 + timeSize;
        canvas.drawText(time, centerX, timeY + 20, paint);
        paint.setTextSize(dateSize);
        canvas.drawText(this.weekdayName + ". " + this.dayOfMonth + "/" + this.monthText + "/" + this.yearText, centerX, timeY + timeSize + 20, paint);
    }

    /**
     * Draws hours and minutes on two stacked lines at twice the usual scale: width 1080 and size
     * 20 give 236, so with canvas height 2400 the hours sit at 960+236+20 = 1216 and the minutes
     * at 1452.
     */
    public final void drawCopperplateClock(Canvas canvas) {
        updateTime();
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "TextFonts/Copperplate.ttf");
        Paint paint = new Paint(1);
        paint.setColor(Color.parseColor("#00c9ba"));
        EdgeModel edgeModel = this.edgeModel;
        if (edgeModel.getDigital_clock_color() != 0) {
            paint.setColor(edgeModel.getDigital_clock_color());
        }
        int textSize = (int) (width * 0.2d + edgeModel.getDigital_clock_size());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        String hoursText = String.valueOf((int) this.hours);
        float centerX = width / 2;
        int hoursY = height / 2 + textSize;
        canvas.drawText(hoursText, centerX, hoursY + 20, paint);
        canvas.drawText(String.valueOf((int) this.minutes), centerX, hoursY + textSize + 20, paint);
    }

    /**
     * Preview choice 6 in onDraw; it draws the same fixed sample string as the other sample
     * methods.
     */
    public final void drawSampleBoldText6(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            this.context.unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            DriverManager.println(e.getMessage());
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Context context = this.context;
        EdgeModel edgeModel = this.edgeModel;
        super.onDraw(canvas);
        if (!this.initialized) {
            this.initialized = true;
            try {
                this.borderEnabled = ViewUtils.isProgressBelow(context, this.scaleFactor);
                // From API 33 the call passes an extra flags argument; older levels use the
                // two-argument form.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4);
                } else {
                    context.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                }
                // The size must be stored before setupPaints, because the gradient centres and
                // radius use it, and before both path builders.
                this.viewHeight = getHeight();
                this.viewWidth = getWidth();
                setupPaints();
                updateBorderPath();
                // previewPath is built only when the border is enabled, so the "drawable" style
                // has an empty outline otherwise.
                if (this.borderEnabled) {
                    buildBorderPath(this.viewWidth - this.borderWidth, this.viewHeight - this.borderWidth);
                }
            } catch (Exception e) {
                DriverManager.println(e.getMessage());
            }
        }
        try {
            // A new matrix each frame, rotated about the view centre by the advanced angle,
            // negated when BORDER_ANIM_REVERSE is set; the angle advances in both cases.
            Matrix matrix = new Matrix();
            if (edgeModel.getBORDER_ANIM_REVERSE()) {
                matrix.preRotate(-rotationAngle(), this.viewWidth / 2, this.viewHeight / 2);
            } else {
                matrix.preRotate(rotationAngle(), this.viewWidth / 2, this.viewHeight / 2);
            }
            // The rotation goes to whichever shader matches ANIM; the shader must exist, or the
            // call throws and the frame ends at the catch below.
            int ordinal = edgeModel.getANIM().ordinal();
            if (ordinal == 0) {
                this.sweepShader.setLocalMatrix(matrix);
                this.borderPaint.setShader(this.sweepShader);
            } else if (ordinal == 1) {
                this.linearShader.setLocalMatrix(matrix);
                this.borderPaint.setShader(this.linearShader);
            } else if (ordinal == 2) {
                this.radialShader.setLocalMatrix(matrix);
                this.borderPaint.setShader(this.radialShader);
            }
            float strokeWidth = this.borderWidth;
            // The expression reduces to borderWidth itself (16 px gives 16), so the border stroke
            // below is drawn whenever the width is positive.
            float dyn = (float) ((strokeWidth + (strokeWidth - strokeWidth) * 1.0f) * 1.0d);
            // CLEAR mode wipes the whole canvas so the rotated frame does not build up over the
            // last one.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (this.borderEnabled) {
                Path path = this.borderPath;
                // A BORDER_SHAPE not listed here draws no border but still reaches the clock
                // preview.
                switch (edgeModel.getBORDER_SHAPE()) {
                    case "line":
                        this.borderPaint.setPathEffect(null);
                        // The glow path is drawn twice to stack the outer blur and make it
                        // stronger.
                        if (this.glowFactor > 0) {
                            canvas.drawPath(path, this.glowPaint);
                            canvas.drawPath(path, this.glowPaint);
                        }
                        if (dyn > 0.001f) {
                            canvas.drawPath(path, this.borderPaint);
                        }
                        break;
                    case "dash":
                        // Dashes of 20 px drawn with gaps of 10 px, starting at phase 0; the glow
                        // here is drawn once.
                        this.borderPaint.setPathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                        if (this.glowFactor > 0) {
                            canvas.drawPath(path, this.glowPaint);
                        }
                        if (dyn > 0.001f) {
                            canvas.drawPath(path, this.borderPaint);
                        }
                        break;
                    // Repeats BORDER_TEXT along borderPath using the rotating shader. The font
                    // comes from BORDER_TEXT_FONT if it loads; otherwise the paint keeps its
                    // current typeface.
                    case "text": {
                        Typeface typeface = null;
                        try {
                            typeface = Typeface.createFromAsset(getContext().getAssets(), edgeModel.getBORDER_TEXT_FONT());
                        } catch (Exception ignored) {
                        }
                        if (typeface != null) {
                            this.borderPaint.setTypeface(typeface);
                        }
                        Paint textPaint = this.borderPaint;
                        // The text is as tall as the border is thick.
                        textPaint.setTextSize(textPaint.getStrokeWidth());
                        // These changes stay on the shared borderPaint for later frames, so it
                        // keeps FILL style and the text typeface if the shape setting later
                        // changes.
                        this.borderPaint.setStyle(Paint.Style.FILL);
                        this.borderPaint.setPathEffect(null);
                        Rect rect = new Rect();
                        this.borderPaint.getTextBounds(edgeModel.getBORDER_TEXT(), 0, edgeModel.getBORDER_TEXT().length(), rect);
                        float textWidth = Math.round(this.borderPaint.measureText(edgeModel.getBORDER_TEXT()));
                        float pathLength = new PathMeasure(path, false).getLength();
                        float gap = edgeModel.getGap();
                        // Copies are placed every textWidth + gap along the path. For example, a
                        // 3000 px path, 200 px text and a gap of 50 place copies at 0, 250, …
                        // 2750, which is 12 in all.
                        for (float offset = 0.0f; offset < pathLength; offset = offset + textWidth + gap) {
                            canvas.drawTextOnPath(edgeModel.getBORDER_TEXT(), path, offset, 0.0f, this.borderPaint);
                            // A step that does not advance would never leave the loop
                            if (textWidth + gap <= 0.0f) {
                                break;
                            }
                        }
                        break;
                    }
                    // The shape from BORDER_D_ID is rebuilt each frame, scaled to fill a
                    // borderWidth-sided square, and stamped along previewPath every borderWidth +
                    // gap pixels; a 16 px border and a gap of 4 give one stamp every 20 px.
                    case "drawable": {
                        this.borderPaint.setPathEffect(null);
                        Path shapePath = new DrawableBorderPath(getContext(), edgeModel.getBORDER_D_ID()).build();
                        float shapeSize = this.borderWidth;
                        RectF targetRect = new RectF(0.0f, 0.0f, shapeSize, shapeSize);
                        RectF shapeBounds = new RectF();
                        shapePath.computeBounds(shapeBounds, true);
                        Matrix scaleMatrix = new Matrix();
                        scaleMatrix.setRectToRect(shapeBounds, targetRect, Matrix.ScaleToFit.FILL);
                        shapePath.transform(scaleMatrix);
                        this.borderPaint.setPathEffect(new PathDashPathEffect(shapePath, this.borderWidth + edgeModel.getGap(), 0.0f, PathDashPathEffect.Style.TRANSLATE));
                        canvas.drawPath(this.previewPath, this.borderPaint);
                        break;
                    }
                    default:
                        break;
                }
            }
            // The clock is drawn only in preview mode, and only when getClockPosition is 0 or
            // more.
            if (edgeModel.isPreview()) {
                if (edgeModel.getClockTypeMain().equals("Analog") && edgeModel.getClockPosition() > -1) {
                    updateTime();
                    canvas.getWidth();
                    canvas.getHeight();
                    // No analog renderer here: this throws and is logged by the catch below
                    throw null;
                }
                if (edgeModel.getClockTypeMain().equals("Digital") && edgeModel.getClockPosition() > -1) {
                    // Positions 0–5 select the styled time renderers, 6–13 draw the fixed sample
                    // text, and any other value draws nothing.
                    switch (edgeModel.getClockPosition()) {
                        case 0:
                            drawDigitalTimeDate(canvas);
                            break;
                        case 1:
                            drawChopinClock(canvas);
                            break;
                        case 2:
                            drawBroadwayClock(canvas);
                            break;
                        case 3:
                            drawBastligaClock(canvas);
                            break;
                        case 4:
                            drawBauhausClock(canvas);
                            break;
                        case 5:
                            drawCopperplateClock(canvas);
                            break;
                        case 6:
                            drawSampleBoldText6(canvas);
                            break;
                        case 7:
                            drawSampleBoldText7(canvas);
                            break;
                        case 8:
                            drawSampleBoldText8(canvas);
                            break;
                        case 9:
                            drawSampleBoldText1(canvas);
                            break;
                        case 10:
                            drawSampleBoldText2(canvas);
                            break;
                        case 11:
                            drawSampleBoldText3(canvas);
                            break;
                        case 12:
                            drawSampleBoldText4(canvas);
                            break;
                        case 13:
                            drawSampleBoldText5(canvas);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            DriverManager.println(e.getMessage());
        }
        // Requests the next frame unconditionally, so the animation keeps running even after a
        // frame that ended in an exception.
        invalidate();
    }

    /**
     * Preview choice 7, with the same fixed output as the other sample-text methods.
     */
    public final void drawSampleBoldText7(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    /**
     * Preview choice 8, with the same fixed output as the other sample-text methods.
     */
    public final void drawSampleBoldText8(Canvas canvas) {
        String str = "Sample text in bold";
        int width = canvas.getWidth();
        int height = (int) (canvas.getHeight() * 0.8d);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "segoe_ui_bold.ttf");
        Paint paint = new Paint(1);
        paint.setColor(-1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.row_header_text_size_edge);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dimensionPixelSize);
        paint.setTypeface(typeface);
        canvas.drawText(str, width / 2, height / 2, paint);
    }

    /**
     * Rebuilds borderPath in one of five outlines picked from settings. Each outline uses the
     * stored view size, the corner radii and the geometry fields from setupPaints. Any exception
     * leaves whatever was built so far. A type outside 0–4 leaves only the start point.
     */
    public final void updateBorderPath() {
        ClockSizes clockSizes = this.settings;
        Path path = this.borderPath;
        try {
            path.reset();
            // Each traced outline starts just right of the top-left corner curve and goes round
            // anticlockwise: left side, bottom, right side, then back along the top.
            path.moveTo(this.borderTopRadius + 5, 6);
            int notchType = ShapeTypeMapper.ordinal(clockSizes.tickCount);
            // Plain rounded outline about 5 px inside the view. For width 1080, height 2400 and
            // both radii 40: (45,6) → (5,46) → (5,2355) → (45,2395) → (1035,2395) → (1075,2355) →
            // (1075,45) → (1035,5) → (45,5). The path is left open.
            if (notchType == 0) {
                int top = this.borderTopRadius;
                path.rQuadTo(-top, 0.0f, -top, top);
                path.rLineTo(0.0f, this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
                float bottom = this.borderBottomRadius;
                path.rQuadTo(0.0f, bottom, bottom, bottom);
                path.rLineTo(this.viewWidth - 10 - this.borderBottomRadius * 2, 0.0f);
                int bottomRadius = this.borderBottomRadius;
                path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
                path.rLineTo(0.0f, -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
                float topBack = -this.borderTopRadius;
                path.rQuadTo(0.0f, topBack, topBack, topBack);
                path.rLineTo(-(this.viewWidth - 10 - this.borderTopRadius * 2), 0.0f);
                return;
            }
            if (notchType == 1) {
                // Half the stroke keeps the rounded rectangle inside the view; the text style uses
                // a larger inset, width − width/10 in integer maths, so a 16 px border gives 15
                // instead of 8.
                float inset = this.borderWidth / 2;
                if (this.edgeModel.getBORDER_SHAPE().equals("text")) {
                    int width = this.borderWidth;
                    inset = width - width / 10;
                }
                float top = this.borderTopRadius;
                float bottom = this.borderBottomRadius;
                // Path.addRoundRect reads x/y radius pairs for top-left, top-right, bottom-right
                // and bottom-left, so the first four values shape the top corners and the last
                // four the bottom ones.
                float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
                path.addRoundRect(new RectF(inset, inset, this.viewWidth - inset, this.viewHeight - inset), radii, Path.Direction.CCW);
                // The shape returned by buildNotchPath is cut out of the rounded rectangle, and
                // the result replaces borderPath.
                path.op(EdgeSettingsKt.buildNotchPath(this.baseOffset, this.innerOffset, this.viewWidth, inset, this.innerPad), Path.Op.DIFFERENCE);
                return;
            }
            // Same sides as shape 0, but the top edge holds a V-shaped dip: a left run, a diagonal
            // down by 2·tabHeight, a diagonal back up, and another left run.
            if (notchType == 2) {
                int top = this.borderTopRadius;
                path.rQuadTo(-top, 0.0f, -top, top);
                path.rLineTo(0.0f, this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
                float bottom = this.borderBottomRadius;
                path.rQuadTo(0.0f, bottom, bottom, bottom);
                path.rLineTo(this.viewWidth - 10 - this.borderBottomRadius * 2, 0.0f);
                int bottomRadius = this.borderBottomRadius;
                path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
                path.rLineTo(0.0f, -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
                float topBack = -this.borderTopRadius;
                path.rQuadTo(0.0f, topBack, topBack, topBack);
                int tab = this.tabWidth;
                // Integer maths: width 1080, tabWidth 68 and top radius 40 give
                // (1080−30−136−40)/10 = 87, so each run moves 43.5 + 20 = 63.5 px left.
                int spanBefore = ((this.viewWidth - 30 - tab - tab) - this.borderTopRadius * (2 - 1)) / 10;
                path.rLineTo(-(spanBefore / 2.0f + 20.0f), 0.0f);
                // With tabWidth above 10, each diagonal moves 10 − tabWidth to the left, 58 px for
                // a tabWidth of 68.
                path.rLineTo(10 - this.tabWidth, this.tabHeight * 2);
                path.rLineTo(10 - this.tabWidth, -this.tabHeight * 2);
                int tabAfter = this.tabWidth;
                int spanAfter = ((this.viewWidth - 30 - tabAfter - tabAfter) - this.borderTopRadius * (2 - 1)) / 10;
                path.rLineTo(-(spanAfter / 2.0f + 20.0f), 0.0f);
                return;
            }
            // The full shape 0 outline plus a separate cutout chosen by tickWidth: 1 a circle, 2
            // or 3 a rounded rectangle, and any other value none.
            if (notchType == 3) {
                int top = this.borderTopRadius;
                path.rQuadTo(-top, 0.0f, -top, top);
                path.rLineTo(0.0f, this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
                float bottom = this.borderBottomRadius;
                path.rQuadTo(0.0f, bottom, bottom, bottom);
                path.rLineTo(this.viewWidth - 10 - this.borderBottomRadius * 2, 0.0f);
                int bottomRadius = this.borderBottomRadius;
                path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
                path.rLineTo(0.0f, -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
                float topBack = -this.borderTopRadius;
                path.rQuadTo(0.0f, topBack, topBack, topBack);
                path.rLineTo(-(this.viewWidth - 10 - this.borderTopRadius * 2), 0.0f);
                int cutoutShape = clockSizes.tickWidth;
                if (cutoutShape == 1) {
                    path.moveTo(this.borderWidth, 0.0f);
                    int width = this.borderWidth;
                    // The circle's radius grows by the border width, and its centre is held back
                    // from the right edge; width 1080, border 16 and circleRadius 30 give radius
                    // 46 and a maximum centre x of 1018. The clamped value is written back to
                    // circleX.
                    int radius = this.circleRadius + width;
                    int maxCenterX = this.viewWidth - width - radius;
                    this.circleX = Math.min(this.circleX, maxCenterX);
                    path.addCircle(this.circleX, this.circleY, radius, Path.Direction.CW);
                    return;
                }
                if (cutoutShape == 2) {
                    // The rectangle is 120 + extraWidth by 60 + extraHeight with 30 px corners; a
                    // cutout type of 2 also closes the current contour after it.
                    int left = this.shapeX;
                    int topY = this.shapeY;
                    path.addRoundRect(left, topY, left + 120 + this.extraWidth, topY + 60 + this.extraHeight, 30.0f, 30.0f, Path.Direction.CW);
                    path.close();
                    return;
                }
                if (cutoutShape == 3) {
                    int left = this.shapeX;
                    int topY = this.shapeY;
                    path.addRoundRect(left, topY, this.extraWidth + 120 + left, this.extraHeight + 60 + topY, 30.0f, 30.0f, Path.Direction.CW);
                }
                return;
            }
            if (notchType != 4) {
                return;
            }
            // Shape 0 with a notch hanging down from the middle of the top edge, made of 35 px
            // quarter curves, notchHeight deep and notchWidth across.
            int top = this.borderTopRadius;
            path.rQuadTo(-top, 0.0f, -top, top);
            path.rLineTo(0.0f, this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
            float bottom = this.borderBottomRadius;
            path.rQuadTo(0.0f, bottom, bottom, bottom);
            path.rLineTo(this.viewWidth - 10 - this.borderBottomRadius * 2, 0.0f);
            int bottomRadius = this.borderBottomRadius;
            path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
            path.rLineTo(0.0f, -(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
            float topBack = -this.borderTopRadius;
            path.rQuadTo(0.0f, topBack, topBack, topBack);
            // For width 1080, notchWidth 200 and top radius 40: (1080−200−20−80)/2 = 390, so this
            // run is 335 and the last one 320. Adding the 4×35 of curve runs and the 200 px notch
            // gives 990, which ends the top edge back at the start x.
            path.rLineTo(-((this.viewWidth - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0f - 50.0f + 5.0f - 10.0f), 0.0f);
            float curveBack = -35;
            float curveForward = 35;
            path.rQuadTo(curveBack, 0.0f, curveBack, curveForward);
            path.rLineTo(0.0f, this.notchHeight);
            path.rQuadTo(0.0f, curveForward, curveBack, curveForward);
            path.rLineTo(-this.notchWidth, 0.0f);
            path.rQuadTo(curveBack, 0.0f, curveBack, curveBack);
            path.rLineTo(0.0f, -this.notchHeight);
            path.rQuadTo(0.0f, curveBack, curveBack, curveBack);
            path.rLineTo(-((this.viewWidth - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0f - 0 - 50.0f - 20.0f), 0.0f);
        } catch (Exception ignored) {
        }
    }

    // Same outlines as updateBorderPath, built into previewPath for the given size
    public final void buildBorderPath(int pathWidth, int pathHeight) {
        // Builds the same kinds of outline into previewPath for a given size, which onDraw passes
        // as the view size minus one border width (1080×2400 with a 16 px border gives 1064×2384).
        // There is no try block here, so an exception goes back to the setup catch in onDraw.
        Path path = this.previewPath;
        path.reset();
        path.moveTo(this.borderTopRadius + 5, 6);
        ClockSizes clockSizes = this.settings;
        int notchType = ShapeTypeMapper.ordinal(clockSizes.tickCount);
        if (notchType == 0) {
            int top = this.borderTopRadius;
            path.rQuadTo(-top, 0.0f, -top, top);
            path.rLineTo(0.0f, pathHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
            float bottom = this.borderBottomRadius;
            path.rQuadTo(0.0f, bottom, bottom, bottom);
            int innerWidth = pathWidth - 10;
            path.rLineTo(innerWidth - this.borderBottomRadius * 2, 0.0f);
            int bottomRadius = this.borderBottomRadius;
            path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
            path.rLineTo(0.0f, -(pathHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
            float topBack = -this.borderTopRadius;
            path.rQuadTo(0.0f, topBack, topBack, topBack);
            path.rLineTo(-(innerWidth - this.borderTopRadius * 2), 0.0f);
        } else if (notchType == 1) {
            // Unlike updateBorderPath, the inset here is borderWidth/10 for every border style; a
            // 16 px border gives 1.
            float inset = this.borderWidth / 10;
            float top = this.borderTopRadius;
            float bottom = this.borderBottomRadius;
            float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
            path.addRoundRect(new RectF(inset, inset, pathWidth - inset, pathHeight - inset), radii, Path.Direction.CCW);
            path.op(EdgeSettingsKt.buildNotchPath(this.baseOffset, this.innerOffset, pathWidth, inset, this.innerPad), Path.Op.DIFFERENCE);
        } else if (notchType == 2) {
            int top = this.borderTopRadius;
            path.rQuadTo(-top, 0.0f, -top, top);
            path.rLineTo(0.0f, pathHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
            float bottom = this.borderBottomRadius;
            path.rQuadTo(0.0f, bottom, bottom, bottom);
            path.rLineTo(pathWidth - 10 - this.borderBottomRadius * 2, 0.0f);
            int bottomRadius = this.borderBottomRadius;
            path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
            path.rLineTo(0.0f, -(pathHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
            float topBack = -this.borderTopRadius;
            path.rQuadTo(0.0f, topBack, topBack, topBack);
            // Same dip arithmetic as updateBorderPath, with pathWidth in place of the view width.
            int spanWidth = pathWidth - 30;
            int tab = this.tabWidth;
            path.rLineTo(-(((spanWidth - tab - tab) - this.borderTopRadius * (2 - 1)) / 10 / 2.0f + 20.0f),
                    0.0f);
            path.rLineTo(10 - this.tabWidth, this.tabHeight * 2);
            path.rLineTo(10 - this.tabWidth, -this.tabHeight * 2);
            int tabAfter = this.tabWidth;
            path.rLineTo(-(((spanWidth - tabAfter - tabAfter) - this.borderTopRadius * (2 - 1)) / 10 / 2.0f + 20.0f),
                    0.0f);
        } else if (notchType == 3) {
            int top = this.borderTopRadius;
            path.rQuadTo(-top, 0.0f, -top, top);
            path.rLineTo(0.0f, pathHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
            float bottom = this.borderBottomRadius;
            path.rQuadTo(0.0f, bottom, bottom, bottom);
            int innerWidth = pathWidth - 10;
            path.rLineTo(innerWidth - this.borderBottomRadius * 2, 0.0f);
            int bottomRadius = this.borderBottomRadius;
            path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
            path.rLineTo(0.0f, -(pathHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
            float topBack = -this.borderTopRadius;
            path.rQuadTo(0.0f, topBack, topBack, topBack);
            path.rLineTo(-(innerWidth - this.borderTopRadius * 2), 0.0f);
            int cutoutShape = clockSizes.tickWidth;
            if (cutoutShape == 1) {
                // The circle's centre is clamped against the full view width minus the radius, not
                // against pathWidth, and the result is stored back into circleX, which
                // updateBorderPath also reads.
                path.moveTo(this.borderWidth, 0.0f);
                int radius = this.circleRadius + this.borderWidth;
                int maxCenterX = this.viewWidth - radius;
                this.circleX = Math.min(this.circleX, maxCenterX);
                path.addCircle(this.circleX, this.circleY, radius, Path.Direction.CW);
            } else if (cutoutShape == 2) {
                int left = this.shapeX;
                int topY = this.shapeY;
                path.addRoundRect(left, topY, left + 120 + this.extraWidth, topY + 60 + this.extraHeight, 30.0f, 30.0f, Path.Direction.CW);
                path.close();
            } else if (cutoutShape == 3) {
                int left = this.shapeX;
                int topY = this.shapeY;
                path.addRoundRect(left, topY, this.extraWidth + 120 + left, this.extraHeight + 60 + topY, 30.0f, 30.0f, Path.Direction.CW);
            }
        } else if (notchType == 4) {
            int top = this.borderTopRadius;
            path.rQuadTo(-top, 0.0f, -top, top);
            path.rLineTo(0.0f, pathHeight - 11 - this.borderTopRadius - this.borderBottomRadius);
            float bottom = this.borderBottomRadius;
            path.rQuadTo(0.0f, bottom, bottom, bottom);
            path.rLineTo(pathWidth - 10 - this.borderBottomRadius * 2, 0.0f);
            int bottomRadius = this.borderBottomRadius;
            path.rQuadTo(bottomRadius, 0.0f, bottomRadius, -bottomRadius);
            path.rLineTo(0.0f, -(pathHeight - 10 - this.borderTopRadius - this.borderBottomRadius));
            float topBack = -this.borderTopRadius;
            path.rQuadTo(0.0f, topBack, topBack, topBack);
            // The same run arithmetic as updateBorderPath, using pathWidth.
            path.rLineTo(-((pathWidth - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0f - 50.0f + 5.0f - 10.0f), 0.0f);
            float curveBack = -35;
            float curveForward = 35;
            path.rQuadTo(curveBack, 0.0f, curveBack, curveForward);
            path.rLineTo(0.0f, this.notchHeight);
            path.rQuadTo(0.0f, curveForward, curveBack, curveForward);
            path.rLineTo(-this.notchWidth, 0.0f);
            path.rQuadTo(curveBack, 0.0f, curveBack, curveBack);
            path.rLineTo(0.0f, -this.notchHeight);
            path.rQuadTo(0.0f, curveBack, curveBack, curveBack);
            path.rLineTo(-((pathWidth - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0f - 0 - 50.0f - 20.0f), 0.0f);
        }
    }

    /**
     * The setters store values in the shared clock fields; any renderer that calls updateTime
     * overwrites them before drawing.
     */
    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}

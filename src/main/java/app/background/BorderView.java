/*
 * Draws an animated, gradient-colored outline around the edges of a transparent SurfaceView that
 * sits above the window. The constructor stores an EdgeModel and loads a ClockSizes.
 * getPropertiesInit turns them into pixel sizes, a stroke Paint and one of three gradient shaders.
 * buildBorderPath and buildSizedPath trace the outline into borderPath and tempPath. Each
 * drawFrame locks the surface canvas, lets drawBorder rotate the shader by an angle that grows on
 * every call and stroke the outline in the style named by the model's shape string, then posts
 * drawSidesTask on a main-looper Handler. View sizes are only read in surfaceCreated, so the
 * properties and paths are rebuilt there, and in updateEdgeModel, before frames use real
 * dimensions.
 */
package app.background;

import app.border.DrawableBorderPath;
import app.service.EnumSwitchMaps;
import enums.ShapeTypeMapper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.Objects;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

/**
 * Implements SurfaceHolder.Callback so the constructor can register the view with its own holder
 * and receive the surface lifecycle calls below.
 */
public final class BorderView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Replaced by the constructor argument and by updateEdgeModel or setEdgemodel. Nearly every
     * style, gradient and size decision below reads it.
     */
    public EdgeModel edgeModel = new EdgeModel();
    /**
     * Reloaded from the context through loadNotchPreview in the constructor and in
     * updateEdgeModel. Its fields are copied into the cutout, notch and shape fields and pick the
     * outline variant.
     */
    public ClockSizes settings = new ClockSizes();

    /**
     * Stroke width in pixels once getPropertiesInit has run. It is the model size plus 5, passed
     * through ViewUtils.dpToPx, and it also sets text size and stamp spacing.
     */
    public int borderSize = 5;
    /**
     * Both sizes are zero until surfaceCreated copies getHeight and getWidth. Gradients built in
     * the constructor therefore use zero coordinates.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Corner radii for the top and bottom corners of every outline variant, taken from the model
     * or 20 when the model is null.
     */
    public int borderTopRadius;
    public int borderBottomRadius;
    /**
     * Copied from settings fields with other names by getPropertiesInit. Only the round-rectangle
     * variant (case 3) of the path builders reads them, via buildNotchPath.
     */
    public int cutoutX;
    public int cutoutY;
    public int cutoutRadius;
    /**
     * Only the V-notch variant (case 4) reads these. notchSlope sets the horizontal run of each
     * diagonal, and notchRise is doubled to give its vertical drop.
     */
    public int notchSlope;
    public int notchRise;
    /**
     * Position and size of the extra rounded rectangle drawn when tickCount is 4 and tickWidth is
     * 2 or 3.
     */
    public int shapeX;
    public int shapeY;
    public int shapeWidth;
    public int shapeHeight;
    /**
     * Only the rounded-notch variant (case 5) reads these, as the flat bottom width and the
     * straight side depth of the notch.
     */
    public int notchWidth;
    public int notchHeight;

    /**
     * Outline stroked by the line, dash and text styles. buildBorderPath rebuilds it in place with
     * reset, so the final reference can be shared.
     */
    public final Path borderPath = new Path();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. getPropertiesInit swaps this object for a freshly
     * configured one.
     */
    public Paint paint = new Paint(1);
    /**
     * Shader rotation in degrees. It is kept across frames and model updates, and
     * getAngleAnimation alone advances it.
     */
    public float angle;
    /**
     * Measured width of the border text in pixels, rounded. The text style uses it as the step
     * between repeated copies along the path.
     */
    public float textWidth;
    /**
     * Only the gradient that matches the model's ANIM value is built and bound to the paint. The
     * other two fields keep whatever they held before.
     */
    public LinearGradient linearGradient;
    public RadialGradient radialGradient;
    public SweepGradient sweepGradient;
    /**
     * Filled by buildSizedPath from a width and height smaller than the view. Only the drawable
     * style strokes it.
     */
    public final Path tempPath;
    /**
     * Created on first use in the drawable style and cleared by getPropertiesInit, so a model
     * change reloads it with the current BORDER_D_ID.
     */
    public DrawableBorderPath pathShape;
    /**
     * Runs on the IO dispatcher under its own Job. In this class it is only handed out through
     * getCoroutineScope.
     */
    public final CoroutineScope scope;
    /**
     * Creates the main-looper Handler on first access rather than during construction.
     */
    public final Lazy drawHandler$delegate;
    /**
     * The same instance is posted and later removed, so removeCallbacks in surfaceDestroyed can
     * find pending posts of it.
     */
    public final DrawLoopRunnable drawSidesTask;
    /**
     * Reused every frame. drawBorder resets it before applying the new rotation, so rotations do
     * not add up inside the matrix.
     */
    public final Matrix shaderMatrix;

    /**
     * Order matters here. The model and settings are stored before getPropertiesInit, which reads
     * both. setZOrderOnTop and the TRANSPARENT format let the surface draw over the window with
     * see-through pixels. addCallback makes the holder call surfaceCreated, which rebuilds
     * everything once the view has a size.
     */
    public BorderView(Context context, EdgeModel edgemodel) {
        super(context);
        this.tempPath = new Path();
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        this.drawHandler$delegate = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
        // Keeps one runnable tied to this view so every post and the removal in surfaceDestroyed
        // refer to the same object.
        this.drawSidesTask = new DrawLoopRunnable(this, 2);
        this.shaderMatrix = new Matrix();
        this.edgeModel = edgemodel;
        this.settings = EdgeSettingsKt.loadNotchPreview(getContext());
        this.setZOrderOnTop(true);
        this.getHolder().setFormat(PixelFormat.TRANSPARENT);
        this.getHolder().addCallback(this);
        this.getPropertiesInit();
    }

    public final CoroutineScope getCoroutineScope() {
        return this.scope;
    }

    /**
     * The Lazy returns the same Handler on every call, so posts from drawFrame and surfaceCreated
     * and the removal in surfaceDestroyed all use one main-thread queue.
     */
    private Handler getHandlerDrawSides() {
        return (Handler) this.drawHandler$delegate.getValue();
    }

    /**
     * Derives every size field and rebuilds the Paint from edgeModel and settings. Gradient
     * coordinates come from viewWidth and viewHeight, so a call before surfaceCreated builds
     * gradients for a zero-sized view. surfaceCreated and updateEdgeModel call it again before
     * building the paths, which depend on borderSize and the notch fields.
     */
    private void getPropertiesInit() {
        // For example, a model border size of 10 gives 15, which dpToPx then converts and
        // truncates to whole pixels. With no model the value is 20 + 5 = 25.
        this.borderSize = (this.edgeModel != null ? this.edgeModel.getBORDER_SIZE() : 20) + 5;
        this.borderSize = (int) ViewUtils.dpToPx(this.getContext(), this.borderSize);
        this.borderTopRadius = this.edgeModel != null ? this.edgeModel.getBORDER_TOP_RADIUS() : 20;
        this.borderBottomRadius = this.edgeModel != null ? this.edgeModel.getBORDER_BOTTOM_RADIUS() : 20;
        // Throws NullPointerException when the model or its color list is null. The surfaceCreated
        // and updateEdgeModel callers catch Exception, but the constructor does not.
        int[] colorsList = Objects.requireNonNull(this.edgeModel != null ? this.edgeModel.getColorsList() : null);
        Integer centerSize = this.settings != null ? this.settings.centerSize : null;
        this.cutoutX = centerSize.intValue() + 1;
        this.cutoutY = this.settings != null ? this.settings.offsetY : 20;
        this.cutoutRadius = this.settings != null ? this.settings.offsetX : 20;
        Integer hourHandLength = this.settings != null ? this.settings.hourHandLength : null;
        this.notchSlope = hourHandLength.intValue() + 18;
        this.notchRise = this.settings != null ? this.settings.hourHandWidth : 20;
        this.shapeX = this.settings != null ? this.settings.secondHandLength : 20;
        this.shapeY = this.settings != null ? this.settings.secondHandWidth : 20;
        this.shapeWidth = this.settings != null ? this.settings.digitalSize : 20;
        this.shapeHeight = this.settings != null ? this.settings.digitalOffset : 20;
        this.notchWidth = this.settings != null ? this.settings.tickRadius : 20;
        this.notchHeight = this.settings != null ? this.settings.tickOffset : 20;
        // A new anti-aliased stroke paint, white (-1 is 0xFFFFFFFF), replaces the old one. Any
        // shader, typeface or path effect left from the previous model is dropped.
        Paint $this$apply = new Paint(1);
        $this$apply.setColor(-1);
        $this$apply.setStyle(Paint.Style.STROKE);
        this.paint = $this$apply;
        int[] modelColors = this.edgeModel != null ? this.edgeModel.getColorsList() : null;
        // Logs the gradient type and the color count at error level under the tag TAG on every
        // call.
        Log.e("TAG", "getPropertiesInit: " + (this.edgeModel != null ? this.edgeModel.getANIM() : null) + " colorsList.size" + (modelColors != null ? modelColors.length : null));
        GradientType anim = this.edgeModel != null ? this.edgeModel.getANIM() : null;
        // gradientSwitchMap turns the ANIM ordinal into a case number. A null ANIM gives -1 and
        // falls through to the radial gradient.
        switch (anim != null ? EnumSwitchMaps.gradientSwitchMap[anim.ordinal()] : -1) {
            case 1:
                // The sweep gradient is centered on the view. Integer halving means a width of
                // 1081 gives a center x of 540. The null positions array spreads the colors evenly
                // around the circle.
                this.sweepGradient = new SweepGradient((float) (this.viewWidth / 2), (float) (this.viewHeight / 2), colorsList, null);
                $this$apply.setShader(this.sweepGradient);
                break;
            case 2:
                // Starts with a gradient from (w,h) to (0,0), which stays in place when
                // Intlineardetail is null or outside 1 to 8. Each value from 1 to 8 picks new end
                // points: diagonals for 1, 2 and 4, vertical for 3, 5 and 6, horizontal for 7 and
                // 8. MIRROR reflects the colors past the end points.
                Shader.TileMode tileMode = Shader.TileMode.MIRROR;
                this.linearGradient = new LinearGradient((float) this.viewWidth, (float) this.viewHeight, 0.0f, 0.0f, colorsList, null, tileMode);
                Integer value = this.edgeModel != null ? this.edgeModel.getIntlineardetail() : null;
                if (value == null || value.intValue() != 1) {
                    if (value == null || value.intValue() != 2) {
                        if (value == null || value.intValue() != 3) {
                            if (value == null || value.intValue() != 4) {
                                if (value == null || value.intValue() != 5) {
                                    if (value == null || value.intValue() != 6) {
                                        if (value == null || value.intValue() != 7) {
                                            if (value != null && value.intValue() == 8) {
                                                this.linearGradient = new LinearGradient(0.0f, 0.0f, this.viewWidth, 0.0f, colorsList, null, tileMode);
                                            }
                                        } else {
                                            this.linearGradient = new LinearGradient(this.viewWidth, 0.0f, 0.0f, 0.0f, colorsList, null, tileMode);
                                        }
                                    } else {
                                        this.linearGradient = new LinearGradient(0.0f, this.viewHeight, 0.0f, 0.0f, colorsList, null, tileMode);
                                    }
                                } else {
                                    this.linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.viewHeight, colorsList, null, tileMode);
                                }
                            } else {
                                this.linearGradient = new LinearGradient(0.0f, 0.0f, this.viewWidth, this.viewHeight, colorsList, null, tileMode);
                            }
                        } else {
                            this.linearGradient = new LinearGradient(0.0f, this.viewHeight, 0.0f, 0.0f, colorsList, null, tileMode);
                        }
                    } else {
                        this.linearGradient = new LinearGradient(0.0f, 0.0f, this.viewWidth, this.viewHeight, colorsList, null, tileMode);
                    }
                } else {
                    this.linearGradient = new LinearGradient(this.viewWidth, this.viewHeight, 0.0f, 0.0f, colorsList, null, tileMode);
                }
                $this$apply.setShader(this.linearGradient);
                break;
            default:
                // The radial gradient is only built once the width is known. In the constructor,
                // with width 0, the field keeps its old value, possibly null, and setShader then
                // gets that value. The radius is half the width, and REPEAT makes the colors ring
                // outward beyond it.
                if (this.viewWidth > 0) {
                    this.radialGradient = new RadialGradient((float) this.viewWidth / 2, (float) this.viewHeight / 2, (float) this.viewWidth / 2, colorsList, null, Shader.TileMode.REPEAT);
                }
                $this$apply.setShader(this.radialGradient);
                break;
        }
        $this$apply.setStrokeWidth(this.borderSize);
        // Cleared so the next drawable frame creates a new DrawableBorderPath from the current
        // model's BORDER_D_ID.
        this.pathShape = null;
        // The text style loads the model's font asset. Any failure, including a null name, falls
        // back to the Bauhaus.ttf asset. Text size equals the stroke width, so glyphs are as tall
        // as the border is thick. FILL style and no path effect are needed for solid glyphs.
        if (Objects.equals(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "text")) {
            Typeface typeFace;
            try {
                AssetManager assets = this.getContext().getAssets();
                typeFace = Typeface.createFromAsset(assets, this.edgeModel != null ? this.edgeModel.getBORDER_TEXT_FONT() : null);
            } catch (Exception e) {
                typeFace = Typeface.createFromAsset(this.getContext().getAssets(), "Bauhaus.ttf");
            }
            if (typeFace != null) {
                $this$apply.setTypeface(typeFace);
            }
            $this$apply.setTextSize($this$apply.getStrokeWidth());
            $this$apply.setStyle(Paint.Style.FILL);
            $this$apply.setPathEffect(null);
            String borderText = this.edgeModel != null ? this.edgeModel.getBORDER_TEXT() : null;
            // Measures "Try Again" when the model has no text. The rounded width becomes the
            // repeat step in drawBorder.
            this.textWidth = Math.round($this$apply.measureText(borderText != null ? borderText : "Try Again"));
        }
    }


    /**
     * lockCanvas returns null when the surface is not available, and the frame is skipped without
     * reposting. Errors thrown while drawing are printed. The finally block always unlocks and
     * shows the canvas, including after the early return in the text style.
     */
    public void drawFrame() {
        Canvas canvas = this.getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            this.drawBorder(canvas);
            // Reposted after every successful frame while the surface exists.
            this.getHandlerDrawSides().post(this.drawSidesTask);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.getHolder().unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Rotates the active gradient about the view center, clears the surface and strokes the
     * outline in the style named by BORDER_SHAPE. The shader must get its matrix before the draw
     * calls, because the paint reads it when drawing.
     */
    public void drawBorder(Canvas canvas) {
        Matrix setupMatrix = this.shaderMatrix;
        setupMatrix.reset();
        Paint setAlpha = this.paint;
        // 160 of 255 makes every stroke roughly 63% opaque, over the gradient colors.
        setAlpha.setAlpha(160);
        if (this.edgeModel != null) {
            // getAngleAnimation is called once per frame in either branch, so the angle advances
            // the same amount. The reverse flag only negates the value passed to the matrix.
            if (Objects.equals(this.edgeModel.getBORDER_ANIM_REVERSE(), Boolean.TRUE)) {
                setupMatrix.preRotate(-this.getAngleAnimation(), (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
            } else {
                setupMatrix.preRotate(this.getAngleAnimation(), (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
            }
        }
        GradientType anim = this.edgeModel != null ? this.edgeModel.getANIM() : null;
        Shader shader = null;
        // Uses the same mapping as getPropertiesInit, so the matrix goes to the gradient that the
        // paint is actually using. A null gradient is skipped.
        switch (anim != null ? EnumSwitchMaps.gradientSwitchMap[anim.ordinal()] : -1) {
            case 1:
                shader = this.sweepGradient;
                if (shader != null) {
                    shader.setLocalMatrix(setupMatrix);
                }
                break;
            case 2:
                shader = this.linearGradient;
                if (shader != null) {
                    shader.setLocalMatrix(setupMatrix);
                }
                break;
            default:
                shader = this.radialGradient;
                if (shader != null) {
                    shader.setLocalMatrix(setupMatrix);
                }
                break;
        }

        // Color 0 with CLEAR wipes the whole canvas to transparent. No earlier frame shows
        // through, and pixels around the stroke stay see-through.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        EdgeModel edgeModel = this.edgeModel;
        String border_SHAPE = edgeModel != null ? edgeModel.getBORDER_SHAPE() : null;
        if (border_SHAPE != null) {
            // Matches by hash code first and then confirms with equals. A shape string that
            // matches no case leaves the canvas cleared and draws nothing.
            switch (border_SHAPE.hashCode()) {
                case -826507106:
                    if (border_SHAPE.equals("drawable")) {
                        // Created once and then reused every frame until getPropertiesInit clears
                        // it.
                        if (this.pathShape == null) {
                            EdgeModel model = this.edgeModel;
                            this.pathShape = model != null ? new DrawableBorderPath(this.getContext(), model.getBORDER_D_ID()) : null;
                        }
                        Paint setupPaint = this.paint;
                        setupPaint.setPathEffect(null);

                        Path srcPath = null;
                        DrawableBorderPath pathShape = this.pathShape;
                        if (pathShape != null) {
                            srcPath = pathShape.getPath();
                        }

                        // setRectToRect with FILL stretches the drawable's bounds independently in
                        // x and y to a borderSize square. For example, 50x25 bounds with
                        // borderSize 30 scale by 0.6 and 1.2.
                        if (srcPath != null) {
                            //region Applying border size to drawable path
                            int bs = this.borderSize;

                            RectF target = new RectF(0, 0, bs, bs);
                            RectF actual = new RectF();
                            srcPath.computeBounds(actual, true);

                            Matrix matrixPathN = new Matrix();
                            matrixPathN.setRectToRect(actual, target, Matrix.ScaleToFit.FILL);
                            srcPath.transform(matrixPathN);
                            //endregion

                            setupPaint.setPathEffect(new PathDashPathEffect(srcPath, (float) (this.borderSize + edgeModel.getGap()), 0.0F,
                                    PathDashPathEffect.Style.TRANSLATE));
                            // The effect stamps the scaled shape along tempPath, one copy every
                            // borderSize + gap pixels, without rotating it (TRANSLATE). borderSize
                            // 30 and gap 10 give a stamp every 40 px. The local edgeModel is
                            // non-null here because the shape string came from it.
                            canvas.drawPath(this.tempPath, this.paint);
                            ClockSizes sizes = this.settings;
                            // Extra shapes are drawn only when tickCount is 4. sizes is non-null
                            // in the inner reads because tickCount was read from it. tickWidth 1
                            // draws a circle and 2 or 3 draw a rounded rectangle with corner
                            // radius 30.
                            if ((sizes != null ? sizes.tickCount : 0) == 4) {
                                if (sizes.tickWidth == 1) {
                                    // Stamps on the extra shapes are 1.5 borderSize apart, for
                                    // example 45 px for a 30 px border. Each shape uses a copy of
                                    // paint so this.paint keeps its own effect.
                                    PathDashPathEffect circleEffect = new PathDashPathEffect(srcPath, (float) ((double) this.borderSize * 1.5), 0.0F, PathDashPathEffect.Style.TRANSLATE);
                                    Paint circlePaint = new Paint(this.paint);
                                    circlePaint.setPathEffect(circleEffect);
                                    float centerX = (float) this.settings.minuteHandOffset;
                                    float centerY = (float) this.settings.minuteHandLength;

                                    int radius = this.settings.minuteHandWidth;
                                    // The circle sits at (minuteHandOffset, minuteHandLength), and
                                    // its radius grows by borderSize. A width of 40 and a border
                                    // of 30 give a radius of 70.
                                    canvas.drawCircle(centerX, centerY, (float) (radius + this.borderSize), circlePaint);
                                }
                                if (this.settings.tickWidth == 2) {
                                    Paint shapePaint = new Paint(this.paint);
                                    shapePaint.setPathEffect(new PathDashPathEffect(
                                            srcPath, (float) ((double) this.borderSize * 1.5), 0.0F, PathDashPathEffect.Style.TRANSLATE
                                    ));
                                    canvas.drawRoundRect(
                                            this.shapeX,
                                            this.shapeY,
                                            this.shapeX + this.shapeWidth,
                                            this.shapeY + this.shapeHeight,
                                            30.0F,
                                            30.0F,
                                            shapePaint
                                    );
                                }

                                if (this.settings.tickWidth == 3) {
                                    Paint shapePaint = new Paint(this.paint);
                                    shapePaint.setPathEffect(new PathDashPathEffect(
                                            srcPath,
                                            (float) ((double) this.borderSize * 1.5),
                                            0.0F,
                                            PathDashPathEffect.Style.TRANSLATE
                                    ));
                                    canvas.drawRoundRect(
                                            this.shapeX,
                                            this.shapeY,
                                            this.shapeX + this.shapeWidth,
                                            this.shapeY + this.shapeHeight,
                                            30.0F,
                                            30.0F,
                                            shapePaint
                                    );
                                }
                            }
                        }


                    }
                    break;
                case 3321844:
                    if (border_SHAPE.equals("line")) {
                        // Clears any effect so the outline is a solid stroke of borderSize.
                        this.paint.setPathEffect(null);
                        canvas.drawPath(this.borderPath, this.paint);

                        ClockSizes sizes = this.settings;
                        // Same extra shapes as the drawable style, drawn with the shared paint and
                        // therefore also solid.
                        if ((sizes != null ? sizes.tickCount : 0) == 4) {
                            if (sizes.tickWidth == 1) {
                                canvas.drawCircle((float) this.settings.minuteHandOffset, (float) this.settings.minuteHandLength, (float) (this.settings.minuteHandWidth + this.borderSize), this.paint);
                            }
                            if (this.settings.tickWidth == 2) {
                                canvas.drawRoundRect(
                                        this.shapeX,
                                        this.shapeY,
                                        this.shapeX + this.shapeWidth,
                                        this.shapeY + this.shapeHeight,
                                        30.0F,
                                        30.0F,
                                        this.paint
                                );
                            }
                            if (this.settings.tickWidth == 3) {
                                canvas.drawRoundRect(
                                        this.shapeX,
                                        this.shapeY,
                                        this.shapeX + this.shapeWidth,
                                        this.shapeY + this.shapeHeight,
                                        30.0F,
                                        30.0F,
                                        this.paint
                                );
                            }
                        }

                    }
                    break;
                case 3075986:
                    if (border_SHAPE.equals("dash")) {
                        Paint dashPaint = this.paint;
                        EdgeModel dashModel = this.edgeModel;
                        // 20 px dashes with gaps equal to the model's gap, but never under 2 px. A
                        // gap of 0 becomes 2, and a null model gives 10.
                        float[] intervals = new float[]{20.0F, (float) Math.max(2.0, (double) (dashModel != null ? dashModel.getGap() : 10))};
                        dashPaint.setPathEffect(new DashPathEffect(intervals, 0.0F));
                        canvas.drawPath(this.borderPath, this.paint);

                        ClockSizes sizes = this.settings;
                        if ((sizes != null ? sizes.tickCount : 0) == 4) {
                            if (sizes.tickWidth == 1) {
                                // The extra shapes use a fixed 20/10 dash on paint copies,
                                // whatever the model's gap.
                                Paint circlePaint = new Paint(this.paint);
                                circlePaint.setPathEffect(new DashPathEffect(new float[]{20.0F, 10.0F}, 0.0F));
                                float centerX = (float) this.settings.minuteHandOffset;
                                float centerY = (float) this.settings.minuteHandLength;

                                int radius = this.settings.minuteHandWidth;
                                canvas.drawCircle(centerX, centerY, (float) (radius + this.borderSize), circlePaint);
                            }
                            if (this.settings.tickWidth == 2) {
                                Paint shapePaint = new Paint(this.paint);
                                shapePaint.setPathEffect(new DashPathEffect(new float[]{20.0F, 10.0F}, 0.0F));
                                canvas.drawRoundRect(
                                        this.shapeX,
                                        this.shapeY,
                                        this.shapeX + this.shapeWidth,
                                        this.shapeY + this.shapeHeight,
                                        30.0F,
                                        30.0F,
                                        shapePaint
                                );
                            }
                            if (this.settings.tickWidth == 3) {
                                Paint shapePaint = new Paint(this.paint);
                                shapePaint.setPathEffect(new DashPathEffect(new float[]{20.0F, 10.0F}, 0.0F));
                                canvas.drawRoundRect(
                                        this.shapeX,
                                        this.shapeY,
                                        this.shapeX + this.shapeWidth,
                                        this.shapeY + this.shapeHeight,
                                        30.0F,
                                        30.0F,
                                        shapePaint
                                );
                            }


                        }
                    }
                    break;
                case 3556653:
                    if (border_SHAPE.equals("text")) {
                        // An outline with no segments, such as one built before the view had a
                        // size or for an unmatched variant, draws nothing.
                        if (this.borderPath.isEmpty()) {
                            return;
                        }
                        Rect textRect = new Rect();
                        EdgeModel textModel = this.edgeModel;
                        if (textModel != null) {
                            String borderText = textModel.getBORDER_TEXT();
                            if (borderText != null) {
                                int length = borderText.length();
                                Paint textBounds = this.paint;
                                EdgeModel currentModel = this.edgeModel;
                                textBounds.getTextBounds(currentModel != null ? currentModel.getBORDER_TEXT() : null, 0, length, textRect);
                            }
                        }
                        // getLength reports only the first contour. Text is laid along that length
                        // even when the round-rectangle variant holds more than one contour.
                        PathMeasure pathMeasure = new PathMeasure(borderPath, false);
                        float pathLength = pathMeasure.getLength();
                        float space = 10f;
                        // With a positive textWidth + gap, space becomes gap, so each repeat
                        // advances textWidth + gap, as in the other renderers. For example,
                        // textWidth 100 and gap 20 give a step of 120. Otherwise space stays 10 and
                        // the step is textWidth + 10. The step has to stay above zero for the loop
                        // below to end.
                        if (textWidth + (this.edgeModel != null ? this.edgeModel.getGap() : 10.0F) > 0.0F) {
                            if (this.edgeModel != null) {
                                space = this.edgeModel.getGap();
                            }
                        }
                        // Distance along the path where the next copy starts, passed to
                        // drawTextOnPath as its horizontal offset.
                        float textStart = 0f;

                        // each step advances by the text width plus the computed space
                        while (textStart < pathLength) {
                            EdgeModel model = this.edgeModel;
                            final String txt = model != null ? model.getBORDER_TEXT() : null;
                            if (txt != null) {
                                // A vertical offset of 0 puts the text baseline on the path. A
                                // 2000 px path with a step of 120 gives starts at 0, 120 … 1920,
                                // so 17 copies.
                                canvas.drawTextOnPath(txt, this.borderPath, textStart, 0.0f, this.paint);
                            }
                            textStart += this.textWidth + space;
                        }

                    }
                    break;
            }
        }
    }


    /**
     * Traces the outline for the full view size into borderPath. viewWidth and viewHeight must
     * already be set, so it runs after surfaceCreated. Variants 1, 2, 4 and 5 start on the top
     * edge at (topRadius+5, 6) and run left, down the left side, right along the bottom, up the
     * right side and back left along the top.
     */
    public void buildBorderPath() {
        Path $this$apply = this.borderPath;
        $this$apply.reset();
        $this$apply.moveTo((float) (this.borderTopRadius + 5), 6.0F);
        ClockSizes clockSizes = this.settings;
        int tickCount = clockSizes != null ? clockSizes.tickCount : 0;
        // tickCount goes through ShapeTypeMapper.toIndex and codeSwitchMap to a variant. Zero, or
        // a value mapped to no case, leaves only the start point, which the text style treats as
        // empty.
        switch (tickCount == 0 ? -1 : EnumSwitchMaps.codeSwitchMap[ShapeTypeMapper.toIndex(tickCount)]) {
            case 1:
            case 2: {
                // The left side is sized to end at y = height - 5. With height 2000 and both radii
                // 20: 6 + 20 + 1949 + 20 = 1995. The closing top line runs width - 10 -
                // 2·topRadius, returning to x = topRadius + 5.
                $this$apply.rQuadTo((float) (-this.borderTopRadius), 0.0F, (float) (-this.borderTopRadius), (float) this.borderTopRadius);
                $this$apply.rLineTo(0.0F, (float) (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius));
                int bottomRadius = this.borderBottomRadius;
                $this$apply.rQuadTo(0.0F, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                $this$apply.rLineTo((float) (this.viewWidth - 10 - this.borderBottomRadius * 2), 0.0F);
                bottomRadius = this.borderBottomRadius;
                $this$apply.rQuadTo((float) bottomRadius, 0.0F, (float) bottomRadius, (float) (-bottomRadius));
                $this$apply.rLineTo(0.0F, (float) (-(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius)));
                $this$apply.rQuadTo(0.0F, (float) (-this.borderTopRadius), (float) (-this.borderTopRadius), (float) (-this.borderTopRadius));
                $this$apply.rLineTo((float) (-(this.viewWidth - 10 - this.borderTopRadius * 2)), 0.0F);
                break;
            }
            // Half the border is inset so the stroke stays inside the view. The text style uses
            // borderSize - borderSize/10 instead, so 30 gives 15 or 27. The radii array holds x,y
            // pairs for top-left, top-right, bottom-right and bottom-left.
            case 3: {
                float inset = (float) (this.borderSize / 2);
                if (Objects.equals(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "text")) {
                    int size = this.borderSize;
                    inset = (float) (size - size / 10);
                }
                float topRadius = (float) this.borderTopRadius;
                float bottomRadius = (float) this.borderBottomRadius;
                float[] radii = new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius};
                $this$apply.addRoundRect(new RectF(inset, inset, (float) this.viewWidth - inset, (float) this.viewHeight - inset), radii, Path.Direction.CCW);
                Path notchPath = EdgeSettingsKt.buildNotchPath(this.cutoutX, this.cutoutY, this.viewWidth, inset, this.cutoutRadius);
                // DIFFERENCE removes the area of the notch path from the rounded rectangle. What
                // is left becomes the outline that gets stroked.
                $this$apply.op(notchPath, Path.Op.DIFFERENCE);
                break;
            }
            // Same frame as cases 1 and 2, but the top edge gets a V-shaped notch. Each flat part
            // is ((width - 30 - 2·slope - topRadius) / 10 in integer math) / 2 + 20. With width
            // 1000, slope 38 and radius 20: 894 - 20 = 874, then 87, then 43.5 + 20 = 63.5. Each
            // diagonal moves 10 - slope across and 2·rise down or up.
            case 4: {
                $this$apply.rQuadTo((float) (-this.borderTopRadius), 0.0F, (float) (-this.borderTopRadius), (float) this.borderTopRadius);
                $this$apply.rLineTo(0.0F, (float) (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius));
                int bottomRadius = this.borderBottomRadius;
                $this$apply.rQuadTo(0.0F, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                $this$apply.rLineTo((float) (this.viewWidth - 10 - this.borderBottomRadius * 2), 0.0F);
                bottomRadius = this.borderBottomRadius;
                $this$apply.rQuadTo((float) bottomRadius, 0.0F, (float) bottomRadius, (float) (-bottomRadius));
                $this$apply.rLineTo(0.0F, (float) (-(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius)));
                $this$apply.rQuadTo(0.0F, (float) (-this.borderTopRadius), (float) (-this.borderTopRadius), (float) (-this.borderTopRadius));
                int notchSpan = this.viewWidth - 30 - this.notchSlope - this.notchSlope;
                int sides = 2;
                float sideLength = (float) ((notchSpan - this.borderTopRadius * (sides - 1)) / 10) / 2.0F;
                float offset = 20;
                $this$apply.rLineTo(-(sideLength + offset), 0.0F);
                $this$apply.rLineTo((float) (10 - this.notchSlope), (float) (this.notchRise * 2));
                $this$apply.rLineTo((float) (10 - this.notchSlope), (float) (-this.notchRise * 2));
                int notchSpanAgain = this.viewWidth - 30 - this.notchSlope - this.notchSlope;
                $this$apply.rLineTo(-((float) ((notchSpanAgain - this.borderTopRadius * (sides - 1)) / 10) / 2.0F + offset), 0.0F);
                break;
            }
            // The top edge dips into a rounded rectangular notch with corner curves of 35.
            // sideLength = (width - notchWidth - 20 - 2·topRadius) / 2. The first flat part is
            // sideLength - 55 and the last is sideLength - 70. With width 1000, notchWidth 200 and
            // radius 20, that gives 370, 315 and 300.
            case 5: {
                $this$apply.rQuadTo((float) (-this.borderTopRadius), 0.0F, (float) (-this.borderTopRadius), (float) this.borderTopRadius);
                $this$apply.rLineTo(0.0F, (float) (this.viewHeight - 11 - this.borderTopRadius - this.borderBottomRadius));
                int bottomRadius = this.borderBottomRadius;
                $this$apply.rQuadTo(0.0F, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                $this$apply.rLineTo((float) (this.viewWidth - 10 - this.borderBottomRadius * 2), 0.0F);
                bottomRadius = this.borderBottomRadius;
                $this$apply.rQuadTo((float) bottomRadius, 0.0F, (float) bottomRadius, (float) (-bottomRadius));
                $this$apply.rLineTo(0.0F, (float) (-(this.viewHeight - 10 - this.borderTopRadius - this.borderBottomRadius)));
                $this$apply.rQuadTo(0.0F, (float) (-this.borderTopRadius), (float) (-this.borderTopRadius), (float) (-this.borderTopRadius));
                float sideLength = (float) (this.viewWidth - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0F;
                float offset = 50;
                $this$apply.rLineTo(-(sideLength - offset + 5 - 10), 0.0F);
                float curve = 35;
                $this$apply.rQuadTo(-curve, 0.0F, -curve, curve);
                $this$apply.rLineTo(0.0F, (float) this.notchHeight);
                $this$apply.rQuadTo(0.0F, curve, -curve, curve);
                $this$apply.rLineTo((float) (-this.notchWidth), 0.0F);
                $this$apply.rQuadTo(-curve, 0.0F, -curve, -curve);
                $this$apply.rLineTo(0.0F, (float) (-this.notchHeight));
                $this$apply.rQuadTo(0.0F, -curve, -curve, -curve);
                $this$apply.rLineTo(-((float) (this.viewWidth - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0F - 0 - offset - 20), 0.0F);
                break;
            }
        }

    }

    /**
     * Builds the same variants as buildBorderPath into tempPath, but from the given width and
     * height; callers pass the view size minus borderSize. Nothing is traced past the start point
     * when settings is null. Only the drawable style strokes this path.
     */
    public void buildSizedPath(int control_x2, int control_y2) {
        Path obj = this.tempPath;
        obj.reset();
        obj.moveTo((float) (this.borderTopRadius + 5), 6.0F);
        ClockSizes clockSizes = this.settings;
        if (clockSizes != null) {
            int tickCount = clockSizes.tickCount;
            switch (tickCount == 0 ? -1 : EnumSwitchMaps.codeSwitchMap[ShapeTypeMapper.toIndex(tickCount)]) {
                case 1:
                case 2: {
                    obj.rQuadTo((float) (-this.borderTopRadius), 0.0F, (float) (-this.borderTopRadius), (float) this.borderTopRadius);
                    obj.rLineTo(0.0F, (float) (control_y2 - 11 - this.borderTopRadius - this.borderBottomRadius));
                    int borderBottomRadius = this.borderBottomRadius;
                    obj.rQuadTo(0.0F, (float) borderBottomRadius, (float) borderBottomRadius, (float) borderBottomRadius);
                    int innerWidth = control_x2 - 10;
                    obj.rLineTo((float) (innerWidth - this.borderBottomRadius * 2), 0.0F);
                    borderBottomRadius = this.borderBottomRadius;
                    obj.rQuadTo((float) borderBottomRadius, 0.0F, (float) borderBottomRadius, (float) (-borderBottomRadius));
                    obj.rLineTo(0.0F, (float) (-(control_y2 - 10 - this.borderTopRadius - this.borderBottomRadius)));
                    obj.rQuadTo(0.0F, (float) (-this.borderTopRadius), (float) (-this.borderTopRadius), (float) (-this.borderTopRadius));
                    obj.rLineTo((float) (-(innerWidth - this.borderTopRadius * 2)), 0.0F);
                    break;
                }
                case 3: {
                    // Integer division, so a 25 px border gives an inset of 2 and any border under
                    // 10 gives 0.
                    float sid = (float) (this.borderSize / 10);
                    float topRadius = (float) this.borderTopRadius;
                    float bottomRadius = (float) this.borderBottomRadius;
                    float[] radii = new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius};
                    obj.addRoundRect(new RectF(sid, sid, (float) control_x2 - sid, (float) control_y2 - sid), radii, Path.Direction.CCW);
                    Path cutoutPath = EdgeSettingsKt.buildNotchPath(this.cutoutX, this.cutoutY, control_x2, sid, this.cutoutRadius);
                    obj.op(cutoutPath, Path.Op.DIFFERENCE);
                    break;
                }
                case 4: {
                    obj.rQuadTo((float) (-this.borderTopRadius), 0.0F, (float) (-this.borderTopRadius), (float) this.borderTopRadius);
                    obj.rLineTo(0.0F, (float) (control_y2 - 11 - this.borderTopRadius - this.borderBottomRadius));
                    int bottomRadius = this.borderBottomRadius;
                    obj.rQuadTo(0.0F, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                    obj.rLineTo((float) (control_x2 - 10 - this.borderBottomRadius * 2), 0.0F);
                    bottomRadius = this.borderBottomRadius;
                    obj.rQuadTo((float) bottomRadius, 0.0F, (float) bottomRadius, (float) (-bottomRadius));
                    obj.rLineTo(0.0F, (float) (-(control_y2 - 10 - this.borderTopRadius - this.borderBottomRadius)));
                    obj.rQuadTo(0.0F, (float) (-this.borderTopRadius), (float) (-this.borderTopRadius), (float) (-this.borderTopRadius));
                    // notchBase minus both slopes matches notchSpan in buildBorderPath, so the
                    // V-notch sizes agree for equal widths.
                    int notchBase = control_x2 - 30;
                    int sides = 2;
                    float sideLength = (float) ((notchBase - this.notchSlope - this.notchSlope - this.borderTopRadius * (sides - 1)) / 10) / 2.0F;
                    float offset = 20;
                    obj.rLineTo(-(sideLength + offset), 0.0F);
                    obj.rLineTo((float) (10 - this.notchSlope), (float) (this.notchRise * 2));
                    obj.rLineTo((float) (10 - this.notchSlope), (float) (-this.notchRise * 2));
                    int slope = this.notchSlope;
                    obj.rLineTo(-((float) ((notchBase - slope - slope - this.borderTopRadius * (sides - 1)) / 10) / 2.0F + offset), 0.0F);
                    break;
                }
                case 5: {
                    obj.rQuadTo((float) (-this.borderTopRadius), 0.0F, (float) (-this.borderTopRadius), (float) this.borderTopRadius);
                    obj.rLineTo(0.0F, (float) (control_y2 - 11 - this.borderTopRadius - this.borderBottomRadius));
                    int bottomRadius = this.borderBottomRadius;
                    obj.rQuadTo(0.0F, (float) bottomRadius, (float) bottomRadius, (float) bottomRadius);
                    obj.rLineTo((float) (control_x2 - 10 - this.borderBottomRadius * 2), 0.0F);
                    bottomRadius = this.borderBottomRadius;
                    obj.rQuadTo((float) bottomRadius, 0.0F, (float) bottomRadius, (float) (-bottomRadius));
                    obj.rLineTo(0.0F, (float) (-(control_y2 - 10 - this.borderTopRadius - this.borderBottomRadius)));
                    obj.rQuadTo(0.0F, (float) (-this.borderTopRadius), (float) (-this.borderTopRadius), (float) (-this.borderTopRadius));
                    float sideLength = (float) (control_x2 - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0F;
                    float offset = 50;
                    obj.rLineTo(-(sideLength - offset + 5 - 10), 0.0F);
                    float curve = 35;
                    obj.rQuadTo(-curve, 0.0F, -curve, curve);
                    obj.rLineTo(0.0F, (float) this.notchHeight);
                    obj.rQuadTo(0.0F, curve, -curve, curve);
                    obj.rLineTo((float) (-this.notchWidth), 0.0F);
                    obj.rQuadTo(-curve, 0.0F, -curve, -curve);
                    obj.rLineTo(0.0F, (float) (-this.notchHeight));
                    obj.rQuadTo(0.0F, -curve, -curve, -curve);
                    obj.rLineTo(-((float) (control_x2 - this.notchWidth - 20 - this.borderTopRadius * 2) / 2.0F - 0 - offset - 20), 0.0F);
                    break;
                }
            }
        }

    }

    /**
     * Swaps in a new model, reloads settings and rebuilds paint, gradients and both paths from the
     * size seen at the last surfaceCreated. getPropertiesInit must come first because the paths
     * use its sizes. An exception stops the rebuild silently, leaving the fields set so far.
     * Nothing is drawn here; the next drawFrame uses the new state.
     */
    public void updateEdgeModel(EdgeModel edgemodel) {
        this.edgeModel = edgemodel;
        this.settings = EdgeSettingsKt.loadNotchPreview(this.getContext());
        try {
            this.getPropertiesInit();
            this.buildSizedPath(this.viewWidth - this.borderSize, this.viewHeight - this.borderSize);
            this.buildBorderPath();
        } catch (Exception e) {
        }
    }

    public EdgeModel getEdgemodel() {
        return edgeModel;
    }

    /**
     * Replaces only the reference. Values drawBorder reads each frame (shape, gap, speed, reverse,
     * text) take effect, but the paint, gradients and paths keep their earlier build.
     */
    public void setEdgemodel(EdgeModel value) {
        this.edgeModel = value;

    }

    /**
     * The first point where the real view size is known. Gradients and paths are rebuilt for it,
     * errors are ignored, and drawSidesTask is posted even if the rebuild failed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.viewHeight = this.getHeight();
        this.viewWidth = this.getWidth();
        try {
            this.getPropertiesInit();
            this.buildSizedPath(this.viewWidth - this.borderSize, this.viewHeight - this.borderSize);
            this.buildBorderPath();
        } catch (Exception e) {
        }
        this.getHandlerDrawSides().post(this.drawSidesTask);
    }

    /**
     * Size or format changes after creation do not rebuild the gradients or paths.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Drops any posted drawSidesTask still waiting in the main-thread queue.
        this.getHandlerDrawSides().removeCallbacks(this.drawSidesTask);
    }

    /**
     * Each call adds speed + 0.3 degrees. Past 360 the angle drops to 0 instead of wrapping the
     * remainder. With speed 2 the step is 2.3; after 157 calls the angle reaches 361.1 and resets
     * to 0.
     */
    private float getAngleAnimation() {
        Integer speed = this.edgeModel != null ? this.edgeModel.getSpeed() : null;
        this.angle = this.angle + (float) (speed.intValue() + 0.3);
        if (this.angle > 360.0f) {
            this.angle = 0.0f;
        }
        return this.angle;
    }


}

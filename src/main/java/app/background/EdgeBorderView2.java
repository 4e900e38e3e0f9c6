/*
 * Draws an animated gradient border around the edges of a transparent SurfaceView, over a rounded
 * wallpaper image. When the surface is created, surfaceCreated reads the view size and calls
 * getPropertiesInit to set up the paint, shader, stroke width and wallpaper from the EdgeModel. It
 * then builds two rounded-rectangle paths and posts drawSidesTask on the main-looper handler.
 * drawFrame locks the canvas and hands it to drawBorder, which advances the shared angle, rotates
 * the shader, clears the surface, paints the wallpaper and strokes the border in the chosen shape
 * before unlocking. When drawSides is set, drawFrame reposts the task, and surfaceDestroyed
 * removes pending posts.
 */
package app.background;


import android.content.Context;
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
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.border.DrawableBorderPath;
import app.drawable.RoundedDrawable;
import app.service.EnumSwitchMaps;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import android.os.Looper;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class EdgeBorderView2 extends SurfaceView implements SurfaceHolder.Callback {


    public final EdgeModel edgeModel;
    public final boolean drawSides;
    /**
     * Outer border path, filled by buildOuterPath and used by the line, dash and text shapes.
     */
    public final Lazy path = LazyKt.lazy(() -> new Path());
    /**
     * The flag value 1 is Paint.ANTI_ALIAS_FLAG. This single paint is reused by every shape, so
     * any style, shader or path effect set for one frame stays until it is replaced.
     */
    public final Lazy borderPaint = LazyKt.lazy(() -> new Paint(1));
    public int borderSize = 5;
    /**
     * Inner border path from buildInnerPath, smaller by borderSize, which only the "drawable"
     * shape strokes.
     */
    public final Path drawPath = new Path();
    public int outerRadius;
    public int innerRadius;
    public int width;
    public int height;
    public int inset;
    public final Lazy handlerDrawSides = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public SweepGradient sweepGradient;
    public RadialGradient radialGradient;
    public LinearGradient linearGradient;
    public float angle;
    /**
     * Starts as a fixed resource drawable. getPropertiesInit replaces it before roundedDrawable is
     * first read.
     */
    public Drawable wallpaperDrawable = AppCompatResources.getDrawable(getContext(), 2131231039);
    public final DrawLoopRunnable drawSidesTask = new DrawLoopRunnable(this, 3);
    /**
     * Captured once from the first locked canvas and reused afterwards as the wallpaper bounds.
     */
    public Rect clipBounds;
    /**
     * Upper bound, in milliseconds, on how long drawFrame keeps retrying lockCanvas.
     */
    public final int lockTimeoutMillis = 500;

    public EdgeBorderView2(Context context, EdgeModel edgeModel, boolean drawSides) {
        super(context);
        this.edgeModel = edgeModel;
        this.drawSides = drawSides;
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        EdgeSettingsKt.loadNotchData(context1);

        // With the surface kept behind the window and a transparent pixel format, the areas
        // cleared in drawBorder show what lies beneath.
        setZOrderOnTop(false);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Registering the callback makes the surface lifecycle start and stop the drawing loop.
        getHolder().addCallback(this);
    }

    /**
     * Each call advances the rotation by the model speed plus 0.3 degrees and wraps to 0 once it
     * passes 360. For example, with speed 1 and angle 359.0 the angle becomes 360.3, which then
     * resets to 0. drawBorder calls it once per frame, so the speed is measured in degrees per
     * frame.
     */
    private float getAngleAnimation() {
        float angle = this.angle;
        EdgeModel edgeModel = this.edgeModel;
        Intrinsics.checkNotNull(edgeModel);
        this.angle = angle + (float) (edgeModel.getSpeed() + 0.3);
        if (this.angle > 360.0f) {
            this.angle = 0.0f;
        }
        return this.angle;
    }

    private Paint getBorderPaint() {
        return (Paint) borderPaint.getValue();
    }

    private Handler getHandlerDrawSides() {
        return (Handler) handlerDrawSides.getValue();
    }

    private Path getPath() {
        return (Path) path.getValue();
    }

    /**
     * Needs width and height to be set first, because every gradient is built from them;
     * surfaceCreated keeps that order.
     */
    private void getPropertiesInit() {
        Drawable drawable = null;


        EdgeModel edgeModel = this.edgeModel;

        // Worked example: a BORDER_SIZE of 5 gives (5 + 5) * 1.8 = 18 pixels, truncated to an int.
        int size = (edgeModel != null ? edgeModel.getBORDER_SIZE() : null).intValue() + 5;
        borderSize = (int) (size * 1.8f);

        if (edgeModel != null && edgeModel.isPreview()) {
            outerRadius = 110;
            innerRadius = 110;
            inset = 20;
        } else {
            // Outside preview, inset is not assigned here and keeps its current value.
            outerRadius = 20;
            innerRadius = 20;
        }

        Intrinsics.checkNotNull(edgeModel);
        int[] colorsList = edgeModel.getColorsList();
        getBorderPaint().setColor(-1);
        getBorderPaint().setStyle(Paint.Style.STROKE);

        GradientType anim = edgeModel != null ? edgeModel.getANIM() : null;
        // The switch map turns the GradientType ordinal into a case number: 1 is sweep, 2 is
        // linear and 3 is radial. A null ANIM gives -1 and matches none of these cases.
        switch (anim == null ? -1 : EnumSwitchMaps.gradientSwitchMap[anim.ordinal()]) {
            case 1:
                sweepGradient = new SweepGradient(width / 2, height / 2, colorsList, null);
                getBorderPaint().setShader(sweepGradient);
                break;
            case 2:
                // The default direction runs from the bottom-right to the top-left. An
                // intlineardetail value outside 1 to 8 keeps it.
                linearGradient = new LinearGradient(width, height, 0.0f, 0.0f, colorsList, null, Shader.TileMode.MIRROR);
                Intrinsics.checkNotNull(edgeModel);
                switch (edgeModel.getIntlineardetail()) {
                    case 1:
                        linearGradient = new LinearGradient(width, height, 0.0f, 0.0f, colorsList, null, Shader.TileMode.MIRROR);
                        break;
                    case 2:
                    case 4:
                        linearGradient = new LinearGradient(0.0f, 0.0f, width, height, colorsList, null, Shader.TileMode.MIRROR);
                        break;
                    case 3:
                    case 6:
                        linearGradient = new LinearGradient(0.0f, height, 0.0f, 0.0f, colorsList, null, Shader.TileMode.MIRROR);
                        break;
                    case 5:
                        linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, height, colorsList, null, Shader.TileMode.MIRROR);
                        break;
                    case 7:
                        linearGradient = new LinearGradient(width, 0.0f, 0.0f, 0.0f, colorsList, null, Shader.TileMode.MIRROR);
                        break;
                    case 8:
                        linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, colorsList, null, Shader.TileMode.MIRROR);
                        break;
                }
                getBorderPaint().setShader(linearGradient);
                break;
            case 3:
                // With a zero width no radial gradient is built, and the paint gets whatever
                // radialGradient already holds, which may be null.
                if (this.width > 0) {
                    radialGradient = new RadialGradient(this.width / 2.0f, height / 2.0f, this.width / 2.0f, colorsList, null, Shader.TileMode.REPEAT);
                }
                getBorderPaint().setShader(radialGradient);
                break;
        }

        String borderShape = edgeModel != null ? edgeModel.getBORDER_SHAPE() : null;
        if (borderShape != null) {
            // Shapes not listed here leave the stroke width untouched.
            switch (borderShape) {
                case "drawable":
                    getBorderPaint().setStrokeWidth(10.0f);
                    break;
                case "line":
                    getBorderPaint().setStrokeWidth(20.0f);
                    break;
                case "text":
                    getBorderPaint().setStrokeWidth(10.0f);
                    break;
                case "dash":
                    getBorderPaint().setStrokeWidth(20.0f);
                    break;
            }
        }

        // Wallpaper sources are tried in this order: the preview resource, a non-empty file path,
        // a non-empty image URL, one specific resource id mapped to the fallback resource, and
        // finally the model's own resource id.
        try {
            if (edgeModel != null && edgeModel.isPreview()) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = ViewUtils.getDrawableSafe(context, 2131231181);
            } else if (edgeModel != null && edgeModel.getWallpaperFiePath() != null && edgeModel.getWallpaperFiePath().length() > 0) {
                drawable = Drawable.createFromPath(edgeModel != null ? edgeModel.getWallpaperFiePath() : null);
            } else if (edgeModel != null && edgeModel.getWallpaperImageUrl() != null && edgeModel.getWallpaperImageUrl().length() > 0) {
                Context context2 = getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                String imageUrl = edgeModel != null ? edgeModel.getWallpaperImageUrl() : null;
                Intrinsics.checkNotNull(imageUrl);
                drawable = ViewUtils.loadDrawableFromUri(context2, imageUrl);
            } else if (edgeModel != null && edgeModel.getWallpaperImage() == 2131165356) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = ViewUtils.getDrawableSafe(context, 2131231039);
            } else if (edgeModel != null) {
                int wallpaperImage = edgeModel.getWallpaperImage();
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = ViewUtils.getDrawableSafe(context, wallpaperImage);
            }
        } catch (Exception e) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            drawable = ViewUtils.getDrawableSafe(context, 2131231039);
        }
        this.wallpaperDrawable = drawable;
    }

    private final RoundedDrawable getRoundedDrawable() {
        return (RoundedDrawable) roundedDrawable.getValue();
    }

    /**
     * Built on first access from the wallpaper and radius current at that moment. Later changes to
     * wallpaperDrawable or outerRadius do not reach it.
     */
    public final Lazy roundedDrawable = LazyKt.lazy(() -> wallpaperDrawable != null ? new RoundedDrawable(wallpaperDrawable, outerRadius) : null);

    /**
     * Spins on lockCanvas until it gets a canvas or the 500 ms window has passed. drawBorder
     * unlocks the canvas itself in its finally block, so this method only locks it.
     */
    public final void drawFrame() {
        DrawLoopRunnable drawSidesTask = this.drawSidesTask;
        long start = System.currentTimeMillis();
        try {
            // Keep trying to lock the canvas until the timeout has passed
            do {
                var canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    if (clipBounds == null) {
                        clipBounds = new Rect();
                        canvas.getClipBounds(clipBounds);
                    }
                    drawBorder(canvas);
                    // Reposting the task keeps the animation going. Without drawSides only one
                    // frame is drawn per post.
                    if (this.drawSides) {
                        getHandlerDrawSides().post(drawSidesTask);
                    }
                    return;
                }
            } while (System.currentTimeMillis() - start < lockTimeoutMillis);
            // This throw, and any IllegalStateException from lockCanvas, is caught just below and
            // only logged, so no retry is scheduled on that path.
            throw new IllegalStateException("Failed to acquire canvas lock within timeout");
        } catch (IllegalStateException e) {
            Log.e("TAG", "Failed to lock canvas: " + e.getMessage());
        } catch (Exception e) {
            // Any other failure retries the task after 100 ms.
            getHandlerDrawSides().postDelayed(drawSidesTask, 100);
        }
    }


    /**
     * The caller must pass a canvas locked from this view's holder; it is always unlocked and
     * posted in the finally block, even when drawing fails.
     */
    public final void drawBorder(Canvas canvas) {

        try {

            // The rotation is about the view centre, so the gradient appears to spin around the
            // border. BORDER_ANIM_REVERSE negates the angle to reverse the direction.
            var matrix = new Matrix();
            EdgeModel edgeModel = this.edgeModel;
            if (edgeModel != null ? Intrinsics.areEqual(edgeModel.getBORDER_ANIM_REVERSE(), Boolean.TRUE) : false) {
                matrix.preRotate(-getAngleAnimation(), this.width / 2, height / 2);
            } else {
                matrix.preRotate(getAngleAnimation(), this.width / 2, height / 2);
            }

            GradientType anim = edgeModel != null ? edgeModel.getANIM() : null;
            switch (anim == null ? -1 : EnumSwitchMaps.gradientSwitchMap[anim.ordinal()]) {
                case 1:
                    Shader sweepShader = this.sweepGradient;
                    if (sweepShader != null) {
                        sweepShader.setLocalMatrix(matrix);
                    }
                    getBorderPaint().setShader(this.sweepGradient);
                    break;
                case 2:
                    Shader linearShader = this.linearGradient;
                    if (linearShader != null) {
                        linearShader.setLocalMatrix(matrix);
                    }
                    getBorderPaint().setShader(this.linearGradient);
                    break;
                // Radial (case 3) and a null or unmapped ANIM all take this branch.
                default:
                    Shader radialShader = this.radialGradient;
                    if (radialShader != null) {
                        radialShader.setLocalMatrix(matrix);
                    }
                    getBorderPaint().setShader(this.radialGradient);
                    break;
            }

            float size = (float) this.borderSize;
            // The difference term is zero, so scale1 ends up equal to borderSize; for example, 18
            // gives 18.0. The checks against 0.001 below therefore only skip drawing when
            // borderSize is not positive.
            float scale = size + (size - size) * 1.0f;
            var scale1 = (float) (scale * 1.0);

            // Clearing to transparent wipes the previous frame before the wallpaper and border are
            // redrawn.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            Rect rect = clipBounds;
            if (rect != null) {
                Drawable drawable = getRoundedDrawable();
                if (drawable != null) {
                    drawable.setBounds(rect);
                }
            }

            var d = getRoundedDrawable();
            if (d != null) {
                d.draw(canvas);
            }

            String border_shape = edgeModel != null ? edgeModel.getBORDER_SHAPE() : null;
            if (border_shape != null) {
                switch (border_shape) {
                    case "drawable":
                        Path path = null;
                        getBorderPaint().setPathEffect(null);
                        // A new DrawableBorderPath is created each frame, and its shape is scaled
                        // to fill a borderSize square.
                        DrawableBorderPath drawableBorderPath = edgeModel != null ? new DrawableBorderPath(getContext(), edgeModel.getBORDER_D_ID()) : null;
                        if (drawableBorderPath != null) {
                            path = drawableBorderPath.getPath();
                        }

                        if (path != null) {
                            RectF rectF = new RectF(0.0F, 0.0F, this.borderSize, this.borderSize);
                            RectF rectF2 = new RectF();
                            path.computeBounds(rectF2, true);
                            Matrix matrix2 = new Matrix();
                            matrix2.setRectToRect(rectF2, rectF, Matrix.ScaleToFit.FILL);
                            path.transform(matrix2);
                        }

                        // Stamps the shape along the inner path, advancing by borderSize plus gap
                        // plus 10. For example, 18 + 4 + 10 = 32 pixels between stamps. TRANSLATE
                        // moves each stamp without rotating it to follow the curve.
                        getBorderPaint().setPathEffect(new PathDashPathEffect(path, ((float) (this.borderSize + (edgeModel != null ? edgeModel.getGap() : null).intValue() + 10)), 0.0F, PathDashPathEffect.Style.TRANSLATE));
                        canvas.drawPath(drawPath, getBorderPaint());
                        break;
                    case "line":
                        getBorderPaint().setPathEffect(null);
                        if (scale1 > 0.001f) {
                            canvas.drawPath(getPath(), getBorderPaint());
                        }
                        break;
                    case "text":
                        Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), edgeModel.getBORDER_TEXT_FONT());
                        getBorderPaint().setTypeface(createFromAsset);
                        getBorderPaint().setTextSize(this.borderSize);
                        // The paint switches to FILL for text and keeps that style on later
                        // frames, because the paint is shared.
                        getBorderPaint().setStyle(Paint.Style.FILL);
                        getBorderPaint().setPathEffect(null);
                        Rect rect2 = new Rect();
                        getBorderPaint().getTextBounds(edgeModel.getBORDER_TEXT(), 0, edgeModel.getBORDER_TEXT().length(), rect2);
                        float measureText = Math.round(getBorderPaint().measureText(edgeModel.getBORDER_TEXT()));
                        var pathMeasure = new PathMeasure(getPath(), false);
                        var length = pathMeasure.getLength();
                        // Spacing added after each copy of the text is the gap plus 10 pixels.
                        float hOffset = (float) (Integer.valueOf(edgeModel.getGap()).intValue() + 10);
                        float hOffset2 = 0.0f;
                        // Repeat the text along the whole path
                        while (hOffset2 < length) {
                            String border_text = edgeModel.getBORDER_TEXT();
                            if (border_text != null) {
                                canvas.drawTextOnPath(border_text, getPath(), hOffset2, 0.0f, getBorderPaint());
                            }
                            hOffset2 += measureText + hOffset;
                        }
                        break;
                    case "dash":
                        // 20 pixels drawn and 10 pixels skipped, repeating from the start of the
                        // path.
                        getBorderPaint().setPathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                        if (scale1 > 0.001f) {
                            canvas.drawPath(getPath(), getBorderPaint());
                        }
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }

    }


    /**
     * Traces the rounded rectangle counter-clockwise from the top edge. The top corners use
     * outerRadius and the bottom corners use innerRadius. For example, with width 1080, height
     * 2340, radius 20 and inset 0, it starts at (25, 6), curves to (5, 26), runs down 2289 to (5,
     * 2315) and curves to (25, 2335). It then runs right 1030 to (1055, 2335) and continues up and
     * back along the top.
     */
    public final void buildOuterPath() {
        getPath().reset();

        getPath().moveTo(this.outerRadius + 5 + inset, inset + 6);
        getPath().rQuadTo(-this.outerRadius, 0.0f, -this.outerRadius, this.outerRadius);
        getPath().rLineTo(0.0f, ((((height - 11) - this.outerRadius) - this.innerRadius) - inset) - inset);
        getPath().rQuadTo(0.0f, this.innerRadius, this.innerRadius, this.innerRadius);
        getPath().rLineTo((((width - 10) - (this.innerRadius * 2)) - inset) - inset, 0.0f);
        getPath().rQuadTo(this.innerRadius, 0.0f, this.innerRadius, -this.innerRadius);
        getPath().rLineTo(0.0f, -(((((height - 10) - this.outerRadius) - this.innerRadius) - inset) - inset));
        getPath().rQuadTo(0.0f, -this.outerRadius, -this.outerRadius, -this.outerRadius);
        getPath().rLineTo(-((((width - 10) - (this.outerRadius * 2)) - inset) - inset), 0.0f);
    }

    /**
     * Same outline as buildOuterPath but sized to the given width and height. surfaceCreated
     * passes the view size minus borderSize, so it starts at the same point and its right and
     * bottom edges sit borderSize closer in.
     */
    public final void buildInnerPath(int pathWidth, int pathHeight) {
        drawPath.reset();
        drawPath.moveTo(this.outerRadius + 5 + inset, inset + 6);
        drawPath.rQuadTo(-this.outerRadius, 0.0f, -this.outerRadius, this.outerRadius);
        drawPath.rLineTo(0.0f, ((((pathHeight - 11) - this.outerRadius) - this.innerRadius) - inset) - inset);
        drawPath.rQuadTo(0.0f, this.innerRadius, this.innerRadius, this.innerRadius);
        drawPath.rLineTo((((pathWidth - 10) - (this.innerRadius * 2)) - inset) - inset, 0.0f);
        drawPath.rQuadTo(this.innerRadius, 0.0f, this.innerRadius, -this.innerRadius);
        drawPath.rLineTo(0.0f, -(((((pathHeight - 10) - this.outerRadius) - this.innerRadius) - inset) - inset));
        drawPath.rQuadTo(0.0f, -this.outerRadius, -this.outerRadius, -this.outerRadius);
        drawPath.rLineTo(-((((pathWidth - 10) - (this.outerRadius * 2)) - inset) - inset), 0.0f);
    }

    /**
     * Only checks its argument, so the paths and shaders keep the sizes read at creation when the
     * surface later resizes.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int newWidth, int newHeight) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses the view's current size, which getPropertiesInit and both path builders depend on.
        height = getHeight();
        width = getWidth();
        getPropertiesInit();
        // A failure while building the paths is swallowed, and the drawing loop is still started.
        try {
            buildOuterPath();
            buildInnerPath(this.width - borderSize, height - borderSize);
        } catch (Exception e) {
            // Path building failures are ignored; drawing still starts
        }

        // Starts the drawing loop on the main thread.
        getHandlerDrawSides().post(drawSidesTask);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        // Removes only pending posts of the task, so the loop stops once no repost remains.
        getHandlerDrawSides().removeCallbacks(drawSidesTask);
    }

}

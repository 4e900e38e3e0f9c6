/*
 * Draws a live wallpaper in which a background image is covered by an animated coloured outline
 * that follows the screen edge and any notch. Surface creation registers the receivers, measures
 * the canvas and calls loadSettings, which copies model and clock-size values into int fields.
 * buildBorderPath and buildDrawablePath then turn those fields into two Path objects. Becoming
 * visible posts drawRunnable on the main-thread handler, and drawFrame clears the surface, paints
 * the image, rotates the current gradient and picks a border routine by the model's shape string.
 * One lazily created Paint is shared by every draw routine, so its shader, colour and path effect
 * carry from one call to the next. loadSettings must run before the path builders, and the surface
 * size must be known before it runs.
 */
package app.service;

import app.background.DrawLoopRunnable;
import app.background.EventReceiver;
import app.border.DrawableBorderPath;
import enums.ShapeTypeMapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.GradientType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

public final class EdgeWallpaperEngine extends WallpaperService.Engine {
    /**
     * Hosting service. It is the Context for receiver registration, settings loading and resource
     * lookups.
     */
    public final WallpaperServiceMain service;
    /**
     * Gate checked at the start of every drawFrame call. onVisibilityChanged, onSurfaceCreated and
     * onSurfaceDestroyed set it.
     */
    public boolean isVisible;
    public final BatteryReceiver batteryReceiver;
    public final EventReceiver screenReceiver;
    /**
     * Loaded in loadSettings. Its tickCount selects the outline variant in both path builders, and
     * when tickCount is 4, tickWidth selects the extra circle or rounded rectangle drawn by the
     * border routines.
     */
    public ClockSizes clockSizes;
    /**
     * Set only in onSurfaceCreated from the locked canvas, and 0 before that. The path builders
     * and shader centres read it.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public EdgeModel edgeModel;
    /**
     * centerSize plus one, passed with offsetY and drawMode to buildNotchPath for the
     * rounded-rectangle outline.
     */
    public int offsetX;
    public int offsetY;
    /**
     * hourHandLength plus 18, used as the horizontal step of the V dip in the tickCount variant
     * that draws one.
     */
    public int innerPadding;
    public int tickHeight;
    /**
     * rectX, rectY, rectWidth and rectHeight come from secondHandLength, secondHandWidth,
     * digitalSize and digitalOffset, and place the extra rounded rectangle drawn when tickWidth is
     * 2 or 3.
     */
    public int rectX;
    public int rectY;
    public int rectWidth;
    public int rectHeight;
    /**
     * notchWidth and notchHeight come from tickRadius and tickOffset, and size the rounded notch
     * cut into the top edge of one outline variant.
     */
    public int notchWidth;
    public int notchHeight;
    /**
     * Outline stroked by the line, dash and text routines. buildBorderPath resets and rebuilds it
     * in place.
     */
    public final Path borderPath = new Path();
    public int topRadius;
    public int bottomRadius;
    /**
     * Copied from clockSizes.offsetX and only forwarded to buildNotchPath.
     */
    public int drawMode;
    /**
     * Reused every frame. drawFrame resets it before applying the new rotation, so rotations never
     * accumulate inside the matrix.
     */
    public final Matrix shaderMatrix;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The lazy holder returns the same Paint on every getPaint
     * call.
     */
    public final Lazy paintHolder = LazyKt.lazy(() -> new Paint(1));
    /**
     * Border stroke in pixels. It stays 5 until loadSettings replaces it with the converted
     * BORDER_SIZE value.
     */
    public int strokeWidth = 5;
    /**
     * Current gradient rotation in degrees, advanced once per drawn frame by advanceRotation.
     */
    public float rotationAngle;
    /**
     * Added to the model gap to get the distance between successive copies of the border text.
     */
    public float textSpacing;
    /**
     * Outline used only by the drawable border, built by buildDrawablePath at a size one stroke
     * width smaller than the surface.
     */
    public final Path emojiPath = new Path();
    /**
     * Cleared on every loadSettings call and rebuilt from BORDER_D_ID there or on first use in
     * drawDrawableBorder.
     */
    public DrawableBorderPath borderDrawable;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy lazyState = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public final DrawLoopRunnable drawRunnable;
    /**
     * loadSettings builds only the shader for the current GradientType, so the other two keep
     * whatever value they last had, possibly null.
     */
    public SweepGradient sweepShader;
    public RadialGradient radialShader;
    public LinearGradient linearShader;
    /**
     * Registered through LocalBroadcastManager for the "WallpaperUpdate" action, so it receives
     * only in-process broadcasts.
     */
    public final BatteryReceiver wallpaperUpdateReceiver;
    /**
     * When false, frames still draw the background but skip every border routine, and refresh
     * skips rebuilding the paths.
     */
    public boolean showBorder;
    public Drawable wallpaperDrawable;
    public boolean forceDraw;
    /**
     * Read once per surface creation. While true, the border and gradient update are skipped
     * unless the engine is a preview or forceDraw is set.
     */
    public boolean isPowerSaving;
    public static final int DEFAULT_VALUE = 0;



    public EdgeWallpaperEngine(final WallpaperServiceMain service) {
        // Engine is an inner class of WallpaperService, so the superclass constructor has to be
        // bound to the enclosing service instance with this qualified call.
        service.super();
        this.service = service;
        // The same receiver class is built twice with different integer arguments. This instance
        // is registered for battery broadcasts, and wallpaperUpdateReceiver for the local
        // "WallpaperUpdate" action.
        batteryReceiver = new BatteryReceiver(this, service, 0);
        screenReceiver = new EventReceiver(this, 3);
        drawRunnable = new DrawLoopRunnable(this, 4);
        wallpaperUpdateReceiver = new BatteryReceiver(this, service, 1);
        showBorder = true;
        // Initial background, used until loadSettings picks the configured image.
        wallpaperDrawable = AppCompatResources.getDrawable(service, R.drawable.pattern_1);
        shaderMatrix = new Matrix();
    }

    /**
     * Starts or stops the frame loop as visibility changes. On becoming visible, a set
     * MyApp.isLandscape flag is cleared first and settings and paths are reloaded, so the first
     * posted frame uses the fresh values.
     */
    @Override
    public void onVisibilityChanged(final boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            if (MyApp.isLandscape) {
                MyApp.isLandscape = false;
                refresh();
            }
            handler.post(drawRunnable);
            isVisible = true;
        } else {
            isVisible = false;
            // Dropping the pending runnable stops the loop, because drawFrame only reposts after a
            // successful unlock.
            handler.removeCallbacks(drawRunnable);
        }
        // Runs on every visibility change, both shown and hidden.
        ServiceCheckCoroutineKt.launchServiceCheck(visible, this, service);
    }

    // Draws one frame and schedules the next one; a frame that fails before locking the canvas
    // stops the loop.
    public static final void drawFrame(final EdgeWallpaperEngine engine) {
        // Kept null until the lock succeeds, so the catch block can tell whether a canvas must
        // still be posted.
        Canvas canvas = null;
        try {
            if (!engine.isVisible) {
                // Returning here posts no next frame, so the loop ends until onVisibilityChanged
                // posts drawRunnable again.
                return;
            }
            canvas = engine.getSurfaceHolder().lockCanvas();
            if (canvas == null) {
                // lockCanvas yields null when the surface cannot be locked, which also ends the
                // loop without posting.
                return;
            }
            Drawable drawable = engine.wallpaperDrawable;
            if (drawable != null) {
                // Stretches the background to the canvas clip bounds each frame, so a size change
                // needs no separate bounds update.
                drawable.setBounds(canvas.getClipBounds());
            }
            // -2 is PixelFormat.TRANSPARENT. Together with the CLEAR fill below, it wipes the
            // previous frame to fully transparent pixels before the background is drawn.
            engine.getSurfaceHolder().setFormat(-2);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Drawable drawable2 = engine.wallpaperDrawable;
            if (drawable2 != null) {
                drawable2.draw(canvas);
            }
            // A preview always animates. Otherwise power-saving mode suppresses the border unless
            // forceDraw is set.
            if (engine.isPreview() || !engine.isPowerSaving || engine.forceDraw) {
                Shader shader = null;
                GradientType anim = engine.edgeModel != null ? engine.edgeModel.getANIM() : null;
                // The GradientType ordinal is mapped through gradientSwitchMap. A missing model or
                // ANIM gives -1, which falls to the radial shader like any unmatched value.
                int i = anim == null ? -1 : EnumSwitchMaps.gradientSwitchMap[anim.ordinal()];
                switch (i) {
                    case 1:
                        shader = engine.sweepShader;
                        break;
                    case 2:
                        shader = engine.linearShader;
                        break;
                    default:
                        shader = engine.radialShader;
                        break;
                }
                Matrix matrix = engine.shaderMatrix;
                matrix.reset();
                // BORDER_ANIM_REVERSE must be exactly Boolean.TRUE to reverse. Null or false keeps
                // the positive direction.
                if (engine.edgeModel != null ? Intrinsics.areEqual(engine.edgeModel.getBORDER_ANIM_REVERSE(), Boolean.TRUE) : false) {
                    // Both branches call advanceRotation, so the angle advances once per frame and
                    // only the sign of the applied rotation flips. The pivot is the surface centre
                    // in integer pixels.
                    matrix.preRotate(-engine.advanceRotation(), engine.surfaceWidth / 2, engine.surfaceHeight / 2);
                } else {
                    matrix.preRotate(engine.advanceRotation(), engine.surfaceWidth / 2, engine.surfaceHeight / 2);
                }
                if (shader != null) {
                    // A shader that was never built stays null. setShader(null) then leaves the
                    // plain white colour set in loadSettings.
                    shader.setLocalMatrix(matrix);
                }
                engine.getPaint().setShader(shader);
                if (engine.showBorder) {
                    String borderShape = engine.edgeModel != null ? engine.edgeModel.getBORDER_SHAPE() : null;
                    if (borderShape != null) {
                        // "dash" and "line" both go to drawLineBorder, which branches on the shape
                        // string again. Any other string draws no border.
                        switch (borderShape) {
                            case "drawable":
                                engine.drawDrawableBorder(canvas);
                                break;
                            case "dash":
                                engine.drawLineBorder(canvas);
                                break;
                            case "line":
                                engine.drawLineBorder(canvas);
                                break;
                            case "text":
                                engine.drawTextBorder(canvas);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure came after the lock, execution falls through so the canvas is still
            // posted and the loop keeps running.
            if (canvas == null) {
                return;
            }
        }
        try {
            // Posting drawRunnable right after unlock keeps the loop running continuously,
            // throttled only by how fast lockCanvas and the handler allow.
            engine.getSurfaceHolder().unlockCanvasAndPost(canvas);
            engine.handler.post(engine.drawRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per surface. It registers receivers, measures the surface, loads settings, builds
     * both paths and draws the outline once before any visibility-driven loop starts.
     */
    @Override
    public void onSurfaceCreated(final SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Cached here and not re-read when a frame is drawn.
        isPowerSaving = EdgeSettingsKt.isAppOverdrawEnabled(this.service);
        // Set before super is called so the surface starts transparent.
        holder.setFormat(-2);
        super.onSurfaceCreated(holder);
        // From API 33 the flag-taking overload is used with RECEIVER_NOT_EXPORTED. Older levels
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            this.service.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.service.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        }
        IntentFilter intentFilter = new IntentFilter();
        // Screen receiver listens for unlock, screen off and screen on.
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        if (Build.VERSION.SDK_INT >= 33) {
            this.service.registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.service.registerReceiver(screenReceiver, intentFilter);
        }
        this.isVisible = true;
        // This lock is the only place the surface size is measured. loadSettings is called after
        // the size fields are set so the shaders get a real centre and radius.
        Canvas canvas = getSurfaceHolder().lockCanvas();
        if (canvas != null) {
            surfaceHeight = canvas.getHeight();
            surfaceWidth = canvas.getWidth();
            loadSettings();
            try {
                buildBorderPath();
                int i = surfaceWidth - strokeWidth;
                int i2 = surfaceHeight - strokeWidth;
                // The drawable outline is built one stroke width smaller in each dimension. For
                // example, a 1080 by 2400 surface with stroke 20 gives 1060 by 2380.
                buildDrawablePath(i, i2);
                canvas.drawPath(this.borderPath, getPaint());
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception unused) {
            }
        }
        LocalBroadcastManager.getInstance(this.service).registerReceiver(this.wallpaperUpdateReceiver, new IntentFilter("WallpaperUpdate"));
    }

    /**
     * Stamps a scaled copy of the selected shape along emojiPath. When tickCount is 4, it also
     * stamps one extra outline chosen by tickWidth. Extra outlines use a copied Paint so the
     * shared paint keeps the main stamping effect.
     */
    public final void drawDrawableBorder(final Canvas canvas) {
        // Clears any dash or stamp effect left by an earlier call before a new one is set.
        getPaint().setPathEffect(null);
        if (this.borderDrawable == null) {
            Integer borderDrawableId = this.edgeModel != null ? this.edgeModel.getBORDER_D_ID() : null;
            // checkNotNull throws if the model or its BORDER_D_ID is null.
            Intrinsics.checkNotNull(borderDrawableId);
            this.borderDrawable = new DrawableBorderPath(this.service, borderDrawableId);
        }
        DrawableBorderPath borderDrawable = this.borderDrawable;
        if (borderDrawable != null) {
            Path shapePath = borderDrawable.getPath();
            if (shapePath != null) {
                RectF rectF = new RectF(0.0f, 0.0f, this.strokeWidth, this.strokeWidth);
                RectF rectF2 = new RectF();
                shapePath.computeBounds(rectF2, true);
                Matrix matrix = new Matrix();
                // Maps the shape's bounds onto a strokeWidth square, ignoring aspect ratio. With
                // stroke 20, any shape becomes 20 by 20 pixels.
                matrix.setRectToRect(rectF2, rectF, Matrix.ScaleToFit.FILL);
                shapePath.transform(matrix);
                Integer gap = this.edgeModel != null ? this.edgeModel.getGap() : null;
                Intrinsics.checkNotNull(gap);
                // One copy is placed every gap plus strokeWidth pixels along the path, for example
                // every 30 pixels for gap 10 and stroke 20. TRANSLATE moves each copy without
                // turning it to follow the path.
                getPaint().setPathEffect(new PathDashPathEffect(shapePath, gap.intValue() + this.strokeWidth, 0.0f, PathDashPathEffect.Style.TRANSLATE));
                canvas.drawPath(this.emojiPath, getPaint());
                ClockSizes clockSizes = this.clockSizes;
                if ((clockSizes != null ? clockSizes.tickCount : 0) == 4) {
                    ClockSizes clockSizes2 = this.clockSizes;
                    if ((clockSizes2 != null ? clockSizes2.tickWidth : 0) == 1) {
                        Paint paint = new Paint(getPaint());
                        // Extra outlines space their copies at 1.5 times the stroke, so stroke 20
                        // gives a copy every 30 pixels.
                        paint.setPathEffect(new PathDashPathEffect(shapePath, (float) (this.strokeWidth * 1.5d), 0.0f, PathDashPathEffect.Style.TRANSLATE));
                        ClockSizes clockSizes3 = this.clockSizes;
                        if (clockSizes3 != null) {
                            float f = clockSizes3.minuteHandOffset;
                            float valueOf = Float.valueOf(clockSizes3.minuteHandLength);
                            ClockSizes clockSizes6 = this.clockSizes;
                            Integer handWidth = clockSizes6 != null ? Integer.valueOf(clockSizes6.minuteHandWidth) : null;
                            Intrinsics.checkNotNull(handWidth);
                            // The circle is centred at (minuteHandOffset, minuteHandLength) with
                            // radius minuteHandWidth plus strokeWidth.
                            canvas.drawCircle(f, valueOf, handWidth.intValue() + this.strokeWidth, paint);
                        }
                    }
                    ClockSizes clockSizes4 = this.clockSizes;
                    if ((clockSizes4 != null ? clockSizes4.tickWidth : 0) == 2) {
                        Paint paint2 = new Paint(getPaint());
                        paint2.setPathEffect(new PathDashPathEffect(shapePath, (float) (this.strokeWidth * 1.5d), 0.0f, PathDashPathEffect.Style.TRANSLATE));
                        float f2 = this.rectX;
                        // Corner radius is a fixed 30 pixels in both axes.
                        canvas.drawRoundRect(f2, this.rectY, f2 + this.rectWidth, this.rectY + this.rectHeight, 30.0f, 30.0f, paint2);
                    }
                    ClockSizes clockSizes5 = this.clockSizes;
                    if ((clockSizes5 != null ? clockSizes5.tickWidth : 0) == 3) {
                        Paint paint3 = new Paint(getPaint());
                        paint3.setPathEffect(new PathDashPathEffect(shapePath, (float) (this.strokeWidth * 1.5d), 0.0f, PathDashPathEffect.Style.TRANSLATE));
                        float f3 = this.rectX;
                        canvas.drawRoundRect(f3, this.rectY, f3 + this.rectWidth, this.rectY + this.rectHeight, 30.0f, 30.0f, paint3);
                    }
                }
            }
        }
    }

    /**
     * Strokes borderPath either solid for "line" or dashed for "dash", then adds the
     * tickWidth-selected circle or rounded rectangle when tickCount is 4. For any other shape
     * string it draws nothing.
     */
    public final void drawLineBorder(final Canvas canvas) {
        Paint paint;
        Paint paint2;
        if (Intrinsics.areEqual(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "line")) {
            // Solid line: any path effect left on the shared paint is removed first.
            getPaint().setPathEffect(null);
            canvas.drawPath(this.borderPath, getPaint());
            ClockSizes clockSizes = this.clockSizes;
            if ((clockSizes != null ? clockSizes.tickCount : 0) == 4) {
                ClockSizes clockSizes2 = this.clockSizes;
                if ((clockSizes2 != null ? clockSizes2.tickWidth : 0) == 1 && clockSizes2 != null) {
                    float f = clockSizes2.minuteHandOffset;
                    float valueOf = Float.valueOf(clockSizes2.minuteHandLength);
                    ClockSizes clockSizes3 = this.clockSizes;
                    Integer handWidth = clockSizes3 != null ? Integer.valueOf(clockSizes3.minuteHandWidth) : null;
                    Intrinsics.checkNotNull(handWidth);
                    // The "line" extras use the shared paint directly, so they share its shader
                    // and stroke width.
                    canvas.drawCircle(f, valueOf, handWidth.intValue() + this.strokeWidth, getPaint());
                }
                ClockSizes clockSizes4 = this.clockSizes;
                if ((clockSizes4 != null ? clockSizes4.tickWidth : 0) == 2) {
                    float f2 = this.rectX;
                    canvas.drawRoundRect(f2, this.rectY, f2 + this.rectWidth, this.rectY + this.rectHeight, 30.0f, 30.0f, getPaint());
                }
                ClockSizes clockSizes5 = this.clockSizes;
                if ((clockSizes5 != null ? clockSizes5.tickWidth : 0) == 3) {
                    float f3 = this.rectX;
                    canvas.drawRoundRect(f3, this.rectY, f3 + this.rectWidth, this.rectY + this.rectHeight, 30.0f, 30.0f, getPaint());
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "dash")) {
            Integer gap = this.edgeModel != null ? this.edgeModel.getGap() : null;
            Intrinsics.checkNotNull(gap);
            // Dashes are 20 pixels on, and the off length is the gap clamped to at least 2. Gap 0
            // gives 20 on, 2 off, and gap 15 gives 20 on, 15 off. The effect stays on the shared
            // paint after this returns.
            getPaint().setPathEffect(new DashPathEffect(new float[]{20.0f, gap > 2 ? gap : 2}, 0.0f));
            canvas.drawPath(this.borderPath, getPaint());
            ClockSizes clockSizes6 = this.clockSizes;
            if ((clockSizes6 != null ? clockSizes6.tickCount : 0) == 4) {
                ClockSizes clockSizes7 = this.clockSizes;
                if ((clockSizes7 != null ? clockSizes7.tickWidth : 0) == 1) {
                    paint2 = new Paint(getPaint());
                    // Extra outlines always use fixed 20-on, 10-off dashes regardless of the gap.
                    paint2.setPathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                    ClockSizes clockSizes8 = this.clockSizes;
                    if (clockSizes8 != null) {
                        canvas.drawCircle(clockSizes8.minuteHandOffset, clockSizes8.minuteHandLength, clockSizes8.minuteHandWidth + this.strokeWidth, paint2);
                    }
                }
                ClockSizes clockSizes9 = this.clockSizes;
                if ((clockSizes9 != null ? clockSizes9.tickWidth : 0) == 2) {
                    paint = new Paint(getPaint());
                    paint.setPathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                    float f4 = this.rectX;
                    canvas.drawRoundRect(f4, this.rectY, f4 + this.rectWidth, this.rectY + this.rectHeight, 30.0f, 30.0f, paint);
                }
                ClockSizes clockSizes10 = this.clockSizes;
                if ((clockSizes10 != null ? clockSizes10.tickWidth : 0) == 3) {
                    paint = new Paint(getPaint());
                    paint.setPathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 0.0f));
                    float f5 = this.rectX;
                    canvas.drawRoundRect(f5, this.rectY, f5 + this.rectWidth, this.rectY + this.rectHeight, 30.0f, 30.0f, paint);
                }
            }
        }
    }

    /**
     * Repeats the border text along borderPath from offset 0 until the next start offset would
     * pass the path length. Font, size and shader come from the shared paint.
     */
    public final void drawTextBorder(final Canvas canvas) {
        float f = 0.0f;
        // Measured as an open path, so for a closed outline only the first contour's length
        // counts.
        float length = new PathMeasure(this.borderPath, false).getLength();
        // Gap is read once before the loop. A null model passes here but fails at the checkNotNull
        // inside the loop.
        Float valueOf = this.edgeModel != null ? Float.valueOf((float) this.edgeModel.getGap()) : null;
        // The advance per copy is textSpacing plus gap; if their sum is not positive only one copy
        // is drawn. Example: length 4000, spacing 300, gap 20 gives 13 copies at offsets 0, 320,
        // …, 3840.
        while (f < length) {
            String borderText = this.edgeModel != null ? this.edgeModel.getBORDER_TEXT() : null;
            Intrinsics.checkNotNull(borderText);
            // The horizontal offset moves the text start along the path, and vertical offset 0
            // keeps it on the line.
            canvas.drawTextOnPath(borderText, this.borderPath, f, 0.0f, getPaint());
            float f2 = this.textSpacing;
            Intrinsics.checkNotNull(valueOf);
            float advance = (f2 * 1) + valueOf.floatValue();
            if (advance <= 0.0f) {
                break;
            }
            f += advance;
        }
    }

    /**
     * Stops the frame loop and unregisters all three receivers before the surface goes away.
     */
    @Override
    public void onSurfaceDestroyed(final SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.isVisible = false;
        try {
            // One try covers all four steps, so an exception in any of them skips the ones after
            // it.
            this.handler.removeCallbacks(this.drawRunnable);
            this.service.unregisterReceiver(this.batteryReceiver);
            this.service.unregisterReceiver(this.screenReceiver);
            LocalBroadcastManager.getInstance(this.service).unregisterReceiver(this.wallpaperUpdateReceiver);
        } catch (Exception unused) {
        }
        super.onSurfaceDestroyed(holder);
    }

    /**
     * Adds speed plus 0.3 degrees and resets to 0 once the angle passes 360, rather than wrapping
     * by a modulo. With speed 2, 358.8 becomes 361.1 and is reset to 0. Speed 0 still turns 0.3
     * degrees per frame.
     */
    public final float advanceRotation() {
        float f = this.rotationAngle;
        Integer valueOf = this.edgeModel != null ? Integer.valueOf(this.edgeModel.getSpeed()) : null;
        // Throws if no model is loaded.
        Intrinsics.checkNotNull(valueOf);
        this.rotationAngle = f + ((float) (valueOf.intValue() + 0.3d));
        if (this.rotationAngle > 360.0f) {
            this.rotationAngle = 0.0f;
        }
        return this.rotationAngle;
    }

    /**
     * The size is not re-read here. Surface dimensions stay as measured in onSurfaceCreated.
     */
    @Override
    public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onSurfaceChanged(holder, format, width, height);
    }

    public final Paint getPaint() {
        return (Paint) this.paintHolder.getValue();
    }

    /**
     * Loads clock sizes and the edge model, copies their values into the int fields, configures
     * the shared paint and one shader, and chooses the background drawable. The shader uses
     * surfaceWidth and surfaceHeight, so those must be set first.
     */
    public final void loadSettings() {
        final WallpaperServiceMain context = this.service;
        this.clockSizes = EdgeSettingsKt.loadNotchData(context);
        // A preview reads the backup model, so it can show settings not yet applied to the running
        // wallpaper.
        this.edgeModel = isPreview() ? EdgeSettingsKt.loadEdgeModelBackup(context) : EdgeSettingsKt.loadEdgeModel(context);
        // BORDER_SIZE plus 5 is converted and truncated to int pixels.
        this.strokeWidth = (int) ViewUtils.dpToPx(context, this.edgeModel.getBORDER_SIZE() + 5);
        Integer topRadius = this.edgeModel != null ? this.edgeModel.getBORDER_TOP_RADIUS() : null;
        Intrinsics.checkNotNull(topRadius);
        this.topRadius = topRadius;
        Integer bottomRadius = this.edgeModel != null ? this.edgeModel.getBORDER_BOTTOM_RADIUS() : null;
        Intrinsics.checkNotNull(bottomRadius);
        this.bottomRadius = bottomRadius;
        int[] colorsList = this.edgeModel != null ? this.edgeModel.getColorsList() : null;
        Intrinsics.checkNotNull(colorsList);
        Integer centerSize = this.clockSizes != null ? this.clockSizes.centerSize : null;
        Intrinsics.checkNotNull(centerSize);
        // The checkNotNull calls from here on throw if clockSizes is null, so refresh's catch
        // skips the path rebuild in that case.
        this.offsetX = centerSize.intValue() + 1;
        Integer clockOffsetY = this.clockSizes != null ? this.clockSizes.offsetY : null;
        Intrinsics.checkNotNull(clockOffsetY);
        this.offsetY = clockOffsetY;
        Integer clockOffsetX = this.clockSizes != null ? this.clockSizes.offsetX : null;
        Intrinsics.checkNotNull(clockOffsetX);
        this.drawMode = clockOffsetX;
        Integer hourHandLength = this.clockSizes != null ? this.clockSizes.hourHandLength : null;
        Intrinsics.checkNotNull(hourHandLength);
        this.innerPadding = hourHandLength.intValue() + 18;
        Integer hourHandWidth = this.clockSizes != null ? this.clockSizes.hourHandWidth : null;
        Intrinsics.checkNotNull(hourHandWidth);
        this.tickHeight = hourHandWidth;
        // These three checks only assert that clockSizes exists. The minute-hand values are read
        // directly at draw time.
        Intrinsics.checkNotNull(this.clockSizes != null ? Integer.valueOf(this.clockSizes.minuteHandOffset) : null);
        Intrinsics.checkNotNull(this.clockSizes != null ? Integer.valueOf(this.clockSizes.minuteHandLength) : null);
        Intrinsics.checkNotNull(this.clockSizes != null ? Integer.valueOf(this.clockSizes.minuteHandWidth) : null);
        Integer secondHandLength = this.clockSizes != null ? this.clockSizes.secondHandLength : null;
        Intrinsics.checkNotNull(secondHandLength);
        this.rectX = secondHandLength;
        Integer secondHandWidth = this.clockSizes != null ? this.clockSizes.secondHandWidth : null;
        Intrinsics.checkNotNull(secondHandWidth);
        this.rectY = secondHandWidth;
        Integer digitalSize = this.clockSizes != null ? this.clockSizes.digitalSize : null;
        Intrinsics.checkNotNull(digitalSize);
        this.rectWidth = digitalSize;
        Integer digitalOffset = this.clockSizes != null ? this.clockSizes.digitalOffset : null;
        Intrinsics.checkNotNull(digitalOffset);
        this.rectHeight = digitalOffset;
        Integer tickRadius = this.clockSizes != null ? this.clockSizes.tickRadius : null;
        Intrinsics.checkNotNull(tickRadius);
        this.notchWidth = tickRadius;
        Integer tickOffset = this.clockSizes != null ? this.clockSizes.tickOffset : null;
        Intrinsics.checkNotNull(tickOffset);
        this.notchHeight = tickOffset;
        // -1 is opaque white, the colour the border shows when no shader is set.
        getPaint().setColor(-1);
        getPaint().setStyle(Paint.Style.STROKE);
        GradientType anim = this.edgeModel != null ? this.edgeModel.getANIM() : null;
        switch (anim == null ? -1 : EnumSwitchMaps.gradientSwitchMap[anim.ordinal()]) {
            case 1:
                // Sweep gradient centred on the surface with the model colours evenly spaced.
                this.sweepShader = new SweepGradient(this.surfaceWidth / 2, this.surfaceHeight / 2, colorsList, (float[]) null);
                getPaint().setShader(this.sweepShader);
                break;
            case 2:
                // Linear gradient from the bottom-right corner to the origin, mirrored past its
                // ends.
                this.linearShader = new LinearGradient(this.surfaceWidth, this.surfaceHeight, 0.0f, 0.0f, colorsList, (float[]) null, Shader.TileMode.MIRROR);
                getPaint().setShader(this.linearShader);
                break;
            case 3:
                // The radial shader needs a positive radius, so it is built only once the surface
                // width is known. Otherwise the previous radial shader, possibly null, is applied.
                if (this.surfaceWidth > 0) {
                    float f = this.surfaceHeight;
                    float f2 = 2;
                    // Radius is half the surface width. On a 1080-wide surface, the colours repeat
                    // every 540 pixels outward from the centre.
                    this.radialShader = new RadialGradient(this.surfaceWidth / f2, f / f2, this.surfaceWidth / f2, colorsList, (float[]) null, Shader.TileMode.REPEAT);
                }
                getPaint().setShader(this.radialShader);
                break;
        }
        getPaint().setStrokeWidth(this.strokeWidth);
        // intdefaultdrawable 0 selects the app's own image chain. Any other value uses the system
        // wallpaper when the image permission is granted, and the bundled pattern otherwise.
        if (this.edgeModel != null && this.edgeModel.getIntdefaultdrawable() == 0) {
            // Own wallpaper: a file path first, then an image URL, then the bundled image
            String wallpaperFilePath = this.edgeModel.getWallpaperFiePath();
            if (wallpaperFilePath != null && wallpaperFilePath.length() > 0) {
                this.wallpaperDrawable = Drawable.createFromPath(this.edgeModel.getWallpaperFiePath());
            } else {
                String wallpaperImageUrl = this.edgeModel.getWallpaperImageUrl();
                if (wallpaperImageUrl != null && wallpaperImageUrl.length() > 0) {
                    this.wallpaperDrawable = ViewUtils.loadDrawableFromUri(context, wallpaperImageUrl);
                } else {
                    this.wallpaperDrawable = ViewUtils.getDrawableSafe(context, this.edgeModel.getWallpaperImage());
                }
            }
        } else if (ContextCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            this.wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
        } else {
            this.wallpaperDrawable = AppCompatResources.getDrawable(context, R.drawable.img_pattern_1);
        }
        // Cleared so a changed BORDER_D_ID takes effect. For the drawable shape it is rebuilt
        // right away, and otherwise drawDrawableBorder rebuilds it on demand.
        this.borderDrawable = null;
        if (Intrinsics.areEqual(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "text")) {
            // The text shape starts a font load asynchronously instead of building a drawable.
            FontLoadCoroutineKt.launchFontLoad(this, context);
        } else if (Intrinsics.areEqual(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "drawable")) {
            Integer borderDrawableId = this.edgeModel != null ? this.edgeModel.getBORDER_D_ID() : null;
            Intrinsics.checkNotNull(borderDrawableId);
            this.borderDrawable = new DrawableBorderPath(this.service, borderDrawableId);
        }
    }

    // Traces the border along the screen edge; the shape at the top follows the notch type.
    public final void buildBorderPath() {
        // tickCount 0 maps to -1 and falls to the default branch, leaving borderPath as a lone
        // moveTo with nothing to stroke. Any exception is swallowed and leaves whatever segments
        // were already added.
        try {
            this.borderPath.reset();
            // Start point sits 5 pixels right of the top-left corner radius, just below the top
            // edge.
            this.borderPath.moveTo(this.topRadius + 5, 6.0f);
            ClockSizes clockSizes = this.clockSizes;
            if (clockSizes == null) {
                return;
            }
            int i = 0;
            if (clockSizes != null) {
                i = clockSizes.tickCount;
            }
            switch (i == 0 ? -1 : EnumSwitchMaps.codeSwitchMap[ShapeTypeMapper.ordinal(i)]) {
                case 1:
                case 2:
                    float f = this.topRadius;
                    this.borderPath.rQuadTo(-f, 0.0f, -f, f);
                    // Relative segments trace down the left edge, across the bottom, up the right
                    // and back along the top. With width 1080, height 2400 and both radii 40, the
                    // trace starts at (45, 6), runs down 2309 and across 990, climbs 2310 and ends
                    // at (45, 5) after going back 990.
                    this.borderPath.rLineTo(0.0f, ((this.surfaceHeight - 11) - this.topRadius) - this.bottomRadius);
                    this.borderPath.rQuadTo(0.0f, this.bottomRadius, this.bottomRadius, this.bottomRadius);
                    this.borderPath.rLineTo((this.surfaceWidth - 10) - (this.bottomRadius * 2), 0.0f);
                    float f2 = this.bottomRadius;
                    this.borderPath.rQuadTo(f2, 0.0f, f2, -f2);
                    this.borderPath.rLineTo(0.0f, -(((this.surfaceHeight - 10) - this.topRadius) - this.bottomRadius));
                    this.borderPath.rQuadTo(0.0f, -this.topRadius, -this.topRadius, -this.topRadius);
                    this.borderPath.rLineTo(-((this.surfaceWidth - 10) - (this.topRadius * 2)), 0.0f);
                    return;
                case 3:
                    // Inset by half the stroke so the full stroke width stays on screen. Stroke 20
                    // gives 10. The text shape uses stroke minus a tenth with integer division, so
                    // stroke 20 gives 18.
                    float f3 = this.strokeWidth / 2;
                    if (Intrinsics.areEqual(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "text")) {
                        f3 = this.strokeWidth - (this.strokeWidth / 10);
                    }
                    float f4 = this.topRadius;
                    float f5 = this.bottomRadius;
                    // The radius array holds top-left and top-right pairs followed by bottom-right
                    // and bottom-left pairs, so the top corners use topRadius and the bottom
                    // corners use bottomRadius.
                    this.borderPath.addRoundRect(new RectF(f3, f3, this.surfaceWidth - f3, this.surfaceHeight - f3), new float[]{f4, f4, f4, f4, f5, f5, f5, f5}, Path.Direction.CCW);
                    Path notchMask = EdgeSettingsKt.buildNotchPath(this.offsetX, this.offsetY, this.surfaceWidth, f3, this.drawMode);
                    // The notch shape is subtracted from the outline in place.
                    this.borderPath.op(notchMask, Path.Op.DIFFERENCE);
                    return;
                case 4:
                    float f6 = this.topRadius;
                    this.borderPath.rQuadTo(-f6, 0.0f, -f6, f6);
                    this.borderPath.rLineTo(0.0f, ((this.surfaceHeight - 11) - this.topRadius) - this.bottomRadius);
                    this.borderPath.rQuadTo(0.0f, this.bottomRadius, this.bottomRadius, this.bottomRadius);
                    this.borderPath.rLineTo((this.surfaceWidth - 10) - (this.bottomRadius * 2), 0.0f);
                    float f7 = this.bottomRadius;
                    this.borderPath.rQuadTo(f7, 0.0f, f7, -f7);
                    this.borderPath.rLineTo(0.0f, -(((this.surfaceHeight - 10) - this.topRadius) - this.bottomRadius));
                    this.borderPath.rQuadTo(0.0f, -this.topRadius, -this.topRadius, -this.topRadius);
                    // The top edge is split by a V dip whose legs each move 10 minus innerPadding
                    // sideways and twice tickHeight up or down. Each flat run is (integer (width
                    // minus 30 minus 2 times innerPadding minus topRadius) divided by 10) halved,
                    // plus 20. With width 1080, padding 30 and radius 40, that gives 950 / 10 =
                    // 95, then 47.5 + 20 = 67.5 pixels.
                    this.borderPath.rLineTo(-(((float) ((((this.surfaceWidth - 30) - this.innerPadding) - this.innerPadding - this.topRadius * (2 - 1)) / 10) / 2.0f) + 20), 0.0f);
                    this.borderPath.rLineTo(10 - this.innerPadding, this.tickHeight * 2);
                    this.borderPath.rLineTo(10 - this.innerPadding, -(this.tickHeight * 2));
                    this.borderPath.rLineTo(-(((float) ((((this.surfaceWidth - 30) - this.innerPadding) - this.innerPadding - this.topRadius * (2 - 1)) / 10) / 2.0f) + 20), 0.0f);
                    return;
                case 5:
                    float f8 = this.topRadius;
                    this.borderPath.rQuadTo(-f8, 0.0f, -f8, f8);
                    this.borderPath.rLineTo(0.0f, ((this.surfaceHeight - 11) - this.topRadius) - this.bottomRadius);
                    this.borderPath.rQuadTo(0.0f, this.bottomRadius, this.bottomRadius, this.bottomRadius);
                    this.borderPath.rLineTo((this.surfaceWidth - 10) - (this.bottomRadius * 2), 0.0f);
                    float f9 = this.bottomRadius;
                    this.borderPath.rQuadTo(f9, 0.0f, f9, -f9);
                    this.borderPath.rLineTo(0.0f, -(((this.surfaceHeight - 10) - this.topRadius) - this.bottomRadius));
                    this.borderPath.rQuadTo(0.0f, -this.topRadius, -this.topRadius, -this.topRadius);
                    // The top edge carries a notch drawn with four 35-pixel quarter curves,
                    // notchHeight deep and notchWidth wide. With width 1080, notchWidth 200 and
                    // topRadius 40, the half-gap is 390, so the first run is 390 - 50 + 5 - 10 =
                    // 335 and the last is 390 - 50 - 20 = 320.
                    this.borderPath.rLineTo(-((((((this.surfaceWidth - this.notchWidth) - 20) - (this.topRadius * 2)) / 2.0f) - 50) + 5 - 10), 0.0f);
                    this.borderPath.rQuadTo(-35.0f, 0.0f, -35.0f, 35.0f);
                    this.borderPath.rLineTo(0.0f, this.notchHeight);
                    this.borderPath.rQuadTo(0.0f, 35.0f, -35.0f, 35.0f);
                    this.borderPath.rLineTo(-this.notchWidth, 0.0f);
                    this.borderPath.rQuadTo(-35.0f, 0.0f, -35.0f, -35.0f);
                    this.borderPath.rLineTo(0.0f, -this.notchHeight);
                    this.borderPath.rQuadTo(0.0f, -35.0f, -35.0f, -35.0f);
                    this.borderPath.rLineTo(-((((((this.surfaceWidth - this.notchWidth) - 20) - (this.topRadius * 2)) / 2.0f) - 0) - 50 - 20), 0.0f);
                    return;
                default:
                    return;
            }
        } catch (Exception unused) {
        }
    }

    // Same outline as buildBorderPath, sized for the drawable border.
    public final void buildDrawablePath(final int width, final int height) {
        // Only the drawable shape rebuilds emojiPath, with a case-sensitive match. For other
        // shapes the previous path is kept.
        if (StringsKt.equals(this.edgeModel != null ? this.edgeModel.getBORDER_SHAPE() : null, "drawable", false)) {
            this.emojiPath.reset();
            this.emojiPath.moveTo(this.topRadius + 5, 6.0f);
            try {
                ClockSizes clockSizes = this.clockSizes;
                if (clockSizes == null) {
                    return;
                }
                int i = 0;
                if (clockSizes != null) {
                    i = clockSizes.tickCount;
                }
                switch (i == 0 ? -1 : EnumSwitchMaps.codeSwitchMap[ShapeTypeMapper.ordinal(i)]) {
                    case 1:
                    case 2:
                        float f = this.topRadius;
                        this.emojiPath.rQuadTo(-f, 0.0f, -f, f);
                        this.emojiPath.rLineTo(0.0f, ((height - 11) - this.topRadius) - this.bottomRadius);
                        this.emojiPath.rQuadTo(0.0f, this.bottomRadius, this.bottomRadius, this.bottomRadius);
                        this.emojiPath.rLineTo((width - 10) - (this.bottomRadius * 2), 0.0f);
                        float f2 = this.bottomRadius;
                        this.emojiPath.rQuadTo(f2, 0.0f, f2, -f2);
                        this.emojiPath.rLineTo(0.0f, -(((height - 10) - this.topRadius) - this.bottomRadius));
                        this.emojiPath.rQuadTo(0.0f, -this.topRadius, -this.topRadius, -this.topRadius);
                        this.emojiPath.rLineTo(-((width - 10) - (this.topRadius * 2)), 0.0f);
                        return;
                    case 3:
                        // Unlike borderPath, the inset here is always half the stroke, since this
                        // path is never used for text.
                        float f3 = this.strokeWidth / 2;
                        float f4 = this.topRadius;
                        float f5 = this.bottomRadius;
                        this.emojiPath.addRoundRect(new RectF(f3, f3, width - f3, height - f3), new float[]{f4, f4, f4, f4, f5, f5, f5, f5}, Path.Direction.CCW);
                        Path notchMask = EdgeSettingsKt.buildNotchPath(this.offsetX, this.offsetY, width, f3, this.drawMode);
                        this.emojiPath.op(notchMask, Path.Op.DIFFERENCE);
                        return;
                    case 4:
                        float f6 = this.topRadius;
                        this.emojiPath.rQuadTo(-f6, 0.0f, -f6, f6);
                        this.emojiPath.rLineTo(0.0f, ((height - 11) - this.topRadius) - this.bottomRadius);
                        this.emojiPath.rQuadTo(0.0f, this.bottomRadius, this.bottomRadius, this.bottomRadius);
                        this.emojiPath.rLineTo((width - 10) - (this.bottomRadius * 2), 0.0f);
                        float f7 = this.bottomRadius;
                        this.emojiPath.rQuadTo(f7, 0.0f, f7, -f7);
                        this.emojiPath.rLineTo(0.0f, -(((height - 10) - this.topRadius) - this.bottomRadius));
                        this.emojiPath.rQuadTo(0.0f, -this.topRadius, -this.topRadius, -this.topRadius);
                        this.emojiPath.rLineTo(-(((float) ((((width - 30) - this.innerPadding) - this.innerPadding - this.topRadius * (2 - 1)) / 10) / 2.0f) + 20), 0.0f);
                        this.emojiPath.rLineTo(10 - this.innerPadding, this.tickHeight * 2);
                        this.emojiPath.rLineTo(10 - this.innerPadding, -(this.tickHeight * 2));
                        this.emojiPath.rLineTo(-(((float) ((((width - 30) - this.innerPadding) - this.innerPadding - this.topRadius * (2 - 1)) / 10) / 2.0f) + 20), 0.0f);
                        return;
                    case 5:
                        float f8 = this.topRadius;
                        this.emojiPath.rQuadTo(-f8, 0.0f, -f8, f8);
                        this.emojiPath.rLineTo(0.0f, ((height - 11) - this.topRadius) - this.bottomRadius);
                        this.emojiPath.rQuadTo(0.0f, this.bottomRadius, this.bottomRadius, this.bottomRadius);
                        this.emojiPath.rLineTo((width - 10) - (this.bottomRadius * 2), 0.0f);
                        float f9 = this.bottomRadius;
                        this.emojiPath.rQuadTo(f9, 0.0f, f9, -f9);
                        this.emojiPath.rLineTo(0.0f, -(((height - 10) - this.topRadius) - this.bottomRadius));
                        this.emojiPath.rQuadTo(0.0f, -this.topRadius, -this.topRadius, -this.topRadius);
                        this.emojiPath.rLineTo(-((((((width - this.notchWidth) - 20) - (this.topRadius * 2)) / 2.0f) - 50) + 5 - 10), 0.0f);
                        this.emojiPath.rQuadTo(-35.0f, 0.0f, -35.0f, 35.0f);
                        this.emojiPath.rLineTo(0.0f, this.notchHeight);
                        this.emojiPath.rQuadTo(0.0f, 35.0f, -35.0f, 35.0f);
                        this.emojiPath.rLineTo(-this.notchWidth, 0.0f);
                        this.emojiPath.rQuadTo(-35.0f, 0.0f, -35.0f, -35.0f);
                        this.emojiPath.rLineTo(0.0f, -this.notchHeight);
                        this.emojiPath.rQuadTo(0.0f, -35.0f, -35.0f, -35.0f);
                        this.emojiPath.rLineTo(-((((((width - this.notchWidth) - 20) - (this.topRadius * 2)) / 2.0f) - 0) - 50 - 20), 0.0f);
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                // Failures are logged here rather than swallowed, and whatever segments were
                // already added stay in emojiPath.
                Log.d("TAG", "makePathEmojis: " + e.getMessage());
            }
        }
    }

    /**
     * Reloads settings and, when the border is shown, rebuilds both paths at the current surface
     * size. An exception anywhere skips the remaining steps silently.
     */
    public final void refresh() {
        try {
            loadSettings();
            if (this.showBorder) {
                buildBorderPath();
                int i = this.surfaceWidth - this.strokeWidth;
                int i2 = this.surfaceHeight - this.strokeWidth;
                buildDrawablePath(i, i2);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Runs a WindowTaskRunner with the engine and flag on a new thread, so it executes off the
     * main thread and the caller does not wait for it.
     */
    public static final void updateAsync(final EdgeWallpaperEngine engine, final boolean visible) {
        new Thread(new WindowTaskRunner(0, engine, visible)).start();
    }
}

/*
 * Coroutine body that prepares the engine's shared Paint for drawing the border text and records
 * how wide that text is. It optionally applies a custom typeface, sizes the text to the current
 * stroke width and switches to a plain fill. It then measures the model's BORDER_TEXT and stores
 * the rounded advance width in textSpacing. The Paint is changed in place, so its style and path
 * effect stay as set here for any later user of getPaint.
 */
package app.service;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.math.MathKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;

public final class TextMeasureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ EdgeWallpaperEngine this$0;
    public final /* synthetic */ Typeface $fontCustom;

    public TextMeasureTask(Typeface typeface, EdgeWallpaperEngine edgeWallpaperEngine, Continuation continuation) {
        super(2, continuation);
        this.$fontCustom = typeface;
        this.this$0 = edgeWallpaperEngine;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextMeasureTask(this.$fontCustom, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Typeface typeface = this.$fontCustom;
        EdgeWallpaperEngine edgeWallpaperEngine = this.this$0;
        // A null typeface keeps whatever typeface the Paint already has.
        if (typeface != null) {
            int defaultValue = EdgeWallpaperEngine.DEFAULT_VALUE;
            edgeWallpaperEngine.getPaint().setTypeface(typeface);
        }
        int defaultValue = EdgeWallpaperEngine.DEFAULT_VALUE;
        // Text size follows the border thickness: a stroke width of 12 px gives 12 px text.
        edgeWallpaperEngine.getPaint().setTextSize(edgeWallpaperEngine.getPaint().getStrokeWidth());
        edgeWallpaperEngine.getPaint().setStyle(Paint.Style.FILL);
        // Clears any path effect set earlier, so it does not alter the glyph shapes.
        edgeWallpaperEngine.getPaint().setPathEffect(null);
        Rect rect = new Rect();
        Paint paint = edgeWallpaperEngine.getPaint();
        EdgeModel model = edgeWallpaperEngine.edgeModel;
        String BORDER_TEXT = model != null ? model.getBORDER_TEXT() : null;
        EdgeModel model2 = edgeWallpaperEngine.edgeModel;
        String borderText;
        Integer num = (model2 == null || (borderText = model2.getBORDER_TEXT()) == null) ? null : new Integer(borderText.length());
        // Throws NullPointerException when the model or its BORDER_TEXT is null, so the measuring
        // below needs both.
        Intrinsics.checkNotNull(num);
        paint.getTextBounds(BORDER_TEXT, 0, num.intValue(), rect);
        Paint paint2 = edgeWallpaperEngine.getPaint();
        EdgeModel model3 = edgeWallpaperEngine.edgeModel;
        // measureText returns the advance width as a float, and roundToInt rounds it half up: 84.5
        // becomes 85.
        edgeWallpaperEngine.textSpacing = MathKt.roundToInt(paint2.measureText(model3 != null ? model3.getBORDER_TEXT() : null));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TextMeasureTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

package app.service;

import B5.Unit;
import B5.a_2;

import E5.Continuation;

import G5.SuspendLambda;

import M5.Function2;

import X5.CoroutineScope;

import android.graphics.Typeface;

import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;

/**
 * Loads a typeface from the service's assets, using $fontType as the asset path.
 */
public final class TypefaceLoader extends SuspendLambda implements Function2 {
    public final /* synthetic */ String $fontType;
    public final /* synthetic */ WallpaperServiceMain this$0;

    public TypefaceLoader(WallpaperServiceMain wallpaperServiceMain, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = wallpaperServiceMain;
        this.$fontType = str;
    }

    @Override
    public final Continuation f(Continuation continuation, Object obj) {
        return new TypefaceLoader(this.this$0, this.$fontType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        try {
            // Returns null instead of throwing when the asset is missing or not a readable font;
            // TextMeasureTask then keeps its current typeface.
            return Typeface.createFromAsset(this.this$0.getAssets(), this.$fontType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // M5.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TypefaceLoader) f((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}

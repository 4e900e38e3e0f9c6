/*
 * Coroutine body that loads a font file from the service's assets, using the path in $fontType,
 * and returns it as a Typeface. invoke builds a fresh instance through create and runs it without
 * suspending, so the Typeface or null is what invoke returns. Any exception during loading, such
 * as a missing asset, is printed and turned into a null result, so callers must handle null.
 */
package app.service;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Typeface;

import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;

public final class TypefaceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ String $fontType;
    public final /* synthetic */ WallpaperServiceMain this$0;

    public TypefaceLoader(WallpaperServiceMain wallpaperServiceMain, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = wallpaperServiceMain;
        this.$fontType = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TypefaceLoader(this.this$0, this.$fontType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any asset access.
        ResultKt.throwOnFailure(obj);
        try {
            return Typeface.createFromAsset(this.this$0.getAssets(), this.$fontType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TypefaceLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

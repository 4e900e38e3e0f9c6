/*
 * Coroutine body that copies the launcher's label strings into a new ColorLabels and stores a
 * gradient-oriented ColorConfig in the static ColorPickerSettings.config. It takes colors, type
 * and point from gradientDetails, and the index and count from the launcher. It finishes in one
 * invokeSuspend call, with no suspension point, and replaces whatever config was there before.
 */
package app.colorpicker;

import config.ColorConfig;
import config.ColorLabels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import settings.ColorPickerSettings;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read only when the body runs, so the launcher's fields at that moment, not at construction,
     * decide the config.
     */
    public final ColorPickerLauncher launcher;

    public ShowDialogCoroutine(ColorPickerLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance bound to the same launcher.
        return new ShowDialogCoroutine(this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, which throws ClassCastException for anything
        // else, then runs the new instance's body at once.
        return ((ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure carried by the incoming result before any config is touched.
        ResultKt.throwOnFailure($result);
        ColorPickerLauncher outer = this.launcher;
        ColorLabels labels = new ColorLabels();
        labels.titleText = outer.titleText;
        labels.hintText = outer.hintText;
        labels.cancelText = outer.cancelText;
        labels.okText = outer.okText;
        labels.gradientLabel = outer.gradientLabel;
        labels.solidLabel = outer.solidLabel;
        labels.linearLabel = outer.linearLabel;
        labels.radialLabel = outer.radialLabel;
        labels.sweepLabel = outer.sweepLabel;
        labels.stopsLabel = outer.stopsLabel;
        // Here the second argument is null. Colors, gradient type, point and colorCount come
        // from the launcher, so gradientDetails must be set or this throws.
        ColorPickerSettings.config = new ColorConfig(
                outer.pickerStyle,
                (Integer) null,
                outer.gradientDetails.colors,
                outer.gradientDetails.gradientType,
                new Integer(outer.gradientIndex),
                new Integer(outer.gradientDetails.gradientPoint),
                outer.colorCount,
                outer.animate,
                outer.enabled,
                labels
        );
        // The config write is this body's only effect; Unit is its result.
        return Unit.INSTANCE;
    }
}

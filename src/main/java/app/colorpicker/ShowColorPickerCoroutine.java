/*
 * Coroutine body that copies the launcher's ten label strings into a new ColorLabels. It then
 * stores a ColorConfig built from the launcher's style, selectedIndex, gradientType, animate and
 * enabled values in the static ColorPickerSettings.config. It contains no suspension point, so one
 * invokeSuspend call finishes it.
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

public final class ShowColorPickerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerLauncher launcher;

    public ShowColorPickerCoroutine(ColorPickerLauncher launcher, Continuation continuation) {
        // Arity 2 matches Function2, which is called with a scope and a continuation.
        super(2, continuation);
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowColorPickerCoroutine(this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once, with Unit as the
        // initial result.
        return ((ShowColorPickerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the result passed in carries a failure.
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
        // Overwrites any earlier config, including one written by ShowDialogCoroutine. The seventh
        // argument is a fixed 2 where ShowDialogCoroutine passes colorCount.
        ColorPickerSettings.config = new ColorConfig(
                outer.pickerStyle,
                new Integer(outer.selectedIndex),
                null,
                outer.gradientType,
                (Integer) null,
                (Integer) null,
                2,
                outer.animate,
                outer.enabled,
                labels
        );
        return Unit.INSTANCE;
    }
}

/*
 * Configures the fragment's picker view on the main thread once the view exists. create and invoke
 * follow the suspend-lambda protocol, making a fresh copy bound to the given continuation.
 * invokeSuspend has no suspension point, so the whole setup runs in one pass. It copies the bound
 * picker view into the fragment's static field, then reads it back for each step.
 */
package colorpicker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import databinding.FragmentColorPickerBinding;

public final class ColorPickerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerFragment this$0;

    public ColorPickerSetupCoroutine(ColorPickerFragment colorPickerFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = colorPickerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorPickerSetupCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is not kept; create uses only the fragment and the continuation.
        ColorPickerSetupCoroutine coroutine = (ColorPickerSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of Unit.
        ResultKt.throwOnFailure(obj);
        FragmentColorPickerBinding binding = this.this$0.binding;
        // binding is set in onCreateView. If it is still null, throwUninitializedPropertyAccessException is called with the field name
        // and the step throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorPickerViewHorizontal colorPickerView = binding.cpvColorPicker;
        Intrinsics.checkNotNullParameter(colorPickerView, "<set-?>");
        // Every later step reads the static field back; nothing suspends in between on the main
        // thread, so it still holds this fragment's view.
        ColorPickerFragment.colorPickerView = colorPickerView;
        ColorPickerViewHorizontal colorPickerViewHorizontal = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
            throw null;
        }
        // initialColor is -1 when the fragment came from the no-argument constructor.
        colorPickerViewHorizontal.setInitialColor(this.this$0.initialColor);
        ColorPickerViewHorizontal colorPickerViewHorizontal2 = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
            throw null;
        }
        // Brightness control is always on; alpha follows the flag given to the fragment's
        // constructor.
        colorPickerViewHorizontal2.setEnabledBrightness(true);
        ColorPickerViewHorizontal colorPickerViewHorizontal3 = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
            throw null;
        }
        colorPickerViewHorizontal3.setEnabledAlpha(this.this$0.alphaEnabled);
        ColorPickerViewHorizontal colorPickerViewHorizontal4 = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal4 != null) {
            // From here each colour change reaches onColorSelected through the adapter.
            colorPickerViewHorizontal4.subscribe(new ColorPickerListenerAdapter(this.this$0));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
        throw null;
    }
}

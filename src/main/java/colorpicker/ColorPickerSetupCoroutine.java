package colorpicker;

import B5.x_2;

import G5.i;

import M5.p_2;

import N5.h_2;

import X5.w_2;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import h.G_2;

/**
 * Configures the picker once the fragment's view exists. The body has no suspension points, so it
 * finishes in a single call.
 */
public final class ColorPickerSetupCoroutine extends i implements p_2 {
    public final ColorPickerFragment this$0;

    public ColorPickerSetupCoroutine(ColorPickerFragment colorPickerFragment, E5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = colorPickerFragment;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new ColorPickerSetupCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorPickerSetupCoroutine coroutine = (ColorPickerSetupCoroutine) f((E5.d_2) obj2, (w_2) obj);
        x_2 unit = x_2.a;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        G_2 binding = this.this$0.binding;
        // binding is set in onCreateView. If it is still null, h_2.i is called with the field name
        // and the step throws.
        if (binding == null) {
            h_2.i("binding");
            throw null;
        }
        ColorPickerViewHorizontal colorPickerView = (ColorPickerViewHorizontal) binding.c;
        h_2.e(colorPickerView, "<set-?>");
        // This is a static field, so the last fragment to run this setup overwrites the view for
        // every instance. Each access below re-reads it.
        ColorPickerFragment.colorPickerView = colorPickerView;
        ColorPickerViewHorizontal colorPickerViewHorizontal = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal == null) {
            h_2.i("colorPickerView");
            throw null;
        }
        colorPickerViewHorizontal.setInitialColor(this.this$0.initialColor);
        ColorPickerViewHorizontal colorPickerViewHorizontal2 = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal2 == null) {
            h_2.i("colorPickerView");
            throw null;
        }
        // Brightness is always on; alpha follows the fragment's alphaEnabled flag.
        colorPickerViewHorizontal2.setEnabledBrightness(true);
        ColorPickerViewHorizontal colorPickerViewHorizontal3 = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal3 == null) {
            h_2.i("colorPickerView");
            throw null;
        }
        colorPickerViewHorizontal3.setEnabledAlpha(this.this$0.alphaEnabled);
        ColorPickerViewHorizontal colorPickerViewHorizontal4 = ColorPickerFragment.colorPickerView;
        if (colorPickerViewHorizontal4 != null) {
            // The listener is attached last, so setInitialColor runs before any listener is
            // registered.
            colorPickerViewHorizontal4.a(new ColorPickerListenerAdapter(this.this$0));
            return x_2.a;
        }
        h_2.i("colorPickerView");
        throw null;
    }
}

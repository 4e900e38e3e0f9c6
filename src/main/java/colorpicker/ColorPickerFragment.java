/*
 * Hosts a horizontal colour picker and reports each picked colour to a callback. onAttach keeps
 * the context, onCreateView inflates the layout and keeps a binding to the picker view, and
 * onViewCreated launches ColorPickerSetupCoroutine on the main dispatcher. That coroutine applies
 * initialColor and alphaEnabled to the picker and subscribes a listener that calls
 * onColorSelected. The Fragment lifecycle runs onCreateView before onViewCreated, so the binding
 * exists before setup is queued.
 */
package colorpicker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;
import com.jalnetor.edgealwaysdisplayproject.R;

import databinding.FragmentColorPickerBinding;

public final class ColorPickerFragment extends Fragment {

    /**
     * Static, so every instance shares one reference; each setup run overwrites it with its own
     * picker view.
     */
    public static ColorPickerViewHorizontal colorPickerView;
    public final int initialColor;
    public final boolean alphaEnabled;
    /**
     * Receives every colour the picker reports, boxed as an Integer, through
     * ColorPickerListenerAdapter.
     */
    public final Function1<? super Integer, ?> onColorSelected;
    public Context context;
    public FragmentColorPickerBinding binding;

    public ColorPickerFragment(int initialColor, boolean alphaEnabled, Function1<? super Integer, ?> onColorSelected) {
        this.initialColor = initialColor;
        this.alphaEnabled = alphaEnabled;
        this.onColorSelected = onColorSelected;
    }

    // For the fragment manager when it restores the screen; the activity then puts in its own.
    public ColorPickerFragment() {
        this(-1, false, null);
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_color_picker, viewGroup, false);
        ColorPickerViewHorizontal cpvColorPicker = (ColorPickerViewHorizontal) inflate.findViewById(R.id.cpvColorPicker);
        if (cpvColorPicker != null) {
            this.binding = new FragmentColorPickerBinding((ConstraintLayout) inflate, cpvColorPicker);
            return (ConstraintLayout) inflate;
        }
        // Reached only when the layout lacks cpvColorPicker; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cpvColorPicker)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Dispatchers.Main with the default start queues the setup on the UI thread, so it runs
        // after this method returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorPickerSetupCoroutine(this, null));
    }
}

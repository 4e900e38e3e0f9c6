package colorpicker;

import M5.l_2;

import N5.h_2;

import X5.F_2;
import X5.x_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import c6.n_2;

import com.custom.colorpicker.temp.ColorPickerViewHorizontal;
import com.jalnetor.edgealwaysdisplayproject.R;

import h.G_2;

/**
 * Hosts a ColorPickerViewHorizontal and reports each picked colour through onColorSelected.
 */
public final class ColorPickerFragment extends Fragment {

    /**
     * Static, so one reference is shared by all instances and stays set after a fragment's view is
     * gone.
     */
    public static ColorPickerViewHorizontal colorPickerView;
    public final int initialColor;
    public final boolean alphaEnabled;
    public final l_2 onColorSelected;
    public Context context;
    public G_2 binding;

    public ColorPickerFragment(int initialColor, boolean alphaEnabled, l_2 onColorSelected) {
        this.initialColor = initialColor;
        this.alphaEnabled = alphaEnabled;
        this.onColorSelected = onColorSelected;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        h_2.e(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.e(layoutInflater, "inflater");
        // attachToRoot is false because the fragment container adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_color_picker, viewGroup, false);
        // If cpvColorPicker is missing from the layout, the code below throws NullPointerException
        // naming the resource.
        ColorPickerViewHorizontal cpvColorPicker = (ColorPickerViewHorizontal) p1.a_2.m(R.id.cpvColorPicker, inflate);
        if (cpvColorPicker != null) {
            this.binding = new G_2((ConstraintLayout) inflate, cpvColorPicker, 15);
            return (ConstraintLayout) inflate;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cpvColorPicker)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        h_2.e(view, "view");
        super.onViewCreated(view, bundle);
        e6.d_2 dispatcher = F_2.a;
        // Setup runs after onCreateView, so binding is already assigned when the coroutine reads
        // it.
        x_2.m(x_2.a(n_2.a), null, new ColorPickerSetupCoroutine(this, null), 3);
    }
}

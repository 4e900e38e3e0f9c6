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
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ui.SwatchAdapter;

import c6.n_2;

import com.jalnetor.edgealwaysdisplayproject.R;

import e4.k_2;

import java.util.ArrayList;

/**
 * Shows a grid of preset swatches. The chosen colour is reported through onColorSelected and saved
 * to preferences.
 */
public final class ColorsFragment extends Fragment {

    /**
     * Static, so one reference is shared by all instances and stays set after a fragment's view is
     * gone.
     */
    public static RecyclerView colorsRecyclerView;
    /**
     * Used when no colour is saved. If it is not a preset, it is shown first and selected.
     */
    public final int defaultColor;
    /**
     * Null until ColorsSetupCoroutine runs; click positions index into this list.
     */
    public ArrayList colors;
    public final l_2 onColorSelected;
    public Context context;
    public SwatchAdapter colorsAdapter;
    public k_2 binding;

    public ColorsFragment(int defaultColor, l_2 onColorSelected) {
        this.defaultColor = defaultColor;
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
        View inflate = layoutInflater.inflate(R.layout.fragment_colors, viewGroup, false);
        RecyclerView rvColors = (RecyclerView) p1.a_2.m(R.id.rvColors, inflate);
        if (rvColors == null) {
            // If rvColors is missing from the layout, this throws NullPointerException naming the
            // resource.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rvColors)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        k_2 colorsBinding = new k_2();
        colorsBinding.b = rvColors;
        this.binding = colorsBinding;
        return constraintLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        h_2.e(view, "view");
        super.onViewCreated(view, bundle);
        e6.d_2 dispatcher = F_2.a;
        // Setup runs after onCreateView, so binding is already assigned when the coroutine reads
        // it.
        x_2.m(x_2.a(n_2.a), null, new ColorsSetupCoroutine(this, null), 3);
    }
}

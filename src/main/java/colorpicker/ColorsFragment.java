/*
 * Shows preset colour swatches in a grid and remembers the chosen one. onCreateView binds the
 * RecyclerView, and onViewCreated launches ColorsSetupCoroutine on the main dispatcher to fill
 * colors, attach the adapter and mark the saved colour. A swatch click goes through
 * ColorClickHandler, which reads colors by position, passes the colour to onColorSelected and
 * writes it to the custom_color_picker preferences under color_code. The next setup reads that
 * value back.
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
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ui.SwatchAdapter;

import com.jalnetor.edgealwaysdisplayproject.R;

import databinding.FragmentColorsBinding;

import java.util.ArrayList;

public final class ColorsFragment extends Fragment {

    /**
     * Static, so one reference is shared by all instances; cleared when the fragment's view is
     * gone.
     */
    public static RecyclerView colorsRecyclerView;
    /**
     * Used as the selected colour when preferences hold no color_code or cannot be opened.
     */
    public final int defaultColor;
    /**
     * Null until setup runs; indices must line up with adapter positions because clicks index this
     * list directly.
     */
    public ArrayList colors;
    public final Function1 onColorSelected;
    /**
     * Set in onAttach; the setup coroutine skips preferences while it is null.
     */
    public Context context;
    /**
     * Created by the setup coroutine, not here.
     */
    public SwatchAdapter colorsAdapter;
    /**
     * Set in onCreateView; setup throws if it is still unset.
     */
    public FragmentColorsBinding binding;

    public ColorsFragment(int defaultColor, Function1 onColorSelected) {
        this.defaultColor = defaultColor;
        this.onColorSelected = onColorSelected;
    }

    // For the fragment manager when it restores the screen; the activity then puts in its own.
    public ColorsFragment() {
        this(-1, null);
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
        // attachToRoot is false; the fragment manager attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_colors, viewGroup, false);
        RecyclerView rvColors = (RecyclerView) inflate.findViewById(R.id.rvColors);
        if (rvColors == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rvColors)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new FragmentColorsBinding(constraintLayout, rvColors);
        return constraintLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Queued on the UI thread, so setup runs after onCreateView has set binding.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorsSetupCoroutine(this, null));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        colorsRecyclerView = null;
    }
}

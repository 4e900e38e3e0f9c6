/*
 * Fills the swatch grid for ColorsFragment and picks which swatch starts selected. It publishes
 * the bound RecyclerView to the static field and opens preferences when a context is attached. It
 * attaches a SwatchAdapter wired to ColorClickHandler kind 0 in a five-column grid, then builds a
 * fresh list of 40 preset colours. The saved color_code, or defaultColor, decides the selection: a
 * known colour is selected where it sits, and an unknown one replaces the last preset at the
 * front. The finished list goes to the adapter and is redrawn, all in one pass since nothing
 * suspends.
 */
package colorpicker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ui.SwatchAdapter;

import databinding.FragmentColorsBinding;

import java.util.ArrayList;

public final class ColorsSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorsFragment this$0;

    public ColorsSetupCoroutine(ColorsFragment colorsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = colorsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorsSetupCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy straight away and returns Unit, since invokeSuspend has no suspension
        // point.
        ColorsSetupCoroutine coroutine = (ColorsSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ColorsFragment colorsFragment = this.this$0;
        FragmentColorsBinding binding = colorsFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // binding comes from onCreateView; without it setup stops above with an exception and the
        // grid stays empty.
        RecyclerView recyclerView = binding.rvColors;
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        // Later steps read the recycler back from this static field rather than from the binding.
        ColorsFragment.colorsRecyclerView = recyclerView;
        Context context = colorsFragment.context;
        // Without a context there are no preferences, and defaultColor stands in for the saved
        // colour below.
        SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("custom_color_picker", 0) : null;
        // The handler reads colorsFragment.colors at click time, so it sees the list that is
        // finally set below, including any saved colour put at the front.
        colorsFragment.colorsAdapter = new SwatchAdapter(new ColorClickHandler(colorsFragment, 0));
        // Read back from the static field just written, so it is this fragment's recycler.
        RecyclerView recycler = ColorsFragment.colorsRecyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsRecyclerView");
            throw null;
        }
        // Five columns: the 40 presets fill eight rows.
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 5));
        SwatchAdapter swatchAdapter = colorsFragment.colorsAdapter;
        if (swatchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
            throw null;
        }
        // The adapter is attached before its colours are set; its list arrives at the end of this
        // method.
        recycler.setAdapter(swatchAdapter);
        // A new list on each run replaces any earlier one, so repeated setups do not stack
        // presets.
        colorsFragment.colors = new ArrayList();
        if (colorsFragment.colors != null) {
            // The order of these adds fixes each swatch's position: #1E1E1E is index 0, #00BB2D
            // index 1, and so on up to #205849 at 39.
            colorsFragment.colors.add(new Integer(Color.parseColor("#1E1E1E")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#00BB2D")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#FFA700")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#D1D1D1")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#B5B8B1")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#9DA1AA")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#102C54")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#6C4675")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#EA899A")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#FB6099")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#F80000")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#DBFF00")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#1B4C80")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#7ADBDB")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#256D7B")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#6C6960")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#953F88")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#8B8C7A")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#AA1717")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#316650")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#71E1BF")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#FF8692")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#3699C8")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#1B2FE2")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#5274EA")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#E8BAFA")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#49FDB4")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#D080F3")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#279638")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#256D7B")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#E14F4A")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#DADC3D")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#310294")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#FFF39A")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#1E7AB0")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#4AACA9")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#E1CFE7")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#3699C8")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#025004")));
        }
        if (colorsFragment.colors != null) {
            colorsFragment.colors.add(new Integer(Color.parseColor("#205849")));
        }
        int defaultColor = colorsFragment.defaultColor;
        // ColorClickHandler writes this key on each click, so the last clicked swatch comes back
        // here; with no key or no preferences, defaultColor is used.
        int savedColor = sharedPreferences != null ? sharedPreferences.getInt("color_code", defaultColor) : defaultColor;
        ArrayList knownColors = colorsFragment.colors;
        // contains compares Integer values, so any int equal to a preset counts as known.
        if (knownColors == null || !knownColors.contains(new Integer(savedColor))) {
            try {
                ArrayList colors = colorsFragment.colors;
                // Dropping the last preset before the insert below keeps the list at 40: 40 minus
                // 1 plus 1.
                if (colors != null && !colors.isEmpty()) {
                    ArrayList trimmed = colorsFragment.colors;
                    if (trimmed != null) {
                        // Replace the last preset with the saved custom colour.
                        trimmed.remove(trimmed.size() - 1);
                    }
                }
                ArrayList target = colorsFragment.colors;
                if (target != null) {
                    // Every preset shifts up one place: with an unlisted saved colour, #1E1E1E
                    // moves from index 0 to 1 and #205849 is gone.
                    target.add(0, new Integer(savedColor));
                }
                SwatchAdapter adapter = colorsFragment.colorsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                    throw null;
                }
                // The front swatch, which now holds the saved colour, is marked selected.
                adapter.selectedIndex = 0;
            } catch (Exception exception) {
                // If anything in the try block throws, the saved colour is still put first and
                // selected, without dropping a preset.
                ArrayList target = colorsFragment.colors;
                if (target != null) {
                    target.add(0, new Integer(savedColor));
                }
                SwatchAdapter adapter = colorsFragment.colorsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                    throw null;
                }
                adapter.selectedIndex = 0;
            }
        } else {
            int selectedIndex = 0;
            ArrayList colors = colorsFragment.colors;
            if (colors != null) {
                // indexOf returns the first match: a saved #00BB2D gives 1, and #3699C8, which
                // sits at 22 and 37, gives 22.
                selectedIndex = colors.indexOf(new Integer(savedColor));
            }
            SwatchAdapter adapter = colorsFragment.colorsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                throw null;
            }
            // Known colours keep their preset position rather than moving to the front.
            adapter.selectedIndex = selectedIndex;
        }
        // Reached on every path after the selection is chosen, so the adapter gets the list only
        // in its final order.
        SwatchAdapter adapter = colorsFragment.colorsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
            throw null;
        }
        ArrayList finalColors = colorsFragment.colors;
        Intrinsics.checkNotNull(finalColors);
        // The adapter holds the same ArrayList object the fragment keeps, so click positions and
        // drawn swatches index one list.
        adapter.colors = finalColors;
        // Redraws every swatch, since the whole list and the selection changed at once.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}

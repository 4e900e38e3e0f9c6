/*
 * Pairs the root of fragment_colors with its colours RecyclerView, both found and passed in by the
 * caller.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_colors (ColorsFragment). */
public final class FragmentColorsBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvColors;

    public FragmentColorsBinding(ConstraintLayout root, RecyclerView rvColors) {
        this.root = root;
        this.rvColors = rvColors;
    }
}

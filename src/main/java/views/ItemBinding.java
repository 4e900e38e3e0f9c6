package views;

import android.view.View;

/**
 * Views of a two-part list row: the selected-colour chip row (first = action icon, second =
 * colour chip) and the swatch row (first = CircleView, second = tick frame).
 */
public final class ItemBinding {
    public final View root;
    public final View first;
    public final View second;

    public ItemBinding(View root, View first, View second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
}

package layouts;

import android.view.View;

/** Views of item_add, the "+" row of the selected-colour strip. */
public final class AddItemBinding {
    public final View root;

    public AddItemBinding(View root) {
        this.root = root;
    }
}

package views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one option row of the language list (layout item_language_option).
 */
public final class TextItemBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public TextItemBinding(ConstraintLayout root, TextView tvOption) {
        this.root = root;
        this.textView = tvOption;
    }
}

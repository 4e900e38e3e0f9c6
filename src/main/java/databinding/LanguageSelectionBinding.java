/*
 * Holds the already-found views of layout language_selection. It does no inflation or lookup, and
 * each field keeps the view passed in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout language_selection, looked up by LanguageSelectionAction kind 0.
 */
public final class LanguageSelectionBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final TextView continueButton;
    public final ImageView skipButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;

    /**
     * Arguments are positional. root and contentLayout are both ConstraintLayouts, so swapping
     * them still compiles but binds the wrong one.
     */
    public LanguageSelectionBinding(ConstraintLayout root, FrameLayout adFrame, TextView continueButton, ImageView skipButton, RecyclerView recyclerView, ConstraintLayout contentLayout, TextView titleText) {
        this.root = root;
        this.adFrame = adFrame;
        this.continueButton = continueButton;
        this.skipButton = skipButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}

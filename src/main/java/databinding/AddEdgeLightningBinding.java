/*
 * Bundles the already-found views of the edge lighting editor so its handlers can share one
 * object. It has no inflate or lookup of its own: whoever builds it finds each view and passes it
 * in, in the constructor's parameter order. The fields are final, so the binding points at the
 * same views for its whole life.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the edge lighting editor layout, looked up by AddEdgeLightningAction kind 0.
 */
public final class AddEdgeLightningBinding {
    public final ConstraintLayout root;
    public final FrameLayout nativeAdContainer;
    /** The "changed" badge. */
    public final View badgeView;
    public final SeekBar bottomRadiusBar;
    public final SeekBar sizeBar;
    /** The name the editor's click and sync helpers use for sizeBar. */
    public final SeekBar borderSizeBar;
    public final SeekBar speedBar;
    public final SeekBar topRadiusBar;
    public final ImageView backView;
    public final ImageView toolbarButton;
    /** Rotates the colours left / right. */
    public final LinearLayout leftControl;
    public final LinearLayout rightControl;
    public final ScrollView scrollView;
    public final RecyclerView colorRecycler;
    /** Reverse toggle; child 1 is its RadioButton. */
    public final LinearLayout animGroup;
    public final TextView linearView;
    public final TextView radialView;
    public final TextView sweepView;
    public final TextView doneButton;
    public final TextView toolbarTitle;

    /**
     * Parameters are positional and several share a type, with four SeekBars and five TextViews.
     * Swapping two of those arguments still compiles but wires the wrong view to the field.
     */
    public AddEdgeLightningBinding(ConstraintLayout root, FrameLayout nativeAdContainer, View badgeView, SeekBar bottomRadiusBar, SeekBar sizeBar, SeekBar speedBar, SeekBar topRadiusBar, ImageView backView, ImageView toolbarButton, LinearLayout leftControl, LinearLayout rightControl, ScrollView scrollView, RecyclerView colorRecycler, LinearLayout animGroup, TextView linearView, TextView radialView, TextView sweepView, TextView doneButton, TextView toolbarTitle) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.badgeView = badgeView;
        this.bottomRadiusBar = bottomRadiusBar;
        this.sizeBar = sizeBar;
        // borderSizeBar has no parameter of its own: it and sizeBar are the same SeekBar. A
        // listener or progress set through either name therefore acts on one control.
        this.borderSizeBar = sizeBar;
        this.speedBar = speedBar;
        this.topRadiusBar = topRadiusBar;
        this.backView = backView;
        this.toolbarButton = toolbarButton;
        this.leftControl = leftControl;
        this.rightControl = rightControl;
        this.scrollView = scrollView;
        this.colorRecycler = colorRecycler;
        this.animGroup = animGroup;
        this.linearView = linearView;
        this.radialView = radialView;
        this.sweepView = sweepView;
        this.doneButton = doneButton;
        this.toolbarTitle = toolbarTitle;
    }
}

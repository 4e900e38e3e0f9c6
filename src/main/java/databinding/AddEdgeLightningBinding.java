package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * Views of the edge lighting editor layout (activity_add_edge_lighting).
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

    public AddEdgeLightningBinding(ConstraintLayout root, FrameLayout nativeAdContainer, View badgeView, SeekBar bottomRadiusBar, SeekBar sizeBar, SeekBar speedBar, SeekBar topRadiusBar, ImageView backView, ImageView toolbarButton, LinearLayout leftControl, LinearLayout rightControl, ScrollView scrollView, RecyclerView colorRecycler, LinearLayout animGroup, TextView linearView, TextView radialView, TextView sweepView, TextView doneButton, TextView toolbarTitle) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.badgeView = badgeView;
        this.bottomRadiusBar = bottomRadiusBar;
        this.sizeBar = sizeBar;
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

    public static AddEdgeLightningBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_edge_lighting, null, false);
        return new AddEdgeLightningBinding((ConstraintLayout) root, root.findViewById(R.id.native_ad_container),
                root.findViewById(R.id.badge_view), root.findViewById(R.id.bottom_radius_bar), root.findViewById(R.id.size_bar),
                root.findViewById(R.id.speed_bar), root.findViewById(R.id.top_radius_bar), root.findViewById(R.id.back_view),
                root.findViewById(R.id.toolbar_button), root.findViewById(R.id.left_control), root.findViewById(R.id.right_control),
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.color_recycler), root.findViewById(R.id.anim_group),
                root.findViewById(R.id.linear_view), root.findViewById(R.id.radial_view), root.findViewById(R.id.sweep_view),
                root.findViewById(R.id.done_button), root.findViewById(R.id.toolbar_title));
    }
}

/*
 * Holds the views of the notch editor, passed in already found by the caller, and adds a second
 * name for each of the four seek bars. The rows are plain LinearLayouts, so code that reaches
 * their children goes by child index.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the notch editor layout, looked up by CreateThemeAction kind 1. Each row holds a label
 * at child 0 and, in its bar row, a minus / bar / plus triple.
 */
public final class ThemeSettingsBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final RecyclerView iconList;
    public final LinearLayout notchPanel;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    /** First-run hint bar. */
    public final ConstraintLayout hintView;
    public final SeekBar seekBar1;
    public final SeekBar seekBar2;
    public final SeekBar seekBar3;
    public final SeekBar seekBar4;
    /** The names ProgressAdjustListener uses for seekBar1..4. */
    public final SeekBar widthProgress;
    public final SeekBar speedProgress;
    public final SeekBar topRadiusProgress;
    public final SeekBar bottomRadiusProgress;
    public final TextView notchTitle;
    public final TextView notchSubtitle;
    public final TextView applyButton;

    /**
     * Parameters are positional. row1 to row4 and seekBar1 to seekBar4 share types, so their order
     * decides which bar becomes width, speed, top radius or bottom radius.
     */
    public ThemeSettingsBinding(ConstraintLayout root, FrameLayout adContainer, RecyclerView iconList, LinearLayout notchPanel, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, ConstraintLayout hintView, SeekBar seekBar1, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, TextView notchTitle, TextView notchSubtitle, TextView applyButton) {
        this.root = root;
        this.adContainer = adContainer;
        this.iconList = iconList;
        this.notchPanel = notchPanel;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.hintView = hintView;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        // These four fields copy the seekBar references: widthProgress is seekBar1, speedProgress
        // is seekBar2, topRadiusProgress is seekBar3 and bottomRadiusProgress is seekBar4.
        // Reordering the constructor arguments therefore changes both names at once.
        this.widthProgress = seekBar1;
        this.speedProgress = seekBar2;
        this.topRadiusProgress = seekBar3;
        this.bottomRadiusProgress = seekBar4;
        this.notchTitle = notchTitle;
        this.notchSubtitle = notchSubtitle;
        this.applyButton = applyButton;
    }
}

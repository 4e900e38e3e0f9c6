/*
 * Holds the premium screen's views. For each of the week, month and year plans it keeps a row
 * layout, a radio button, a title and a price, plus the close icon, continue button, terms text
 * and a progress bar and text for restore. It looks nothing up itself: the caller resolves every
 * view and passes all nineteen to the constructor.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout premium, looked up by PremiumAction index 0.
 */
public final class PremiumBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeIcon;
    public final TextView continueButton;
    public final ConstraintLayout main;
    public final LinearLayout monthLayout;
    public final TextView monthPrice;
    public final TextView monthTitle;
    public final ProgressBar pbRestore;
    public final RadioButton radMonth;
    public final RadioButton radWeek;
    public final RadioButton radYear;
    public final TextView tvRestore;
    public final TextView tvTerms;
    public final TextView weekPrice;
    public final LinearLayout weeklyLayout;
    public final TextView weekTitle;
    public final LinearLayout yearLayout;
    public final TextView yearPrice;
    public final TextView yearTitle;

    /**
     * Arguments are stored purely by position. The three RadioButtons and the many TextViews share
     * types, so two swapped arguments compile but bind the wrong views, for example radMonth
     * receiving the week button or weekPrice holding a title.
     */
    public PremiumBinding(ConstraintLayout root, AppCompatImageView closeIcon, TextView continueButton, ConstraintLayout main, LinearLayout monthLayout, TextView monthPrice, TextView monthTitle, ProgressBar pbRestore, RadioButton radMonth, RadioButton radWeek, RadioButton radYear, TextView tvRestore, TextView tvTerms, TextView weekPrice, LinearLayout weeklyLayout, TextView weekTitle, LinearLayout yearLayout, TextView yearPrice, TextView yearTitle) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.continueButton = continueButton;
        this.main = main;
        this.monthLayout = monthLayout;
        this.monthPrice = monthPrice;
        this.monthTitle = monthTitle;
        this.pbRestore = pbRestore;
        this.radMonth = radMonth;
        this.radWeek = radWeek;
        this.radYear = radYear;
        this.tvRestore = tvRestore;
        this.tvTerms = tvTerms;
        this.weekPrice = weekPrice;
        this.weeklyLayout = weeklyLayout;
        this.weekTitle = weekTitle;
        this.yearLayout = yearLayout;
        this.yearPrice = yearPrice;
        this.yearTitle = yearTitle;
    }
}

package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of one language row (layout language_item); GalleryAdapter fills the fields in locale mode.
 */
public final class LanguageItemBinding {
    public ConstraintLayout root;
    public ShapeableImageView ivFlag;
    public AppCompatTextView tvLocaleName;
    public View viewSelectedOutline;
}

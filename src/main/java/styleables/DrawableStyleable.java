package styleables;

import com.jalnetor.edgealwaysdisplayproject.R;

/**
 * The attributes TextViewDrawable reads from its layout: index 0 the compound drawable height,
 * index 1 its width (declare-styleable TextViewDrawable).
 */
public final class DrawableStyleable {
    public static final int[] attrs = R.styleable.TextViewDrawable;

    private DrawableStyleable() {
    }
}

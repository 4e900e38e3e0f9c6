/*
 * A text view that limits the size of its compound drawables to a maximum width and height read
 * from layout attributes. Every overridden drawable setter first lets the superclass store the
 * drawables and then calls resizeCompoundDrawables. That method shrinks each drawable's bounds
 * while keeping its aspect ratio, then hands the drawables back through the superclass setter.
 */
package com.jalnetor.edgealwaysdisplayproject.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import styleables.DrawableStyleable;

public class TextViewDrawable extends AppCompatTextView {

    /**
     * Maximum drawable height in pixels. Any value of 0 or less disables the height check, and the
     * value is -1 when the layout attribute is absent.
     */
    public int compoundDrawableHeight;

    /**
     * Maximum drawable width in pixels, following the same rules as the height limit.
     */
    public int compoundDrawableWidth;

    public int getCompoundDrawableHeight() {
        return this.compoundDrawableHeight;
    }

    public int getCompoundDrawableWidth() {
        return this.compoundDrawableWidth;
    }

    // Scales each compound drawable down to the configured maximum size, keeping its aspect ratio.
    public final void resizeCompoundDrawables() {
        float scaledHeight;
        float scaledWidth;
        Drawable[] relativeDrawables = getCompoundDrawablesRelative();
        // The relative (start/end) set is resized when either of those slots is filled; otherwise
        // the absolute left/top/right/bottom set is used.
        boolean relative = relativeDrawables[0] != null || relativeDrawables[2] != null;
        Drawable[] compoundDrawables = relative ? relativeDrawables : getCompoundDrawables();
        if (this.compoundDrawableWidth > 0 || this.compoundDrawableHeight > 0) {
            for (Drawable drawable : compoundDrawables) {
                if (drawable != null) {
                    Rect bounds = drawable.getBounds();
                    // The ratio is taken from the original bounds, so both clamps scale from the
                    // drawable's own shape.
                    float aspectRatio = ((float) bounds.height()) / bounds.width();
                    float width = (float) bounds.width();
                    float height = (float) bounds.height();
                    int maxWidth = this.compoundDrawableWidth;
                    // Example: a 96-wide, 64-high drawable with limits of 48 wide and 24 high has
                    // ratio 0.667. The width clamp gives 48x32, and the height clamp then gives
                    // 36x24 (width x height).
                    if (maxWidth > 0 && width > ((float) maxWidth)) {
                        width = (float) maxWidth;
                        height = width * aspectRatio;
                    }
                    int maxHeight = this.compoundDrawableHeight;
                    if (maxHeight > 0 && height > ((float) maxHeight)) {
                        scaledHeight = (float) maxHeight;
                        scaledWidth = scaledHeight / aspectRatio;
                    } else {
                        scaledHeight = height;
                        scaledWidth = width;
                    }
                    // Only right and bottom move, so each drawable keeps its top-left corner.
                    int left = bounds.left;
                    bounds.right = Math.round(scaledWidth) + left;
                    int top = bounds.top;
                    bounds.bottom = Math.round(scaledHeight) + top;
                    drawable.setBounds(bounds);
                }
            }
        }
        // This calls the superclass setters directly, because the overrides in this class would
        // call this method again and recurse without end.
        if (relative) {
            super.setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        } else {
            super.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
    }

    /**
     * The new limit takes effect at the next drawable set call; drawables already shown are not
     * resized here.
     */
    public void setCompoundDrawableHeight(int height) {
        this.compoundDrawableHeight = height;
    }

    public void setCompoundDrawableWidth(int width) {
        this.compoundDrawableWidth = width;
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        resizeCompoundDrawables();
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        resizeCompoundDrawables();
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        resizeCompoundDrawables();
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        resizeCompoundDrawables();
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        resizeCompoundDrawables();
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        resizeCompoundDrawables();
    }

    public TextViewDrawable(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, DrawableStyleable.attrs);
        // Attribute index 1 holds the width and index 0 the height.
        this.compoundDrawableWidth = obtainStyledAttributes.getDimensionPixelSize(1, -1);
        this.compoundDrawableHeight = obtainStyledAttributes.getDimensionPixelSize(0, -1);
        obtainStyledAttributes.recycle();
        // Both limits were still 0 while the superclass constructor ran, so any resize then
        // changed nothing. This call applies the limits just read.
        resizeCompoundDrawables();
    }
}

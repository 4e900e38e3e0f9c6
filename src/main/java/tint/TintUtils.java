package tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Tints an image view with one colour given as "#RRGGBB" (the rating dialog's selected stars).
 */
public final class TintUtils {
    private TintUtils() {
    }

    public static void setTint(String hexColor, ImageView imageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(hexColor)));
    }
}

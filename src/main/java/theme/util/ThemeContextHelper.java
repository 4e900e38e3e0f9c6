/*
 * Reads a theme resource id from the given attributes and wraps the context in a ThemedContext for
 * that theme. A style from a second attribute set is then applied to the wrapper's theme.
 */
package theme.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemedContext;

public abstract class ThemeContextHelper {
    public static final int[] themeAttrs = new int[]{16842752, 2130969965};
    public static final int[] styleAttrs = new int[]{2130969531};

    // Wraps the context in the theme given by the attributes, unless it already carries that theme
    public static Context createThemeWrapper(Context original, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The first styleAttrs entry is resolved from attrs, then defStyleAttr, then defStyleRes.
        // The result is 0 when none of them sets it.
        TypedArray ta = original.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int themeId = ta.getResourceId(0, 0);
        // The TypedArray is recycled as soon as its value is read, so it is not used after this
        // point.
        ta.recycle();

        boolean alreadyWrapped = original instanceof ThemedContext &&
                ((ThemedContext) original).themeResource == themeId;
        // If no theme is given, or the context is already a ThemedContext with this exact theme,
        // the original is returned, which avoids stacking identical wrappers.
        if (themeId == 0 || alreadyWrapped) {
            return original;
        }
        ThemedContext wrapper = new ThemedContext(original, themeId);

        // This reads the two themeAttrs entries from attrs alone, with no default style or
        // resource.
        TypedArray a = original.obtainStyledAttributes(attrs, themeAttrs);
        int id = a.getResourceId(0, 0);
        int fallbackId = a.getResourceId(1, 0);
        a.recycle();
        // The second attribute is a fallback, used only when the first resolves to 0.
        if (id == 0) {
            id = fallbackId;
        }
        if (id != 0) {
            // With force set to true, the style's values replace any the wrapper's theme already
            // has.
            wrapper.getTheme().applyStyle(id, true);
        }
        return wrapper;
    }
}

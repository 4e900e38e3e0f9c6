package app.border;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Path;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * The outline of a vector drawable (the edge model's BORDER_D_ID), used as the stamp of the
 * "drawable" border shape: the pathData of all its paths, in viewport units. The border code scales
 * it to the stroke width. A drawable that is not a vector drawable (a bitmap) gives a round stamp
 * of its size.
 */
public final class DrawableBorderPath {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public final int drawableResId;
    private Path path;

    public DrawableBorderPath(Context context, int drawableResId) {
        this.context = context;
        this.drawableResId = drawableResId;
    }

    /** The parsed outline; the same Path object on every call, so callers may transform it. */
    public Path getPath() {
        if (path == null) {
            path = parse();
        }
        return path;
    }

    public Path buildPath() {
        return getPath();
    }

    public Path build() {
        return getPath();
    }

    private Path parse() {
        Path result = null;
        try (XmlResourceParser parser = context.getResources().getXml(drawableResId)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "path".equals(parser.getName())) {
                    String pathData = parser.getAttributeValue(ANDROID_NS, "pathData");
                    if (pathData != null) {
                        Path part = PathParser.createPathFromPathData(pathData);
                        if (result == null) {
                            result = new Path();
                        }
                        result.addPath(part);
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Not an XML drawable: the bitmap stamp is drawn as a circle of its size.
            result = null;
        }
        if (result == null) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
            float size = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 24f;
            result = new Path();
            result.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
        }
        return result;
    }
}

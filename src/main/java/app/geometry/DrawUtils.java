/*
 * Static drawing helpers: closing a resource while swallowing checked exceptions, reading display
 * density, resizing a bitmap, and trimming a path to a fractional window that can be shifted and
 * can wrap past the path's end. trimPath takes its PathMeasure and scratch paths from the
 * thread-local pools rather than allocating them on each call.
 */
package app.geometry;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;

import io.ThreadLocalPool;

import java.io.Closeable;

public abstract class DrawUtils {
    public static final float HALF_SQRT2 = (float)(Math.sqrt(2D) / 2D);
    public static final ThreadLocalPool measurePool = new ThreadLocalPool(2);
    public static final ThreadLocalPool pathPool = new ThreadLocalPool(3);
    public static final ThreadLocalPool segmentPool = new ThreadLocalPool(4);
    public static final ThreadLocalPool extraPool = new ThreadLocalPool(5);

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            return;
        }
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap resultBmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // The input is recycled once scaled, so callers must use only the returned bitmap.
            // When the sizes already match, the same object comes back unrecycled.
            bitmap.recycle();
            return resultBmp;
        }
        return bitmap;
    }

    public static void trimPath(Path inPath, float top, float bottom, float bend) {
        PathMeasure m = (PathMeasure)measurePool.get();
        Path extractedPath = (Path)pathPool.get();
        Path segment = (Path)segmentPool.get();
        m.setPath(inPath, false);
        float length = m.getLength();
        if(top==1.0f && bottom==0.0f){
            return;
        }
        // Together with the check above, this leaves inPath untouched for top 1 with bottom 0, for
        // bottom minus top within 0.01 of 1, or for a path shorter than one unit.
        if(length < 1.0f || Math.abs(bottom - top - 1.0f) < 0.01) {
            return;
        }

        float start = top * length;
        float end = bottom * length;
        float left = Math.min(start, end);
        float right = Math.max(start, end);

        float offset = bend * length;

        start = left + offset;
        end = right + offset;

        // Example with length 100, top 0.25, bottom 0.75 and bend 0.5: start becomes 75 and end
        // 125. Because end is past the length, the code below takes 75 to 100 and then 0 to 25.
        if(start >= length && end >= length){
            // floorMod works on truncated ints, so fractional positions lose their fraction here.
            start = GeometryUtils.floorMod(start, length);
            end = GeometryUtils.floorMod(end, length);
        }
        if(start < 0) {
            start = GeometryUtils.floorMod(start, length);
        }
        if(end < 0){
            end = GeometryUtils.floorMod(end, length);
        }
        if(start == end){
            inPath.reset();
            return;
        }
        // A wrapped window such as start 90, end 10 becomes start -10, so the code below joins 0
        // to 10 with 90 to 100.
        if(start >= end ){
            start = start - length;
        }

        extractedPath.reset();
        m.getSegment(start, end, extractedPath, true);

        if(end > length) {
            segment.reset();
            m.getSegment(0, end % length, segment, true);
            extractedPath.addPath(segment);
        } else if(start < 0){
            segment.reset();
            m.getSegment(start + length, length, segment, true);
            extractedPath.addPath(segment);
        }
        inPath.set(extractedPath);
    }
}

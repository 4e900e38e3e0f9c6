/*
 * Wraps another FontLoadCallback so that a retrieved font is first applied to a TextPaint through
 * TextAppearance.applyTypefaceToPaint, then forwarded unchanged with its flag. Failures go
 * straight to the wrapped callback with the same reason code.
 */
package app.text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import font.FontLoadCallback;

public final class PaintFontCallback extends FontLoadCallback {
    public final Context context;
    public final FontLoadCallback fontCallback;
    public final TextPaint paint;

    public final TextAppearance textAppearance;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontLoadCallback fontCallback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.fontCallback = fontCallback;
    }

    @Override // FontLoadCallback
    public final void onFontRetrievalFailed(int i) {
        this.fontCallback.onFontRetrievalFailed(i);
    }

    @Override // FontLoadCallback
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        TextAppearance textAppearance = this.textAppearance;
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // new typeface, size, fake style and spacing on the paint.
        textAppearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.fontCallback.onFontRetrieved(typeface, z);
    }
}

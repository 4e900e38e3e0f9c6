/*
 * Carries an asynchronous font request back to a TextAppearance. On success it stores the font
 * restyled with the appearance's textStyle. In both outcomes it marks fontResolved before
 * forwarding to the wrapped callback, so later resolveTypeface calls use the cache.
 */
package app.text.appearance;

import android.graphics.Typeface;

import font.FontLoadCallback;

import fontcompat.FontRequestCallback;

public final class TextAppearanceFontCallback extends FontRequestCallback {
    public final FontLoadCallback callback;

    public final TextAppearance textAppearance;

    public TextAppearanceFontCallback(TextAppearance textAppearance, FontLoadCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override // FontRequestCallback
    public final void onFontRetrievalFailed(int reason) {
        this.textAppearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override // FontRequestCallback
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // The forwarded typeface is the restyled one, and the flag is false, unlike the true that
        // requestFont passes when the font was already resolved.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.onFontRetrieved(textAppearance.typeface, false);
    }
}

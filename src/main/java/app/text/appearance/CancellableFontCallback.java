/*
 * Applies a loaded font to the TypefaceHost held in the binding's target, and redraws that host
 * only when applyTypeface returns true. Once cancelled is set, every result is ignored.
 */
package app.text.appearance;

import android.graphics.Typeface;

import binding.AddItemBinding;

import font.FontLoadCallback;

import texthelper.TypefaceHost;

public final class CancellableFontCallback extends FontLoadCallback {
    public final AddItemBinding holder;
    public final Typeface typeface;
    /**
     * Nothing in this class sets or clears this flag. Once it is true, both callbacks return
     * without touching the host.
     */
    public boolean cancelled;

    public CancellableFontCallback(AddItemBinding holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override // FontLoadCallback
    public final void onFontRetrievalFailed(int i) {
        if (!cancelled) {
            // On failure the typeface given at construction is applied instead.
            TypefaceHost host = (TypefaceHost) this.holder.target;
            if (host.applyTypeface(this.typeface)) {
                host.invalidate(false);
            }
        }
    }

    @Override // FontLoadCallback
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (!cancelled) {
            TypefaceHost host = (TypefaceHost) this.holder.target;
            // The typeface passed here is used as given; the constructor's typeface only serves
            // the failure path.
            if (host.applyTypeface(typeface)) {
                host.invalidate(false);
            }
        }
    }
}

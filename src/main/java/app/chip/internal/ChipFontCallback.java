/*
 * Font-loading callback shared by two kinds of target, chosen by the kind passed at construction:
 * kind 0 expects a Chip and other kinds expect a ChipFontState, so the target's runtime type must
 * match the kind or the casts throw. For a Chip, a retrieved font makes the chip re-apply its text
 * and lay out again. For a ChipFontState, a failed load or an asynchronous retrieval sets fallback
 * and notifies the state's listener.
 */
package app.chip.internal;

import fonts.FontCallback;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.ChipFontState;
import text.ChipStateListener;

// Kind 0 refreshes a Chip's text; any other kind marks a ChipFontState and notifies its listener.
public final class ChipFontCallback extends FontCallback {
    /**
     * Selects the branch in both callbacks; 0 means a Chip target, and any other value means a
     * ChipFontState target.
     */
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void noOp(int reason) {
    }

    /**
     * Kind 0 ignores failures; the chip keeps its current text and typeface.
     */
    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                ChipFontState chipFontState = (ChipFontState) this.target;
                chipFontState.fallback = true;
                // The listener is looked up on each call, and a null result means no listener is
                // notified.
                ChipStateListener chipStateListener = (ChipStateListener) chipFontState.stateListener.get();
                if (chipStateListener != null) {
                    chipStateListener.onStateChanged();
                }
                break;
        }
    }

    /**
     * Kind 0 re-sets the text so the new typeface is applied to it, then requests layout and
     * invalidates so the chip is measured and drawn again.
     */
    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContent content = chip.g;
                // When drawText is set the stored content text is used; otherwise the chip's
                // current text is set again.
                chip.setText(content.drawText ? content.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // For non-zero kinds a synchronous retrieval returns without any change; only an
                // asynchronous one sets fallback and notifies.
                if (!synchronous) {
                    ChipFontState chipFontState = (ChipFontState) this.target;
                    chipFontState.fallback = true;
                    ChipStateListener chipStateListener = (ChipStateListener) chipFontState.stateListener.get();
                    if (chipStateListener != null) {
                        chipStateListener.onStateChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

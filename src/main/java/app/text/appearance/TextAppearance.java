/*
 * Reads a text appearance style into fields once, then turns those fields into a Typeface and
 * applies size, colour, shadow, letter spacing and faked bold or italic to a TextPaint. The
 * typeface comes from the font resource when it loads; otherwise it comes from fontFamily, and
 * after that from typefaceIndex. fontResolved records that resolution has finished, so later calls
 * reuse the cached typeface. updateDrawState calls updateMeasureState, which either resolves the
 * font at once or applies a fallback and asks requestFont to load it, with PaintFontCallback
 * reapplying the result to the paint.
 */
package app.text.appearance;

import compat.TypefaceAdjuster;

import font.FontLoadCallback;

import fontcompat.ThreadLocalHolder;

import styles.Styleables;

import utils.DrawableUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final String fontFamily;
    public final int textStyle, typefaceIndex;
    public final int fontResId;
    public final float shadowDx, shadowDy, shadowRadius;
    public final float letterSpacing;
    /**
     * Once true, resolveTypeface returns the cached typeface without loading again.
     * resolveTypeface, requestFont and TextAppearanceFontCallback all set it.
     */
    public boolean fontResolved = false;
    public final boolean hasLetterSpacing;
    public float textSize;

    /**
     * Cached result, null until one of the resolution paths assigns it.
     */
    public Typeface typeface;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;

    public TextAppearance(Context context, int styleResId) {
        // Indices are positions in the Styleables arrays. Each TypedArray is recycled after
        // reading, so every value needed later is copied into a field first.
        TypedArray attributes = context.obtainStyledAttributes(styleResId, Styleables.TEXT_APPEARANCE);
        textSize = attributes.getDimension(0, 0.0f);

        textColor = DrawableUtils.getColorStateList(context, attributes, 3);
        DrawableUtils.getColorStateList(context, attributes, 4);
        DrawableUtils.getColorStateList(context, attributes, 5);
        textStyle = attributes.getInt(2, 0);
        // Defaults to 1, so a style without this attribute falls back to sans serif in
        // applyFallbackTypeface.
        typefaceIndex = attributes.getInt(1, 1);
        // Index 12 wins over 10 when both are set. The same index supplies both the resource id
        // and the family string, so fontResId stays 0 when the attribute is not a resource
        // reference.
        int fontFamilyIndex = attributes.hasValue(12) ? 12 : 10;
        fontResId = attributes.getResourceId(fontFamilyIndex, 0);
        fontFamily = attributes.getString(fontFamilyIndex);
        attributes.getBoolean(14, false);
        shadowColor = DrawableUtils.getColorStateList(context, attributes, 6);
        shadowDx = attributes.getFloat(7, 0.0F);
        shadowDy = attributes.getFloat(8, 0.0F);
        shadowRadius = attributes.getFloat(9, 0.0F);
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(styleResId, Styleables.MATERIAL_TEXT_APPEARANCE);
        // Keeps an explicit 0 apart from an absent attribute, so applyTypefaceToPaint overrides
        // the paint's spacing only when the style set it.
        hasLetterSpacing = spacingAttributes.hasValue(0);
        letterSpacing = spacingAttributes.getFloat(0, 0.0F);
        spacingAttributes.recycle();
    }

    /**
     * Fills typeface only while it is still null: first by family name with textStyle, then with
     * the generic face picked from typefaceIndex, restyled with textStyle. For example, a null
     * fontFamily with typefaceIndex 3 and textStyle 1 gives bold monospace. A typeface that is
     * already set is left unchanged.
     */
    public final void applyFallbackTypeface() {
        int style = textStyle;
        if (typeface == null) {
            String family = fontFamily;
            if (family != null) {
                typeface = Typeface.create(family, style);
            }
        }

        if (typeface == null) {
            // 1 = sans serif, 2 = serif, 3 = monospace, anything else = default
            int index = typefaceIndex;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        typeface = Typeface.DEFAULT;
                    } else {
                        typeface = Typeface.MONOSPACE;
                    }
                } else {
                    typeface = Typeface.SERIF;
                }
            } else {
                typeface = Typeface.SANS_SERIF;
            }

            typeface = Typeface.create(typeface, style);
        }
    }

    /**
     * Returns the cached typeface after the first completed call. Otherwise it loads the resource
     * synchronously (with a null callback) and restyles it. Missing or unsupported fonts are
     * swallowed and other errors are logged; the fallback then fills any gap before fontResolved
     * is set, so a failed load is never retried.
     */
    public final Typeface resolveTypeface(Context context) {
        if (fontResolved) {
            return typeface;
        } else {
            if (!context.isRestricted()) {
                try {
                    int fontId = fontResId;
                    Typeface loaded;
                    if (context.isRestricted()) {
                        loaded = null;
                    } else {
                        loaded = ThreadLocalHolder.resetTypeface(context, fontId, new TypedValue(), 0, null, false, false);
                    }
                    // Assigning before the null check means a failed load clears any earlier
                    // typeface, leaving applyFallbackTypeface to refill it.
                    typeface = loaded;
                    if (loaded != null) {
                        typeface = Typeface.create(loaded, textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
                } catch (Exception e) {
                    Log.d("TextAppearance", "Error loading font " + fontFamily, e);
                }
            }
            applyFallbackTypeface();
            fontResolved = true;
            return typeface;
        }
    }

    /**
     * Sets a typeface synchronously first. If resolution is done, or there is no font resource,
     * the callback gets the current typeface with true. Otherwise an asynchronous load goes
     * through TextAppearanceFontCallback. A restricted context fails with -4 through failAsync; a
     * missing resource reports 1 and other exceptions report -3, each marking fontResolved.
     */
    public final void requestFont(Context context, FontLoadCallback callback) {
        if (hasFontResource(context)) {
            resolveTypeface(context);
        } else {
            applyFallbackTypeface();
        }

        int fontId = fontResId;
        // With no font resource there is nothing to load, so the fallback chosen above is final.
        if (fontId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            callback.onFontRetrieved(this.typeface, true);
        } else {
            try {
                TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback(this, callback);
                if (context.isRestricted()) {
                    fontCallback.failAsync(-4);
                } else {
                    ThreadLocalHolder.resetTypeface(context, fontId, new TypedValue(), 0, fontCallback, false, false);
                }
            } catch (Resources.NotFoundException e) {
                this.fontResolved = true;
                callback.onFontRetrievalFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
                this.fontResolved = true;
                callback.onFontRetrievalFailed(-3);
            }
        }
    }

    /**
     * Probes the resource with no callback and the final flag true. It is true only when a
     * typeface comes back at once, and false for fontResId 0 or a restricted context.
     */
    public final boolean hasFontResource(Context context) {
        if (fontResId == 0) {
            return false;
        } else {
            Typeface loaded = null;
            if (!context.isRestricted()) {
                loaded = ThreadLocalHolder.resetTypeface(context, fontResId, new TypedValue(), 0, null, false, true);
            }

            boolean found = false;
            if (loaded != null) {
                found = true;
            }
            return found;
        }
    }

    /**
     * Measure state is applied first. Colours are then picked for the paint's drawableState,
     * falling back to each list's default colour. Without a shadowColor, the shadow layer still
     * gets the radius and offsets, but colour 0.
     */
    public final void updateDrawState(Context context, TextPaint paint, FontLoadCallback callback) {
        this.updateMeasureState(context, paint, callback);
        ColorStateList color = this.textColor;
        if (color != null) {
            paint.setColor(color.getColorForState(paint.drawableState, color.getDefaultColor()));
        } else {
            paint.setColor(-16777216);
        }

        ColorStateList shadow = this.shadowColor;
        if (shadow != null) {
            int shadowValue = shadow.getDefaultColor();
            shadowValue = shadow.getColorForState(paint.drawableState, shadowValue);
            paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowValue);
        } else {
            paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, 0);
        }
    }

    /**
     * If the font loads at once, the paint gets it directly. Otherwise the paint gets the fallback
     * now, and the PaintFontCallback passed to requestFont reapplies the eventual typeface to this
     * same paint. When requestFont has nothing to load, that callback fires immediately, so the
     * paint is set twice.
     */
    public final void updateMeasureState(Context context, TextPaint paint, FontLoadCallback callback) {
        if (hasFontResource(context)) {
            Typeface resolved = resolveTypeface(context);
            this.applyTypefaceToPaint(context, paint, resolved);
        } else {
            applyFallbackTypeface();
            this.applyTypefaceToPaint(context, paint, typeface);
            PaintFontCallback paintCallback = new PaintFontCallback(this, context, paint, callback);
            this.requestFont(context, paintCallback);
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Typeface chosen = typeface;
        // A null result from the adjuster keeps the typeface that was passed in.
        Typeface adjusted = TypefaceAdjuster.adjustForConfiguration(configuration, typeface);
        if (adjusted != null) {
            chosen = adjusted;
        }

        paint.setTypeface(chosen);
        // Fake the requested style bits that the typeface itself does not provide.
        int missingStyle = chosen.getStyle();
        int style = textStyle;
        // Keeps the requested style bits the chosen typeface lacks: bit 1 is bold and bit 2 is
        // italic. For example, textStyle 3 on a typeface of style 1 gives ~1 & 3 = 2, so there is
        // no fake bold but a -0.25 skew.
        missingStyle = ~missingStyle & style;
        int boldBit = missingStyle & 1;
        boolean fakeBold = true;
        if (boldBit == 0) {
            fakeBold = false;
        }

        paint.setFakeBoldText(fakeBold);
        float skew = 0.0F;
        if ((missingStyle & 2) != 0) {
            skew = -0.25F;
        }

        paint.setTextSkewX(skew);
        paint.setTextSize(this.textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}

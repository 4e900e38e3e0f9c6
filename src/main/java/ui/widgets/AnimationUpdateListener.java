/*
 * Receives value-animator frames and pushes the animated float into one of three targets, chosen
 * by kind. Kind 0 scales and fades every label drawable of an AngleSliderWrapper. Kind 1 passes
 * the value to a TextInputLayout member. Any other kind sets the interpolation on a
 * BottomSheetBehavior's shaped background. Every branch casts the animated value to Float, so the
 * animator must produce floats.
 */
package ui.widgets;

import G3.LabelDrawable;
import T.ViewCompatHelper;
import e3.FloatInterpolation;
import z3.ShapedBackground;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                AngleSliderWrapper angleSliderWrapper = (AngleSliderWrapper) obj;
                Iterator it = ((ArrayList) angleSliderWrapper.labels).iterator();
                while (it.hasNext()) {
                    LabelDrawable labelDrawable = (LabelDrawable) it.next();
                    // The pivot sits below the label's bottom edge. Scale follows the animated
                    // value directly, so 0.5 draws each label at half size.
                    labelDrawable.pivotY = 1.2f;
                    labelDrawable.scaleX = floatValue;
                    labelDrawable.scaleY = floatValue;
                    // Opacity is derived by FloatInterpolation.lerpInRange from the same animated
                    // value, using the bounds 0, 1, 0.19 and 1.
                    labelDrawable.labelOpacity = FloatInterpolation.lerpInRange(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
                    labelDrawable.invalidateSelf();
                }
                WeakHashMap trackedViews = ViewCompatHelper.trackedViews;
                // Only the slider is asked to redraw on the next frame; the label invalidations
                // feed that same draw.
                angleSliderWrapper.postInvalidateOnAnimation();
                return;
            case 1:
                ((TextInputLayout) obj).x0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ShapedBackground shapedBackground = ((BottomSheetBehavior) obj).i;
                // With no background yet, the frame is ignored.
                if (shapedBackground != null) {
                    shapedBackground.setInterpolation(floatValue2);
                    return;
                }
                return;
        }
    }
}

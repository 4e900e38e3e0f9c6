/*
 * Serves as one animator listener for several unrelated targets, where kind picks the target's
 * type and what happens. Kind 0 removes a slider's label drawables from its overlay at the end.
 * Kind 1 restarts a dropdown helper's animator. Kind 2 finishes an AdController animation once.
 * Kind 3 reapplies tints to a drawable at start and end, and kind 4 resets a field on a
 * bottom-view behavior. Kind 5 resets an ActionBarOverlayLayout on cancel or end. Cancel and start
 * handle only kinds 5 and 3 respectively; every other kind falls through to the adapter's empty
 * default.
 */
package ui.widgets;

import D3.DropdownHelper;
import F0.AdController;
import G0.AnimatedTintDrawable;
import G3.LabelDrawable;
import h.ExecutorHolder;
import m3.TintListener;
import m3.TintOwner;
import t3.AnimTypeSwitchMap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActionAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ActionAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            // Only kind 5 resets on cancel; other kinds ignore cancellation.
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.l = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                AngleSliderWrapper angleSliderWrapper = (AngleSliderWrapper) this.target;
                ExecutorHolder overlayHolder = AnimTypeSwitchMap.overlayOf(angleSliderWrapper);
                // Each label drawable is removed from the slider's overlay, so none keeps drawing
                // after the animation.
                Iterator it = ((ArrayList) angleSliderWrapper.labels).iterator();
                while (it.hasNext()) {
                    ((ViewOverlay) overlayHolder.held).remove((LabelDrawable) it.next());
                }
                return;
            case 1:
                DropdownHelper dropdownHelper = (DropdownHelper) this.target;
                // After prepare, the same animator is started from inside its own end callback.
                // While this listener stays attached, each end starts another run.
                dropdownHelper.prepare();
                dropdownHelper.animator.start();
                return;
            case 2:
                ((AdController) this.target).finishAnimation();
                // The listener detaches itself, so finishAnimation runs once per registration.
                animator.removeListener(this);
                return;
            case 3:
                AnimatedTintDrawable tintDrawable = (AnimatedTintDrawable) this.target;
                // Iterates a copy, so listeners added or removed during the loop do not disturb
                // it. If several owners have a tint list, the last non-null one wins.
                ArrayList arrayList = new ArrayList(tintDrawable.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((TintListener) arrayList.get(i)).owner.tintList;
                    if (colorStateList != null) {
                        tintDrawable.setTintList(colorStateList);
                    }
                }
                return;
            case 4:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            // The default covers kind 5 and any kind above it, giving the same reset as cancel.
            default:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.l = false;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 3:
                AnimatedTintDrawable tintDrawable = (AnimatedTintDrawable) this.target;
                ArrayList arrayList = new ArrayList(tintDrawable.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintOwner tintOwner = ((TintListener) arrayList.get(i)).owner;
                    ColorStateList colorStateList = tintOwner.tintList;
                    if (colorStateList != null) {
                        // At start the tint is the single color for the owner's current
                        // drawableState, falling back to the list's default color. At end, the
                        // whole list is applied.
                        tintDrawable.setTint(colorStateList.getColorForState(tintOwner.drawableState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}

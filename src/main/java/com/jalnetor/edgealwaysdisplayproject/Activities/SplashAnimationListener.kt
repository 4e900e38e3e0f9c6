/*
 * Updates the splash screen's views as its animations run. One listener class serves several
 * ValueAnimators, and the mode given at construction picks which property each frame writes. Mode
 * 0 reads an Int, posts a TextUpdateRunnable to the progress text and records currentProgress on
 * the activity. Every other mode reads a Float and sets a layout-param field, the logo's scale or
 * the title's alpha.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.animation.ValueAnimator
import D.ConstraintLayoutParams
import app.sheet.TextUpdateRunnable

class SplashAnimationListener(
    private val activity: SplashActivity,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 needs an animator built with ofInt and the other modes need ofFloat; a mismatch
        // makes the cast throw ClassCastException.
        when (mode) {
            0 -> {
                val value = animation.animatedValue as Int
                // Posted rather than set directly, so the text change runs on the view's thread;
                // currentProgress is still updated at once.
                activity.progressText.value?.post(
                    TextUpdateRunnable(
                        value,
                        6,
                        activity
                    )
                )
                activity.currentProgress = value
            }

            1 -> {
                val value = animation.animatedValue as Float
                activity.getLogoImage()?.let { view ->
                    val params = view.layoutParams as ConstraintLayoutParams
                    params.F = value
                    // Assigning layoutParams again makes the view lay out anew with the changed
                    // field.
                    view.layoutParams = params
                }
            }

            // Writes the same field in the same way as mode 1.
            2 -> {
                val value = animation.animatedValue as Float
                activity.getLogoImage()?.let { view ->
                    val params = view.layoutParams as ConstraintLayoutParams
                    params.F = value
                    view.layoutParams = params
                }
            }

            3 -> {
                val value = animation.animatedValue as Float
                // Both axes get the same value, so the logo scales evenly.
                activity.getLogoImage()?.let { it.scaleX = value }
                activity.getLogoImage()?.let { it.scaleY = value }
            }

            4 -> {
                val value = animation.animatedValue as Float
                // Reads the view through logoImageView rather than getLogoImage, unlike modes 3
                // and 6.
                activity.logoImageView.value?.let { it.scaleX = value }
                activity.logoImageView.value?.let { it.scaleY = value }
            }

            5 -> {
                val value = animation.animatedValue as Float
                activity.getLogoImage()?.let { view ->
                    val params = view.layoutParams as ConstraintLayoutParams
                    params.E = value
                    view.layoutParams = params
                }
            }

            // Same as mode 3.
            6 -> {
                val value = animation.animatedValue as Float
                activity.getLogoImage()?.let { it.scaleX = value }
                activity.getLogoImage()?.let { it.scaleY = value }
            }

            7 -> {
                val value = animation.animatedValue as Float
                activity.titleText.value?.alpha = value
            }

            else -> {
                val value = animation.animatedValue as Float
                activity.titleText.value?.let { view ->
                    val params = view.layoutParams as ConstraintLayoutParams
                    params.E = value
                    view.layoutParams = params
                }
            }
        }
    }
}

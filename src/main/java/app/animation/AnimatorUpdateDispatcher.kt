/*
 * Routes each ValueAnimator update frame to one of several targets, picked by the integer kind
 * given at construction. The target is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException on the first frame rather than at construction.
 */
package app.animation

import android.animation.ValueAnimator
import app.databinding.OverlayTransparentBinding
import app.drawable.CacheMode
import app.drawable.ImageLoadTask
import app.fade.AlphaHolder
import com.applovin.exoplayer2.ui.b_2
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.OverlayTransparentActivity

// One listener class shared by several animations; kind selects the target type and the update applied.
class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as ViewStateHandler).fadeView.setAlpha(animation.animatedValue as Float)
            1 -> {
                val task = target as ImageLoadTask
                var mode = task.cacheMode
                // A null cache mode counts as AUTOMATIC, so it takes the progress branch below
                // rather than invalidation.
                if (mode == null) mode = CacheMode.AUTOMATIC
                if (mode == CacheMode.ENABLED) {
                    task.invalidateSelf()
                } else {
                    val v = task.progressLayer
                    if (v != null) v.setProgress(task.animator.currentValue())
                }
            }
            2 -> b_2.a(target as b_2, animation)
            // The fraction is scaled to the 0–255 alpha range, truncating, e.g. 0.5 gives 127.5
            // and so 127; the raw fraction is stored as well.
            3 -> { val holder = target as AlphaHolder; val f = animation.animatedValue as Float; holder.alphaTarget.setAlpha((255f * f).toInt()); holder.alphaFraction = f }
            else -> {
                // Every kind other than 0 to 3 lands here, scaling the overlay content uniformly
                // with the same value on both axes.
                val binding = (target as OverlayTransparentActivity).binding
                (binding.value as OverlayTransparentBinding).contentView.scaleX = animation.animatedValue as Float
                ((binding.value) as OverlayTransparentBinding).contentView.scaleY = animation.animatedValue as Float
            }
        }
    }
}

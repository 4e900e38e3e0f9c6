/*
 * Waits 200 ms, then saves and pushes the edge model, and copies the speed, border size and corner
 * radii of MyApp.currentEdgeModel onto the seek bars.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import com.jalnetor.edgealwaysdisplayproject.MyApp
import kotlinx.coroutines.delay

suspend fun syncJalneTorSettings(activity: AddEdgeLightningActivity) {
    delay(200L)
    activity.saveAndPushModel()
    // The bars are set only when binding is non-null; updateAnimationBackgrounds runs either way.
    activity.binding?.let { binding ->
        binding.speedBar.setProgress(MyApp.currentEdgeModel.speed)
        binding.borderSizeBar.setProgress(MyApp.currentEdgeModel.getBORDER_SIZE())
        binding.topRadiusBar.setProgress(MyApp.currentEdgeModel.getBORDER_TOP_RADIUS())
        binding.bottomRadiusBar.setProgress(MyApp.currentEdgeModel.getBORDER_BOTTOM_RADIUS())
    }
    activity.updateAnimationBackgrounds()
}

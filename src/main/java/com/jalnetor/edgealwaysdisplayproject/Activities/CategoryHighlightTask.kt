/*
 * Waits half a second, then saves and refreshes the detail screen, resets every tab's style and
 * highlights the tab whose index equals the current model's shown category with the selected
 * border and white text. It finally moves the gap seek bar to the model's gap. A category outside
 * 0 to 3 leaves all tabs in their reset style.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.widget.TextView
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import kotlinx.coroutines.delay

suspend fun highlightCategory(activity: DetailEmojisActivity) {
    // delay suspends rather than blocks, so the view updates below run on whatever dispatcher the
    // caller launched this on.
    delay(500)
    activity.saveAndRefresh()
    // Runs before the highlight so that only the tab picked below keeps the selected look.
    activity.resetTabStyles()
    when (MyApp.currentEdgeModel.getShowCategory()) {
        0 -> {
            activity.firstTab?.background = ViewUtils.getDrawableSafe(activity, R.drawable.tab_selected_border)
            (activity.firstTab as TextView?)?.setTextColor(
                activity.getColor(
                    R.color.white
                )
            )
        }
        1 -> {
            activity.secondTab?.background = ViewUtils.getDrawableSafe(activity, R.drawable.tab_selected_border)
            (activity.secondTab as TextView?)?.setTextColor(
                activity.getColor(
                    R.color.white
                )
            )
        }
        2 -> {
            activity.thirdTab?.background = ViewUtils.getDrawableSafe(activity, R.drawable.tab_selected_border)
            (activity.thirdTab as TextView?)?.setTextColor(
                activity.getColor(
                    R.color.white
                )
            )
        }
        3 -> {
            activity.fourthTab?.background = ViewUtils.getDrawableSafe(activity, R.drawable.tab_selected_border)
            (activity.fourthTab as TextView?)?.setTextColor(
                activity.getColor(
                    R.color.white
                )
            )
        }
    }
    // The seek bar is synced on every call, whichever tab was chosen.
    activity.gapSeekBar?.progress = MyApp.currentEdgeModel.getGap()
}

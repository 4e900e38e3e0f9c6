package com.jalnetor.edgealwaysdisplayproject.Activities

import kotlinx.coroutines.delay

// Refreshes the apply button after a short delay
private suspend fun refreshAfterDelay(activity: SetApplyEditWallpaperActivity) {
    // delay suspends without blocking, and cancelling the scope during it skips the refresh.
    delay(1000L)
    activity.updateApplyButton()
}

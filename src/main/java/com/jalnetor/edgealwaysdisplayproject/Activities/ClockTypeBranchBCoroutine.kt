package com.jalnetor.edgealwaysdisplayproject.Activities

/**
 * Loads the digital clock faces.
 */
private suspend fun loadDigitalClockBranch(activity: ClockDetailActivity) {
    // This always loads digital faces, whatever the current clock type.
    activity.loadDigitalClocks()
}

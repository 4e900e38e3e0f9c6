package com.jalnetor.edgealwaysdisplayproject.Activities

/**
 * Loads the analog clock faces.
 */
private suspend fun loadAnalogClockBranch(activity: ClockDetailActivity) {
    // This always loads analog faces, whatever the current clock type.
    activity.loadAnalogClocks()
}

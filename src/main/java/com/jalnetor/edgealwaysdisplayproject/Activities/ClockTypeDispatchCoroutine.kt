/*
 * Reads the clock type of MyApp.currentAodModel and calls the matching ClockDetailActivity loader,
 * so callers get the faces for that type without branching themselves.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType

/**
 * Loads the clock faces for the current clock type.
 */
suspend fun dispatchClockType(activity: ClockDetailActivity) {
    val type = MyApp.currentAodModel.clockType
    // With a null type, or a type that no branch names, no loader runs and nothing changes.
    if (type != null) {
        when (type) {
            ClockType.Digital -> activity.loadDigitalClocks()
            ClockType.Analog -> activity.loadAnalogClocks()
            ClockType.Edge -> activity.loadEdgeClocks()
            ClockType.Picture -> activity.loadPictureClocks()
            ClockType.Hybrid -> activity.loadHybridClocks()
            ClockType.WriteText -> activity.loadWriteTextClocks()
            else -> {
            }
        }
    }
}

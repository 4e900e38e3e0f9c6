package com.jalnetor.edgealwaysdisplayproject.Activities

import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType

/**
 * Loads the clock faces for the current clock type.
 */
private suspend fun dispatchClockType(activity: ClockDetailActivity) {
    // A null type, or any type not listed below, loads no clock faces at all.
    val type = MyApp.currentAodModel.clockType
    if (type != null) {
        when (type) {
            ClockType.DIGITAL -> activity.loadDigitalClocks()
            ClockType.ANALOG -> activity.loadAnalogClocks()
            ClockType.EDGE -> activity.loadEdgeClocks()
            ClockType.PICTURE -> activity.loadPictureClocks()
            ClockType.HYBRID -> activity.loadHybridClocks()
            ClockType.WRITE_TEXT -> activity.loadWriteTextClocks()
            else -> {
            }
        }
    }
}

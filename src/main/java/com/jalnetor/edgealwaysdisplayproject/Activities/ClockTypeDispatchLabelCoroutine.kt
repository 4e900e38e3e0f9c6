/*
 * Keeps the title and the face list in step: each ClockType branch writes its own string resource
 * into titleText, then calls the loader for that same type. Types without a branch change neither.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType

/**
 * Sets the title for the current clock type and loads its clock faces.
 */
private suspend fun dispatchClockTypeLabel(activity: ClockDetailActivity) {
    // A null type leaves both the title and the faces untouched, because let runs only on a
    // non-null value.
    val clockType = MyApp.currentAodModel.getClockType()
    clockType?.let {
        when (it) {
            ClockType.Digital -> {
                // titleText is nullable; when it is null, the title is skipped but the loader
                // below still runs.
                activity.titleText?.setText(R.string.digitallll_face)
                activity.loadDigitalClocks()
            }
            ClockType.Analog -> {
                activity.titleText?.setText(R.string.analog_face)
                activity.loadAnalogClocks()
            }
            ClockType.Edge -> {
                activity.titleText?.setText(R.string.eclock_face)
                activity.loadEdgeClocks()
            }
            ClockType.Hybrid -> {
                activity.titleText?.setText(R.string.hybdchock_face)
                activity.loadHybridClocks()
            }
            ClockType.Picture -> {
                activity.titleText?.setText(R.string.picture_face)
                activity.loadPictureClocks()
            }
            ClockType.WriteText -> {
                activity.titleText?.setText(R.string.text_custom)
                activity.loadWriteTextClocks()
            }
            else -> {
            }
        }
    }
}

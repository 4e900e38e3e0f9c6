/*
 * Suspends until loadImages has queried images and refreshed the picker.
 */
package app.gallery

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity

suspend fun IPickerMultipleActivity.startLoadImages() {
    loadImages()
}

/*
 * Covers FeedbackActivity: attaching images, checking the message, sending it by e-mail and the
 * storage-permission step. pickImages grants the permission, taps the pick button, checks that the
 * multi-image picker was launched for a result, and answers it with "selectedMedia" entries. A
 * valid message plus the picked images goes out as one ACTION_SEND_MULTIPLE intent, and the
 * activity finishes. An empty or too-short message gets an error on the input and sends nothing.
 * The pick buttons disable themselves on a tap and come back after a second.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feedback: a message with picked images goes out as one e-mail intent; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class SettingsFeedbackTest {
    /**
     * The message is long enough to pass the length check that "too short" fails below.
     */
    private val message = "The edge lighting is lovely but the notch shape could fit better."

    /** Taps "add images" and answers the picker with [uris], as the multi-image picker does. */
    private fun pickImages(activity: FeedbackActivity, vararg uris: String) {
        // The permission is granted first, so the tap goes straight to the picker instead of
        // asking.
        shadowOf(activity).grantPermissions(activity.storagePermission)
        activity.getBinding().pickImagesButton.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(
            "com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity",
            picker.intent.component!!.className
        )
        // Each entry joins a URI with a name, a size and a MIME type, separated by commas, as
        // built here.
        val result = Intent().putStringArrayListExtra("selectedMedia", ArrayList(uris.map { "$it,photo.jpg,1024,image/jpeg" }))
        // receiveResult delivers RESULT_OK for the intent the picker was started with, as a real
        // picker's return would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun messageWithPickedImagesIsSentByEmail() {
        val activity = open(FeedbackActivity::class.java)
        pickImages(activity, "content://media/external/images/media/7", "content://media/external/images/media/9")
        // Two entries in the result give two thumbnails.
        assertEquals(2, activity.getBinding().imagesRecycler.adapter!!.itemCount)

        activity.getBinding().messageInput.setText(message)
        activity.getBinding().sendButton.performClick()

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals("feedback@edgeapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Only the end of the body is checked: "Message:", a newline, then the typed text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Message:\n$message"))
        @Suppress("DEPRECATION")
        val images = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The attachments keep the order in which the images were picked.
        assertEquals(listOf("content://media/external/images/media/7", "content://media/external/images/media/9"), images.map { it.toString() })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyOrShortMessagesAreRefused() {
        val activity = open(FeedbackActivity::class.java)
        val input = activity.getBinding().messageInput
        // The send button is enabled before each tap, so the click reaches its handler whatever
        // state the step before left it in.
        activity.getBinding().sendButton.isEnabled = true
        activity.getBinding().sendButton.performClick()
        // An empty message sets the "write some" error.
        assertEquals(activity.getString(R.string.writeSomeTxt), input.error.toString())
        input.setText("too short")
        activity.getBinding().sendButton.isEnabled = true
        activity.getBinding().sendButton.performClick()
        // A short message sets the "write more" error.
        assertEquals(activity.getString(R.string.writeMoreTxt), input.error.toString())
        // Neither refusal starts an intent or closes the screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun removingAThumbnailDropsTheAttachment() {
        val activity = open(FeedbackActivity::class.java)
        pickImages(activity, "content://media/external/images/media/7", "content://media/external/images/media/9")
        val list = activity.getBinding().imagesRecycler
        // The list is laid out so the row's holder exists before its remove button is tapped.
        SettingsTestKit.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.remove_button).performClick()
        // Removing row 0 drops the first URI and keeps the second.
        assertEquals(listOf("content://media/external/images/media/9"), activity.imageUris.map { it.toString() })
    }

    @Test
    fun theButtonsItDisablesComeBackOn() {
        val activity = open(FeedbackActivity::class.java)
        shadowOf(activity).grantPermissions(activity.storagePermission)
        val addIcon = activity.getBinding().addImageView
        val pickButton = activity.getBinding().pickImagesButton
        addIcon.performClick()
        pickButton.performClick()
        // Both the add icon and the pick button are disabled right after their taps.
        assertFalse(addIcon.isEnabled)
        assertFalse(pickButton.isEnabled)
        // The buttons are back on once the main looper has run through 1000 ms.
        SettingsTestKit.idle(1000)
        assertTrue(addIcon.isEnabled)
        assertTrue(pickButton.isEnabled)
    }

    @Test
    fun withoutStoragePermissionItAsksFirst() {
        val activity = open(FeedbackActivity::class.java)
        shadowOf(activity).denyPermissions(activity.storagePermission)
        activity.getBinding().pickImagesButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // With the permission denied, the tap requests exactly the storage permission.
        assertEquals(activity.storagePermission, request.requestedPermissions.single())
    }
}

/*
 * Shows a delete-confirmation AlertDialog. Yes dismisses it and then calls onConfirm; No or any
 * other dismissal runs nothing.
 */
package com.jalnetor.edgealwaysdisplayproject.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.jalnetor.edgealwaysdisplayproject.R

/**
 * Yes/no dialog; onConfirm runs only when the user confirms.
 */
fun showCustomConfirmationDialog(activity: Activity, onConfirm: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.wall_confirm_delete)
        .setPositiveButton(R.string.wall_yes) { dialog, _ ->
            dialog.dismiss()
            // Runs after dismiss, so the dialog is already closing if onConfirm finishes the
            // activity.
            onConfirm()
        }
        .setNegativeButton(R.string.wall_no) { dialog, _ -> dialog.dismiss() }
        .show()
}

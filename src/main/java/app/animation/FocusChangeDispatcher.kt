package app.animation

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.custom.colorpicker.ColorPickerActivity
import com.custom.colorpicker.MyActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.FeedbackActivity
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils

/**
 * One listener serves several screens chosen by kind. target must match the type cast in that
 * branch.
 */
class FocusChangeDispatcher(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val delegate = target as ColorScrollRunnable
                delegate.animateIcon(delegate.shouldShowIcon())
            }
            1 -> {
                val observer = target as ViewStateHandler
                observer.editTextHasFocus = hasFocus
                observer.refreshIconState()
                // Losing focus also unchecks the icon and clears popupDirty.
                if (!hasFocus) {
                    observer.setIconChecked(false)
                    observer.popupDirty = false
                }
            }
            2 -> {
                // Kinds 2 and 3 read focus from view itself, so view must be non-null there.
                val viewHasFocus = view!!.hasFocus()
                val colorPickerActivity = target as ColorPickerActivity
                if (viewHasFocus) {
                    colorPickerActivity.binding.applyButton.alpha = 1.0f
                    colorPickerActivity.binding.applyButton.isClickable = true
                    colorPickerActivity.binding.applyButton.text = colorPickerActivity.applyLabel
                } else {
                    // While unfocused, the apply button is dimmed, not clickable and shows the
                    // applied label, and the keyboard is hidden.
                    colorPickerActivity.binding.applyButton.alpha = 0.5f
                    colorPickerActivity.binding.applyButton.isClickable = false
                    colorPickerActivity.binding.applyButton.text = colorPickerActivity.appliedLabel
                    val inputMethodManager = colorPickerActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            3 -> {
                val myActivity = target as MyActivity
                if (view!!.hasFocus()) {
                    myActivity.binding.actionButton.visibility = View.VISIBLE
                } else {
                    myActivity.binding.actionButton.visibility = View.GONE
                    val inputMethodManager2 = myActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager2.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            else -> {
                val activity: BaseActivity = target as FeedbackActivity
                if (hasFocus) {
                    // Receives isInitialized before it is cleared, so later focus gains pass false
                    // until it is set again.
                    ViewUtils.handleFocus(activity.isInitialized)
                    activity.isInitialized = false
                }
            }
        }
    }
}

package app.animation

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.custom.colorpicker.ColorPickerActivity
// import com.custom.colorpicker.MyActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils

/**
 * One listener serves several screens chosen by kind. target must match the type cast in that
 * branch.
 */
class FocusChangeDispatcher(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            /* Kinds 0 and 1 are Material end-icon internals (README); nothing builds them.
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
            */
            2 -> {
                // Kinds 2 and 3 read focus from view itself, so view must be non-null there.
                val viewHasFocus = view!!.hasFocus()
                val colorPickerActivity = target as ColorPickerActivity
                if (viewHasFocus) {
                    colorPickerActivity.binding.appliedButton.alpha = 1.0f
                    colorPickerActivity.binding.appliedButton.isClickable = true
                    colorPickerActivity.binding.appliedButton.text = colorPickerActivity.applyLabel
                } else {
                    // While unfocused, the hex-apply button is dimmed, not clickable and shows the
                    // applied label, and the keyboard is hidden.
                    colorPickerActivity.binding.appliedButton.alpha = 0.5f
                    colorPickerActivity.binding.appliedButton.isClickable = false
                    colorPickerActivity.binding.appliedButton.text = colorPickerActivity.appliedLabel
                    val inputMethodManager = colorPickerActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            /* MyActivity is out of the build (README).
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
            */
            else -> {
                val activity: BaseActivity = target as FeedbackActivity
                if (hasFocus) {
                    // Receives isInitialized before it is cleared, so later focus gains pass false
                    // until it is set again.
                    ViewUtils.logButtonClick(activity.isInitialized)
                    activity.isInitialized = false
                }
            }
        }
    }
}

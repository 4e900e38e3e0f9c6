package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.gradient.GradientFragment

/**
 * GradientFragment's hex field focus: focused, the hex-apply button is live; unfocused, it is
 * dimmed and the keyboard hidden. kind only tells instances apart.
 */
class FocusListener(val fragment: GradientFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val hexButton = fragment.binding.hex as View
        hexButton.alpha = if (hasFocus) 1.0f else 0.5f
        hexButton.isClickable = hasFocus
        if (!hasFocus) {
            val inputMethodManager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

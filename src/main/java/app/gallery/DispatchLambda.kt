/*
 * Maps an integer index to one of several zero-argument actions on a target object. Each case
 * first casts the target to the type it expects. It then either builds and returns a value (a view
 * binding, a rounded drawable, a charging model) or changes screen state and returns Unit. Nothing
 * checks that the index and the target type go together before the cast.
 */
package app.gallery

import android.view.View
import app.ads.AppOpenAdManager
import app.background.EdgeBorderView2
import app.drawable.RoundedDrawable
import app.colorpicker.AdapterRefreshRunnable
// import app.colorpicker.SelectedColorsRefresher
import app.databinding.FeedbackBinding
import app.databinding.IPickerMultipleBinding
import app.databinding.OverlayTransparentBinding
import app.gradient.GradientFragment
import app.gradient.ScrollRunnable
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import com.custom.colorpicker.ColorPickerActivity
// import com.custom.colorpicker.MyActivity
import app.colorpicker.ui.SwatchAdapter
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.HomeBackCallback
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.OverlayTransparentActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.utils.loadChargingModel

// Several lazy initializers and callbacks sharing one class; caseIndex selects which one runs.
class DispatchLambda(private val target: Any, private val caseIndex: Int) : () -> Any? {
    /**
     * Every `as` cast throws ClassCastException when the target does not fit the case, so a
     * mismatched index and target fail when invoked, not when constructed.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The binding is inflated from the activity's own layoutInflater and returned
                // without a parent view.
                val activity = target as IPickerMultipleActivity
                val binding = IPickerMultipleBinding.inflate(activity.layoutInflater)
                return binding
            }
            1 -> {
                val adapter = target as MediaAdapter
                // The adapter's context must be the home activity; any other host makes this cast
                // throw.
                val activity = adapter.context as EdgeHomeActivity
                // Only the ad request is made here, with a HomeBackCallback for the same activity
                // and index 0 passed along to the ad manager.
                activity.adManager.showInterstitialAd(activity, HomeBackCallback(activity, 0))
                return Unit
            }
            2 -> {
                val drawable = (target as EdgeBorderView2).wallpaperDrawable
                // A null wallpaper drawable yields null rather than a wrapper, so the result can
                // be null.
                return drawable?.let { RoundedDrawable(it) }
            }
            3 -> {
                val serviceMain = target as WallpaperServiceMain
                val x = loadChargingModel(serviceMain)
                return x
            }
            4 -> {
                val activity = target as ColorPickerActivity
                // The default color is appended, so it becomes the last entry and, once
                // selectedIndex is set below, the selected one.
                activity.colorList.add(activity.defaultColor)
                activity.binding.modeTitle.setText(activity.gradientLabel)
                // The options row appears only in solid mode; otherwise GONE removes it from
                // layout.
                activity.binding.colorOptionsLayout.visibility = if (activity.isSolidMode) View.VISIBLE else View.GONE
                activity.binding.selectedColorsRecycler.scrollToPosition(activity.colorList.size)
                ColorPickerActivity.applyGradientPreview(activity, activity.colorList)
                // Points at the color just appended: a list grown from 2 to 3 entries gives
                // selectedIndex 2, and the picker is seeded with that color.
                activity.selectedIndex = activity.colorList.size - 1
                ColorPickerFragment.colorPickerView.setInitialColor(activity.colorList[activity.selectedIndex])
                // Masking with 0xFFFFFF drops the alpha byte so the hex has six digits, e.g.
                // 0xFF3366CC gives "#3366CC". Any exception, such as the adapter not being a
                // SwatchAdapter, is swallowed, so the steps after it still run.
                try {
                    (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(String.format("#%06X", 0xFFFFFF and activity.defaultColor))
                } catch (ignored: Exception) {
                }
                // The list adapter receives the whole list together with the new index, so its
                // highlight matches selectedIndex.
                activity.selectedColorsListAdapter.setSelectedColors(activity.colorList, activity.selectedIndex)
                // Posting defers the refresh to a later pass of the main thread's message queue,
                // after the updates above.
                activity.binding.selectedColorsRecycler.post(
                    AdapterRefreshRunnable(
                        activity,
                        3
                    )
                )
                return Unit
            }
            /* MyActivity is out of the build (README).
            5 -> {
                val activity = target as MyActivity
                activity.selectedColors.add(activity.currentColor)
                // Unlike case 4, the title is the fixed "Gradient" and the options row is always
                // shown.
                activity.binding.modeTitle.setText("Gradient")
                activity.binding.colorOptionsLayout.visibility = View.VISIBLE
                activity.binding.selectedColorsRecycler.c0(activity.selectedColors.size)
                activity.showGradient(activity.selectedColors)
                // This indexes the color added above, which is the last entry.
                activity.selectedIndex = activity.selectedColors.size - 1
                ColorPickerFragment.colorPickerView.setInitialColor(activity.selectedColors[activity.selectedIndex])
                try {
                    (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(String.format("#%06X", 0xFFFFFF and activity.currentColor))
                } catch (ignored: Exception) {
                }
                activity.selectedColorsListAdapter.setSelectedColors(activity.selectedColors, activity.selectedIndex)
                activity.binding.selectedColorsRecycler.post(
                    SelectedColorsRefresher(
                        activity,
                        2
                    )
                )
                return Unit
            }
            */
            6 -> {
                val activity = target as GradientFragment
                // Same sequence as case 4, except the title is the fixed "Gradient" and the
                // options row follows the fragment's visible flag.
                activity.gradientColors.add(activity.color)
                activity.binding.modeTitle.setText("Gradient")
                activity.binding.colorOptionsLayout.visibility = if (activity.visible) View.VISIBLE else View.GONE
                activity.binding.selectedColorsRecycler.scrollToPosition(activity.gradientColors.size)
                activity.showGradient(activity.gradientColors)
                // Again selects the appended color: 5 colors give index 4.
                activity.selectedIndex = activity.gradientColors.size - 1
                ColorPickerFragment.colorPickerView.setInitialColor(activity.gradientColors[activity.selectedIndex])
                try {
                    (ColorsFragment.colorsRecyclerView.adapter as SwatchAdapter).selectByHex(String.format("#%06X", 0xFFFFFF and activity.color))
                } catch (ignored: Exception) {
                }
                activity.selectedColorsListAdapter.setSelectedColors(activity.gradientColors, activity.selectedIndex)
                // ScrollRunnable with index 1 is posted, so it runs after the list update above.
                activity.binding.selectedColorsRecycler.post(
                    ScrollRunnable(
                        activity,
                        1
                    )
                )
                return Unit
            }
            7 -> {
                val application = target as MyApp
                // The ad manager is created only when none exists, so later invocations keep the
                // first instance, which is held in a static field on MyApp.
                if (MyApp.activityTracker == null) {
                    MyApp.activityTracker = AppOpenAdManager(application)
                }
                return Unit
            }
            8 -> {
                val activity = target as OverlayTransparentActivity
                val binding = OverlayTransparentBinding.inflate(activity.layoutInflater)
                return binding
            }
            else -> {
                // Every index not matched above, including 5, anything above 8 and any negative
                // value, lands here and expects a FeedbackActivity target.
                val activity = target as FeedbackActivity
                val binding = FeedbackBinding.inflate(activity.layoutInflater)
                return binding
            }
        }
    }
}

/*
 * Supplies onboarding pages to a ViewPager. The page count and each page's layout resource both
 * come from activity.adHelper.value, read as an IntArray. Every inflated page gets a border
 * preview built from the first saved edge model. Pages are added in instantiateItem and removed in
 * destroyItem, with the page view itself serving as the key.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import app.background.EdgeBorderView2
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeData

class OnBoardingPagerAdapter(private val activity: OnBoardingActivity) : PagerAdapter() {
    /**
     * The cast throws ClassCastException if adHelper.value is not an IntArray.
     */
    override fun getCount(): Int = (
            activity.adHelper.value as IntArray
            ).size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            (activity.adHelper.value as IntArray)[position],
            container, false
        )
        container.addView(view)

        val borderLayout = view.findViewById<FrameLayout>(R.id.edgeBorder)
        val model: EdgeModel = loadEdgeData(activity)[0]
        model.setPreview(true)
        // These fixed values replace the model's saved radii and border size, so every page shows
        // the same preview shape.
        model.setBORDER_TOP_RADIUS(100)
        model.setBORDER_BOTTOM_RADIUS(100)
        model.setBORDER_SIZE(5)

        borderLayout.addView(
            EdgeBorderView2(activity, model, true)
        )

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

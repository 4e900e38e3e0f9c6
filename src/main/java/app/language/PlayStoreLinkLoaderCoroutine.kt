package app.language

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity
import h4.ClockTypeSwitchMapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PlayStoreLinkLoaderCoroutine {

    /**
     * Fetches this app's store page by package name and posts each matched element to the screen,
     * switching to the main thread once per element.
     */
    suspend fun playStoreLinkLoader(activity: AboutAppActivity) {
        try {
            val request = ClockTypeSwitchMapHolder
                .d("https://play.google.com/store/apps/details?id=" + activity.packageName)
            val page = request.b()
            H3.b_2.A("xg1aie")
            val filter = L6.f_2("xg1aie", 2, false)
            val result = L6.d_2()
            // Walk the page and gather the matching elements into result
            C5.y_2.F(B.c_2(page, result, filter, 9), page)
            val iterator = result.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                withContext(Dispatchers.Main) {
                    AboutAppVersionText.run_(activity, item)
                }
            }
        } catch (e: Exception) {
            // Any network or parsing failure is only printed, and nothing on screen changes.
            e.printStackTrace()
        }
    }

}

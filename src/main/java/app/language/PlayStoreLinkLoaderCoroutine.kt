/*
 * Fetches this app's own Play Store details page with Jsoup and collects every element with CSS
 * class xg1aie. Each element is passed, in document order, to AboutAppVersionText.run_ on the main
 * thread. When no element matches, run_ is never called.
 */
package app.language

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

object PlayStoreLinkLoaderCoroutine {

    suspend fun playStoreLinkLoader(activity: AboutAppActivity) {
        try {
            val request = Jsoup
                .connect("https://play.google.com/store/apps/details?id=" + activity.packageName)
            // get() performs a blocking network fetch on the caller's dispatcher.
            val page = request.get()
            // Gather the elements with CSS class xg1aie
            val result = page.getElementsByClass("xg1aie")
            val iterator = result.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                withContext(Dispatchers.Main) {
                    AboutAppVersionText.run_(activity, item)
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failed fetch, ends processing and is only printed, never
            // rethrown.
            e.printStackTrace()
        }
    }

}

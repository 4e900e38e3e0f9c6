/*
 * Requests an app-open ad by running LoadAppOpenAdCoroutine for manager on the IO dispatcher,
 * unless AppOpenAdManager.TAG contains "//", manager already holds one, or ads are disabled;
 * failures are only printed.
 */
package app.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdPreloader(private val manager: AppOpenAdManager) {

    suspend fun preload() {
        if (AppOpenAdManager.TAG != "" && AppOpenAdManager.TAG.contains("//", false)) return

        if (manager.appOpenAd != null) return
        if (!AdManager.adsEnabled) return

        withContext(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                try {
                    LoadAppOpenAdCoroutine(manager, null).invoke(this, null)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}

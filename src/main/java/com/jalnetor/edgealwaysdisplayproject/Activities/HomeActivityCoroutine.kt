/*
 * Switches to the main dispatcher and there invokes a new EdgeHomeShortcutsJob built from the
 * given activity, passing the current coroutine scope.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EdgeHomeActivity.homeActivityCoroutine(wContext:EdgeHomeActivity) {
    withContext(Dispatchers.Main) {
        com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeShortcutsJob(wContext, null).invoke(this, null)
    }
}

package app.firebase.session

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

/** Logs a failed read of the stored session data and emits empty preferences instead. */
suspend fun FlowCollector<Preferences>.logSessionReadError(exception: Throwable) {
    Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)
    // Emitting empty preferences lets collection continue with no session id instead of failing.
    emit(emptyPreferences())
}

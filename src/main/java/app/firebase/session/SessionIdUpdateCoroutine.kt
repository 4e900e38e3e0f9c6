package app.firebase.session

import android.util.Log
import androidx.datastore.preferences.core.edit
import java.io.IOException

/** Stores the given session id; I/O failures are logged. */
suspend fun SessionRepository.updateSessionId(sessionId: String) {
    try {
        context.dataStore.edit { preferences -> preferences[SessionKeys.SESSION_ID] = sessionId }
    } catch (e: IOException) {
        Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
    }
}

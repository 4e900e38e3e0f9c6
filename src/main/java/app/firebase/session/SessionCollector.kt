package app.firebase.session

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 maps stored preferences to session data; any other kind forwards values
 * and records a failure thrown downstream before rethrowing it.
 */
class SessionCollector(
    val downstream: FlowCollector<Any?>,
    val captured: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    suspend override fun emit(value: Any?) {
        when(kind) {
            0 -> {
                val preferences = value as Preferences
                preferences.run {
                    // A missing id yields a SessionDataUpdate holding null.
                    val sessionId = get(SessionKeys.SESSION_ID) as String?
                    val sessionDataUpdate=  SessionDataUpdate(sessionId)
                    downstream.emit(sessionDataUpdate)
                }
            }

            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    (captured as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
        }
    }
}

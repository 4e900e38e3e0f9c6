/*
 * Runs a suspend function with a receiver as a restricted continuation with no context of its own.
 * The first invokeSuspend calls the function, a resume after it suspends hands back the result,
 * and a third call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverSuspendRunner(completion: Continuation<*>,
                                 val function: suspend Any?.() -> Any?,
                                 val receiver: Any?
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure handed in before the function has started.
                result.getOrThrow()
                return (function as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}

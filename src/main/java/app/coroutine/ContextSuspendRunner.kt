/*
 * Runs a suspend lambda with a receiver as a two-step state machine tied to the given completion
 * and context. The first invokeSuspend starts the block, a resume after it suspends returns the
 * result, and any later call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextSuspendRunner(
    completion: Continuation<*>,
    context: CoroutineContext?,
    val block: suspend  Any?.() -> Any?,
    val receiver: Any?
) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * 0 means not started, 1 means the block is running and 2 means done.
     */
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed".toString())

        }
    }
}

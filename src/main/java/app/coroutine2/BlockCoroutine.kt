/*
 * Runs a two-argument block as a suspend lambda body with a fixed receiver. invoke builds a fresh
 * instance through create and starts it at once, and invokeSuspend then runs a two-state machine.
 * The label records whether block has already been called, so a later resume returns the resumed
 * value instead of calling block again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend lambda that calls block once with the captured receiver and returns its result.
internal class BlockCoroutine(
    completion: Continuation<Any?>,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * State of the machine: 0 before block runs and 1 once it has been called.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Carries block and receiver into a new instance bound to completion; the value argument
        // is ignored.
        return BlockCoroutine(completion as Continuation<Any?>, block, receiver) as Continuation<Unit>
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The scope p1 only passes through create and never reaches block.
        return (create(p1, p2) as BlockCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed in before block starts.
                result.getOrThrow()
                // Set before calling block so that a resume after suspension lands in state 1.
                label = 1
                val res = block.invoke(receiver, this)
                if (res === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return res
            }
            // Resumed after block suspended: the resumed value or exception becomes this
            // coroutine's result.
            1 -> return result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}

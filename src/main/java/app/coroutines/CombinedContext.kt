/*
 * Holds a coroutine context as a left-leaning chain: each node keeps its newest element plus
 * everything added earlier on its left, ending in a bare element. Lookups walk from newest to
 * oldest; minusKey rebuilds only the nodes it must; plus removes any element sharing a key before
 * prepending, so keys stay unique.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val element: Element, val left: CoroutineContext) : CoroutineContext, Serializable {
    /**
     * The left side is folded first, so elements are visited oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: Key<E>): E? {
        var combined = this
        while (true) {
            val found = combined.element[key]
            if (found != null) return found
            val next = combined.left
            if (next !is CombinedContext) return next[key]
            combined = next
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal sizes plus every element of this context found in the other make them equal
        // regardless of order.
        return other.size() == size() && containsAll(other)
    }

    private fun size(): Int {
        // Starts at 2 for this element and the final non-combined left; each further combined node
        // adds one.
        var result = 2
        var cur = left
        while (true) {
            if (cur !is CombinedContext) return result
            result++
            cur = cur.left
        }
    }

    // Every element of this context must be present, equal, in the other one.
    private fun containsAll(other: CombinedContext): Boolean {
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) {
                return false
            }
            val next = cur.left
            if (next !is CombinedContext) {
                // The chain ends in a single element rather than an empty context, because plus
                // and minusKey collapse empty remainders.
                next as Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    /**
     * Summing hashes is order-independent, matching equals.
     */
    public override fun hashCode(): Int = element.hashCode() + left.hashCode()

    public override fun minusKey(key: Key<*>): CoroutineContext {
        // Key found here, so dropping it leaves exactly the left side.
        element[key]?.let {
            return left;
        }
        val minusElement = left.minusKey(key);
        return when {
            // Nothing removed on the left, so this node is reused as is.
            minusElement === left -> this;
            // Left became empty, so collapse to the bare element instead of pairing it with an
            // empty context.
            minusElement === EmptyCoroutineContext -> element;
            else -> CombinedContext(element, minusElement)
        }
    }

    public override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key);
            // The new element goes at the head, so lookups find it first.
            if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
        }

    public override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        } + "]";
}

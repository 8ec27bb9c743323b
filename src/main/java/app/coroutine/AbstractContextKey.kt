package app.coroutine

import app.coroutine.CoroutineContext.Element
import app.coroutine.CoroutineContext.Key

abstract class AbstractContextKey<B : Element, E : B>(
    /**
     * The key for the element in this set whose type is less specific than the element of this key.
     */
    baseKey: Key<B>,
    /**
     * Casts an element to [E].
     */
    private val safeCast: (element: Element) -> E?
) : Key<E> {
    /**
     * Walks the chain of AbstractContextKey bases to its root. If C is based on B and B on A,
     * topmostKey of C is A, so isSubKey(B) is false.
     */
    private val topmostKey: Key<*> = (baseKey as? AbstractContextKey<*, *>)?.topmostKey ?: baseKey

    /**
     * Checks if [key] is a key of this element set, that is the [key] object belongs to this set
     */
    public fun isSubKey(key: Key<*>): Boolean = key === this || topmostKey === key

    /**
     * Tries to cast the given [element] to the element of this element set.
     */
    public fun tryCast(element: Element): E? = safeCast(element)
}

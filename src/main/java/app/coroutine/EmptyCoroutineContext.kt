/*
 * Acts as the context with no elements: fold returns the initial value, get yields null, minusKey
 * returns itself, and plus returns the other context unchanged.
 */
package app.coroutine

import app.coroutine.CoroutineContext.Element
import app.coroutine.CoroutineContext.Key
import java.io.Serializable

/**
 * An empty coroutine context.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Deserialization resolves to the singleton, so identity checks such as ===
     * EmptyCoroutineContext keep working.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    public override operator fun <E : Element> get(key: Key<E>): E? = null
    public override fun minusKey(key: Key<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override operator fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun toString(): String = "EmptyCoroutineContext"
}

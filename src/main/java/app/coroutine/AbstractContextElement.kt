package app.coroutine

import app.coroutine.CoroutineContext.Element
import app.coroutine.CoroutineContext.Key

/**
 * Base for single elements: every operation delegates to ElementFunctions, so the element acts as
 * a one-entry context under key.
 */
abstract class AbstractContextElement(
        /**
         * A key of this coroutine context element for distinguishing it from the other elements in the context.
         */
        public override val key: Key<*>
) : Element {
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            Element.ElementFunctions.fold(this, initial, operation)

    public override operator fun <E : Element> get(key: Key<E>): E? = Element.ElementFunctions.get(this, key)

    public override fun minusKey(key: Key<*>): CoroutineContext = Element.ElementFunctions.minusKey(this, key)

    public override operator fun plus(context: CoroutineContext): CoroutineContext =
            Element.ElementFunctions.plus(this, context)
}

package app.coroutine

interface CoroutineContext {
    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    public interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    public interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        public val key: Key<*>

        public override operator fun <E : Element> get(key: Key<E>): E?

        @Suppress("UNCHECKED_CAST")
        public object ElementFunctions {
            public fun <R> fold(element: Element, initial: R, operation: (R, Element) -> R): R =
                    operation(initial, element)

            // Keys are compared with ==, and the element matches only its own key.
            public fun <E : Element> get(element: Element, key: Key<E>): E? =
                    @Suppress("UNCHECKED_CAST")
                    if (element.key == key) element as E else null

            // Removing the element's own key leaves the empty context; any other key leaves the
            // element unchanged.
            public fun minusKey(element: Element, key: Key<*>): CoroutineContext =
                    if (element.key == key) EmptyCoroutineContext else element

            // Folding starts from this element, so elements of context replace any element here
            // with the same key.
            public fun plus(element: Element, context: CoroutineContext): CoroutineContext =
                    if (context === EmptyCoroutineContext) element
                    else context.fold<CoroutineContext>(element, PlusAccumulator)
        }
    }

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public operator fun plus(context: CoroutineContext): CoroutineContext

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public fun minusKey(key: Key<*>): CoroutineContext
}

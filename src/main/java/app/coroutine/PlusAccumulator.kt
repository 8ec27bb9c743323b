/*
 * Merges one element into an accumulated context while plus folds over the right-hand context. An
 * element with the same key is dropped, and a ContinuationInterceptor is kept as the right-hand
 * element of the outermost CombinedContext.
 */
package app.coroutine

import app.coroutine.CoroutineContext.Element

internal object PlusAccumulator : Function2<CoroutineContext, Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        // When the replaced key was the only entry, the new element alone is the result; for
        // example, A plus a new A gives just the new A.
        if (removed === EmptyCoroutineContext) return element
        // make sure interceptor is always last in the context
        val interceptor = removed[ContinuationInterceptor]
        return if (interceptor == null) CombinedContext(
                removed,
                element
        ) else {
            // Takes the interceptor out and appends it again after element; if nothing else
            // remains, the result is just element then interceptor.
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyCoroutineContext) CombinedContext(
                    element,
                    interceptor
            ) else CombinedContext(
                    CombinedContext(
                            left,
                            element
                    ), interceptor)
        }
    }
}

/*
 * Starts a suspend lambda that takes a receiver without going through a dispatcher, and gets the
 * intercepted form of a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

fun <R, T> Function2<R, Continuation<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> = when {
    // Compiled suspend lambdas extend BaseContinuationImpl, so create builds their state machine
    // directly from receiver and completion.
    this is BaseContinuationImpl -> create(
        receiver,
        completion
    ) as Continuation<Unit>
    else -> {
        val context = completion.context
        // An identity check against the shared empty context picks which wrapper is built.
        if (context === EmptyCoroutineContext)
            ReceiverContinuation(completion, this, receiver)
        else
            ContextReceiverContinuation(completion, context, this, receiver)
    }
}

fun <T> Continuation<T>.intercepted(): Continuation<T> {
    // Continuations that are not ContinuationImpl come back unchanged.
    return (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
}

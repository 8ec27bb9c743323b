package app.network

import app.coroutines.intercepted
import h2.B_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends, then rethrows the exception from a task posted to the dispatcher.
suspend fun suspendAndThrow(e: Exception): Nothing = suspendCoroutineUninterceptedOrReturn { cont ->
    B_2.a().dispatch(cont.context, Runnable {
        // Resuming from the posted task, not inline, throws the exception only after the caller
        // has suspended.
        cont.intercepted().resumeWithException(e)
    })
    COROUTINE_SUSPENDED
}

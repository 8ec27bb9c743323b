package coroutine.start

import h2.m_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.internal.r_2
import kotlinx.coroutines.p_2

object CoroutineStarter {

    /**
     * Resumes [completion] with [Unit] through its interceptor.
     * On failure [caller] is resumed with the exception, which is then rethrown.
     *
     * @param completion: [Continuation] to start
     * @param caller: Continuation that called this method
     */
    fun startCoroutine(completion: Continuation<Unit>, caller: Continuation<*>) {
        // The caller is resumed with the failure before the rethrow, so it gets the exception
        // through its continuation as well as on this stack.
        try {
            f_2.b(completion.intercepted(), Unit, null)
        } catch (cause: Throwable) {
            caller.resumeWith(Result.failure(cause))
            throw cause
        }
    }

    /**
     * Creates a coroutine from [block] with [receiver] and resumes it through its interceptor.
     * On failure [completion] is resumed with the exception, which is then rethrown.
     * [onCancellation] is not used.
     */
    fun <T, R> startCoroutineCancellable(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) =
        try {
            // The coroutine takes the context of completion, and intercepted() makes its first
            // resume go through that context's interceptor instead of running in this frame.
            f_2.b(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            throw e
        }

    /**
     * Runs [block] on [receiver] at once in the calling thread and returns its result,
     * or [COROUTINE_SUSPENDED] when it suspended or still waits for children.
     * A failure of the block is rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> startCoroutineUndispatched(
        coroutine: r_2<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? = coroutine.run {
        // A synchronous throw from the block is wrapped in m_2, so it goes through the same state
        // handling as a returned value.
        try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            m_2(e)
        }.let { result ->
            if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
            else {
                // A result that did not suspend is passed to T. The state it returns decides
                // whether to wait, throw or return.
                val state = this.T(result)
                when {
                    state === p_2.b -> COROUTINE_SUSPENDED
                    state is m_2 -> throw state.a
                    else -> p_2.g(state)
                }
            }
        }
    }
}

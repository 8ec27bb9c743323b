package app.coroutine

/**
 * resumeWith carries either a value or a failure inside Result.
 */
interface Continuation<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    val context: CoroutineContext

    /**
     * Resumes the corresponding coroutine with the given [result].
     */
    fun resumeWith(result: Result<T>)
}

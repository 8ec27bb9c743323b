/*
 * The three states are: suspended, not yet decided, and already resumed.
 */
package app.coroutines

enum class CoroutineState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}

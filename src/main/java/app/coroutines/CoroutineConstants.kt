/*
 * Returns Dispatchers.Default, the shared pool for CPU-bound work, from one place callers can
 * reach.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the overview calculations run their passes on. */
object CoroutineConstants {
    fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.Default
}

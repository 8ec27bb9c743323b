/*
 * Logs uncaught coroutine exceptions under the tag "Exc"; with no message, it prints the stack
 * trace to standard error while building the log text.
 */
package app.history

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Exc", exception.localizedMessage ?: " \n${exception.printStackTrace()}")
    }
}

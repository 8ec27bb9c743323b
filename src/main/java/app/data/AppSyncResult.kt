package app.data

/**
 * Sealed base for results carried by the repositories' LiveData. Subclasses must stay in this
 * module and package.
 */
sealed class AppSyncResult
/**
 * T is erased at runtime, so observers must cast response themselves.
 */
data class OnAppSyncSuccess<T>(val response: T): AppSyncResult()

/*
 * Enumerates three coroutine states: suspended, not yet decided, and resumed.
 */
package unnamed

internal enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol

/**
 * These marker symbols are compared by identity, never by value.
 */
internal val UNDEFINED = Symbol("UNDEFINED")
/**
 * JvmField exposes this as a plain static field with no getter.
 */
@JvmField
internal val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

/**
 * Resumes this continuation with [result]. A [DispatchedContinuation] is dispatched when its dispatcher
 * requires it and is cancelled when its job is no longer active; any other continuation is resumed
 * via [resumeWith].
 */
public fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = when (this) {
    is DispatchedContinuation -> resumeCancellableWith(result, onCancellation)
    else -> resumeWith(result)
}

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A [Continuation] that can be cancelled and resumed in several ways.
 */
internal interface CancellableContinuation<in T> : Continuation<T> {
    /**
     * The tryResume forms and tryResumeWithException return a token or null. A non-null token from
     * tryResume must then be passed to completeResume to finish the resume. invokeOnCancellation
     * handlers may receive a null cause, and cancel reports its outcome as a Boolean.
     */
    override val context: CoroutineContext

    /**
     * Cancels this continuation with the given [cause].
     */
    public fun cancel(cause: Throwable?): Boolean

    /**
     * Registers a [handler] to be invoked on cancellation of this continuation.
     */
    public fun invokeOnCancellation(handler: (Throwable?) -> Unit)

    /**
     * Tries to resume this continuation with a given [value] and returns a token, or `null`.
     * [onCancellation] is passed along with the resumption.
     */
    public fun tryResume(value: T, otherOp: Any?, onCancellation: ((cause: Throwable) -> Unit)?): Any?

    /**
     * Tries to resume this continuation with a given [value] and returns a token, or `null`.
     */
    public fun tryResume(value: T, otherOp: Any? = null): Any?

    /**
     * Completes the execution of [tryResume] on its non-null result.
     */
    public fun completeResume(token: Any)

    /**
     * Tries to resume this continuation with a given [exception] and returns a token, or `null`.
     */
    public fun tryResumeWithException(exception: Throwable): Any?

    /**
     * Resumes this continuation with a given [value] without dispatching through the receiver.
     */
    public fun CoroutineDispatcher.resumeUndispatched(value: T)

    /**
     * Resumes this continuation with a given [value], with [onCancellation] called if it gets cancelled.
     */
    public fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)
}

/*
 * Cancels the wrapped future without interrupting its running thread, but only when given a
 * non-null cause; invoke just delegates to cancel.
 */
package unnamed

import java.util.concurrent.Future

internal class CancelFutureOnCancel(private val future: Future<*>) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }
    override fun toString(): String = "CancelFutureOnCancel[$future]"

    override fun cancel(cause: Throwable?) {
        // Cancel the future without interrupting its thread
        if (cause != null) future.cancel(false)
    }
}

/*
 * Forwards each element received from a channel into a flow collector until the channel closes,
 * rethrowing any close cause; the public emitAll always consumes, so the channel is cancelled when
 * forwarding ends.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T>.emitAllInternal(channel: ReceiveChannel<T>, consume: Boolean) {
    // Fails at once if the collecting coroutine is already cancelled, before any receive.
    currentCoroutineContext().ensureActive()
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                // A close with a cause rethrows it, while a normal close just ends the loop.
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // A failure that is already a CancellationException is passed to cancel unchanged and any
        // other failure is wrapped in one; normal completion cancels with null.
        if (consume) channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
    }
}

public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) = emitAllInternal(channel, consume = true)

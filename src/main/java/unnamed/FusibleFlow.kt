package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/**
 * A flow that takes a new context, buffer capacity or overflow policy itself instead of being
 * wrapped again. (kotlinx.coroutines keeps its own FusibleFlow internal.)
 */
internal interface FusibleFlow<T> : Flow<T> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T>
}

/**
 * A flow that checks for cancellation on each emission.
 */
internal interface TypedFlow<T> : Flow<T>

/**
 * A shared flow runs in its own scope and never suspends in a rendezvous, so neither a context nor
 * a rendezvous buffer changes it; only a real buffer or another overflow policy is added.
 */
internal fun <T> SharedFlow<T>.fuseSharedFlow(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    if (capacity == Channel.RENDEZVOUS && onBufferOverflow == BufferOverflow.SUSPEND) {
        return this
    }
    return buffer(capacity, onBufferOverflow).flowOn(context)
}

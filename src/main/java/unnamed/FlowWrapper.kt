/*
 * Wraps a SharedFlow by delegation together with a Job. Fuse requests go to fuseSharedFlow with
 * the same context, capacity and overflow arguments.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

private class FlowWrapper<T>(
    flow: SharedFlow<T>,
    private val job: Job
) : SharedFlow<T> by flow, FusibleFlow<T>, TypedFlow<T> {

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        fuseSharedFlow(context, capacity, onBufferOverflow)
}

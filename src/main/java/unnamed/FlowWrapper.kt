package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.fuseSharedFlow

private class FlowWrapper<T>(
    flow: FlowSource<T>,
    private val job: CoroutineJob
) : FlowSource<T> by flow, FusibleFlow<T>, TypedFlow<T> {

    /**
     * Fusing a new context, capacity or overflow policy goes through fuseSharedFlow instead of
     * wrapping this flow again.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        fuseSharedFlow(context, capacity, onBufferOverflow)
}

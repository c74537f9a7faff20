/*
 * Defines a coroutine whose body is wrapped once at construction and is only dispatched when the
 * job starts; until then the job stays inactive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

/**
 * Coroutine created inactive; its block only runs once the coroutine is started.
 */
@OptIn(InternalCoroutinesApi::class)
private class LaunchedCoroutine(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : AbstractCoroutine<Unit>(context, true, false) {

    /**
     * This coroutine is both the receiver and the completion, so the block runs with it as scope
     * and its result completes this job.
     */
    private val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}

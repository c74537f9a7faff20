package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    // kotlinx.coroutines keeps its blocking coroutine and event loop to itself, so its public
    // runBlocking does the work. With no dispatcher given, the thread-local event loop becomes the
    // dispatcher, so the block runs on this thread.
    // Blocks this thread until the coroutine completes; an interrupt ends the wait with
    // InterruptedException.
    return kotlinx.coroutines.runBlocking(context, block)
}

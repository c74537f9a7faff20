package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A lock-free first-in first-out queue; [singleConsumer] tells whether only one thread takes from it.
 */
open class QueueBase<E : Any>(val singleConsumer: Boolean) : ConcurrentLinkedQueue<E>()

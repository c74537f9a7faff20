/*
 * Runnable base with a mutable delay and execution context, defaulting to zero delay.
 */
package unnamed

abstract class TimedRunnable(
    @JvmField var delayMillis: Long,
    @JvmField var context: ExecutionContext
) : Runnable {
    constructor() : this(0L, defaultExecutionContext)
}

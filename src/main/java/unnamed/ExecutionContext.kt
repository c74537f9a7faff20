package unnamed

/**
 * The context a [TimedRunnable] runs in.
 */
interface ExecutionContext

/**
 * The context of a [TimedRunnable] made without one.
 */
internal val defaultExecutionContext: ExecutionContext = object : ExecutionContext {}

package unnamed

/**
 * A handler run when something is cancelled; [cancel] does the work and [invoke] is what a
 * completion-handler slot calls with the cause.
 */
internal abstract class CancelHandler : (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)

    abstract fun cancel(cause: Throwable?)
}

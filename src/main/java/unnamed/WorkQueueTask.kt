package unnamed

/**
 * Queue of TimedRunnable tasks built on QueueBase, passing false to its constructor.
 */
class WorkQueueTask : QueueBase<TimedRunnable>(false) {

}
